/*
 * Describes a card entity with nine integer-typed attributes: two parallel groups suffixed 1 and 2
 * (data rate, auto disable, and C and L laser enable in each), plus setState. The name-to-type map
 * is static, filled once at class load and shared by all instances. createAllAttributes and
 * extractFromAttrList defer to the CSGigaMuxCardData parent first, then apply this map. Unlike the
 * other card data classes shown, it also overrides createBL to supply a CSGigaMuxCardBL.
 */
package com.dorvovan.zms.cs.CsData.gigamux;

import com.dorvovan.zms.common.handles.gigamux.Fc8gCardHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.gigamux.CSGigaMuxCardBL;

import java.util.Hashtable;

public class CSFc8gCardData extends CSGigaMuxCardData {
    
    private static Hashtable attrTypeHash = null;
    
    private static final transient int  NUM_ATTRIBUTES      = 9;
   
    public static final transient String L1_DRATE           = "l1DataRate";
    public static final transient String C1_AUTO_DISABLE    = "c1AutoDisable";
    public static final transient String C1_LASER_ENABLED   = "c1LaserEnable";
    public static final transient String L1_LASER_ENABLED   = "l1LaserEnable";
    public static final transient String L2_DRATE           = "l2DataRate";
    public static final transient String C2_AUTO_DISABLE    = "c2AutoDisable";
    public static final transient String C2_LASER_ENABLED   = "c2LaserEnable";
    public static final transient String L2_LASER_ENABLED   = "l2LaserEnable";
    public static final transient String SET_STATE          = "setState";


    static {

        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);
        attrTypeHash.put(L1_DRATE,          "ZInteger");
        attrTypeHash.put(C1_AUTO_DISABLE,   "ZInteger");
        attrTypeHash.put(C1_LASER_ENABLED,  "ZInteger");
        attrTypeHash.put(L1_LASER_ENABLED,  "ZInteger");
        attrTypeHash.put(L2_DRATE,          "ZInteger");
        attrTypeHash.put(C2_AUTO_DISABLE,   "ZInteger");
        attrTypeHash.put(C2_LASER_ENABLED,  "ZInteger");
        attrTypeHash.put(L2_LASER_ENABLED,  "ZInteger");
        // Each key constant above is paired here with its type name. Adding an attribute needs
        // both a new constant and an entry in this block.
        attrTypeHash.put(SET_STATE,         "ZInteger");
    }

    public CSFc8gCardData() {
        super(new Fc8gCardHandle(), NUM_ATTRIBUTES);
    }

    public CSFc8gCardData(Fc8gCardHandle handle) {

        super(handle, NUM_ATTRIBUTES);
    }

    public CSFc8gCardData(CSFc8gCardData entityData) {
        super(entityData);
    }
    
    public Object clone() {
        return new CSFc8gCardData(this);
    }
    
    public void createAllAttributes ()
    {
        if (attrTypeHash == null)
            init();

        super.createAllAttributes();
        // Runs after the parent call, so the parent's attributes are set up before these nine.
        stdCreateAllAttributes(attrTypeHash);
    }
    
    protected void init ()
    {
        super.init();
    }

    public void extractFromAttrList(Hashtable valueHash, boolean byNVPair) {
        if (attrTypeHash == null)
            init();
        super.extractFromAttrList(valueHash, byNVPair);
        stdExtractFromAttrList(valueHash, attrTypeHash, false);
    }
        
    protected CSBLOper createBL() {
        // Factory for the business-logic object paired with this data; each call returns a new
        // CSGigaMuxCardBL.
        return new CSGigaMuxCardBL();
    }
}
