package com.dorvovan.zms.cs.CsData.gigamux;

import com.dorvovan.zms.common.handles.gigamux.GM6400Gmcrf10glFacPortHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.gigamux.CSGM6400PortBL;

import java.util.Hashtable;

/**
 * Data object for this facility port type; its table has no SD or SF threshold entries, so those
 * are neither created nor extracted here.
 */
public class CSGM6400Gmcrf10glFacPortData extends CSGM6400PortData
{
    static final long serialVersionUID = -9044201082841621986L;
    
    /**
     * Shared by every instance and filled once at class load.
     */
    private static Hashtable attrTypeHash  = null;
    public static final transient int NUM_ATTRIBUTES = 12;
    
    static {
        // Five entries within a capacity of 12 at load factor 1.0 means no rehash.
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);
        
        attrTypeHash.put("facOpr0", "ZDouble");
        attrTypeHash.put("facPrimaryState", "ZInteger");
        attrTypeHash.put("facLoopbackState", "ZInteger");
        attrTypeHash.put("facOprLowTh", "ZString");
        attrTypeHash.put("facOprHighTh", "ZString");
    }
    
    // Instantiating
    public CSGM6400Gmcrf10glFacPortData(){
        // The no-argument form creates a new handle of the matching port handle type.
        super(new GM6400Gmcrf10glFacPortHandle(), NUM_ATTRIBUTES);
    }
    
    public CSGM6400Gmcrf10glFacPortData(GM6400Gmcrf10glFacPortHandle key){
        super(key, NUM_ATTRIBUTES);
    }
    
    /**
     * Copy constructor, used by clone so the copy keeps this subclass.
     */
    public CSGM6400Gmcrf10glFacPortData(CSGM6400Gmcrf10glFacPortData data){
        super(data);
    }
    
    protected CSBLOper createBL() {
        return new CSGM6400PortBL();
    }
    
    public Object clone()
    {
        return new CSGM6400Gmcrf10glFacPortData(this);
    }
    
    public void createAllAttributes()
    {
        // Runs only if the table were null; the static block fills it at class load.
        if(attrTypeHash == null) {
            init();
        }
        
        // Parent port attributes first, then the port-specific ones.
        super.createAllAttributes();
        stdCreateAllAttributes(attrTypeHash);
    }
    
    protected void init() {
        
        super.init();
    }
    /**
     * Update this portData with the attribute information from
     * valueHash. The parent method is called first with <b>flushAttrList</b>;
     * afterwards this port's own attributes are extracted from the values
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
