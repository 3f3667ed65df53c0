// Stand-in for the console's converter of a name field: the trimmed text.
package com.bradetec.ma.gui.util;

import modelobjects.framework.ViewValueConverter;

public class ValidNameFromTextFieldConverter implements ViewValueConverter
{
    public ValidNameFromTextFieldConverter(int kind)
    {
    }

    public Object modelToView(Object modelValue)
    {
        return modelValue;
    }

    public Object viewToModel(Object viewValue)
    {
        return viewValue == null ? null : viewValue.toString().trim();
    }
}
