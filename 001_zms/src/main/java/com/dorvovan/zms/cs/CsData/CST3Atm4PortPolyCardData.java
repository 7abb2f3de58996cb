/*
 * Concrete data object for the poly variant of the card family in CST3Atm4PortCardData, adding no
 * attributes of its own. As in its parent, each attribute step runs the parent chain first and
 * then this class's own type map. It supplies its own business-logic object and a clone built by
 * copying.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.T3Atm4PortPolyCardHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CST3Atm4PortPolyCardBL;

import java.util.Hashtable;

public class CST3Atm4PortPolyCardData extends CST3Atm4PortCardData
{

	static final long serialVersionUID = 4423113775518248531L;
        /**
         * Derived from the parent's count so a change there carries through; both evaluate to 0.
         */
        public static final transient int NUM_ATTRIBUTES = CST3Atm4PortCardData.NUM_ATTRIBUTES + 0;

	public CST3Atm4PortPolyCardData()
	{
		super(new T3Atm4PortPolyCardHandle(), 0);
	}
	
	public CST3Atm4PortPolyCardData(T3Atm4PortPolyCardHandle aHandle)
	{
		super(aHandle, 0);
	}
	
	public CST3Atm4PortPolyCardData(CST3Atm4PortPolyCardData data)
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
		
		stdExtractFromAttrList(valueHash, attrTypeHash, false);
	}
        private static Hashtable attrTypeHash = null;

        protected CSBLOper createBL()
        {
            return new CST3Atm4PortPolyCardBL();
        }

        /**
         * Builds the copy through the copy constructor, so the result has this exact class.
         */
        public Object clone()
        {
            return new CST3Atm4PortPolyCardData(this);
        }
	
	
}
