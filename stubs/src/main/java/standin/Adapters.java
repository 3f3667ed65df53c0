// Stand-in glue for the model-objects framework: adapters between one aspect and a text field, a
// combo box or a check box.
package standin;

import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.text.JTextComponent;

import modelobjects.framework.EditRule;
import modelobjects.framework.ModelEditMediator;
import modelobjects.framework.ViewAspectAdapter;
import modelobjects.framework.ViewValueConverter;
import modelobjects.framework.model.ModelAspectId;

public final class Adapters extends ViewAspectAdapter
{
    private final JComponent m_view;

    private Adapters(ModelAspectId id, JComponent view, ViewValueConverter converter, ModelEditMediator mediator)
    {
        super(id, EditRule.ALWAYS, converter, mediator);
        m_view = view;
        if (view instanceof JComboBox)
            ((JComboBox<?>) view).addActionListener(e -> fireChangeEvent());
        if (view instanceof JCheckBox)
            ((JCheckBox) view).addActionListener(e -> fireChangeEvent());
    }

    public static ViewAspectAdapter create(ModelAspectId id, JComponent view, ViewValueConverter converter, ModelEditMediator mediator)
    {
        return new Adapters(id, view, converter, mediator);
    }

    public Component getViewComponent()
    {
        return m_view;
    }

    public boolean isEditable()
    {
        return m_view instanceof JTextComponent ? ((JTextComponent) m_view).isEditable() : m_view.isEnabled();
    }

    public void setEditable(boolean editable)
    {
        if (m_view instanceof JTextComponent)
            ((JTextComponent) m_view).setEditable(editable);
        else
            m_view.setEnabled(editable);
    }

    public Object getViewAspectValue()
    {
        if (m_view instanceof JTextComponent)
            return ((JTextComponent) m_view).getText();
        if (m_view instanceof JComboBox)
            return ((JComboBox<?>) m_view).getSelectedItem();
        return ((JCheckBox) m_view).isSelected();
    }

    public String getViewAspectStringValue()
    {
        Object value = getViewAspectValue();
        return value == null ? null : value.toString();
    }

    @SuppressWarnings("unchecked")
    protected void setViewAspectValue(Object value)
    {
        if (m_view instanceof JTextComponent)
            ((JTextComponent) m_view).setText(value == null ? "" : value.toString());
        else if (m_view instanceof JComboBox)
            ((JComboBox<Object>) m_view).setSelectedItem(value);
        else
            ((JCheckBox) m_view).setSelected(Boolean.TRUE.equals(value));
    }

    protected void setViewAspectStringValue(String value)
    {
        setViewAspectValue(value);
    }
}
