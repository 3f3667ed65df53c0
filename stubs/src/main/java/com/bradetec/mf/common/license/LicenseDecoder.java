// Stand-in for the framework's licence decoder. There is no key here, so it refuses every control
// number.
package com.bradetec.mf.common.license;

public class LicenseDecoder
{
    public LicenseDecoder(String version, String controlNumber) throws Exception
    {
        throw new Exception("Control number " + controlNumber + " cannot be decoded for version " + version);
    }

    public int getProduct()
    {
        return -1;
    }

    public int getCount()
    {
        return 0;
    }

    public String getSerial()
    {
        return null;
    }
}
