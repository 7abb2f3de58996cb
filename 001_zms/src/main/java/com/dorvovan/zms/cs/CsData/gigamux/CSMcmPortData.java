package com.dorvovan.zms.cs.CsData.gigamux;

import com.dorvovan.zms.common.handles.gigamux.McmPortHandle;

import java.util.Hashtable;

/**
 * Client-side data for an MCM port. Adds connection, frame coding, line coding and line equalizer
 * settings to the common GigaMux port attributes. All four are integer-typed.
 */
public class CSMcmPortData extends CSGigaMuxPortData {

    static final long serialVersionUID = -9044201082841012052L;

    /**
     * Special hash table variable used to quickly map attribute names to types.
     */
    private static Hashtable attrTypeHash = null;

    /**
     * Attribute count handed to the base class
     */
    private static final transient int NUM_ATTRIBUTES = 4;

    public static final transient String CONNECTION = "PortConnection";
    public static final transient String FRAME_CODING = "PortFrameCoding";
    public static final transient String LINE_CODING = "PortLineCoding";
    public static final transient String LINE_EQUALIZER = "PortLineEqualizer";

    // Attribute types keyed by attribute name
    static {
        // Lists this port's own attributes and their types. The base class handles its own
        // attributes separately, so names here must not be assumed to be inherited.
        attrTypeHash = new Hashtable<>(4, 1.0F);
        attrTypeHash.put(CONNECTION, "ZInteger");
        attrTypeHash.put(FRAME_CODING, "ZInteger");
        attrTypeHash.put(LINE_CODING, "ZInteger");
        attrTypeHash.put(LINE_EQUALIZER, "ZInteger");
    }

    /**
     * Construct object with default values
     */
    public CSMcmPortData() {
        // The default constructor creates a fresh MCM port handle, so the object is not tied to
        // any existing port until one is assigned.
        super(new McmPortHandle(), NUM_ATTRIBUTES);
    }

    /**
     * Construct object with the given handle and default values
     * 
     * @param handle
     *            handle of the port this object describes
     */
    public CSMcmPortData(McmPortHandle handle) {
        super(handle, NUM_ATTRIBUTES);
    }

    /**
     * Create new object using another object of the same type. (clone)
     * 
     * @param source
     *            object from which to clone
     */
    public CSMcmPortData(CSMcmPortData source) {
        super(source);
    }

    /**
     * Create a copy of this object
     * 
     * @return new copy of this object
     */
    public Object clone() {
        // Copies through the copy constructor, so the clone has this class's type and attribute
        // table.
        return (new CSMcmPortData(this));
    } // clone()

    /**
     * Creates all attributes and puts them in the hash table. If <code>extractFromAttrList</code> was previously
     * called, then <code>attrList</code> will contain all the attributes, and they will be added to the hash table.
     */
    public void createAllAttributes() {
        // Base-class attributes are created first and this class's attributes after, so a local
        // entry is applied on top of anything the base class set.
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
}
