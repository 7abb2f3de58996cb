package com.dorvovan.zms.cs.CsData.gigamux;

import com.dorvovan.zms.common.handles.gigamux.McmescCardHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.gigamux.CSMcmescCardBL;

import java.util.Hashtable;

/**
 * Client-side data for an MCM ESC card. Adds path, link, threshold, test-sequence and
 * transmit/receive connection attributes, and uses CSMcmescCardBL for base-layer operations.
 */
public class CSMcmescCardData extends CSGigaMuxCardData {

    static final long serialVersionUID = -9044201082841012053L;

    /**
     * Special hash table variable used to quickly map attribute names to types.
     */
    private static Hashtable attrTypeHash = null;

    /**
     * Attribute count handed to the base class
     */
    private static final transient int NUM_ATTRIBUTES = 17;

    // Attributes
    public static final transient String PATH_ID = "pathID";
    public static final transient String LINK_NAME = "linkName";
    public static final transient String OVERRIDE = "override";
    public static final transient String PERF_INTVL = "perfInterval";
    public static final transient String CPE_RX_SIG_LOW = "cpeRxSigLowThreshold";
    public static final transient String LINK_RX_SIG_LOW = "linkRxSigLowThreshold";
    public static final transient String CPE_ERR_EVENT_TH = "cpeErrEventThreshold";
    public static final transient String CPE_ERR_ALARM_TH = "cpeErrAlarmThreshold";
    public static final transient String LINK_ERR_EVENT_TH = "linkErrEventThreshold";
    public static final transient String LINK_ERR_ALARM_TH = "linkErrAlarmThreshold";
    public static final transient String TEST_SEQ = "testSequence";
    public static final transient String TX_CONN_SHELF = "txConnShelf";
    public static final transient String TX_CONN_SLOT = "txConnSlot";
    public static final transient String TX_CONN_PORT = "txConnPort";
    public static final transient String RX_CONN_SHELF = "rxConnShelf";
    public static final transient String RX_CONN_SLOT = "rxConnSlot";
    public static final transient String RX_CONN_PORT = "rxConnPort";

    // Attribute types keyed by attribute name
    static {
        // All entries except the path ID and link name are integer-typed. The transmit and receive
        // connections are each stored as three separate shelf, slot and port values, not as one
        // address.
        attrTypeHash = new Hashtable<>(17, 1.0F);
        attrTypeHash.put(PATH_ID, "ZString");
        attrTypeHash.put(LINK_NAME, "ZString");
        attrTypeHash.put(OVERRIDE, "ZInteger");
        attrTypeHash.put(PERF_INTVL, "ZInteger");
        attrTypeHash.put(CPE_RX_SIG_LOW, "ZInteger");
        attrTypeHash.put(LINK_RX_SIG_LOW, "ZInteger");
        attrTypeHash.put(CPE_ERR_EVENT_TH, "ZInteger");
        attrTypeHash.put(CPE_ERR_ALARM_TH, "ZInteger");
        attrTypeHash.put(LINK_ERR_EVENT_TH, "ZInteger");
        attrTypeHash.put(LINK_ERR_ALARM_TH, "ZInteger");
        attrTypeHash.put(TEST_SEQ, "ZInteger");
        // The TX and RX shelf, slot and port values are kept as independent attributes. Changing
        // one direction does not change the other.
        attrTypeHash.put(TX_CONN_SHELF, "ZInteger");
        attrTypeHash.put(TX_CONN_SLOT, "ZInteger");
        attrTypeHash.put(TX_CONN_PORT, "ZInteger");
        attrTypeHash.put(RX_CONN_SHELF, "ZInteger");
        attrTypeHash.put(RX_CONN_SLOT, "ZInteger");
        attrTypeHash.put(RX_CONN_PORT, "ZInteger");
    }

    /**
     * Construct object with default values
     */
    public CSMcmescCardData() {
        // The default constructor uses a new, empty MCM ESC card handle.
        super(new McmescCardHandle(), NUM_ATTRIBUTES);
    }

    /**
     * Construct object with the given handle and default values
     * 
     * @param handle
     *            handle of the card this object describes
     */
    public CSMcmescCardData(McmescCardHandle handle) {
        super(handle, NUM_ATTRIBUTES);
    }

    /**
     * Create new object using another object of the same type. (clone)
     * 
     * @param source
     *            object from which to clone
     */
    public CSMcmescCardData(CSMcmescCardData source) {
        super(source);
    }

    /**
     * Create a copy of this object
     * 
     * @return new copy of this object
     */
    public Object clone() {
        // Returns a CSMcmescCardData built by the copy constructor, not a shallow Object.clone
        // copy.
        return (new CSMcmescCardData(this));
    } // clone()

    /**
     * Creates all attributes and puts them in the hash table. If <code>extractFromAttrList</code> was previously
     * called, then <code>attrList</code> will contain all the attributes, and they will be added to the hash table.
     */
    public void createAllAttributes() {
        // Local attributes depend on the type map. This guard runs before any attribute is
        // created.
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
        // Each call returns a new operations object specific to MCM ESC cards.
        return (new CSMcmescCardBL());
    } // createBL()

}
