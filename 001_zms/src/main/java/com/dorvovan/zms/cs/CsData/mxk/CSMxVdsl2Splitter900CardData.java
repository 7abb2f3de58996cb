/*
 * Card data adding no attributes of its own, bound to an MxVdsl2Splitter900CardHandle; business
 * logic comes from the createBL of CSMxKCardData.
 */
package com.dorvovan.zms.cs.CsData.mxk;

import com.dorvovan.zms.common.handles.mxk.MxVdsl2Splitter900CardHandle;

public class CSMxVdsl2Splitter900CardData extends CSMxKCardData {

	/**
	 * Fixed serialVersionUID: serialized instances stay readable while this value is unchanged and
	 * the class stays compatible.
	 */
	private static final long serialVersionUID = 5040910617438259627L;

    public static final transient int NUM_ATTRIBUTES = 0;
    
	public CSMxVdsl2Splitter900CardData() {
		super(new MxVdsl2Splitter900CardHandle(), NUM_ATTRIBUTES);
	}
	public CSMxVdsl2Splitter900CardData(MxVdsl2Splitter900CardHandle hObj_p) {
		super(hObj_p, NUM_ATTRIBUTES);
	}
	public CSMxVdsl2Splitter900CardData(CSMxVdsl2Splitter900CardData data_p) {
		super(data_p);
	}
	public Object clone() {
		return new CSMxVdsl2Splitter900CardData(this);
	}
}
