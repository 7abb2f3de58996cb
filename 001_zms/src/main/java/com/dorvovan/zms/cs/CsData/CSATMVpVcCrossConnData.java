/*
 * Represents VP/VC cross-connect data as the VC cross-connect data with no attributes of its own;
 * only the handle type, business-logic object and clone class differ.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.ATMVpVcCrossConnHandle;
import com.dorvovan.zms.cs.CsOper.CSATMVpVcCrossConnBL;
import com.dorvovan.zms.cs.CsOper.CSBLOper;

/**
 * This is an object for data class ATMVpVcCrossConnData
 */
public class CSATMVpVcCrossConnData extends CSATMVcCrossConnData {
	
	static final long serialVersionUID = -5433750309239517206L;
	
    /**
     * Adds zero attributes; the parent's (EntityHandle, int) constructor adds its own ten, so the
     * superclass receives 10.
     */
    public final static transient int NUM_ATTRIBUTES = 0;

    /**
     * construction methods
     *
     */
    public CSATMVpVcCrossConnData () {
        super(new ATMVpVcCrossConnHandle(), NUM_ATTRIBUTES);
    }

    public CSATMVpVcCrossConnData (ATMVpVcCrossConnHandle handle) {
        super(handle, NUM_ATTRIBUTES);
    }

    public CSATMVpVcCrossConnData (CSATMVpVcCrossConnData data) {
        // The parent copy constructor also copies both ds0 bundle strings.
        super(data);
    }

	protected CSBLOper createBL() {
		return new CSATMVpVcCrossConnBL();
	}
	
	public Object clone() {
	   return new CSATMVpVcCrossConnData(this);
	}

	
}
