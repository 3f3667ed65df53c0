// Stand-in for the model-objects framework's view of a model object under edit: the object and the
// edited value of each aspect.
package modelobjects.framework.model;

import modelobjects.framework.ModelEditMediator;

public class ModelObjectAdapter
{
    private final Object m_modelObject;
    private final ModelEditMediator m_mediator;

    public ModelObjectAdapter(Object modelObject, ModelEditMediator mediator)
    {
        m_modelObject = modelObject;
        m_mediator = mediator;
    }

    public Object getModelObject()
    {
        return m_modelObject;
    }

    public Object getAspectValue(ModelAspectId id)
    {
        return m_mediator.getValue(id);
    }
}
