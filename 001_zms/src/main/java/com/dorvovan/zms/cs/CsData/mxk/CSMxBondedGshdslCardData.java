/*
 * Card data that reuses the bonded GSHDSL card data of its parent, binding it to an
 * MxBondedGshdslCardHandle and swapping in a CSMxKCardBL for business logic.
 */
package com.dorvovan.zms.cs.CsData.mxk;

import com.dorvovan.zms.common.handles.mxk.MxBondedGshdslCardHandle;
import com.dorvovan.zms.cs.CsData.CSMalcGshdslBondedCardData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.mxk.CSMxKCardBL;

public class CSMxBondedGshdslCardData extends CSMalcGshdslBondedCardData {

    public static final transient int NUM_ATTRIBUTES = 0;
    
	public CSMxBondedGshdslCardData() {
		// Passes only the handle, leaving the attribute count to the parent constructor.
		super(new MxBondedGshdslCardHandle());
	}
	public CSMxBondedGshdslCardData(MxBondedGshdslCardHandle hObj_p) {
		super(hObj_p);
	}
	public CSMxBondedGshdslCardData(CSMxBondedGshdslCardData data_p) {
		super(data_p);
	}
    protected CSBLOper createBL() {
        return new CSMxKCardBL();
    }
	public Object clone() {
		return new CSMxBondedGshdslCardData(this);
	}
}
