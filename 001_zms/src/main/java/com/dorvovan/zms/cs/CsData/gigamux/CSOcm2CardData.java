package com.dorvovan.zms.cs.CsData.gigamux;

import com.dorvovan.zms.common.handles.gigamux.Ocm2CardHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.gigamux.CSGigaMuxCardBL;

import java.util.Hashtable;

/**
 * Client-side data for a two-link OCM card. Keeps a second set of the same four link attributes,
 * with a "link2" prefix, beside the first set. Uses the generic CSGigaMuxCardBL.
 */
public class CSOcm2CardData extends CSGigaMuxCardData {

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

    /**
     * The link2 names are separate attributes. Updating the first link's value never changes the
     * second link's value.
     */
    public static final transient String LINK2_BANDWIDTH = "link2Bandwidth";
    public static final transient String LINK2_LINK_AUTO_DISABLE = "link2LinkAutoDisable";
    public static final transient String LINK2_LINK_NAME = "link2LinkName";
    public static final transient String LINK2_PATH_ID = "link2PathID";

    // Attribute types keyed by attribute name
    static {
        // Each pair shares a type. For example, BANDWIDTH and LINK2_BANDWIDTH are both integers,
        // and LINK_NAME and LINK2_LINK_NAME are both strings.
        attrTypeHash = new Hashtable<>(8, 1.0F);
        attrTypeHash.put(BANDWIDTH, "ZInteger");
        attrTypeHash.put(LINK_AUTO_DISABLE, "ZInteger");
        attrTypeHash.put(LINK_NAME, "ZString");
        attrTypeHash.put(PATH_ID, "ZString");
        attrTypeHash.put(LINK2_BANDWIDTH, "ZInteger");
        attrTypeHash.put(LINK2_LINK_AUTO_DISABLE, "ZInteger");
        attrTypeHash.put(LINK2_LINK_NAME, "ZString");
        attrTypeHash.put(LINK2_PATH_ID, "ZString");
    }

    /**
     * Construct object with default values
     */
    public CSOcm2CardData() {
        // The default constructor creates a new two-link OCM card handle.
        super(new Ocm2CardHandle(), NUM_ATTRIBUTES);
    }

    /**
     * Construct object with the given handle and default values
     * 
     * @param handle
     *            handle of the card this object describes
     */
    public CSOcm2CardData(Ocm2CardHandle handle) {
        super(handle, NUM_ATTRIBUTES);
    }

    /**
     * Create new object using another object of the same type. (clone)
     * 
     * @param source
     *            object from which to clone
     */
    public CSOcm2CardData(CSOcm2CardData source) {
        super(source);
    }

    /**
     * Create a copy of this object
     * 
     * @return new copy of this object
     */
    public Object clone() {
        // Clones through the copy constructor so both link sets are carried by the base copy
        // logic.
        return (new CSOcm2CardData(this));
    } // clone()

    /**
     * Creates all attributes and puts them in the hash table. If <code>extractFromAttrList</code> was previously
     * called, then <code>attrList</code> will contain all the attributes, and they will be added to the hash table.
     */
    public void createAllAttributes() {
        // Base attributes are created first, then both link sets from the type map.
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
     * Auto-disable setting of the first link. Returns null if the attribute is not present.
     */
    public ZInteger getLinkAutoDisable() {
        return ((ZInteger) attrList.get(LINK_AUTO_DISABLE));
    } // getLinkAutoDisable()

    /**
     * Auto-disable setting of the second link, read from the link2-prefixed name. Returns null if
     * the attribute is not present.
     */
    public ZInteger getLink2AutoDisable() {
        return ((ZInteger) attrList.get(LINK2_LINK_AUTO_DISABLE));
    } // getLink2AutoDisable()


}
