package com.dorvovan.zms.cs.CsData.gigamux;

import com.dorvovan.zms.common.handles.gigamux.GM6400Gmcrf10gCardHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.gigamux.CSGM6400CardBL;

import java.util.Hashtable;

/**
 * Data object for this card type; its own attribute names and type tags sit in a static table that
 * is added on top of the parent card attributes.
 */
public class CSGM6400Gmcrf10gCardData extends CSGM6400CardData
{
    static final long serialVersionUID = -9044201082841621986L;
    
    /**
     * Shared by every instance and filled once when the class loads, so per-instance code only
     * reads it.
     */
    private static Hashtable attrTypeHash  = null;
    public static final transient int NUM_ATTRIBUTES = 12;
    
    static {
        // Load factor 1.0 with capacity NUM_ATTRIBUTES means the table rehashes only once it holds
        // more entries than that; seven entries fit without rehashing.
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);
        
        // Each value is a type tag string naming the Z type the standard create and extract
        // helpers use for that attribute.
        attrTypeHash.put("subType", "ZString");
        attrTypeHash.put("apsd", "ZInteger");
        attrTypeHash.put("ituNumber", "ZInteger");
        attrTypeHash.put("protocol", "ZInteger");
        attrTypeHash.put("primaryState", "ZInteger");
        attrTypeHash.put("pmStatus", "ZInteger");
        attrTypeHash.put("adminState", "ZInteger");
    }
    
    // Instantiating
    public CSGM6400Gmcrf10gCardData(){
        // The no-argument form builds a fresh handle of the matching type, so the object always
        // has a key of this card's handle class.
        super(new GM6400Gmcrf10gCardHandle(), NUM_ATTRIBUTES);
    }
    
    public CSGM6400Gmcrf10gCardData(GM6400Gmcrf10gCardHandle key){
        super(key, NUM_ATTRIBUTES);
    }
    
    /**
     * Copy constructor, used by clone so copies keep this exact subclass.
     */
    public CSGM6400Gmcrf10gCardData(CSGM6400Gmcrf10gCardData data){
        super(data);
    }
    
    protected CSBLOper createBL() {
        return new CSGM6400CardBL();
    }
    
    public Object clone()
    {
        return new CSGM6400Gmcrf10gCardData(this);
    }
    
    public void createAllAttributes()
    {
        // The static block has already filled the table, so this branch runs only if it were ever
        // reset to null.
        if(attrTypeHash == null) {
            init();
        }
        
        // Parent attributes are created first, then this card's own attributes are added from the
        // table.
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
        
        // The parent runs first with the caller's flush flag; the local pass uses false so it
        // never discards values from valueHash.
        super.extractFromAttrList(valueHash,flushAttrList);
        
        stdExtractFromAttrList(valueHash, attrTypeHash, false);
    }
    
}
