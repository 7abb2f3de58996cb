package com.dorvovan.zms.dgs.DgsData;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.datas.EntityData;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.types.ZByte;
import com.dorvovan.zms.common.types.ZInteger;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * <p>
 * This is a superclass for all diagnostic configuration,operation,result and
 * update data.
 * </p>
 * <p>
 * Methods of this class include cloning and handling of attribute list
 * </p>
 * 
 */

public abstract class DGSData extends EntityData {
	/**
	 * Not put into attrList by this class; makeAttrList removes any diagIndex entry from that
	 * list.
	 */
	protected ZInteger index = new ZInteger("diagIndex");

	protected ZByte testType = new ZByte("testType");

	public static final String TEST_TYPE = "testType";

	protected static final String DIAG_INDEX = "diagIndex";

	public static final String ROW_STATUS = "rowStatus";

	/** Diagnostic test actions */
	public static final int START = 1;

	public static final int STOP = 2;

	public static final int SUSPEND = 3;

	public static final int RESUME = 4;

	/**
	 * Row status values; DGSCardConfigData sends CREATE_AND_GO for new rows.
	 */
	public static final byte ACTIVE = 1;

	public static final byte CREATE_AND_GO = 4;

	public static final byte DESTROY = 6;

	static final long serialVersionUID = 6027083629176316100L;

	protected DGSData() {
	}

	public DGSData(EntityHandle handle, Hashtable ht) {
		super(handle, ht);

		Debug.trace("DiagService", 2, "In DGSData()");

		// Guarantees a non-null attrList, which every method below uses without a check.
		if (attrList == null) {
			attrList = new Hashtable();
		}
	}

	/**
	 * Removes the diagnostic index from the attribute list and returns the
	 * attribute list
	 */

	public Hashtable makeAttrList() {
		Debug.trace("DiagService", 2,
				"In DGSData.makeAttrList()");
		// Mutates and returns this object's own table, not a copy, so the diag index is gone from
		// it afterwards.
		attrList.remove(DIAG_INDEX);
		return attrList;
	}

	/**
	 * Returns the attribute list as built by makeAttrList()
	 */

	public Hashtable makeAttrListForNws() {
		Debug.trace("DiagService", 2,
				"In DGSData.makeAttrList()");
		return makeAttrList();
	}

	/** Copies the entries of the given list into the attribute list */

	public void extractFromAttrList(Hashtable aList) {
		Debug.trace("DiagService", 2,
				"In DGSData.extractFromAttrList()");
		String attrName = null;
		if (aList != null) {
			Enumeration e = null;
			e = aList.keys();
			while (e.hasMoreElements()) {
				// Keys must be Strings; an entry with an existing name overwrites it, and a null
				// list changes nothing.
				attrName = (String) e.nextElement();
				attrList.put(attrName, aList.get(attrName));
			}
		} else {
			return;
		}

	}

	/** This is a way to access the test type of the diagnostic test */
	public ZByte getTestType() {
		return testType;
	}

	/** This is a way to access the diagnostic test index */
	public ZInteger getDiagIndex() {
		return index;
	}

	/** Set the diagnostic test index */
	public void setDiagIndex(int index) {
		// Writes into the current ZInteger, which after the other overload is the caller's object.
		this.index.setCurrentValue(index);
	}

	/** Sets the diagnostic test index */
	public void setDiagIndex(ZInteger index) {
		this.index = index;
	}

	/** This is a copy method for the DGSData */

	public abstract Object clone();

}
