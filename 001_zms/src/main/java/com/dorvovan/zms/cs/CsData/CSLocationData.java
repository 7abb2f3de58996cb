/*
 * Entity data for a location, built from a fresh or given LocationHandle or copied from another
 * instance, with 2 passed to the parent as the attribute count. Attribute creation and extraction
 * call init first when attrTypeHash is null, then run the parent's step before this class's table
 * step. Business logic comes from CSLocationBL.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.LocationHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSLocationBL;

import java.util.Hashtable;

public class CSLocationData extends CSEntityData {

    static final long serialVersionUID = -4158774207731959877L;
    
    private static final transient int NUM_ATTRIBUTES = 2;

	private static Hashtable attrTypeHash = null;
    
	public CSLocationData () {

		super (new LocationHandle(),NUM_ATTRIBUTES);
	}

	public CSLocationData (LocationHandle handle) {

		super (handle,NUM_ATTRIBUTES);
	}
	
	public CSLocationData(CSLocationData location) {
		super(location);
	}
	
  	protected void init () {
  		super.init();
  	}
  	
	public void createAllAttributes ()
	{
		if (attrTypeHash == null)
			init();
		
		super.createAllAttributes();
		stdCreateAllAttributes(attrTypeHash);
	}
	
	public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList)
	{
		if (attrTypeHash == null)
			init();
		
		super.extractFromAttrList(valueHash, clearAttrList);
		stdExtractFromAttrList(valueHash,attrTypeHash,false);
	}
	
	protected CSBLOper createBL()
	{
		return (new CSLocationBL());
	}

	public Object clone()
	{
		return (new CSLocationData(this));
	}
	
}
