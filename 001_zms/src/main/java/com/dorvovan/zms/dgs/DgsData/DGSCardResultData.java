package com.dorvovan.zms.dgs.DgsData;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.EntityHandle;

import java.util.Hashtable;

/** This class contains various fields and parameters associated with the
 * diagnostic test results of a card entity being tested
 */

public class DGSCardResultData extends DGSResultData {
	/**
	 * Same key as DGSResultData.RESULT, which takes the PASS to IN_PROGRESS codes declared there.
	 */
	public static final String RESULT = "result";

	public static final String PASS_COUNT = "passCount";

	public static final String FAIL_COUNT = "failCount";

	public static final String DETAILS = "details";

	public static final String START_TIME = "startTime";

	public static final String END_TIME = "endTime";

	protected DGSCardResultData() {
	}

	public DGSCardResultData(EntityHandle handle, Hashtable ht) {
		super(handle, ht);
		Debug.trace("DiagService", 2,
				"In DGSCardResultData()");
	}

	/** This is a copy method for the DGSCardResultData
	 */

	public Object clone() {
		Debug.trace("DiagService", 2,
				"In DGSCardResultData.clone()");
		// The copy starts with testComplete false and a fresh diag index; only attrList is copied,
		// shallowly.
		DGSCardResultData dgsData = new DGSCardResultData((EntityHandle) handle,
				(Hashtable) attrList.clone());
		return dgsData;
	}

	public String getObjectName() {
		String objName = null;
		// Null without a handle, else "DGS" + super type + "R".
		if (handle != null) {
			objName = new StringBuffer().append("DGS").append(
					handle.getSuperType()).append("R").toString();
		}

		return objName;
	}

	static final long serialVersionUID = -3099638554283238723L;

}
