// Stand-in for the model-objects framework's rule: a field is editable only while another aspect
// has the given value.
package modelobjects.framework;

import java.util.Objects;

import modelobjects.framework.model.ModelAspectId;

public class DependentFieldEditRule extends EditRule
{
    private final ModelEditMediator m_mediator;
    private final ModelAspectId m_dependsOn;
    private final Object m_value;

    public DependentFieldEditRule(ModelEditMediator mediator, ModelAspectId dependsOn, Object value)
    {
        m_mediator = mediator;
        m_dependsOn = dependsOn;
        m_value = value;
    }

    public boolean isEditable()
    {
        return Objects.equals(m_mediator.getValue(m_dependsOn), m_value);
    }
}
