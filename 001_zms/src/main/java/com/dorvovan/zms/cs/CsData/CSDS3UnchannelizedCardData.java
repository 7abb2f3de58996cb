/*
 * Base card data for unchannelized DS3 cards; it adds no attributes of its own, passes the
 * subclass's attribute count up to the card base class, and pairs the data with a
 * CSDS3UnchannelizedCardBL operator.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.DS3UnchannelizedCardHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSDS3UnchannelizedCardBL;

import java.util.Hashtable;

public abstract class CSDS3UnchannelizedCardData extends CSCardData {

    static final long	serialVersionUID	= -2187778179695237095L;

	// Constants
    public static final transient int NUM_ATTRIBUTES = 0;
    
	// Attribute Type hashtable (never populated, so init() runs on every call below)
	private static Hashtable attrTypeHash = null;
	
    public CSDS3UnchannelizedCardData (DS3UnchannelizedCardHandle handle, int attrNum)
    {
        // With NUM_ATTRIBUTES at 0, the size passed up is just the subclass's count.
        super (handle, NUM_ATTRIBUTES + attrNum);
    }
    
    public CSDS3UnchannelizedCardData (CSDS3UnchannelizedCardData data)
    {
        super (data);
    }
    
	protected void init()
	{
		super.init();
	}
	
	public void createAllAttributes()
	{
		if (attrTypeHash == null)
		    init();
		
		super.createAllAttributes();
		// Runs after the superclass has created its attributes, and is given this class's table
		// field as it stands.
		stdCreateAllAttributes(attrTypeHash);
	}
	
	public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList)
	{
		if (attrTypeHash == null)
		    init();

		super.extractFromAttrList(valueHash, clearAttrList);
		// The caller's clearAttrList flag goes only to the superclass call; this pass always uses
		// false.
		stdExtractFromAttrList(valueHash, attrTypeHash, false);
	}
	
	protected CSBLOper createBL()
	{
	    return new CSDS3UnchannelizedCardBL();
	}
	
}
