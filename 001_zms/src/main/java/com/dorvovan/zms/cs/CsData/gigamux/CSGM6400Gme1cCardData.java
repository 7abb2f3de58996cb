package com.dorvovan.zms.cs.CsData.gigamux;

import com.dorvovan.zms.common.handles.gigamux.GM6400Gme1cCardHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.gigamux.CSGM6400CardBL;

import java.util.Hashtable;

/**
 * Data object for this card type; it adds only primaryState to the parent card attributes.
 */
public class CSGM6400Gme1cCardData extends CSGM6400CardData
{
    static final long serialVersionUID = -9044201082841621986L;
    
    /**
     * Shared by every instance and filled once at class load.
     */
    private static Hashtable attrTypeHash  = null;
    /**
     * Also passed to the parent constructor, so this class gives a count of 1 where the other
     * classes here give 12.
     */
    public static final transient int NUM_ATTRIBUTES = 1;
    
    static {
        // Capacity 1 at load factor 1.0 holds the single entry without a rehash.
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);
        
        attrTypeHash.put("primaryState","ZInteger");
    }
    
    // Instantiating
    public CSGM6400Gme1cCardData(){
        // The no-argument form creates a new handle of this card's handle type.
        super(new GM6400Gme1cCardHandle(), NUM_ATTRIBUTES);
    }
    
    public CSGM6400Gme1cCardData(GM6400Gme1cCardHandle key){
        super(key, NUM_ATTRIBUTES);
    }
    
    /**
     * Copy constructor, used by clone so the copy keeps this subclass.
     */
    public CSGM6400Gme1cCardData(CSGM6400Gme1cCardData data){
        super(data);
    }
    
    protected CSBLOper createBL() {
        return new CSGM6400CardBL();
    }
    
    public Object clone()
    {
        return new CSGM6400Gme1cCardData(this);
    }
    
    public void createAllAttributes()
    {
        // Runs only if the table were null; the static block fills it at class load.
        if(attrTypeHash == null) {
            init();
        }
        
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
}
