package com.dorvovan.zms.cs.CsData.gigamux;

import com.dorvovan.zms.common.handles.gigamux.MpmCardHandle;

import java.util.Hashtable;

/**
 * Client-side data for an MPM card. It declares no attributes of its own, so all of its data comes
 * from the common GigaMux card class.
 */
public class CSMpmCardData extends CSGigaMuxCardData {

    static final long serialVersionUID = -9044201082841012051L;

    /**
     * Special hash table variable used to quickly map attribute names to types.
     */
    private static Hashtable attrTypeHash = null;

    /**
     * Attribute count handed to the base class
     */
    private static final transient int NUM_ATTRIBUTES = 0;

    /**
     * Construct object with default values
     */
    public CSMpmCardData() {
        // The default constructor pairs the data with a new MPM card handle.
        super(new MpmCardHandle(), NUM_ATTRIBUTES);
    }

    /**
     * Construct object with the given handle and default values
     * 
     * @param handle
     *            handle of the card this object describes
     */
    public CSMpmCardData(MpmCardHandle handle) {
        super(handle, NUM_ATTRIBUTES);
    }

    /**
     * Create new object using another object of the same type. (clone)
     * 
     * @param source
     *            object from which to clone
     */
    public CSMpmCardData(CSMpmCardData source) {
        super(source);
    }

    /**
     * Create a copy of this object
     * 
     * @return new copy of this object
     */
    public Object clone() {
        // Returns a copy of the same subclass through the copy constructor.
        return (new CSMpmCardData(this));
    } // clone()

    /**
     * Creates all attributes and puts them in the hash table. If <code>extractFromAttrList</code> was previously
     * called, then <code>attrList</code> will contain all the attributes, and they will be added to the hash table.
     */
    public void createAllAttributes() {
        // init only delegates to the base class and does not assign this class's map.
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
