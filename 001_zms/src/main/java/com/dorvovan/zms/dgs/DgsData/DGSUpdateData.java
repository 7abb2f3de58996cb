package com.dorvovan.zms.dgs.DgsData;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.EntityHandle;

import java.util.Hashtable;

/** This class contains the action to be taken on the diagnostic test */

public class DGSUpdateData extends DGSData {
	/**
	 * Same key as the config data's action; its values are DGSData's action codes.
	 */
	public static final String DIAG_ACTION = "action";

	protected DGSUpdateData() {
	}

	public DGSUpdateData(EntityHandle handle, Hashtable ht) {
		super(handle, ht);
		Debug.trace("DiagService", 2,
				"In DGSUpdateData()");
	}

	/** Returns the object name of the update data */

	public String getObjectName() {
		String objName = null;
		if (handle != null) {
			// Null without a handle, else "DGS" + super type + "U".
			objName = new StringBuffer().append("DGS").append(
					handle.getSuperType()).append("U").toString();
		}

		return objName;
	}

	static final long serialVersionUID = -5273196853619831878L;

	/** This is a copy method for the DGSUpdateData */

	public Object clone() {
		Debug.trace("DiagService", 2,
				"In DGSUpdateData.clone()");
		// Only the handle and a shallow attrList copy carry over.
		DGSUpdateData dgsData = new DGSUpdateData((EntityHandle) handle,
				(Hashtable) attrList.clone());
		return dgsData;
	}

}
