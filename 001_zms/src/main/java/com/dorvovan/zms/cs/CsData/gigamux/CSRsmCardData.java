package com.dorvovan.zms.cs.CsData.gigamux;

import com.dorvovan.zms.common.handles.gigamux.RsmCardHandle;

import java.util.Hashtable;

//The card data for the RSMC
public class CSRsmCardData extends CSGigaMuxCardData {

	/**
	 * Card data with one path id for each of two links, A and B.
	 */
	static final long serialVersionUID = -9044201082804120602L;
	
	private static Hashtable attrTypeHash = null;
    private static final transient int NUM_ATTRIBUTES = 2;

    public static final transient String PATH_ID_A = "linkApathID";
    public static final transient String PATH_ID_B = "linkBpathID";

    // attribute name -> attribute type
    static {
        // see NUM_ATTRIBUTES
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);
        // Both path ids are ZString, and their keys differ only in the link letter.
        attrTypeHash.put(PATH_ID_A, "ZString");
        attrTypeHash.put(PATH_ID_B, "ZString");
    }
    
    public CSRsmCardData() {
        super(new RsmCardHandle() , NUM_ATTRIBUTES);
    }

    public CSRsmCardData(RsmCardHandle base) {
        super(base , NUM_ATTRIBUTES);
    }

    public CSRsmCardData(CSRsmCardData cData) {
        super(cData);
    }

    public Object clone() {
        return new CSRsmCardData(this);
    }

    /**
     * Creates the parent's attributes and those listed in attrTypeHash
     */
    public void createAllAttributes() {
        if (attrTypeHash == null) init();
        // Parent attributes are created before the two path ids.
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
        // false leaves clearing to the parent, so both path ids are added on top of its values.
        stdExtractFromAttrList(valueHash , attrTypeHash, false);
    }
}
