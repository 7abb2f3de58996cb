/*
 * Holds the attributes of an update to a card's diagnostic test, with action codes 2 to 4 equal to
 * DGSData's STOP, SUSPEND and RESUME.
 */
package com.dorvovan.zms.dgs.DgsData;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.EntityHandle;

import java.util.Hashtable;

/** This class contains the update action for the diagnostic tests of a card
 */

public class DGSCardUpdateData extends DGSUpdateData {
	public static final String DIAG_ACTION = "action";

	public static final int DIAG_STOP = 2;

	public static final int DIAG_SUSPEND = 3;

	public static final int DIAG_RESUME = 4;

	protected DGSCardUpdateData() {
	}

	public DGSCardUpdateData(EntityHandle handle, Hashtable ht) {
		super(handle, ht);
		Debug.trace("DiagService", 2,
				"In DGSCardUpdateData()");
	}

	public Hashtable makeAttrListForNws() {
		Debug.trace("DiagService", 2,
				"In DGSCardUpdateData.makeAttrListForNws");
		// Returns a shallow copy rather than calling DGSData.makeAttrList, so any diagIndex entry
		// stays and attrList is not modified.
		return (Hashtable) attrList.clone();
	}

	/** This is a copy method for the DGSCardUpdateData
	 */

	public Object clone() {
		Debug.trace("DiagService", 2,
				"In DGSCardUpdateData.clone()");
		// Only the handle and a copied table carry over; index and test type start fresh.
		DGSCardUpdateData dgsData = new DGSCardUpdateData((EntityHandle) handle,
				(Hashtable) attrList.clone());
		return dgsData;
	}

	public String getObjectName() {
		String objName = null;
		// A super type S gives DGSSU; no handle gives null.
		if (handle != null) {
			objName = new StringBuffer().append("DGS").append(
					handle.getSuperType()).append("U").toString();
		}

		return objName;
	}

	static final long serialVersionUID = 3131772541043668728L;

}
