/*
 * Abstract base for card data subclasses; it contributes no attributes of its own and supplies
 * CSMxKCardBL as the default business logic.
 */
package com.dorvovan.zms.cs.CsData.mxk;

import com.dorvovan.zms.common.handles.mxk.MxKCardHandle;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.mxk.CSMxKCardBL;

public abstract class CSMxKCardData extends CSCardData {

    public static final transient int NUM_ATTRIBUTES = 0;
    
	public CSMxKCardData(MxKCardHandle hObj_p, int subClassNumAttributes_p) {
		// A subclass adding 3 attributes reserves 0 + 3 = 3 here.
		super(hObj_p, NUM_ATTRIBUTES + subClassNumAttributes_p);
	}

	public CSMxKCardData(CSMxKCardData data_p) {
		super(data_p);
	}

    protected CSBLOper createBL() {
        return new CSMxKCardBL();
    }
}
