// Stand-in for the console's validator of a configuration bean under edit; the base checks nothing.
package com.bradetec.ma.gui.config.propsheets;

import modelobjects.framework.model.ModelObjectAdapter;
import modelobjects.framework.model.ModelValidationException;

public class ConfigBeanValidator
{
    public void validateModelCreation(ModelObjectAdapter model) throws ModelValidationException
    {
    }

    public void validateModelEdit(ModelObjectAdapter model) throws ModelValidationException
    {
    }
}
