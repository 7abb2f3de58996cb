/*
 * Operational data for a physical-entity diagnostic, adding only the duration key; its object name
 * comes from DGSOperData.
 */
package com.dorvovan.zms.dgs.DgsData;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.EntityHandle;

import java.util.Hashtable;

public class DGSPhysicalOperData extends DGSOperData {
	public static final String DIAG_DURATION = "duration";

	protected DGSPhysicalOperData() {
	}

	public DGSPhysicalOperData(EntityHandle handle, Hashtable ht) {
		super(handle, ht);
		Debug.trace("DiagService", 2,
				"In DGSPhysiclOperData()");
	}

	/** This is a copy method for the DGSPhysicalOperData */

	public Object clone() {
		Debug.trace("DiagService", 2,
				"In DGSPhysiclOperData.clone()");
		// Shallow copy of the attributes with the handle shared; index and test type fields are
		// not carried over.
		DGSPhysicalOperData dgsData = new DGSPhysicalOperData(
				(EntityHandle) handle, (Hashtable) attrList.clone());
		return dgsData;
	}

	static final long serialVersionUID = -3552370761728979517L;

}
