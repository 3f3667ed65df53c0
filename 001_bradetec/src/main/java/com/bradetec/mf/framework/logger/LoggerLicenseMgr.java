package com.bradetec.mf.framework.logger;

import com.bradetec.mf.common.license.LicenseMgr;

/**
 *	A helper class that would be inherited by Logger Deployable Component to 
 *	configure and control the features of the component or the whole container
 *	based on some license information.
 */

public class LoggerLicenseMgr extends LicenseMgr 
{
    //////////////////////////////////////////////////////////////////
    //
    //		ATTRIBUTES
    //
    //////////////////////////////////////////////////////////////////
    
		// max number of log messages
	int MAX_LOG_MESSAGES;

		// singleton for only one logger component
	private static LoggerLicenseMgr s_lm = null;

    //////////////////////////////////////////////////////////////////
    //
    //		CONSTRUCTION
    //
    //////////////////////////////////////////////////////////////////

	private LoggerLicenseMgr( String licenseString ) throws Exception 
	{
		// The superclass constructor receives the license string; init() here reads version and
		// product fields from it.
		super( licenseString );
	}

	
	/**
	 *	Factory method for singleton LoggerLicenseMgr.
	 */

	public static synchronized  LicenseMgr createLicenseMgr( String controlNumber ) 
		throws Exception
	{
		// Later calls return the first instance and ignore their argument, so the first control
		// number wins.
		if( s_lm == null )
		{
			s_lm = new LoggerLicenseMgr( controlNumber );
		}

		return s_lm;
	}

		
	//////////////////////////////////////////////////////////////////
    //
    //		CALLBACKS
    //
    //////////////////////////////////////////////////////////////////

    /**
     *  Returns true if the count is unlimited (-1) or the given message
     *  count is below the licensed count.
     */ 

	protected boolean checkBelowLoggedMessageLimit( int currentMsgCount )
	{
		// Reads the singleton's count, not this object's, so createLicenseMgr must have run first.
		if( s_lm.m_count == -1 )
		{
			return true;
		}
		else if( currentMsgCount < s_lm.m_count )
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	
    /**
     *  Returns whether the license is an evaluation license.
     */ 

	protected boolean isEvaluationLicense()
	{
		return s_lm.m_eval;
	}


    protected void init( String controlNumber ) throws Exception 
	{
		LoggerProductDecoder pd;
		// The version passed is "major.minor", e.g. "7.0" for major 7 and minor 0.
		pd = new LoggerProductDecoder( Version.getMajorVersion()+"."+Version.getMinorVersion(), controlNumber );
		
		m_controlNumber = controlNumber;
		m_product = pd.getProductCode();
		m_productName =	pd.getProductName();
		m_count	 =	pd.getCount();	
		m_serial = pd.getSerialNumber();
		m_eval = pd.isEvaluationMode();

		// exit if invalid license control number
		switch( m_product )
		{
			// Only the commercial and evaluation Event Monitor codes are accepted; any other
			// product code fails construction.
			case LoggerProductDecoder.PDTCODE_EVENT_MONITOR_COMPONENT:
			case LoggerProductDecoder.PDTCODE_EVAL_EDITION_EVENT_MONITOR_COMPONENT:
				if( DEBUG )
				{
					System.out.println( "Product= "+m_product+", serial= "+m_serial );
				}
				break;

			default:
				throw new Exception( "Unknown Control Code" );
		}
	}

	
	public String getLicenseBanner()
	{
		StringBuffer sb = new StringBuffer();
		Object prod = null;
		
		sb.append( "Sonic Event Monitor" ).append('\t');
		sb.append( Version.getMajorVersion()+"."+Version.getMinorVersion() ).append('\t');
		sb.append( "Build Number "+Version.getBuildNumber() );
		
		// The limit line is shown only for evaluation licenses, e.g. "Limit of 500 Logged
		// Messages".
		if( m_eval )
		{
			sb.append( '\n' );
			sb.append( "Evaluation Edition" );
			sb.append( '\n' );
			sb.append( "Limit of "+m_count+" Logged Messages" );
		}
		return sb.toString();
	}
  

	protected void evalExpiredCheck() throws Exception 
	{
		// Non-evaluation licenses return at once; evaluation licenses fall through without any
		// check.
		if( !m_eval )
		{
			return;
		}
	}
	
}
