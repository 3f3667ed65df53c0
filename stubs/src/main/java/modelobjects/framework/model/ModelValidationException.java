// Stand-in for the model-objects framework's validation failure.
package modelobjects.framework.model;

public class ModelValidationException extends Exception
{
    public ModelValidationException(String message)
    {
        super(message);
    }

    /** Takes the cause's message, so that the user sees what failed. */
    public ModelValidationException(Throwable cause)
    {
        super(cause.getMessage(), cause);
    }
}
