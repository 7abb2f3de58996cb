/*
 * Card data with no attributes beyond those of CSCardData, bound to an MxT1E1BondedCardHandle and
 * using CSMxT1E1BondedCardBL for business logic.
 */
package com.dorvovan.zms.cs.CsData.mxk;

import com.dorvovan.zms.common.handles.mxk.MxT1E1BondedCardHandle;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.mxk.CSMxT1E1BondedCardBL;

public class CSMxT1E1BondedCardData extends CSCardData {

    public static final transient int NUM_ATTRIBUTES = 0;

    public CSMxT1E1BondedCardData() {
		// Each no-argument instance creates its own new handle.
		super(new MxT1E1BondedCardHandle(), NUM_ATTRIBUTES);
	}

	public CSMxT1E1BondedCardData(MxT1E1BondedCardHandle hObj_p) {
		super(hObj_p, NUM_ATTRIBUTES);
	}

	public CSMxT1E1BondedCardData(CSMxT1E1BondedCardData data_p) {
		super(data_p);
	}

	protected CSBLOper createBL() {
		return new CSMxT1E1BondedCardBL();
	}

    /**
     * Copies through the copy constructor, so the result keeps this runtime class.
     */
    public Object clone() {
        return new CSMxT1E1BondedCardData(this);
    }
}
