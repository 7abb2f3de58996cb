/*
 * Card data adding no attributes of its own, bound to an MxUplink4gCardHandle; business logic
 * comes from the createBL of CSMxKCardData.
 */
package com.dorvovan.zms.cs.CsData.mxk;

import com.dorvovan.zms.common.handles.mxk.MxUplink4gCardHandle;

public class CSMxUplink4gCardData extends CSMxKCardData {

    public static final transient int NUM_ATTRIBUTES = 0;
    
	public CSMxUplink4gCardData() {
		super(new MxUplink4gCardHandle(), NUM_ATTRIBUTES);
	}
	public CSMxUplink4gCardData(MxUplink4gCardHandle hObj_p) {
		super(hObj_p, NUM_ATTRIBUTES);
	}
	public CSMxUplink4gCardData(CSMxUplink4gCardData data_p) {
		super(data_p);
	}
	/**
	 * Copies through the copy constructor, keeping this class.
	 */
	public Object clone() {
		return new CSMxUplink4gCardData(this);
	}
}
