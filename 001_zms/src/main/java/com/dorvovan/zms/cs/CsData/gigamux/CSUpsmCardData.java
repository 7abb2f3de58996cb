/*
 * Adds four attributes to the shared GigaMux card data for a UPSM card: string path IDs for link A
 * and link B, and the integer values marginForSwitch and minProtPowerForSwitch. All four are
 * registered by name and type name in a static table. The create and extract methods run the
 * parent's step before handing this table to the inherited std helpers.
 */
package com.dorvovan.zms.cs.CsData.gigamux;

import com.dorvovan.zms.common.handles.gigamux.UpsmCardHandle;

import java.util.Hashtable;

public class CSUpsmCardData extends CSGigaMuxCardData {

    static final long serialVersionUID = -9044201082841012053L;

    private static Hashtable attrTypeHash = null;
    private static final transient int NUM_ATTRIBUTES = 4;

    public static final transient String PATH_ID_A = "linkApathID";
    public static final transient String PATH_ID_B = "linkBpathID";
    public static final transient String MARGIN_SWITCH = "marginForSwitch";
    public static final transient String MIN_PROT_PWR = "minProtPowerForSwitch";

    static {
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);
        attrTypeHash.put(PATH_ID_A, "ZString");
        attrTypeHash.put(PATH_ID_B, "ZString");
        attrTypeHash.put(MARGIN_SWITCH, "ZInteger");
        attrTypeHash.put(MIN_PROT_PWR, "ZInteger");
    }

    public CSUpsmCardData() {
        super(new UpsmCardHandle(), NUM_ATTRIBUTES);
    }

    /**
     * Lets the caller supply an existing handle instead of a fresh UpsmCardHandle.
     */
    public CSUpsmCardData(UpsmCardHandle handle) {
        super(handle, NUM_ATTRIBUTES);
    }

    public CSUpsmCardData(CSUpsmCardData data) {
        super(data);
    }

    public Object clone() {
        return new CSUpsmCardData(this);
    }

    public void createAllAttributes() {
        if (attrTypeHash == null) init();
        super.createAllAttributes();
        // Runs after the parent call, so the parent's attributes exist before this class's table
        // is applied.
        stdCreateAllAttributes(attrTypeHash);
    }

    protected void init() {
        super.init();
    }

    public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList) {
        if (attrTypeHash == null) init();
        super.extractFromAttrList(valueHash, clearAttrList);
        stdExtractFromAttrList(valueHash, attrTypeHash, false);
    }

}
