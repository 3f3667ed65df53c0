// Stand-in for the model-objects framework's rule of when a field may be edited.
package modelobjects.framework;

public abstract class EditRule
{
    public static final EditRule ALWAYS = new EditRule()
    {
        public boolean isEditable() { return true; }
    };

    public static final EditRule NEVER = new EditRule()
    {
        public boolean isEditable() { return false; }
    };

    public abstract boolean isEditable();
}
