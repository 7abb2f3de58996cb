/*
 * Holds the attribute data for a GigaMux placeholder card, adding nothing to the attributes of
 * CSGigaMuxCardData. Its type table is empty and every constructor passes a count of zero.
 * createAllAttributes and extractFromAttrList run the parent step before this class's own table,
 * and createBL hands out CSGigaMuxPlaceHolderCardBL.
 */
package com.dorvovan.zms.cs.CsData.gigamux;

import com.dorvovan.zms.common.handles.gigamux.GigaMuxPlaceHolderCardHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.gigamux.CSGigaMuxPlaceHolderCardBL;

import java.util.Hashtable;

public class CSGigaMuxPlaceHolderCardData extends CSGigaMuxCardData 
{	
	static final long serialVersionUID = -391257808231787165L;
	public static final transient int NUM_ATTRIBUTES = 0;
	/**
	 * Maps attribute names to type-name strings for this class only. Being private static, it is
	 * filled once at class load, is shared by every instance and is separate from any parent's
	 * table.
	 */
	private static Hashtable attrTypeHash = null;	
	static 
	{
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1);
	}
	
	public CSGigaMuxPlaceHolderCardData()
	{
		super(new GigaMuxPlaceHolderCardHandle(), NUM_ATTRIBUTES) ;
	}
	
	public CSGigaMuxPlaceHolderCardData(GigaMuxPlaceHolderCardHandle handle) 
	{
		super(handle, NUM_ATTRIBUTES) ;
	}
	
	public CSGigaMuxPlaceHolderCardData(CSGigaMuxPlaceHolderCardData otherGigaMuxCard)
	{
		super(otherGigaMuxCard);
	}

	protected void init()
	{
		super.init();		
	}
		
	public void createAllAttributes()
	{
		if (attrTypeHash == null) { init(); }  // at least one subclass of CSEntityData must initialize attrTypehash
		// The parent attributes are created first, then the entries from this class's table, which
		// here are none.
		super.createAllAttributes();
		stdCreateAllAttributes (attrTypeHash);
	}
	
	public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList)
	{
		if (attrTypeHash == null) { init(); }  // at least one subclass of CSEntityData must initialize attrTypehash
		super.extractFromAttrList(valueHash, clearAttrList);
		stdExtractFromAttrList(valueHash, attrTypeHash, false);
	}
	
	
	protected CSBLOper createBL()
	{
		return new CSGigaMuxPlaceHolderCardBL();
	}
	
	public Object clone()
	{
		// Building the copy through the copy constructor keeps the runtime type of the result as
		// this class.
		return new CSGigaMuxPlaceHolderCardData(this);
	}

}
