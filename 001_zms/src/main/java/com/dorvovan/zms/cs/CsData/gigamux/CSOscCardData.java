package com.dorvovan.zms.cs.CsData.gigamux;

import com.dorvovan.zms.common.handles.gigamux.OscCardHandle;

import java.util.Hashtable;

/**
 * Card data with a single path id attribute.
 */
public class CSOscCardData extends CSGigaMuxCardData {

    static final long serialVersionUID = -9044201082841012053L;

    private static Hashtable attrTypeHash = null;
    private static final transient int NUM_ATTRIBUTES = 1;
    
    public static final transient String PATH_ID = "pathID";

    // attribute name -> attribute type
    static {
        // see NUM_ATTRIBUTES
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);
        attrTypeHash.put(PATH_ID, "ZString");
    }
    
    /**
     * Constructor
     */
    public CSOscCardData() {
        super(new OscCardHandle() , NUM_ATTRIBUTES);
    }

    /**
     * Constructor
     * @param base
     */
    public CSOscCardData(OscCardHandle base) {
        super(base , NUM_ATTRIBUTES);
    }

    /**
     * Constructor
     * @param cData
     */
    public CSOscCardData(CSOscCardData cData) {
        super(cData);
    }

    public Object clone() {
        return new CSOscCardData(this);
    }

    /**
     * Creates the parent's attributes and those listed in attrTypeHash
     */
    public void createAllAttributes() {
        if (attrTypeHash == null) init();
        // Parent attributes first, then the path id.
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
        // Passes false so only the parent honours clearAttrList.
        stdExtractFromAttrList(valueHash , attrTypeHash, false);
    }
}
