/*
 * Data object for a Raptor 50 device with no attributes beyond CSRaptorDeviceData. Creation and
 * extraction run the parent first and then the std helpers with an empty type table. Constructors
 * pass a count of 0 upward, and createBL returns a plain CSRaptor50DeviceBL that needs no subtype.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.Raptor50DeviceHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSRaptor50DeviceBL;

import java.util.Hashtable;

public class CSRaptor50DeviceData extends CSRaptorDeviceData {

    public static final transient int NUM_ATTRIBUTES = 0 + 0;

    private static Hashtable attrTypeHash = null;

    static {
        // Hashtable raises a capacity of 0 to 1; the table is left empty.
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1);
    }

    public CSRaptor50DeviceData() {
        super(new Raptor50DeviceHandle(), NUM_ATTRIBUTES);
    }

    public CSRaptor50DeviceData(Raptor50DeviceHandle handle) {
        super(handle, NUM_ATTRIBUTES);
    }

    public CSRaptor50DeviceData(CSRaptor50DeviceData data) {
        super(data);
    }


    protected void init() {
        super.init();
    }

    public void createAllAttributes() {
        if (attrTypeHash == null) {
            init();
        }

        // Parent attributes are created first; this class adds none after them.
        super.createAllAttributes();

        stdCreateAllAttributes(attrTypeHash);
    }


    public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList) {
        if (attrTypeHash == null) {
            init();
        }

        super.extractFromAttrList(valueHash, clearAttrList);

        stdExtractFromAttrList(valueHash, attrTypeHash, false);
    }

    protected CSBLOper createBL() {
        return new CSRaptor50DeviceBL();
    }


    public Object clone() {
        return (new CSRaptor50DeviceData(this));
    }
}
