package com.dorvovan.zms.dgs.DgsData;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.types.ZByte;

import java.util.Hashtable;

/** <p> Configuration data of a diagnostic test, including its test type </p>
 */
public class DGSConfigData extends DGSData {
	/**
	 * Hides DGSData.testType, so getTestType is overridden below to return this field.
	 */
	protected ZByte testType = new ZByte("testType");

	static final long serialVersionUID = -2706530435698437399L;

	protected DGSConfigData() {
	}

	public DGSConfigData(EntityHandle handle, ZByte type, Hashtable ht) {
		super(handle, ht);
		Debug.trace("DiagService", 2,
				"In DGSConfigData()");
		// Replaces the initializer's ZByte; a null type leaves TEST_TYPE out of attrList, and
		// getObjectName then needs a non-null type once a handle is set.
		testType = type;
		if (testType != null) {
			attrList.put(TEST_TYPE, testType);
		}
	}

	/** This is a way to access the test type of the diagnostic test
	 */

	public ZByte getTestType() {
		return testType;
	}

	/** This is a way to access the object name for the current diagnostic test
	 */

	public String getObjectName() {
		String objName = null;
		if (handle != null) {
			// Uses the object name, not the super type, and appends the test type value.
			objName = new StringBuffer().append("DGS").append(
					handle.getObjectName()).append("C").append(
					testType.getCurrentValue()).toString();
		}

		return objName;
	}

	/** This is a copy method for the DGSConfigData
	 */

	public Object clone() {
		Debug.trace("DiagService", 2,
				"In DGSConfigData.clone()");
		// The copy shares this testType instance.
		return new DGSConfigData((EntityHandle) handle, testType,
				(Hashtable) attrList.clone());
	}

}
