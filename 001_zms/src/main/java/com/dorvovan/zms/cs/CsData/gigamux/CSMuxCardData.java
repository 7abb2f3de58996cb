package com.dorvovan.zms.cs.CsData.gigamux;

import com.dorvovan.zms.common.handles.gigamux.MuxCardHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.gigamux.CSMuxCardBL;

import java.util.Hashtable;

/**
 * Client-side data for a MUX card. Adds a path ID and the start and end ITU values to the card
 * attributes, and uses CSMuxCardBL for base-layer operations.
 */
public class CSMuxCardData extends CSGigaMuxCardData {

    static final long serialVersionUID = -9044201082841012052L;

    /**
     * Special hash table variable used to quickly map attribute names to types.
     */
    private static Hashtable attrTypeHash = null;

    /**
     * Attribute count handed to the base class
     */
    private static final transient int NUM_ATTRIBUTES = 1;

    public static final transient String PATH_ID = "pathID";
    public static final transient String START_ITU = "startItu";
    public static final transient String END_ITU = "endItu";

    // Attribute types keyed by attribute name
    static {
        // The path ID is a string. The start and end ITU values are integers and are stored
        // separately.
        attrTypeHash = new Hashtable<>(1, 1.0F);
        attrTypeHash.put(PATH_ID, "ZString");
        attrTypeHash.put(START_ITU, "ZInteger");
        attrTypeHash.put(END_ITU, "ZInteger");
    }

    /**
     * Construct object with default values
     */
    public CSMuxCardData() {
        // The default constructor creates a new MUX card handle.
        super(new MuxCardHandle(), NUM_ATTRIBUTES);
    }

    /**
     * Construct object with the given handle and default values
     * 
     * @param handle
     *            handle of the card this object describes
     */
    public CSMuxCardData(MuxCardHandle handle) {
        super(handle, NUM_ATTRIBUTES);
    }

    /**
     * Create new object using another object of the same type. (clone)
     * 
     * @param source
     *            object from which to clone
     */
    public CSMuxCardData(CSMuxCardData source) {
        super(source);
    }

    /**
     * Create a copy of this object
     * 
     * @return new copy of this object
     */
    public Object clone() {
        // Clones through the copy constructor so the result is a CSMuxCardData.
        return (new CSMuxCardData(this));
    } // clone()

    /**
     * Creates all attributes and puts them in the hash table. If <code>extractFromAttrList</code> was previously
     * called, then <code>attrList</code> will contain all the attributes, and they will be added to the hash table.
     */
    public void createAllAttributes() {
        // The guard only matters if the map is null, because the static block normally fills it
        // when the class loads.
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
        // Each call returns a new MUX card operations object.
        return (new CSMuxCardBL());
    } // createBL()

}
