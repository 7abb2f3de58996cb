/*
 * Concrete card data object directly under CSCardData, with no attributes of its own and an empty
 * type map built at class load. Attribute creation and extraction run the CSCardData version first
 * and then this map. clone copies via the copy constructor, and createBL gives the card-specific
 * business-logic object.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.T3UplinkAtm4PortCardHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CST3UplinkAtm4PortCardBL;

import java.util.Hashtable;

public class CST3UplinkAtm4PortCardData extends CSCardData
{

	static final long serialVersionUID = -4546747672961585944L;
        public static final transient int NUM_ATTRIBUTES = 0;

        private static Hashtable attrTypeHash = null;

	static {
		// Created eagerly, so attrTypeHash is set before any instance exists and the init()
		// fallbacks below do not fire.
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1f);
	}
	
	public CST3UplinkAtm4PortCardData()
	{
		super(new T3UplinkAtm4PortCardHandle(), 0);
	}
	
	public CST3UplinkAtm4PortCardData(T3UplinkAtm4PortCardHandle aHandle)
	{
		super(aHandle, 0);
	}

	public CST3UplinkAtm4PortCardData(CST3UplinkAtm4PortCardData data)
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
		
		// Only the superclass call honours clearAttrList; false here keeps this level from
		// clearing again.
		stdExtractFromAttrList(valueHash, attrTypeHash, false);
	}
	
        public Object clone()
        {
            return new CST3UplinkAtm4PortCardData(this);
        }

        protected CSBLOper createBL()
        {
            return new CST3UplinkAtm4PortCardBL();
        }
	
}
