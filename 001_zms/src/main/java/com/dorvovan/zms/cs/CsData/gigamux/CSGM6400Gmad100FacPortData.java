package com.dorvovan.zms.cs.CsData.gigamux;

import com.dorvovan.zms.common.handles.gigamux.GM6400Gmad100FacPortHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.gigamux.CSGM6400PortBL;

import java.util.Hashtable;

/**
 * Facility port data that adds just "facPrimaryState" to the attributes the parent port data
 * already defines.
 */
public class CSGM6400Gmad100FacPortData extends CSGM6400PortData {
	static final long serialVersionUID = -9044201082841621986L;

	// we have to oerride the data attr list hashtable to override the attribute
	// table
	private static Hashtable attrTypeHash = null;

	public static final transient int NUM_ATTRIBUTES = 12;

	static {
		// extend number of hashtable entries to add new attrs
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);

		// create another instance of the attrTypeHash to override parent

		// new attributes
		attrTypeHash.put("facPrimaryState", "ZInteger");
	}

	public CSGM6400Gmad100FacPortData() {
		// The count 12 is passed up to size the attribute storage, well above the single entry
		// added here.
		super(new GM6400Gmad100FacPortHandle(), NUM_ATTRIBUTES);

	}

	public CSGM6400Gmad100FacPortData(GM6400Gmad100FacPortHandle oh) {
		super(oh, NUM_ATTRIBUTES);

	}

	public CSGM6400Gmad100FacPortData(CSGM6400Gmad100FacPortData data) {
		super(data);
	}

	protected CSBLOper createBL() {
		return new CSGM6400PortBL();
	}

	public Object clone() {
		return new CSGM6400Gmad100FacPortData(this);
	}

	public void createAllAttributes() {
		if (attrTypeHash == null)
			init();
		// The order matters: parent attributes first, then this class's table, so a name defined
		// in both ends with the type given here.
		super.createAllAttributes();
		stdCreateAllAttributes(attrTypeHash);
	}

	protected void init() {
		super.init();
	}

	public void extractFromAttrList(Hashtable attrHash, boolean useCache) {
		if (attrTypeHash == null)
			init();
		super.extractFromAttrList(attrHash, useCache);
		// The false flag is passed for this class's own attributes, whatever useCache the parent
		// extraction got.
		this.stdExtractFromAttrList(attrHash, attrTypeHash, false);
	}
}
