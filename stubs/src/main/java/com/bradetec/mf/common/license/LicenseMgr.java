// Stand-in for the framework's licence manager base: the constructor hands the control number to
// init(), which decodes it.
package com.bradetec.mf.common.license;

public abstract class LicenseMgr
{
    protected static final boolean DEBUG = false;

    protected String m_controlNumber;
    protected String m_productName;
    protected int m_product;
    protected int m_count;
    protected String m_serial;
    protected boolean m_eval;

    public LicenseMgr(String licenseString) throws Exception
    {
        init(licenseString);
    }

    protected abstract void init(String licenseString) throws Exception;
}
