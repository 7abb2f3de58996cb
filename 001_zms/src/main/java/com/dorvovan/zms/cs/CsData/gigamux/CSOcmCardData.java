/*
 * Holds the settings of an OCM card as named, typed attributes on top of an OcmCardHandle, and
 * hands card operations to a CSOcmCardBL. A static table maps each attribute name to a type name.
 * createAllAttributes and extractFromAttrList run the parent's step first, then feed this table to
 * the shared std helpers. The three getters read attrList by key and cast the value to the type
 * the table names for that key.
 */
package com.dorvovan.zms.cs.CsData.gigamux;

import com.dorvovan.zms.common.handles.gigamux.OcmCardHandle;
import com.dorvovan.zms.common.types.ZBoolean;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.gigamux.CSOcmCardBL;

import java.util.Hashtable;

public class CSOcmCardData extends CSGigaMuxCardData {

    static final long serialVersionUID = -9044201082841012052L;

    private static Hashtable attrTypeHash = null;
    private static final transient int NUM_ATTRIBUTES = 11;
    
    public static final transient String BANDWIDTH = "bandwidth";
    public static final transient String LINK_AUTO_DISABLE = "linkAutoDisable";
    public static final transient String LINK_NAME = "linkName";
    public static final transient String PATH_ID = "pathID";
    public static final transient String CPE_DISABLE_THRESHOLD = "disableThreshold";
    public static final transient String CPE_REENABLE_THRESHOLD = "reEnableThreshold";
    
    public static final transient String UPSR_MODE = "upsrMode";
    
    public static final transient String PAIR_SHELF = "pairShelf";
    public static final transient String PAIR_SLOT = "pairSlot";
    
    /**
     * This constant maps to the attribute name "useDefaults", so getOpticalRegenMode reads the
     * value stored under that key.
     */
    public static final transient String USE_OPTICAL_REGENERATION = "useDefaults";
    
    public static final transient String REGEN_PAIR_SHELF = "regenPairShelf";
    public static final transient String REGEN_PAIR_SLOT = "regenPairSlot";

    // attribute name -> attribute type
    static {
        // see NUM_ATTRIBUTES
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);
        // Filled once when the class loads, before any instance exists, so the null checks below
        // find the table already set. Each value is the type name for its attribute, and the
        // getters' casts match it: ZInteger for the auto-disable and UPSR mode entries, ZBoolean
        // for "useDefaults".
        attrTypeHash.put(BANDWIDTH, "ZInteger");
        attrTypeHash.put(LINK_AUTO_DISABLE, "ZInteger");
        attrTypeHash.put(LINK_NAME, "ZString");
        attrTypeHash.put(PATH_ID, "ZString");
        attrTypeHash.put(CPE_DISABLE_THRESHOLD, "ZInteger");
        attrTypeHash.put(CPE_REENABLE_THRESHOLD, "ZInteger");
        attrTypeHash.put(UPSR_MODE, "ZInteger");
        attrTypeHash.put(PAIR_SHELF, "ZInteger");
        attrTypeHash.put(PAIR_SLOT, "ZInteger");
        attrTypeHash.put(USE_OPTICAL_REGENERATION, "ZBoolean");
        attrTypeHash.put(REGEN_PAIR_SHELF, "ZInteger");
        attrTypeHash.put(REGEN_PAIR_SLOT, "ZInteger");
    }
    
    /**
     * Constructor
     */
    public CSOcmCardData() {
        super(new OcmCardHandle() , NUM_ATTRIBUTES);
    }

    /**
     * Constructor
     * @param base
     */
    public CSOcmCardData(OcmCardHandle base) {
        super(base , NUM_ATTRIBUTES);
    }

    /**
     * Constructor
     * @param cData
     */
    public CSOcmCardData(CSOcmCardData cData) {
        super(cData);
    }

    /**
     * Builds the copy through the copy constructor instead of Object.clone, so what gets copied is
     * decided by the parent's copy constructor.
     */
    public Object clone() {
        return new CSOcmCardData(this);
    }

    /**
     * Creates the parent's attributes and those listed in attrTypeHash
     */
    public void createAllAttributes() {
        if (attrTypeHash == null) init();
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

        // Order matters: the parent reads its own keys and applies clearAttrList first. This
        // class's keys are then read with false, whatever the caller passed.
        super.extractFromAttrList(valueHash , clearAttrList);
        stdExtractFromAttrList(valueHash , attrTypeHash, false);
    }

    protected CSBLOper createBL() {
        // Card operations for this type go through CSOcmCardBL instead of the CSGigaMuxCardBL that
        // some other card classes here return.
        return new CSOcmCardBL();
    }
    
    public ZInteger getLinkAutoDisable() {
    	return (ZInteger)attrList.get(LINK_AUTO_DISABLE);
    }
    
    /**
     * Returns the value stored under "useDefaults", cast to ZBoolean; a value of another type
     * stored under that key makes the cast throw ClassCastException.
     */
    public ZBoolean getOpticalRegenMode() {
    	return (ZBoolean)attrList.get(USE_OPTICAL_REGENERATION);
    	
    }
    public ZInteger getUpsrMode() {
    	return (ZInteger)attrList.get(UPSR_MODE);
    	
    }
}
