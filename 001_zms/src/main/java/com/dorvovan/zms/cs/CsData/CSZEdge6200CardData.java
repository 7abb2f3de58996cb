/*
 * Integral card data with no attributes of its own. Besides the parent's attributes it keeps an
 * in-memory voice port count, which the copy constructor carries over and the getter and setter
 * expose.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.ZEdge6200CardHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSMALC100GshdslCardBL;

import java.util.Hashtable;

public class CSZEdge6200CardData extends CSIntegralCardData {

	public static final transient int NUM_ATTRIBUTES = 0;
	private static Hashtable attrTypeHash  = null;
	static {
		attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);
	}
	/**
	 * Starts at 1. The attribute machinery does not touch this value, so it lives only on this
	 * object.
	 */
	private int numVoicePorts = 1;

	public CSZEdge6200CardData() {
		super(new ZEdge6200CardHandle(), NUM_ATTRIBUTES);
	}

	public CSZEdge6200CardData(ZEdge6200CardHandle assignedHandle) {
		super(assignedHandle, NUM_ATTRIBUTES);
	}

	public CSZEdge6200CardData(CSZEdge6200CardData copyMe) {
		super(copyMe);
		// The value is copied after super(copyMe) and the field initializer, so the copy keeps the
		// source's count instead of the default.
		numVoicePorts = copyMe.numVoicePorts;
	}

	protected void init() {
		super.init();
	}

	public void createAllAttributes() {
		if (attrTypeHash == null)
			init();

		super.createAllAttributes();
		// The parent creates its attributes, and then the empty table adds none.
		stdCreateAllAttributes(attrTypeHash);
	}

	public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList) {
		if (attrTypeHash == null)
			init();

		super.extractFromAttrList(valueHash, clearAttrList);
		stdExtractFromAttrList(valueHash, attrTypeHash, false);
	}

	protected CSBLOper createBL() {
		return new CSMALC100GshdslCardBL();
	}

	public Object clone() {
		return new CSZEdge6200CardData(this);
	}

	public int getNumOfVoicePorts() {
		return numVoicePorts;
	}

	public void setNumOfVoicePorts(int arg) {
		numVoicePorts = arg;
	}
}
