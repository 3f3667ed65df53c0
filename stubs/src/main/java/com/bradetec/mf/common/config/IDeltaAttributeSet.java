// Stand-in for the changed attributes of a configuration element.
package com.bradetec.mf.common.config;

public interface IDeltaAttributeSet
{
    String[] getNewAttributesNames();

    String[] getModifiedAttributesNames();

    String[] getDeletedAttributesNames();

    /** The new value; a changed nested set comes back as an IDeltaAttributeSet. */
    Object getNewValue(String name);
}
