/*
 * Card data adding no attributes of its own, bound to an MxUplink2Tg8gCardHandle; business logic
 * comes from the createBL of CSMxKCardData.
 */
package com.dorvovan.zms.cs.CsData.mxk;

import com.dorvovan.zms.common.handles.mxk.MxUplink2Tg8gCardHandle;

public class CSMxUplink2Tg8gCardData extends CSMxKCardData {

    public static final transient int NUM_ATTRIBUTES = 0;
    
	public CSMxUplink2Tg8gCardData() {
		super(new MxUplink2Tg8gCardHandle(), NUM_ATTRIBUTES);
	}
	public CSMxUplink2Tg8gCardData(MxUplink2Tg8gCardHandle hObj_p) {
		super(hObj_p, NUM_ATTRIBUTES);
	}
	public CSMxUplink2Tg8gCardData(CSMxUplink2Tg8gCardData data_p) {
		super(data_p);
	}
	/**
	 * Copies through the copy constructor so the result keeps this class.
	 */
	public Object clone() {
		return new CSMxUplink2Tg8gCardData(this);
	}
}
