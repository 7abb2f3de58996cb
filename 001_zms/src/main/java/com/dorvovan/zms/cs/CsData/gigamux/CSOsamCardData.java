package com.dorvovan.zms.cs.CsData.gigamux;

import com.dorvovan.zms.common.handles.gigamux.OsamCardHandle;

import java.util.Hashtable;

/**
 * Card data mixing string, integer, double and boolean attributes.
 */
public class CSOsamCardData extends CSGigaMuxCardData {

    static final long serialVersionUID = -9044201082841012053L;

    private static Hashtable attrTypeHash = null;
    private static final transient int NUM_ATTRIBUTES = 6;
    
    public static final transient String PATH_ID = "pathID";
    public static final transient String OPERATION_MODE = "operationMode";
    public static final transient String BIAS_CURRENT = "laserBias";
    public static final transient String AMP_GAIN = "amplifierGain";
    public static final transient String GAIN_REQ = "gainReq";
    public static final transient String OP_POWER_REQ = "opPowerReq";
    public static final transient String USE_DEFAULTS = "useDefaults";

    // attribute name -> attribute type
    static {
        // see NUM_ATTRIBUTES
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);
        attrTypeHash.put(PATH_ID, "ZString");
        attrTypeHash.put(OPERATION_MODE, "ZInteger");
        attrTypeHash.put(BIAS_CURRENT, "ZInteger");
        attrTypeHash.put(AMP_GAIN, "ZInteger");
        
        // Requested gain and output power are ZDouble, unlike the integer measured values above
        // them.
        attrTypeHash.put(GAIN_REQ, "ZDouble");
        attrTypeHash.put(OP_POWER_REQ, "ZDouble");
        attrTypeHash.put(USE_DEFAULTS, "ZBoolean");
    }
    
    /**
     * Constructor
     */
    public CSOsamCardData() {
        super(new OsamCardHandle() , NUM_ATTRIBUTES);
    }

    /**
     * Constructor
     * @param base
     */
    public CSOsamCardData(OsamCardHandle base) {
        super(base , NUM_ATTRIBUTES);
    }

    /**
     * Constructor
     * @param cData
     */
    public CSOsamCardData(CSOsamCardData cData) {
        super(cData);
    }

    public Object clone() {
        return new CSOsamCardData(this);
    }

    /**
     * Creates the parent's attributes and those listed in attrTypeHash
     */
    public void createAllAttributes() {
        if (attrTypeHash == null) init();
        // Parent attributes first, then those in attrTypeHash.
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
        // Only the parent call applies clearAttrList; passing false here keeps the parent's
        // values.
        stdExtractFromAttrList(valueHash , attrTypeHash, false);
    }
}
