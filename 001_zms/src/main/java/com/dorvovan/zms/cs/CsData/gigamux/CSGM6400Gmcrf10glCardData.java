package com.dorvovan.zms.cs.CsData.gigamux;

import com.dorvovan.zms.common.handles.gigamux.GM6400Gmcrf10glCardHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.gigamux.CSGM6400CardBL;

import java.util.Hashtable;

/**
 * Data object for this card type, with the same seven card attributes in its table as the Gmcrf10g
 * card.
 */
public class CSGM6400Gmcrf10glCardData extends CSGM6400CardData
{
    static final long serialVersionUID = -9044201082841621986L;
    
    /**
     * Shared by every instance and filled once at class load.
     */
    private static Hashtable attrTypeHash  = null;
    public static final transient int NUM_ATTRIBUTES = 12;
    
    static {
        // Seven entries stay within a capacity of 12 at load factor 1.0, so no rehash occurs.
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);
        
        attrTypeHash.put("subType", "ZString");
        attrTypeHash.put("apsd", "ZInteger");
        attrTypeHash.put("ituNumber", "ZInteger");
        attrTypeHash.put("protocol", "ZInteger");
        attrTypeHash.put("primaryState", "ZInteger");
        attrTypeHash.put("pmStatus", "ZInteger");
        attrTypeHash.put("adminState", "ZInteger");
    }
    
    // Instantiating
    public CSGM6400Gmcrf10glCardData(){
        // The no-argument form creates a new handle of this card's handle type.
        super(new GM6400Gmcrf10glCardHandle(), NUM_ATTRIBUTES);
    }
    
    public CSGM6400Gmcrf10glCardData(GM6400Gmcrf10glCardHandle key){
        super(key, NUM_ATTRIBUTES);
    }
    
    /**
     * Copy constructor, used by clone so the copy keeps this subclass.
     */
    public CSGM6400Gmcrf10glCardData(CSGM6400Gmcrf10glCardData data){
        super(data);
    }
    
    protected CSBLOper createBL() {
        return new CSGM6400CardBL();
    }
    
    public Object clone()
    {
        return new CSGM6400Gmcrf10glCardData(this);
    }
    
    public void createAllAttributes()
    {
        // Runs only if the table were null; the static block fills it at class load.
        if(attrTypeHash == null) {
            init();
        }
        
        // Parent card attributes first, then this card's own from the table.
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
        
        // The parent uses the caller's flush flag; the local pass uses false and never empties
        // valueHash.
        super.extractFromAttrList(valueHash,flushAttrList);
        
        stdExtractFromAttrList(valueHash, attrTypeHash, false);
    }
    
}
