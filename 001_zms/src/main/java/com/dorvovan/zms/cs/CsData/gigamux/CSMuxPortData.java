package com.dorvovan.zms.cs.CsData.gigamux;

import com.dorvovan.zms.common.handles.gigamux.MuxPortHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.gigamux.CSMuxPortBL;

import java.util.Hashtable;

/**
 * Client-side data for a MUX port. Records what the port is connected to (card type, location,
 * shelf, slot, port, chassis, system name, IP address) plus the average insertion loss. Uses
 * CSMuxPortBL for base-layer operations.
 */
public class CSMuxPortData extends CSGigaMuxPortData {

    static final long serialVersionUID = -9044201082841012052L;

    /**
     * Special hash table variable used to quickly map attribute names to types.
     */
    private static Hashtable attrTypeHash = null;

    /**
     * Attribute count handed to the base class
     */
    private static final transient int NUM_ATTRIBUTES = 8;

    public static final transient String CONN_CARD_TYPE = "connCardType";
    public static final transient String CONN_LOCATION = "connLocation";
    public static final transient String CONN_SHELF = "connShelf";
    public static final transient String CONN_SLOT = "connSlot";
    public static final transient String CONN_PORT = "connPort";
    public static final transient String CONN_CHASSIS = "connChassisID";
    public static final transient String CONN_SYSTEM_NAME = "connSystemName";
    public static final transient String CONN_IP = "connIpAddress";
    public static final transient String INSERT_LOSS = "avgInsertLoss";

    // Attribute types keyed by attribute name
    static {
        // Connection position fields are integers. The chassis ID and system name are strings, the
        // address uses ZIPAddress, and the insertion loss is kept as a string rather than a
        // number.
        attrTypeHash = new Hashtable<>(8, 1.0F);
        attrTypeHash.put(CONN_CARD_TYPE, "ZInteger");
        attrTypeHash.put(CONN_LOCATION, "ZInteger");
        attrTypeHash.put(CONN_SHELF, "ZInteger");
        attrTypeHash.put(CONN_SLOT, "ZInteger");
        attrTypeHash.put(CONN_PORT, "ZInteger");
        attrTypeHash.put(CONN_CHASSIS, "ZString");
        attrTypeHash.put(CONN_SYSTEM_NAME, "ZString");
        attrTypeHash.put(CONN_IP, "ZIPAddress");
        // Insertion loss is stored as text, so any numeric comparison must parse it first.
        attrTypeHash.put(INSERT_LOSS, "ZString");
    }

    /**
     * Construct object with default values
     */
    public CSMuxPortData() {
        // The default constructor uses a new MUX port handle.
        super(new MuxPortHandle(), NUM_ATTRIBUTES);
    }

    /**
     * Construct object with the given handle and default values
     * 
     * @param handle
     *            handle of the port this object describes
     */
    public CSMuxPortData(MuxPortHandle handle) {
        super(handle, NUM_ATTRIBUTES);
    }

    /**
     * Create new object using another object of the same type. (clone)
     * 
     * @param source
     *            object from which to clone
     */
    public CSMuxPortData(CSMuxPortData source) {
        super(source);
    }

    /**
     * Create a copy of this object
     * 
     * @return new copy of this object
     */
    public Object clone() {
        // Copies through the copy constructor to keep the MUX port type.
        return (new CSMuxPortData(this));
    } // clone()

    /**
     * Creates all attributes and puts them in the hash table. If <code>extractFromAttrList</code> was previously
     * called, then <code>attrList</code> will contain all the attributes, and they will be added to the hash table.
     */
    public void createAllAttributes() {
        // Base port attributes are created before the connection attributes.
        if (attrTypeHash == null) {
            init();
        } // if first time

        // Create the super class's Attributes
        super.createAllAttributes();

        // Create/update local attributes using standard function
        stdCreateAllAttributes(attrTypeHash);
    } // createAllAttributes()

    /**
     * Initialize any static variables or other data structures. Must be called before any attribute manipulation
     * occurs.
     */
    protected void init() {
        // Super class initializes it's part
        super.init();
    } // init()

    /**
     * Extracts from the assigned <code>attrList</code> to update local copies of attributes.
     * 
     * @param valueHash
     *            Hash that receives the value of the attributes, from the resource, as they were extracted
     * @param clearAttrList
     *            Clear the Attributes from which the data values were extracted
     */
    public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList) {

        // Ensure that the static attrTypeHash is constructed
        if (attrTypeHash == null) {
            init();
        } // if not yet initialized

        // Super class adds it's values to valueHash
        super.extractFromAttrList(valueHash, clearAttrList);

        // First extract from attrList to get the
        // data value for each declared field.
        // Next update the data representation held by
        // this object, and place this value in the valueHash.
        stdExtractFromAttrList(valueHash, attrTypeHash, false);
    } // extractFromAttrList()

    /**
     * Instantiates the base layer operations object specific to this data type.
     */
    protected CSBLOper createBL() {
        // Each call returns a new MUX port operations object.
        return (new CSMuxPortBL());
    } // createBL()

}
