/*
 * Exposes the product name, a release string of the form major.minor built once at class load, and
 * the build number, as text for display or printed to standard output by main.
 */
package com.bradetec.logger.gui;

/**
 * Holds version information about this release.
 */
public final class Version
{
    final static short	MAJOR_VERSION	= 7;
    final static byte	MINOR_VERSION	= 0;
    final static int	BUILD_NUMBER	= 332;
    final static String	PRODUCT_NAME	= "Sonic Logger";
    static String	RELEASE_NAME;

    static
    {
        // Joins major and minor with a dot, so 7 and 0 give "7.0"; the build number is kept out of
        // this string.
        RELEASE_NAME = new StringBuffer()
                .append (MAJOR_VERSION)
                .append (".")
    	        .append (MINOR_VERSION)
    	        .toString();
    }

    /**
     * Call from the command line to display version information:
     * "java com.bradetec.logger.gui.Version"
     *
     */
    public static void main(String [] args)
    {
        System.out.println ("MAJOR_VERSION=" + MAJOR_VERSION);
        System.out.println ("MINOR_VERSION=" + MINOR_VERSION);
        System.out.println ("BUILD_NUMBER=" + BUILD_NUMBER);
    }

    public static String getVersionText()
    {
        // With the current values this yields "Release 7.0 Build Number 332".
        return new StringBuffer("Release ").append(RELEASE_NAME).append(" Build Number ").append(BUILD_NUMBER).toString();
    }

    public static String getProductName()
    {
     	return PRODUCT_NAME;
    }
    
    public static String getVersion()
    {
     	return RELEASE_NAME;
    }
    
    public static String getBuildNumber()
    {
     	return Integer.toString(BUILD_NUMBER);
    }
}
