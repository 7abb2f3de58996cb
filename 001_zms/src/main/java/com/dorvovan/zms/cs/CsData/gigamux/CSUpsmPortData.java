/*
 * Describes a UPSM port record as GigaMux port data plus eight conn-prefixed attributes: card
 * type, location, shelf, slot, port, chassis ID, system name and IP address. Their types are held
 * in a static name-to-type table. Attributes are created and extracted parent first, then through
 * this table via the inherited helpers. clone goes through the copy constructor.
 */
package com.dorvovan.zms.cs.CsData.gigamux;

import com.dorvovan.zms.common.handles.gigamux.UpsmPortHandle;

import java.util.Hashtable;

public class CSUpsmPortData extends CSGigaMuxPortData {

    static final long serialVersionUID = -9044201082804120601L;

    private static Hashtable attrTypeHash = null;
    private static final transient int NUM_ATTRIBUTES = 8;

    public static final transient String CONN_CARD_TYPE = "connCardType";
    public static final transient String CONN_LOCATION = "connLocation";
    public static final transient String CONN_SHELF = "connShelf";
    public static final transient String CONN_SLOT = "connSlot";
    public static final transient String CONN_PORT = "connPort";
    public static final transient String CONN_CHASSIS = "connChassisID";
    public static final transient String CONN_SYSTEM_NAME = "connSystemName";
    public static final transient String CONN_IP = "connIpAddress";

    static {
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);
        attrTypeHash.put(CONN_CARD_TYPE, "ZInteger");
        attrTypeHash.put(CONN_LOCATION, "ZInteger");
        attrTypeHash.put(CONN_SHELF, "ZInteger");
        attrTypeHash.put(CONN_SLOT, "ZInteger");
        attrTypeHash.put(CONN_PORT, "ZInteger");
        attrTypeHash.put(CONN_CHASSIS, "ZString");
        attrTypeHash.put(CONN_SYSTEM_NAME, "ZString");
        // The IP address uses its own ZIPAddress type name rather than ZString, so this table
        // hands the inherited helpers a third type besides ZInteger and ZString.
        attrTypeHash.put(CONN_IP, "ZIPAddress");
    }

    public CSUpsmPortData() {
        super(new UpsmPortHandle(), NUM_ATTRIBUTES);
    }

    public CSUpsmPortData(UpsmPortHandle handle) {
        super(handle, NUM_ATTRIBUTES);
    }

    /**
     * Delegates the copy entirely to the parent constructor; this class declares no instance
     * fields of its own.
     */
    public CSUpsmPortData(CSUpsmPortData data) {
        super(data);
    }

    public Object clone() {
        return new CSUpsmPortData(this);
    }

    public void createAllAttributes() {
        if (attrTypeHash == null) init();
        super.createAllAttributes();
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
