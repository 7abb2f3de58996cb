package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.VplAtmEndPointHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSVplAtmEndPointBL;

public class CSVplAtmEndPointData extends CSAtmEndPointData {
    static final long serialVersionUID           = -3597099930306736841L;

    // used to indicate number of attrbutes directly defined by this class
    // should always be set to zero for composite classes
    public static final transient int NUM_ATTRIBUTES = 0;

    public CSVplAtmEndPointData() {
        super(new VplAtmEndPointHandle(), NUM_ATTRIBUTES);
    }

    public CSVplAtmEndPointData(VplAtmEndPointHandle assignedHandle) {
        super(assignedHandle, NUM_ATTRIBUTES);
    }

    /**
     * Copying relies entirely on the superclass; this class adds no state of its own.
     */
    public CSVplAtmEndPointData(CSVplAtmEndPointData copyMe) {
        super(copyMe);
    }

    /**
     * Default name is formatted as 'VPL x' where x is the vpi value
     */
    public ZString getDefaultName() {
        ZString defaultName = null;
        try {
            ZInteger vpi = getVpi();

            if (vpi != null) {
                defaultName = new ZString("name");
                StringBuffer nameBuf = new StringBuffer(32); // make it largish
                                                             // just in case
                nameBuf.append("VPL ").append(vpi.getCurrentValueAsString());
                defaultName.setCurrentValue(nameBuf.toString());
            } else
                defaultName = getName();
        } catch (Exception e) {
            // never throw errors
            defaultName = getName();
        }
        return defaultName;
    }

    protected CSBLOper createBL() {
        return new CSVplAtmEndPointBL();
    }

    public Object clone() {
        return new CSVplAtmEndPointData(this);
    }
}
