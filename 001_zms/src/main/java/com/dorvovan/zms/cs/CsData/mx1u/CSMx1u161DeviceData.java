/*
 * Holds data for the 161 device model, extending the MxK device data with an Mx1u161DeviceHandle
 * and the CSMx1u161DeviceBL logic class. No attributes are added; creating and extracting
 * attributes first defer to the superclass and then pass this class's empty static type table to
 * the standard helpers.
 */
package com.dorvovan.zms.cs.CsData.mx1u;

import com.dorvovan.zms.common.handles.mx1u.Mx1u161DeviceHandle;
import com.dorvovan.zms.cs.CsData.mxk.CSMxKDeviceData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.mx1u.CSMx1u161DeviceBL;

import java.util.Hashtable;

public class CSMx1u161DeviceData
extends CSMxKDeviceData
{
    static final long serialVersionUID = -2967519060206200705L;

    public static final int NUM_SLOTS = 16;

    // Attributes specific to this class are additive.  They don't add any attributes.
    public static final transient int NUM_ATTRIBUTES = 0;

    /**
     * Static, so one table serves every instance; it is assigned in the static block before any
     * constructor runs.
     */
    private static Hashtable attrTypeHash = null;


    static {
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.00f);


    }


    /* Constructors
     ====================================================
     */
    public CSMx1u161DeviceData() {
        super(new Mx1u161DeviceHandle(), NUM_ATTRIBUTES);
    }


    public CSMx1u161DeviceData(Mx1u161DeviceHandle csmhandle) {
        super(csmhandle, NUM_ATTRIBUTES);
    }


    public CSMx1u161DeviceData(final CSMx1u161DeviceData other) {
        super(other);
    }


    protected void init() {
        super.init();
    }


    /*	 Attributes methods
	 ========================================================*/
    public void createAllAttributes() {
        if (attrTypeHash == null)
            init();

        // The superclass attributes are created before the standard helper sees this class's empty
        // table.
        super.createAllAttributes();
        stdCreateAllAttributes(attrTypeHash);
    }


    public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList) {
        if (attrTypeHash == null)
            init();

        super.extractFromAttrList(valueHash, clearAttrList);
        stdExtractFromAttrList(valueHash, attrTypeHash, false);
    }


    protected CSBLOper createBL() {
        // Returns a new logic object on each call.
        return new CSMx1u161DeviceBL();
    }


    public Object clone() {
        return new CSMx1u161DeviceData(this);
    }
}
