package com.dorvovan.zms.dgs.DgsData;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.EntityHandle;

import java.util.Hashtable;

/** This class is the superclass of all diagnostic operation data classes */

public class DGSOperData extends DGSData {
	static final long serialVersionUID = -2328389805719614577L;

	protected DGSOperData() {
	}

	public DGSOperData(EntityHandle handle, Hashtable ht) {
		super(handle, ht);
		Debug.trace("DiagService", 2,
				"In DGSOperData()");
	}

	public String getObjectName() {
		String objName = null;
		// Null without a handle, else "DGS" + super type + "O"; subclasses without their own
		// version share this name.
		if (handle != null) {
			objName = new StringBuffer().append("DGS").append(
					handle.getSuperType()).append("O").toString();
		}

		return objName;
	}

	/** This is a copy method for the DGSOperData class */

	public Object clone() {
		Debug.trace("DiagService", 2,
				"In DGSOperData.clone()");
		// Only the handle and a shallow copy of attrList carry over.
		DGSOperData dgsData = new DGSOperData((EntityHandle) handle,
				(Hashtable) attrList.clone());
		return dgsData;
	}

}
