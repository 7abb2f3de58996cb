package com.dorvovan.zms.cs.CsData.gigamux;

import com.dorvovan.zms.common.handles.gigamux.McmCardHandle;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.gigamux.CSMcmCardBL;

import java.util.Hashtable;

/**
 * Client-side data for an MCM card. Adds path, Ethernet, link-name and timing-priority attributes
 * to the common GigaMux card attributes, and uses CSMcmCardBL for base-layer operations.
 */
public class CSMcmCardData extends CSGigaMuxCardData {

    static final long serialVersionUID = -9044201082841012053L;

    /**
     * Special hash table variable used to quickly map attribute names to types.
     */
    private static Hashtable attrTypeHash = null;

    /**
     * Attribute count handed to the base class
     */
    private static final transient int NUM_ATTRIBUTES = 5;

    // Attributes
    public static final transient String PATH_ID = "pathID";
    public static final transient String ETHER_STATUS = "ethernetStatus";
    public static final transient String TIMING_PRIORITY = "timingPriority";
    public static final transient String TIMING_PRIORITY1 = "timingPriority1";
    public static final transient String TIMING_PRIORITY2 = "timingPriority2";
    public static final transient String TIMING_PRIORITY3 = "timingPriority3";
    public static final transient String TIMING_PRIORITY4 = "timingPriority4";
    public static final transient String TIMING_PRIORITY5 = "timingPriority5";
    public static final transient String TIMING_PRIORITY6 = "timingPriority6";
    public static final transient String LINK_NAME = "linkName";
    public static final transient String ETHER_MODE = "ethernetMode";

    // Attribute types keyed by attribute name
    static {
        // Maps each attribute name to the name of its value type. The shared create and extract
        // routines use this map to decide which attributes this class owns. Any attribute left out
        // of the map is neither created nor extracted here.
        attrTypeHash = new Hashtable<>(5, 1.0F);
        attrTypeHash.put(PATH_ID, "ZString");
        attrTypeHash.put(ETHER_STATUS, "ZInteger");
        // TIMING_PRIORITY holds the whole priority list as one string. The numbered entries 1 to 6
        // hold one position each and are read and written by index below.
        attrTypeHash.put(TIMING_PRIORITY, "ZString");
        attrTypeHash.put(TIMING_PRIORITY1, "ZString");
        attrTypeHash.put(TIMING_PRIORITY2, "ZString");
        attrTypeHash.put(TIMING_PRIORITY3, "ZString");
        attrTypeHash.put(TIMING_PRIORITY4, "ZString");
        attrTypeHash.put(TIMING_PRIORITY5, "ZString");
        attrTypeHash.put(TIMING_PRIORITY6, "ZString");
        attrTypeHash.put(LINK_NAME, "ZString");
        attrTypeHash.put(ETHER_MODE, "ZInteger");
    }

    /**
     * Construct object with default values
     */
    public CSMcmCardData() {
        super(new McmCardHandle(), NUM_ATTRIBUTES);
    }

    /**
     * Construct object with the given handle and default values
     * 
     * @param handle
     *            handle of the card this object describes
     */
    public CSMcmCardData(McmCardHandle handle) {
        super(handle, NUM_ATTRIBUTES);
    }

    /**
     * Create new object using another object of the same type. (clone)
     * 
     * @param source
     *            object from which to clone
     */
    public CSMcmCardData(CSMcmCardData source) {
        super(source);
    }

    /**
     * Create a copy of this object
     * 
     * @return new copy of this object
     */
    public Object clone() {
        return (new CSMcmCardData(this));
    } // clone()

    /**
     * Creates all attributes and puts them in the hash table. If <code>extractFromAttrList</code> was previously
     * called, then <code>attrList</code> will contain all the attributes, and they will be added to the hash table.
     */
    public void createAllAttributes() {
        // The static block has already filled the map. This branch only runs if the map is null,
        // and then it leaves the map as it was.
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
        return (new CSMcmCardBL());
    } // createBL()

    /**
     * Returns the combined timing priority, or null if the attribute has not been created or
     * extracted yet.
     */
    public ZString getTimingPriority()
    {
        return (ZString)attrList.get(TIMING_PRIORITY);
    }

    /**
     * Builds the attribute name by appending the position to "timingPriority". For example, 3
     * gives "timingPriority3". Only positions 1 to 6 match a declared attribute; any other number
     * finds no entry and returns null.
     */
    public ZString getIndividualTimingPriority(int positionInTimingList)
    {
        // StringBuffer prints the int in decimal with no padding, so 1 becomes "timingPriority1",
        // not "timingPriority01".
        String attrName = new StringBuffer()
                .append(CSMcmCardData.TIMING_PRIORITY)
                .append(positionInTimingList)
                .toString();
        return (ZString)attrList.get(attrName);
    }

    /**
     * Stores the value under the combined TIMING_PRIORITY attribute, which is separate from the
     * six numbered entries.
     */
    public void setTimingPriority(String newPriority) {
        updateStringAttr(TIMING_PRIORITY, newPriority);
    }

    /**
     * Uses the same naming rule as getIndividualTimingPriority. Writing position 2 updates
     * "timingPriority2", which the getter then reads back.
     */
    public void setIndividualTimingPriority(int positionInTimingList,
            String clock) {
        String attrName = new StringBuffer()
                .append(CSMcmCardData.TIMING_PRIORITY)
                .append(positionInTimingList)
                .toString();
        updateStringAttr(attrName, clock);
    }
}
