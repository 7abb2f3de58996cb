/*
 * Device data for a ZEdgeBH2A device that adds no attributes of its own and relies on
 * CSZEdgeDeviceData for the five attached-id and timeout attributes. Its constructors pass a count
 * of zero, which the parent adds to its own five. createAllAttributes and extractFromAttrList run
 * the parent's work first and then pass along this class's empty type table.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.ZEdgeBH2ADeviceHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSZEdgeBH2ADeviceBL;

import java.util.Hashtable;

public class CSZEdgeBH2ADeviceData extends CSZEdgeDeviceData {
    static final long serialVersionUID = 4183218815427363194L;
    /**
     * Hides the parent's NUM_ATTRIBUTES of the same name; zero here makes the parent reserve 5 + 0
     * = 5 attributes.
     */
    public static final transient int NUM_ATTRIBUTES = 0;

    private static Hashtable attrTypeHash = null;

    static {
        // An empty table, so the std helpers get no names from this class.
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1);
    }

    /***************************************************************************************************************************************************
     * Class Constructor *
     *******************************************************************************************************************************************************/
    public CSZEdgeBH2ADeviceData() {
        super(new ZEdgeBH2ADeviceHandle(), NUM_ATTRIBUTES);
    }

    public CSZEdgeBH2ADeviceData(ZEdgeBH2ADeviceHandle handle) {
        super(handle, NUM_ATTRIBUTES);
    }

    public CSZEdgeBH2ADeviceData(CSZEdgeBH2ADeviceData obj) {
        super(obj);
    }

    protected void init() {
        super.init();
    }

    public void createAllAttributes() {
        if (attrTypeHash == null) {
            init();
        }
        // The parent chain creates the five edge attributes before this class's empty table is
        // handled.
        super.createAllAttributes();
        stdCreateAllAttributes(attrTypeHash);
    }

    public void extractFromAttrList(Hashtable valueHash, boolean getBasic) {
        if (attrTypeHash == null) {
            init();
        }
        super.extractFromAttrList(valueHash, getBasic);
        stdExtractFromAttrList(valueHash, attrTypeHash, false);
    }

    protected CSBLOper createBL() {
        return new CSZEdgeBH2ADeviceBL();
    }

    /**
     * Copies through the copy constructor, so the copy keeps this concrete class.
     */
    public Object clone() {
        return new CSZEdgeBH2ADeviceData(this);
    }
}
