// Stand-in for the model-objects framework's mediator: it knows the adapters of a form, answers the
// edited value of each aspect and applies the edit rules again on every change.
package modelobjects.framework;

import java.util.ArrayList;
import java.util.List;

import modelobjects.framework.model.ModelAspectId;

public class ModelEditMediator
{
    private final List<ViewAspectAdapter> m_adapters = new ArrayList<ViewAspectAdapter>();

    void register(ViewAspectAdapter adapter)
    {
        m_adapters.add(adapter);
    }

    public List<ViewAspectAdapter> getAdapters()
    {
        return m_adapters;
    }

    /** The model value that the view shows for the aspect, or null. */
    public Object getValue(ModelAspectId id)
    {
        for (ViewAspectAdapter a : m_adapters)
            if (a.getModelAspectId().equals(id))
                return a.getModelValue();
        return null;
    }

    /** Shows a model value in the views of that aspect. */
    public void setValue(ModelAspectId id, Object value)
    {
        for (ViewAspectAdapter a : m_adapters)
            if (a.getModelAspectId().equals(id))
                a.setModelValue(value);
        changed();
    }

    void changed()
    {
        for (ViewAspectAdapter a : m_adapters)
            a.applyEditRule();
    }
}
