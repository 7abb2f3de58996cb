/*
 * Holds configuration data for one integral card type that declares no attributes of its own, so
 * NUM_ATTRIBUTES is 0 and the static attribute-type table is empty. The parent handles its
 * attributes first, then the standard helpers run over this table. Operations come from the
 * generic card BL, and clone uses the copy constructor.
 */
package com.dorvovan.zms.cs.CsData.xps;

import com.dorvovan.zms.common.handles.xps.RaptorXP170CardHandle;
import com.dorvovan.zms.cs.CsData.CSIntegralCardData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSCardBL;

import java.util.Hashtable;

public class CSRaptorXP170CardData extends CSIntegralCardData {

	static final long serialVersionUID = -7971734433382061266L;
	
	public static final transient int NUM_ATTRIBUTES = 0;

	private static Hashtable attrTypeHash = null;
	static {
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES,(float) 1.0);
		
	}
	
	public CSRaptorXP170CardData() {
		super(new RaptorXP170CardHandle(), NUM_ATTRIBUTES);
	}
	public CSRaptorXP170CardData(RaptorXP170CardHandle handle) {
	    super(handle, NUM_ATTRIBUTES); 
	}
	public CSRaptorXP170CardData(CSRaptorXP170CardData data) {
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
		// The false flag is fixed here; updateAll affects only the parent's extraction.
		stdExtractFromAttrList(valueHash, attrTypeHash, false);
	}
	
	protected CSBLOper createBL() {
		return (new CSCardBL());
	}
	public Object clone() {
		return (new CSRaptorXP170CardData(this));
	}
}
