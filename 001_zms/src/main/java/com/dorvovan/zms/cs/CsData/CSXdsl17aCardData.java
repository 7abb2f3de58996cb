/*
 * Card data that adds no attributes of its own. Attribute creation and extraction defer to the
 * parent card class and then apply this class's attribute table, which is empty.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.Xdsl17aCardHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSXdsl17aCardBL;

import java.util.Hashtable;

public class CSXdsl17aCardData extends CSCardData {

	static final long serialVersionUID = 7772388944792257786L;
	public static final transient int NUM_ATTRIBUTES = 0;

	// static type hash -- should be subclass specific
	private static Hashtable attrTypeHash  = null;

	static {
		attrTypeHash  = new Hashtable(NUM_ATTRIBUTES, 1.0f);
	}

	public CSXdsl17aCardData() {
		super(new Xdsl17aCardHandle(), NUM_ATTRIBUTES);
	}

	public CSXdsl17aCardData(Xdsl17aCardHandle assignedHandle) {
		super(assignedHandle, NUM_ATTRIBUTES);
	}

	public CSXdsl17aCardData(Xdsl17aCardHandle assignedHandle, int numSubclassAttrs) {
		// Lets subclasses add their own attribute count, which is summed with this class's zero.
		super (assignedHandle, numSubclassAttrs + NUM_ATTRIBUTES);
	}

	public CSXdsl17aCardData(CSXdsl17aCardData copyMe) {
		super(copyMe);
	}

	protected void init() {
		super.init();

	}

	public void createAllAttributes() {
		if(attrTypeHash == null) init();

		// The parent's attributes are created first. The empty table then adds nothing more.
		super.createAllAttributes();

		stdCreateAllAttributes(attrTypeHash);
	}

	public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList ){
		if(attrTypeHash == null) init();

		super.extractFromAttrList(valueHash, clearAttrList);

		stdExtractFromAttrList(valueHash, attrTypeHash, false);
	}

	protected CSBLOper createBL(){
		return new CSXdsl17aCardBL();
	}

	public Object clone(){
		return new CSXdsl17aCardData(this);
	}
}
