// Stand-in for the model-objects framework's converter between a model value and its view value.
package modelobjects.framework;

public interface ViewValueConverter
{
    Object modelToView(Object modelValue);

    Object viewToModel(Object viewValue);
}
