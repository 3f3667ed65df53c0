// Stand-in for the model-objects framework's Integer to text converter.
package modelobjects.framework;

public class IntToStringConverter implements ViewValueConverter
{
    public Object modelToView(Object modelValue)
    {
        return modelValue == null ? null : modelValue.toString();
    }

    public Object viewToModel(Object viewValue)
    {
        String text = viewValue == null ? "" : viewValue.toString().trim();
        return text.isEmpty() ? null : Integer.valueOf(text);
    }
}
