/*
 * Card data adding no attributes of its own, bound to an MxUplink8gCardHandle; business logic
 * comes from the createBL of CSMxKCardData.
 */
package com.dorvovan.zms.cs.CsData.mxk;

import com.dorvovan.zms.common.handles.mxk.MxUplink8gCardHandle;

public class CSMxUplink8gCardData extends CSMxKCardData {

    public static final transient int NUM_ATTRIBUTES = 0;
    
	public CSMxUplink8gCardData() {
		super(new MxUplink8gCardHandle(), NUM_ATTRIBUTES);
	}
	public CSMxUplink8gCardData(MxUplink8gCardHandle hObj_p) {
		super(hObj_p, NUM_ATTRIBUTES);
	}
	public CSMxUplink8gCardData(CSMxUplink8gCardData data_p) {
		super(data_p);
	}
	/**
	 * Copies through the copy constructor, keeping this class.
	 */
	public Object clone() {
		return new CSMxUplink8gCardData(this);
	}
}
