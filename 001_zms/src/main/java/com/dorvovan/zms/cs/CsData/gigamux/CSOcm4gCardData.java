package com.dorvovan.zms.cs.CsData.gigamux;

import com.dorvovan.zms.common.handles.gigamux.Ocm4gCardHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.gigamux.CSGigaMuxCardBL;

import java.util.Hashtable;

/**
 * Card data with two parallel sets of link settings; the LINK2_ names mirror the first link's
 * names one for one.
 */
public class CSOcm4gCardData extends CSGigaMuxCardData {

	private static Hashtable attrTypeHash = null;
    private static final transient int NUM_ATTRIBUTES = 8;

    public static final transient String BANDWIDTH = "bandwidth";
    public static final transient String LINK_AUTO_DISABLE = "linkAutoDisable";
    public static final transient String LINK_NAME = "linkName";
    public static final transient String PATH_ID = "pathID";
    
    public static final transient String LINK2_BANDWIDTH = "link2Bandwidth";
    public static final transient String LINK2_LINK_AUTO_DISABLE = "link2LinkAutoDisable";
    public static final transient String LINK2_LINK_NAME = "link2LinkName";
    public static final transient String LINK2_PATH_ID = "link2PathID";

    // attribute name -> attribute type
    static {
        // see NUM_ATTRIBUTES
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);
        // Keys are the names used in value hashes, and values name the Z type stored under them; a
        // getter below casts to that type, so changing a type here breaks its getter.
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
     * Constructor
     */
    public CSOcm4gCardData() {
        super(new Ocm4gCardHandle() , NUM_ATTRIBUTES);
    }

    /**
     * Constructor
     * @param base
     */
    public CSOcm4gCardData(Ocm4gCardHandle base) {
    	
        super(base , NUM_ATTRIBUTES);
    }

    /**
     * Constructor
     * @param cData
     */
    public CSOcm4gCardData(CSOcm4gCardData cData) {
        super(cData);
    }

    public Object clone() {
        return new CSOcm4gCardData(this);
    }

    /**
     * Creates the parent's attributes and those listed in attrTypeHash
     */
    public void createAllAttributes() {
        if (attrTypeHash == null) init();
        // Parent attributes are created first, then the ones in attrTypeHash are added on top.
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
        // false keeps this step from clearing the list again after the parent has handled
        // clearAttrList.
        stdExtractFromAttrList(valueHash , attrTypeHash, false);
    }

    protected CSBLOper createBL() {
        return new CSGigaMuxCardBL();
    }
    
    /**
     * Returns null when the attribute is not in attrList; the cast fails if a different type was
     * stored under this name.
     */
    public ZInteger getLinkAutoDisable() {
    	return (ZInteger)attrList.get(LINK_AUTO_DISABLE);
    }
    
    public ZInteger getLink2AutoDisable() {
    	return (ZInteger)attrList.get(LINK2_LINK_AUTO_DISABLE);
    }
}
