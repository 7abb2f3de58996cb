/*
 * Holds the client-side data for an uplink card type directly under CSCardData, with no declared
 * attributes but an extra per-instance IMA group count. Attribute creation and extraction first
 * run in the superclass and then over this class's static, empty table. The copy constructor
 * carries the group count across, so clone keeps it. Business logic goes to a new
 * CST1FUplinkAtm8PortCardBL on each createBL call.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.T1FUplinkAtm8PortCardHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CST1FUplinkAtm8PortCardBL;

import java.util.Hashtable;

public class CST1FUplinkAtm8PortCardData extends CSCardData {
	static final long serialVersionUID = 8487414495644872031L;
    public static final transient int NUM_ATTRIBUTES = 0;
    private static Hashtable attrTypeHash = null;
    /**
     * Starts at 1 for objects made by the default or handle constructor; the copy constructor
     * replaces it with the source's value.
     */
    private int numImaGroup = 1;

    static {
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0F);
    }

    /**
     * Default constructor.
     * 
     */
    public CST1FUplinkAtm8PortCardData() {
        super(new T1FUplinkAtm8PortCardHandle(), NUM_ATTRIBUTES);
    }

    /**
     * Create a new CST1FUplinkAtm8PortCardData object for the given handle.
     * 
     * @param cardHandle
     */
    public CST1FUplinkAtm8PortCardData(T1FUplinkAtm8PortCardHandle cardHandle) {
        super(cardHandle, NUM_ATTRIBUTES);
    }

    /**
     * Create a new CST1FUplinkAtm8PortCardData object.
     * 
     * @param cardData
     *            data to copy
     */
    public CST1FUplinkAtm8PortCardData(CST1FUplinkAtm8PortCardData cardData) {
        super(cardData);
        // Set after super so the copy keeps the source's count rather than the field default of 1;
        // for example, a source set to 4 yields a copy with 4.
        numImaGroup = cardData.numImaGroup;
    }

    @Override
    protected void init() {
        super.init();
    }

    @Override
    public void createAllAttributes() {
        if (attrTypeHash == null) {
            init();
        }

        super.createAllAttributes();

        // load attributes in this class
        stdCreateAllAttributes(attrTypeHash);
    }

    @Override
    public void extractFromAttrList(Hashtable attrHash,
            boolean clearAttrList) {
        if (attrTypeHash == null) {
            init();
        }
        super.extractFromAttrList(attrHash, clearAttrList);

        // The caller's clearAttrList goes only to the superclass; this pass always gets false.
        stdExtractFromAttrList(attrHash, attrTypeHash, false);
    }
    @Override
	public Object clone() {
		return new CST1FUplinkAtm8PortCardData(this);
	}
    @Override
    protected CSBLOper createBL() {
        return new CST1FUplinkAtm8PortCardBL();
    }
    public void setNumImaGroups(int numImaGroups) {
        // Stored as given, with no range check, so zero or negative counts are kept as they are.
        numImaGroup = numImaGroups;
    }

    public int getNumImaGroups() {
        return numImaGroup;
    }
}
