/*
 * Carries the operational-state attributes of a card under diagnosis, keyed by names such as
 * operStatus and diagNextIndex, with the state codes defined beside them. It adds only its own
 * clone and naming to DGSOperData.
 */
package com.dorvovan.zms.dgs.DgsData;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.EntityHandle;

import java.util.Hashtable;

/** This class contains the various fields associated with the operational
 * information of the card being tested
 */

public class DGSCardOperData extends DGSOperData {
	public static final String OPER_STATUS = "operStatus";

	public static final String DIAG_NEXT_INDEX = "diagNextIndex";

	public static final int OPERATIONAL = 1;

	public static final int DISABLE = 2;

	public static final int MAINTENANCE = 3;

	public static final int WARMRESET = 4;

	public static final int RESET = 5;

	protected DGSCardOperData() {
	}

	public DGSCardOperData(EntityHandle handle, Hashtable ht) {
		super(handle, ht);
		Debug.trace("DiagService", 2,
				"In DGSCardOperData()");
	}

	/** This is a copy method for the DGSCardOperData
	 */

	public Object clone() {
		Debug.trace("DiagService", 2,
				"In DGSCardOperData.clone()");
		// The copy gets its own table but shares the handle and stored values, since
		// Hashtable.clone is shallow.
		DGSCardOperData dgsData = new DGSCardOperData((EntityHandle) handle,
				(Hashtable) attrList.clone());
		return dgsData;
	}

	public String getObjectName() {
		String objName = null;
		// Same result as DGSOperData: super type S gives DGSSO, no handle gives null.
		if (handle != null) {
			objName = new StringBuffer().append("DGS").append(
					handle.getSuperType()).append("O").toString();
		}

		return objName;
	}

	static final long serialVersionUID = 5807759248951877449L;

}
