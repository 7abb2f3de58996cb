package com.dorvovan.zms.cs.CsData.gigamux;

import com.dorvovan.zms.common.handles.gigamux.OetCardHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.gigamux.CSGigaMuxCardBL;

import java.util.Hashtable;

/**
 * Card data holding mode, state and apply settings, all stored as ZInteger.
 */
public class CSOetCardData extends CSGigaMuxCardData {

    private static Hashtable attrTypeHash = null;
    private static final transient int NUM_ATTRIBUTES = 5;
    
    public static final transient String OP_MODE = "opMode";
    public static final transient String PROT_MODE = "protMode";
    public static final transient String EAPS_MODE = "eapsMode";
    public static final transient String SET_STATE = "setState";
    public static final transient String APPLY_CHANGES = "applyChanges";

    // attribute name -> attribute type
    static {
        // see NUM_ATTRIBUTES
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);
        attrTypeHash.put(OP_MODE, "ZInteger");
        attrTypeHash.put(PROT_MODE, "ZInteger");
        attrTypeHash.put(EAPS_MODE, "ZInteger");
        attrTypeHash.put(SET_STATE, "ZInteger");
        attrTypeHash.put(APPLY_CHANGES, "ZInteger");
    }
    
    /**
     * Constructor
     */
    public CSOetCardData() {
        super(new OetCardHandle() , NUM_ATTRIBUTES);
    }

    /**
     * Constructor
     * @param base
     */
    public CSOetCardData(OetCardHandle base) {
        super(base , NUM_ATTRIBUTES);
    }

    /**
     * Constructor
     * @param cData
     */
    public CSOetCardData(CSOetCardData cData) {
        super(cData);
    }

    public Object clone() {
        return new CSOetCardData(this);
    }

    /**
     * Creates the parent's attributes and those listed in attrTypeHash
     */
    public void createAllAttributes() {
        if (attrTypeHash == null) init();
        // Parent attributes first, then the five integer attributes from attrTypeHash.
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
        // Passes false so the local step never clears what the parent extracted.
        stdExtractFromAttrList(valueHash , attrTypeHash, false);
    }

    /**
     * Uses the generic GigaMux card operations.
     */
    protected CSBLOper createBL() {
        return new CSGigaMuxCardBL();
    }
}
