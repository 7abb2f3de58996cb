package com.dorvovan.zms.cs.CsData.gigamux;

import com.dorvovan.zms.common.handles.gigamux.GM6400GmdpmCardHandle;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.gigamux.CSGM6400CardBL;

import java.util.Hashtable;

/**
 * Data object for this card type; besides the table attributes it exposes an icoreId accessor pair
 * that is not in the table.
 */
public class CSGM6400GmdpmCardData extends CSGM6400CardData
{
    static final long serialVersionUID = -9044201082841621986L;
    
    /**
     * Shared by every instance and filled once at class load.
     */
    private static Hashtable attrTypeHash  = null;
    public static final transient int NUM_ATTRIBUTES = 12;
    
    static {
        // Eight entries within a capacity of 12 at load factor 1.0 means no rehash.
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);
        
        // opMode through swToFail are tagged ZInteger; userLabel is the only ZString entry.
        attrTypeHash.put("opMode", "ZInteger");
        attrTypeHash.put("oprLowSw", "ZInteger");
        attrTypeHash.put("oprLowSwDelay", "ZInteger");
        attrTypeHash.put("waitToRestore", "ZInteger");
        attrTypeHash.put("swToFail", "ZInteger");
        attrTypeHash.put("primaryState", "ZInteger");
        attrTypeHash.put("userLabel", "ZString");
        attrTypeHash.put("adminState", "ZInteger");
    }
    
    // Instantiating
    public CSGM6400GmdpmCardData(){
        // The no-argument form creates a new handle of this card's handle type.
        super(new GM6400GmdpmCardHandle(), NUM_ATTRIBUTES);
    }
    
    public CSGM6400GmdpmCardData(GM6400GmdpmCardHandle key){
        super(key, NUM_ATTRIBUTES);
    }
    
    /**
     * Copy constructor, used by clone so the copy keeps this subclass.
     */
    public CSGM6400GmdpmCardData(CSGM6400GmdpmCardData data){
        super(data);
    }
    
    protected CSBLOper createBL() {
        return new CSGM6400CardBL();
    }
    
    public Object clone()
    {
        return new CSGM6400GmdpmCardData(this);
    }
    
    public void createAllAttributes()
    {
        // Runs only if the table were null; the static block fills it at class load.
        if(attrTypeHash == null) {
            init();
        }
        
        // Parent card attributes first, then the eight from the table.
        super.createAllAttributes();
        stdCreateAllAttributes(attrTypeHash);
    }
    
    protected void init() {
        
        super.init();
    }
    /**
     * Update this cardData with the attribute information from
     * valueHash. The parent method is called first with <b>flushAttrList</b>;
     * afterwards this card's own attributes are extracted from the values
     * Hashtable, which is kept intact by that second step.
     *
     * @param valueHash a Hashtable containing the attribute names and their values.
     * @param flushAttrList a flag passed to the parent method, indicating whether
     * the attr-values in the Hashtable should be discarded there.
     */
    public void extractFromAttrList(Hashtable valueHash, boolean flushAttrList) {
        
        if(attrTypeHash == null) {
            init();
        }
        
        // The parent uses the caller's flush flag; the local pass uses false and leaves valueHash
        // intact.
        super.extractFromAttrList(valueHash,flushAttrList);
        
        stdExtractFromAttrList(valueHash, attrTypeHash, false);
    }
    
    /**
     * @return the icoreId attribute.
     */
    public ZString getICoreId() {
        // icoreId is not in this class's table, so the value comes from whatever attrList holds
        // under that key; the cast fails if that object is not a ZString.
        return (ZString)attrList.get("icoreId");
    }

    /**
     * @param icoreId the value to store as the icoreId attribute.
     */
    public void setICoreId(String icoreId) {
        // This goes through the string-attribute update helper rather than the table, so it does
        // not depend on a table entry.
        updateStringAttr("icoreId",icoreId);
    }

}
