/*
 * Concrete card data object directly under CSCardData, with an empty attribute type map since it
 * declares no attributes. Attribute creation and extraction call the CSCardData versions and then
 * process the empty map. createBL returns the card-specific business-logic object, and clone
 * copies through the copy constructor.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.T3FUplinkAtm4PortCardHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CST3FUplinkAtm4PortCardBL;

import java.util.Hashtable;

public class CST3FUplinkAtm4PortCardData extends CSCardData
{

	static final long serialVersionUID = 5546793069172898370L;
        public static final transient int NUM_ATTRIBUTES = 0;

        private static Hashtable attrTypeHash = null;

	static {
		// Built once at class load, and only this class can assign the private field, so
		// attrTypeHash is not null when the methods below run and their init() fallbacks do not
		// trigger.
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1f);
	}

	public CST3FUplinkAtm4PortCardData()
	{
		super(new T3FUplinkAtm4PortCardHandle(), 0);
	}
	public CST3FUplinkAtm4PortCardData(T3FUplinkAtm4PortCardHandle aHandle)
	{
		super(aHandle, 0);
	}
	public CST3FUplinkAtm4PortCardData(CST3FUplinkAtm4PortCardData data)
	{
		super(data);
	}
	protected void init()
	{
		super.init();
	}

	
	/**
	 * Create and initialize all Attributes.
	 */
	public void createAllAttributes()
	{
		if(attrTypeHash == null) { init(); }
		
		super.createAllAttributes();
		
		stdCreateAllAttributes(attrTypeHash);
	}

	/**
	 * Extract the specific (well-known) Attributes from Attributes list for later processing.
	 * Flag set to clear the Attribute Values List or not.
	 */
	public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList)
	{
		if(attrTypeHash == null) { init(); }
		
		super.extractFromAttrList(valueHash, clearAttrList);
		
		// false keeps this level from clearing again after the superclass call has applied
		// clearAttrList.
		stdExtractFromAttrList(valueHash, attrTypeHash, false);
	}

        public Object clone()
        {
            return new CST3FUplinkAtm4PortCardData(this);
        }
        protected CSBLOper createBL()
        {
            return new CST3FUplinkAtm4PortCardBL();
        }
	
	
}
