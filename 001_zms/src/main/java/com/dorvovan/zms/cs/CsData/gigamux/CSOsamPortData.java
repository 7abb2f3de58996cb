package com.dorvovan.zms.cs.CsData.gigamux;

import com.dorvovan.zms.common.handles.gigamux.OsamPortHandle;

import java.util.Hashtable;

/**
 * Port data describing the connected far end: card type, location, shelf, slot, port, chassis,
 * system name and IP address.
 */
public class CSOsamPortData extends CSGigaMuxPortData {

    static final long serialVersionUID = -9044201082841012052L;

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

    // attribute name -> attribute type
    static {
        // see NUM_ATTRIBUTES
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);
        attrTypeHash.put(CONN_CARD_TYPE, "ZInteger");
        attrTypeHash.put(CONN_LOCATION, "ZInteger");
        attrTypeHash.put(CONN_SHELF, "ZInteger");
        attrTypeHash.put(CONN_SLOT, "ZInteger");
        
        attrTypeHash.put(CONN_PORT, "ZInteger");
        attrTypeHash.put(CONN_CHASSIS, "ZString");
        attrTypeHash.put(CONN_SYSTEM_NAME, "ZString");
        // The address is stored as a ZIPAddress, not a string, so callers must supply that type.
        attrTypeHash.put(CONN_IP, "ZIPAddress");
    }
    
    /**
     * Constructor
     */
    public CSOsamPortData() {
        super(new OsamPortHandle() , NUM_ATTRIBUTES);
    }

    /**
     * Constructor
     * @param base
     */
    public CSOsamPortData(OsamPortHandle base) {
        super(base , NUM_ATTRIBUTES);
    }

    /**
     * Constructor
     * @param cData
     */
    public CSOsamPortData(CSOsamPortData cData) {
        super(cData);
    }

    public Object clone() {
        return new CSOsamPortData(this);
    }

    /**
     * Creates the parent's attributes and those listed in attrTypeHash
     */
    public void createAllAttributes() {
        if (attrTypeHash == null) init();
        // Parent attributes are created before the connection attributes.
        super.createAllAttributes();
        stdCreateAllAttributes(attrTypeHash);
    }

    protected void init() {
        super.init();
    }
    
    /**
     * <p>Sets the contents of this object from the given name value pairs.</p>
     *
     * <p>Arguments may be passed in any order. We use the attrTypeHash to check
     * what we are interested in.</p>
     *
     *
     * @param valueHash Corresponds to the name value pairs to be dealt with
     * @param clearAttrList boolean to clear the AttrList of this Object
     *
     */
    public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList){

        if (attrTypeHash == null) init();

        super.extractFromAttrList(valueHash , clearAttrList);
        // false keeps the connection values from wiping what the parent extracted.
        stdExtractFromAttrList(valueHash , attrTypeHash, false);
    }
}
