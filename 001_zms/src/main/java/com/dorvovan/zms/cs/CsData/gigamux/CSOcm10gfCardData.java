package com.dorvovan.zms.cs.CsData.gigamux;

import com.dorvovan.zms.common.handles.gigamux.Ocm10gfCardHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.gigamux.CSGigaMuxCardBL;

import java.util.Hashtable;

/**
 * Client-side data for an OCM 10G card. Adds bandwidth, link auto-disable, link name and path ID.
 * Uses the generic CSGigaMuxCardBL for base-layer operations rather than a card-specific one.
 */
public class CSOcm10gfCardData extends CSGigaMuxCardData {

    static final long serialVersionUID = -9044201082841012052L;

    /**
     * Special hash table variable used to quickly map attribute names to types.
     */
    private static Hashtable attrTypeHash = null;

    /**
     * Attribute count handed to the base class
     */
    private static final transient int NUM_ATTRIBUTES = 8;

    // Attributes
    public static final transient String BANDWIDTH = "bandwidth";
    public static final transient String LINK_AUTO_DISABLE = "linkAutoDisable";
    public static final transient String LINK_NAME = "linkName";
    public static final transient String PATH_ID = "pathID";

    // Attribute types keyed by attribute name
    static {
        // Bandwidth and auto-disable are integer-typed; the link name and path ID are strings.
        attrTypeHash = new Hashtable<>(8, 1.0F);
        attrTypeHash.put(BANDWIDTH, "ZInteger");
        attrTypeHash.put(LINK_AUTO_DISABLE, "ZInteger");
        attrTypeHash.put(LINK_NAME, "ZString");
        attrTypeHash.put(PATH_ID, "ZString");
    }

    /**
     * Construct object with default values
     */
    public CSOcm10gfCardData() {
        // The default constructor creates a new OCM 10G card handle.
        super(new Ocm10gfCardHandle(), NUM_ATTRIBUTES);
    }

    /**
     * Construct object with the given handle and default values
     * 
     * @param handle
     *            handle of the card this object describes
     */
    public CSOcm10gfCardData(Ocm10gfCardHandle handle) {
        super(handle, NUM_ATTRIBUTES);
    }

    /**
     * Create new object using another object of the same type. (clone)
     * 
     * @param source
     *            object from which to clone
     */
    public CSOcm10gfCardData(CSOcm10gfCardData source) {
        super(source);
    }

    /**
     * Create a copy of this object
     * 
     * @return new copy of this object
     */
    public Object clone() {
        // Clones through the copy constructor to keep the subclass type.
        return (new CSOcm10gfCardData(this));
    } // clone()

    /**
     * Creates all attributes and puts them in the hash table. If <code>extractFromAttrList</code> was previously
     * called, then <code>attrList</code> will contain all the attributes, and they will be added to the hash table.
     */
    public void createAllAttributes() {
        // Base card attributes are created before the four link attributes.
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
        // Each call returns a new generic GigaMux card operations object.
        return (new CSGigaMuxCardBL());
    } // createBL()

    /**
     * Returns null until the attribute has been created or extracted. The cast fails if something
     * other than a ZInteger is stored under this name.
     */
    public ZInteger getLinkAutoDisable() {
        return ((ZInteger) attrList.get(LINK_AUTO_DISABLE));
    } // getLinkAutoDisable()

}
