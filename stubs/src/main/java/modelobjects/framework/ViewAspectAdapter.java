// Stand-in for the model-objects framework's adapter between one model aspect and one view
// component.
package modelobjects.framework;

import java.awt.Component;

import modelobjects.framework.model.ModelAspectId;

public abstract class ViewAspectAdapter
{
    private final ModelAspectId m_modelAspectId;
    private final ViewValueConverter m_converter;
    private final ModelEditMediator m_mediator;
    private EditRule m_editRule;

    public ViewAspectAdapter(ModelAspectId modelAspectId, EditRule editRule, ViewValueConverter converter, ModelEditMediator mediator)
    {
        m_modelAspectId = modelAspectId;
        m_editRule = editRule;
        m_converter = converter;
        m_mediator = mediator;
        mediator.register(this);
    }

    public ModelAspectId getModelAspectId()
    {
        return m_modelAspectId;
    }

    public void setEditRule(EditRule editRule)
    {
        m_editRule = editRule;
        applyEditRule();
    }

    void applyEditRule()
    {
        if (m_editRule != null)
            setEditable(m_editRule.isEditable());
    }

    protected void fireChangeEvent()
    {
        m_mediator.changed();
    }

    Object getModelValue()
    {
        Object value = getViewAspectValue();
        return m_converter == null ? value : m_converter.viewToModel(value);
    }

    void setModelValue(Object value)
    {
        setViewAspectValue(m_converter == null ? value : m_converter.modelToView(value));
    }

    public abstract Component getViewComponent();

    public abstract boolean isEditable();

    public abstract void setEditable(boolean editable);

    public abstract Object getViewAspectValue();

    public abstract String getViewAspectStringValue();

    protected abstract void setViewAspectValue(Object value);

    protected abstract void setViewAspectStringValue(String value);
}
