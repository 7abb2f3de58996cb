package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

/**
 * This class is used to translate the configuration updates from the Machine's Configuration file to the ZMS internal 
 * database.
 */
public class CSSGponOltPhysicalTR extends CSSPhysicalTR {
	
	public static final String CLASSNAME = "CSSGponOltPhysicalTR";
	
	public CSSGponOltPhysicalTR(CSSActiveUpdateData update) throws CSSException {
		// The two numbers are handed to the CSSPhysicalTR constructor as they stand; this class
		// adds no behaviour of its own beyond them.
		super(update, 1, 26);
		Debug.trace("ConfigSyncService", 3, "CSSGponOltPhysicalTR CSSGponOltPhysicalTR() constructor ");
		
	}

}
