/*
 * Holds fixed version numbers behind static getters; the license manager joins major and minor
 * into "7.0" for license decoding and its banner, and main prints three of them.
 */
package com.bradetec.mf.framework.logger;

public final class Version
{	
	static final byte SESSION_VER = 28;
	static final short MAJOR_VERSION = 7;
	static final byte MINOR_VERSION = 0;
	static final int BUILD_NUMBER = 349;
	/**
	 * Not final, unlike the other fields, so getReleaseName returns whatever value this holds when
	 * called.
	 */
	static String RELEASE_NAME = "7.0";

	public	static void main( String[] args )
	{
		System.out.println("MAJOR_VERSION=" + MAJOR_VERSION);
		System.out.println("MINOR_VERSION=" + MINOR_VERSION);
		System.out.println("BUILD_NUMBER=" + BUILD_NUMBER);
	}

	public static short getMajorVersion() { return MAJOR_VERSION;}
	public static byte getMinorVersion() { return MINOR_VERSION;}
	public static int getBuildNumber() { return BUILD_NUMBER;}
	public static String getReleaseName() { return RELEASE_NAME; }
}
