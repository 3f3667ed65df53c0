package com.bradetec.mf.framework.logger;

import com.bradetec.mf.common.license.LicenseDecoder;
import com.bradetec.mf.common.license.ProductDecoder;

/**
 * The product decoder for the Sonic Event Monitor.
 * 
 */

public class LoggerProductDecoder extends ProductDecoder
{
   private static final int PDTCODE_3992 = 3992;
   private static final int PDTCODE_2005 = 2005;
   /**
    * Declared but not used in this class; an evaluation limit comes from the decoded count
    * instead.
    */
   private static final int DEFAULT_MAX_LOGGED_MESSAGES = 500;

   public static final int PDTCODE_EVENT_MONITOR_COMPONENT = PDTCODE_3992;
   public static final int PDTCODE_EVAL_EDITION_EVENT_MONITOR_COMPONENT = PDTCODE_2005; 


   /**
    * Must stay index-aligned with PRODUCT_NAMES, since the matched index selects the name.
    */
   private static final int[] PRODUCT_CODES = 
   {
      PDTCODE_3992,			// Sonic Event Monitor Commercial
      PDTCODE_2005,			// Sonic Event Monitor Evaluation
   };

   private static final String[] PRODUCT_NAMES =
   {
      "Sonic Event Monitor",
      "Sonic Event Monitor Evaluation Edition",
   };

   /**
    * Specifies the mode (commercial or evaluation) of the product.
    */
   public static final String FEATURE_EVAL_MODE = "Evaluation Mode";

   /**
    * Specifies the expiration for an evaluation mode of the product.
    */
   public static final String FEATURE_EVAL_PERIOD = "Evaluation Period";
   
   /**
    * Specifies a Max limit on the number of logged messages the logger can hold..
    */
   public static final String FEATURE_MAX_LOGGED_MESSAGES = "Max Logged Messages";

   /**
    * Specifies whether this product is allowed to use the Sonic Event Monitor component.
    */
   public static final String FEATURE_EVENT_MONITOR_SUPPORT = "Enable Sonic Event Monitor";

   private static final String[] FEATURE_LIST =
   {
		FEATURE_EVAL_MODE,
	  		FEATURE_EVAL_PERIOD,
	  		FEATURE_MAX_LOGGED_MESSAGES,
	  		FEATURE_EVENT_MONITOR_SUPPORT
   	};

   private boolean m_loggerComponentUseAllowed = false;
   /**
    * -1 means no limit; only the evaluation product code replaces it.
    */
   private int m_maxLoggedMessages = -1;
   
   
   public LoggerProductDecoder( String version, String controlNumber )
		throws Exception
   {
	   super( version, controlNumber );

	   // A second decoder is built over the same version and control number so validate() can read
	   // product, count and serial.
	   LicenseDecoder decoder = new LicenseDecoder( version, controlNumber );
	   
	   validate( decoder );
   }


   protected void validate( LicenseDecoder decoder )
   {
	   int product = decoder.getProduct();

	   // lookup the product code
	   
	   for( int i = 0; i < PRODUCT_CODES.length; i++ )
	   {
		   // An unknown code leaves m_productIndex unchanged, so getProductName can return null.
		   if( product == PRODUCT_CODES[i] )
		   {
			   m_productIndex = i;
			   break;
		   }
	   }
	   
	   // Stored even when unmatched, so callers can reject unknown codes by checking the product
	   // code.
	   m_productCode = product;
	   m_count = decoder.getCount();
	   m_serial = decoder.getSerial();

	   // ok now hard code features for each product
	   
	   switch( m_productCode )
	   {	
		   case PDTCODE_3992: // sonic event monitor commercial
			   m_loggerComponentUseAllowed = true;
			   
			   break;

		   case PDTCODE_2005: // sonic event monitor eval
		   	   m_loggerComponentUseAllowed = true;
		   	   
			   // For evaluation, the license count becomes the message cap; commercial keeps -1
			   // here, though m_count still holds the decoded count.
			   m_maxLoggedMessages = m_count;
			   m_eval = true;	   
			   break;

		   default:
			   break;
		   
	   }
	
   }

   
   public final String getProductName()
   {
	   // A negative index means the product code was not found in PRODUCT_CODES.
	   if ( m_productIndex < 0 )
	   {
		   return null;
	   }
	   else
	   {
		   return PRODUCT_NAMES[m_productIndex];
	   }
   }


   public final boolean isEvaluationMode()
   {
	   return m_eval;
   }


   public final int getEvaluationPeriod()
   {
	   return m_evalPeriod;
   }

   
   public final int getMaxLoggedMessages()
   {
	   return m_maxLoggedMessages;
   }


   public final boolean isLoggerComponentUseAllowed()
   {
	   return m_loggerComponentUseAllowed;
   }


   public final String[] getFeatureList()
   {
	   // Returns the shared array itself, so a caller that changes an element changes it for every
	   // caller.
	   return FEATURE_LIST;
   }


   public final String getFeatureValue( String feature )
   {
	   if( FEATURE_EVAL_MODE.equals( feature ) )
	   {
		   return String.valueOf( isEvaluationMode() );
	   }
	   else if( FEATURE_EVAL_PERIOD.equals( feature ) )
	   {
		   return String.valueOf( getEvaluationPeriod() );
	   }
	   else if( FEATURE_MAX_LOGGED_MESSAGES.equals( feature ) )
	   {
		   return String.valueOf( getMaxLoggedMessages() );
	   }
	   else if( FEATURE_EVENT_MONITOR_SUPPORT.equals( feature ) )
	   {
		   return String.valueOf( isLoggerComponentUseAllowed() );
	   }
	   
	   // Names outside FEATURE_LIST, and null, give null.
	   return null;
   }

}
