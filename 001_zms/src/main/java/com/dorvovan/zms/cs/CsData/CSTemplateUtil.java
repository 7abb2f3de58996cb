package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSBaseOper;

/**
 * Static access to the protected factory methods of template data from callers outside its class
 * hierarchy.
 */
public class CSTemplateUtil
{
	/**
	 * Create Business Logic Object for DataObject
	 */
	public static CSBLOper createBL(CSTemplateData data) 
	{ 
            // Dispatches on the runtime subclass, so each template type returns its own business
            // logic object.
            return data.createBL(); 
        }
	
	/**
	 * Create Base Operation Processing Object for DataObject
	 */
	public static CSBaseOper createBaseOper(CSTemplateData data) 
	{ 
            return data.createBaseOper(); 
        }
}
