package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.BulkPvcHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSBulkAal2PvcBL;

/**
 * Bulk PVC whose ATM end point is always an AAL2 end point.
 */
public class CSBulkAal2PvcData extends CSBulkPvcData {

    static final long serialVersionUID = 8380203810082509134L;

    public CSBulkAal2PvcData() {
        super();
        atmPvc = new CSAal2VclAtmEndPointData();
    }

    public CSBulkAal2PvcData(BulkPvcHandle handle) {
        super(handle);
        atmPvc = new CSAal2VclAtmEndPointData();
    }

    public CSBulkAal2PvcData(CSBulkAal2PvcData rhs) {
        super(rhs);
        // The copy keeps the end point the superclass copied; a new, empty one is made only if
        // none was copied.
        if (atmPvc == null)
            atmPvc = new CSAal2VclAtmEndPointData();
    }

    protected CSBLOper createBL() {
        return new CSBulkAal2PvcBL();
    }

    /* Return a copy of this object. */
    public Object clone() {
        return new CSBulkAal2PvcData(this);
    }
}
