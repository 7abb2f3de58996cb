/*
 * Holds the data of one port type and adds five attributes to the parent port data: facOpr0 as
 * ZDouble, facPrimaryState and facLoopbackState as ZInteger, and facOprLowTh and facOprHighTh as
 * ZString. createAllAttributes and extractFromAttrList let the parent handle its attributes first.
 * They then pass this class's name-to-type-name table to the inherited std helpers. Business logic
 * comes from the shared port BL.
 */
package com.dorvovan.zms.cs.CsData.gigamux;

import com.dorvovan.zms.common.handles.gigamux.GM6400Gmcr10glFacPortHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.gigamux.CSGM6400PortBL;

import java.util.Hashtable;

public class CSGM6400Gmcr10glFacPortData extends CSGM6400PortData {
	static final long serialVersionUID = -9044201082841621986L;

	// we have to oerride the data attr list hashtable to override the attribute
	// table
	private static Hashtable attrTypeHash = null;

	/**
	 * Passed to the parent constructor by the no-argument and handle constructors; the copy
	 * constructor does not pass it.
	 */
	public static final transient int  NUM_ATTRIBUTES = 2;

	static {
		// extend number of hashtable entries to add new attrs
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);

		// create another instance of the attrTypeHash to override parent

		// new attributes
		attrTypeHash.put("facOpr0", "ZDouble");

		attrTypeHash.put("facPrimaryState", "ZInteger");
		
		attrTypeHash.put("facLoopbackState", "ZInteger");

		attrTypeHash.put("facOprLowTh", "ZString");

		attrTypeHash.put("facOprHighTh", "ZString");
	}

	public CSGM6400Gmcr10glFacPortData() {
		super(new GM6400Gmcr10glFacPortHandle(), NUM_ATTRIBUTES);

	}

	public CSGM6400Gmcr10glFacPortData(GM6400Gmcr10glFacPortHandle oh) {
		super(oh, NUM_ATTRIBUTES);

	}

	public CSGM6400Gmcr10glFacPortData(CSGM6400Gmcr10glFacPortData data) {
		super(data);
	}

	protected CSBLOper createBL() {
		return new CSGM6400PortBL();
	}

	public Object clone() {
		return new CSGM6400Gmcr10glFacPortData(this);
	}

	public void createAllAttributes() {
		if (attrTypeHash == null)
			init();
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
		this.stdExtractFromAttrList(attrHash, attrTypeHash, false);
	}
}
