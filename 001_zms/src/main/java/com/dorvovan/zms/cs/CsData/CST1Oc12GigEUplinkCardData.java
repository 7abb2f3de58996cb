/*
 * Holds the client-side data for an uplink card type directly under CSCardData and declares no
 * attributes of its own. Attribute creation and extraction call the superclass first and then
 * process a static, empty table shared by all instances. clone builds a new object through the
 * copy constructor. createBL returns a new CST1Oc12GigEUplinkCardBL.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.T1Oc12GigEUplinkCardHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CST1Oc12GigEUplinkCardBL;

import java.util.Hashtable;

public class CST1Oc12GigEUplinkCardData extends CSCardData {

    /**
     * Current number of attributes in <TT>attrTypeHash</TT>.
     */
    public static final transient int NUM_ATTRIBUTES = 0;

    /**
     * Hashtable linking attribute names to their ATTR_TYPE_INFO object.
     */
    private static Hashtable attrTypeHash = null;

    static {
        // Zero capacity and load factor 1.0; the table stays empty because this class defines no
        // attributes.
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0F);
    }

    public CST1Oc12GigEUplinkCardData() {
        // A new handle for each default-built object, with 0 as this class's attribute count.
        super(new T1Oc12GigEUplinkCardHandle(), NUM_ATTRIBUTES);
    }

    /**
     * @param cardHandle
     */
    public CST1Oc12GigEUplinkCardData(T1Oc12GigEUplinkCardHandle cardHandle) {
        super(cardHandle, NUM_ATTRIBUTES);
    }

    /**
     * Create a new CST1Oc12GigEUplinkCardData object.
     * 
     * @param cardData
     *            data to copy
     */
    public CST1Oc12GigEUplinkCardData(CST1Oc12GigEUplinkCardData cardData) {
        super(cardData);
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

        // The superclass runs first, so its attributes exist before this class's table is applied.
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

        // The caller's clearAttrList reaches only the superclass; this class's pass always gets
        // false.
        stdExtractFromAttrList(attrHash, attrTypeHash, false);
    }

    @Override
    public Object clone() {
        // Copies through the copy constructor, so the result keeps this concrete type.
        return new CST1Oc12GigEUplinkCardData(this);
    }

    @Override
    protected CSBLOper createBL() {
        return new CST1Oc12GigEUplinkCardBL();
    }

}
