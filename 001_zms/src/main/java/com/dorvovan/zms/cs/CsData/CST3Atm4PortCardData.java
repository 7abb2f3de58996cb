/*
 * Abstract data layer for a card family under CSDS3UnchannelizedCardData that declares no
 * attributes of its own. Attribute creation and extraction run the superclass step first and then
 * apply this class's private type map. createBL hands out the matching business-logic object.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.T3Atm4PortCardHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CST3Atm4PortCardBL;

import java.util.Hashtable;

public abstract class CST3Atm4PortCardData extends CSDS3UnchannelizedCardData
{

	static final long serialVersionUID = 1622792681673036647L;
        public static final transient int NUM_ATTRIBUTES = 0;

	public CST3Atm4PortCardData(T3Atm4PortCardHandle aHandle, int subclassAttrCount)
	{
		// Adds this level's zero to the subclass count, so a subclass passing 0 reaches the
		// superclass with 0.
		super(aHandle, NUM_ATTRIBUTES + subclassAttrCount);
	}
	
	public CST3Atm4PortCardData(CST3Atm4PortCardData data)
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
		
		// Passes false so this level does not clear again; only the superclass call acts on
		// clearAttrList.
		stdExtractFromAttrList(valueHash, attrTypeHash, false);
	}
        private static Hashtable attrTypeHash = null;
        
        protected CSBLOper createBL() 
        { 
            return new CST3Atm4PortCardBL(); 
        }
	
}
