package com.dorvovan.zms.dgs.DgsData;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.EntityHandle;

import java.util.Hashtable;

/** This class is the superclass for diagnostic test specific results */

public class DGSResultData extends DGSData {
	public static final String RESULT = "result";

	/**
	 * Codes for the RESULT attribute.
	 */
	public static final int PASS = 1;

	public static final int NOT_SUPPORTED = 2;

	public static final int UNABLE_TO_RUN = 3;

	public static final int FAIL = 4;

	public static final int IN_PROGRESS = 5;

	/**
	 * Tracked only in this object; it is neither in attrList nor copied by clone.
	 */
	protected boolean testComplete = false;

	static final long serialVersionUID = -6091952178669406062L;

	protected DGSResultData() {
	}

	public DGSResultData(EntityHandle handle, Hashtable ht) {
		super(handle, ht);
		Debug.trace("DiagService", 2,
				"In DGSResultData()");
	}

	public String getObjectName() {
		String objName = null;
		if (handle != null) {
			// Null without a handle, else "DGS" + super type + "R".
			objName = new StringBuffer().append("DGS").append(
					handle.getSuperType()).append("R").toString();
		}

		return objName;
	}

	/**
	 * Marks the diagnostic test as completed
	 */
	public void testIsComplete() {
		testComplete = true;
	}

	/**
	 * Marks the diagnostic test as not completed
	 */

	public void testIsNotComplete() {
		testComplete = false;
	}

	/**
	 * Tells whether the diagnostic test has been completed
	 */

	public boolean isTestComplete() {
		return testComplete;
	}

	/** This method makes a copy of the DGSResultData */
	public Object clone() {

		Debug.trace("DiagService", 2,
				"In DGSResultData.clone()");
		// The copy starts with testComplete false and a fresh diag index.
		DGSResultData dgsData = new DGSResultData((EntityHandle) handle,
				(Hashtable) attrList.clone());

		return dgsData;
	}

}
