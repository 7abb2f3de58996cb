/*
 * Abstract base for a card family under CSCardData that adds no attributes of its own. Its
 * constructor forwards the subclass attribute count to CSCardData. Attribute creation and
 * extraction chain to CSCardData before processing its own empty type map, and createBL returns a
 * business-logic object for the family that subclasses can override.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.TdmCardHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSTdmCardBL;

import java.util.Hashtable;

public abstract class CSTdmCardData extends CSCardData
{

	static final long serialVersionUID = 8770044893803749672L;
	public static final transient int NUM_ATTRIBUTES = 0;

        private static Hashtable attrTypeHash = null;

	static {
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1f);
	}
	
	public CSTdmCardData(TdmCardHandle aHandle, int subclassAttrCount)
	{
		// With this level's count at 0, the superclass receives exactly the subclass's count.
		super(aHandle, NUM_ATTRIBUTES + subclassAttrCount);
	}
	
	public CSTdmCardData(CSTdmCardData data)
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

        protected CSBLOper createBL() 
        { 
            return new CSTdmCardBL(); 
        }
	
}
