/*
 * Result data for a physical-entity diagnostic, naming the result and details keys; naming and the
 * completion flag come from DGSResultData.
 */
package com.dorvovan.zms.dgs.DgsData;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.EntityHandle;

import java.util.Hashtable;

public class DGSPhysicalResultData extends DGSResultData {

	public static final String RESULT = "result";

	public static final String DETAILS = "details";

	protected DGSPhysicalResultData() {
	}

	public DGSPhysicalResultData(EntityHandle handle, Hashtable ht) {
		super(handle, ht);
		Debug.trace("DiagService", 2,
				"In DGSPhysicalResultData()");
	}

	/** This is a copy method for the DGSPhysicalResultData */
	public Object clone() {
		Debug.trace("DiagService", 2,
				"In DGSPhysicalResultData.clone()");
		// The copy starts with testComplete false whatever the original held, since only the
		// handle and a shallow attribute copy are passed.
		DGSPhysicalResultData dgsData = new DGSPhysicalResultData(
				(EntityHandle) handle, (Hashtable) attrList.clone());

		return dgsData;
	}

	static final long serialVersionUID = 5424997068066925819L;

}
