// Stand-in for the console's property sheet of a running component: fields bound to the managed
// object's attributes by name.
package com.bradetec.ma.gui.runtime;

import com.bradetec.ma.gui.propsheets.JPropSheetDialog;
import com.bradetec.ma.gui.runtime.propsheets.RuntimeBean;
import com.bradetec.ma.gui.util.JMAFrame;

import javax.swing.JCheckBox;
import javax.swing.JTextField;

import modelobjects.framework.ViewAspectAdapter;
import modelobjects.framework.ViewValueConverter;
import modelobjects.framework.model.ModelAspectId;

public class ComponentPropSheet extends JPropSheetDialog
{
    public ComponentPropSheet(JMAFrame owner, String titleKey)
    {
        super(owner, titleKey, RuntimeBean.class);
    }

    public ViewAspectAdapter createJTextFieldAdapter(String attribute, JTextField field, ViewValueConverter converter)
    {
        return bind(ModelAspectId.forName(attribute), field, converter);
    }

    public ViewAspectAdapter createJCheckBoxAdapter(String attribute, JCheckBox checkBox, ViewValueConverter converter)
    {
        return bind(ModelAspectId.forName(attribute), checkBox, converter);
    }

    protected Object modelValue(ModelAspectId id)
    {
        return ((RuntimeBean) getModel()).getAttribute(id.getName());
    }
}
