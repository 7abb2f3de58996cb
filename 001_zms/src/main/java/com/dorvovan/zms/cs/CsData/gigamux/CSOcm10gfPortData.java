package com.dorvovan.zms.cs.CsData.gigamux;

import com.dorvovan.zms.common.handles.gigamux.Ocm10gfPortHandle;

import java.util.Hashtable;

/**
 * Client-side data for an OCM 10G port. Declares no named attributes and relies on the common
 * GigaMux port attributes.
 */
public class CSOcm10gfPortData extends CSGigaMuxPortData {

    static final long serialVersionUID = -9044201082841012052L;

    /**
     * Special hash table variable used to quickly map attribute names to types.
     */
    private static Hashtable attrTypeHash = null;

    /**
     * Attribute count handed to the base class
     */
    private static final transient int NUM_ATTRIBUTES = 2;

    /**
     * Construct object with default values
     */
    public CSOcm10gfPortData() {
        // The default constructor creates a new OCM 10G port handle.
        super(new Ocm10gfPortHandle(), NUM_ATTRIBUTES);
    }

    /**
     * Construct object with the given handle and default values
     * 
     * @param handle
     *            handle of the port this object describes
     */
    public CSOcm10gfPortData(Ocm10gfPortHandle handle) {
        super(handle, NUM_ATTRIBUTES);
    }

    /**
     * Create new object using another object of the same type. (clone)
     * 
     * @param source
     *            object from which to clone
     */
    public CSOcm10gfPortData(CSOcm10gfPortData source) {
        super(source);
    }

    /**
     * Create a copy of this object
     * 
     * @return new copy of this object
     */
    public Object clone() {
        // Clones through the copy constructor to keep the OCM 10G port type.
        return (new CSOcm10gfPortData(this));
    } // clone()

    /**
     * Creates all attributes and puts them in the hash table. If <code>extractFromAttrList</code> was previously
     * called, then <code>attrList</code> will contain all the attributes, and they will be added to the hash table.
     */
    public void createAllAttributes() {
        // This class does not override init, so this call runs the inherited init.
        if (attrTypeHash == null) {
            init();
        } // if first time

        // Create the super class's Attributes
        super.createAllAttributes();

        // Create/update local attributes using standard function
        stdCreateAllAttributes(attrTypeHash);
    } // createAllAttributes()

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
