// Stand-in for the framework's product decoder base; subclasses decode through LicenseDecoder.
package com.bradetec.mf.common.license;

public abstract class ProductDecoder
{
    protected int m_productIndex = -1;
    protected int m_productCode;
    protected int m_count;
    protected boolean m_eval;
    protected int m_evalPeriod;
    protected String m_serial;

    public ProductDecoder(String version, String controlNumber) throws Exception
    {
    }

    protected abstract void validate(LicenseDecoder decoder);

    /** True when the decoded product code is one the subclass knows. */
    public boolean checkProductCode()
    {
        return m_productIndex >= 0;
    }

    public int getProductCode()
    {
        return m_productCode;
    }

    public int getCount()
    {
        return m_count;
    }

    public String getSerialNumber()
    {
        return m_serial;
    }
}
