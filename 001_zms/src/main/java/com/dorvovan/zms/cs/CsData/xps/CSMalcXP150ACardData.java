/*
 * Holds configuration data for one integral card type with no attributes of its own:
 * NUM_ATTRIBUTES is 0, so its static attribute-type table is empty. Creation and extraction defer
 * to the parent first and then run the standard helpers over that table. Business logic is the
 * generic card BL, and clone goes through the copy constructor.
 */
package com.dorvovan.zms.cs.CsData.xps;

import com.dorvovan.zms.common.handles.xps.MalcXP150ACardHandle;
import com.dorvovan.zms.cs.CsData.CSIntegralCardData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSCardBL;

import java.util.Hashtable;

public class CSMalcXP150ACardData extends CSIntegralCardData {

	static final long serialVersionUID = -7971734433382061666L;
	
	public static final transient int NUM_ATTRIBUTES = 0;

	private static Hashtable attrTypeHash = null;
	static {
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES,(float) 1.0);
		
	}
	
	public CSMalcXP150ACardData() {
		super(new MalcXP150ACardHandle(), NUM_ATTRIBUTES);
	}
	public CSMalcXP150ACardData(MalcXP150ACardHandle handle) {
	    super(handle, NUM_ATTRIBUTES); 
	}
	public CSMalcXP150ACardData(CSMalcXP150ACardData data) {
	    super(data); 
	}
	
	protected void init() {
		super.init();
		
	}
	
	public void createAllAttributes() {
		if (attrTypeHash == null) {
			init();
		}
		super.createAllAttributes();
		stdCreateAllAttributes(attrTypeHash);
	}

	public void extractFromAttrList(Hashtable valueHash, boolean updateAll) {
		if (attrTypeHash == null) {
			init();
		}
		super.extractFromAttrList(valueHash, updateAll);
		// The false flag is passed regardless of updateAll, which only reaches the parent call.
		stdExtractFromAttrList(valueHash, attrTypeHash, false);
	}
	
	protected CSBLOper createBL() {
		return (new CSCardBL());
	}
	public Object clone() {
		return (new CSMalcXP150ACardData(this));
	}
}
