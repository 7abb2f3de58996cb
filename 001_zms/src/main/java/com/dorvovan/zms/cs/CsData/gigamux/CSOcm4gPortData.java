package com.dorvovan.zms.cs.CsData.gigamux;

import com.dorvovan.zms.common.handles.gigamux.Ocm4gPortHandle;

import java.util.Hashtable;

/**
 * Port data that adds no attributes of its own beyond CSGigaMuxPortData.
 */
public class CSOcm4gPortData extends CSGigaMuxPortData {

	private static Hashtable attrTypeHash = null;
    private static final transient int NUM_ATTRIBUTES = 2;
    
    public CSOcm4gPortData() {
        super(new Ocm4gPortHandle() , NUM_ATTRIBUTES);
    }

    public CSOcm4gPortData(Ocm4gPortHandle base) {
        super(base , NUM_ATTRIBUTES);
    }

    public CSOcm4gPortData(CSOcm4gPortData cData) {
        super(cData);
    }

    /**
     * Copy goes through the copy constructor, so clone keeps the exact class.
     */
    public Object clone() {
        return new CSOcm4gPortData(this);
    }
    
    /**
     * Creates the parent's attributes and those listed in attrTypeHash
     */
    public void createAllAttributes() {
        if (attrTypeHash == null) init();
        super.createAllAttributes();
        stdCreateAllAttributes(attrTypeHash);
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

        // The parent reads its values and applies clearAttrList first; this step only adds entries
        // and passes false so they are not cleared.
        super.extractFromAttrList(valueHash , clearAttrList);
        stdExtractFromAttrList(valueHash , attrTypeHash, false);
    }

}
