/*
 * Card data adding no attributes of its own, bound to an MxVdsl2Splitter600CardHandle; business
 * logic comes from the createBL of CSMxKCardData.
 */
package com.dorvovan.zms.cs.CsData.mxk;

import com.dorvovan.zms.common.handles.mxk.MxVdsl2Splitter600CardHandle;

public class CSMxVdsl2Splitter600CardData extends CSMxKCardData {

	/**
	 * Fixed serialVersionUID: serialized instances stay readable while this value is unchanged and
	 * the class stays compatible.
	 */
	private static final long serialVersionUID = 962556578767788331L;

    public static final transient int NUM_ATTRIBUTES = 0;
    
	public CSMxVdsl2Splitter600CardData() {
		super(new MxVdsl2Splitter600CardHandle(), NUM_ATTRIBUTES);
	}
	public CSMxVdsl2Splitter600CardData(MxVdsl2Splitter600CardHandle hObj_p) {
		super(hObj_p, NUM_ATTRIBUTES);
	}
	public CSMxVdsl2Splitter600CardData(CSMxVdsl2Splitter600CardData data_p) {
		super(data_p);
	}
	public Object clone() {
		return new CSMxVdsl2Splitter600CardData(this);
	}
}
