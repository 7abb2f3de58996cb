/*
 * Card data adding no attributes of its own, bound to an MxUplink4gCopperCardHandle; business
 * logic comes from the createBL of CSMxKCardData.
 */
package com.dorvovan.zms.cs.CsData.mxk;

import com.dorvovan.zms.common.handles.mxk.MxUplink4gCopperCardHandle;

public class CSMxUplink4gCopperCardData extends CSMxKCardData {

    public static final transient int NUM_ATTRIBUTES = 0;
    
	public CSMxUplink4gCopperCardData() {
		super(new MxUplink4gCopperCardHandle(), NUM_ATTRIBUTES);
	}
	public CSMxUplink4gCopperCardData(MxUplink4gCopperCardHandle hObj_p) {
		super(hObj_p, NUM_ATTRIBUTES);
	}
	public CSMxUplink4gCopperCardData(CSMxUplink4gCopperCardData data_p) {
		super(data_p);
	}
	/**
	 * Copies through the copy constructor so the result keeps this class.
	 */
	public Object clone() {
		return new CSMxUplink4gCopperCardData(this);
	}
}
