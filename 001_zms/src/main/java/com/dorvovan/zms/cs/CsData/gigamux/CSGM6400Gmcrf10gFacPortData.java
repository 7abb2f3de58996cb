package com.dorvovan.zms.cs.CsData.gigamux;

import com.dorvovan.zms.common.handles.gigamux.GM6400Gmcrf10gFacPortHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.gigamux.CSGM6400PortBL;

import java.util.Hashtable;

/**
 * Data object for this facility port type; its own attributes come from the static table on top of
 * the parent port attributes.
 */
public class CSGM6400Gmcrf10gFacPortData extends CSGM6400PortData
{
    static final long serialVersionUID = -9044201082841621986L;
    
    /**
     * Shared by every instance and filled once at class load.
     */
    private static Hashtable attrTypeHash  = null;
    public static final transient int NUM_ATTRIBUTES = 12;
    
    static {
        // Seven entries fit within a capacity of 12 at load factor 1.0, so no rehash occurs.
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);
        
        // facOpr0 is tagged ZDouble while the threshold entries are tagged ZString, so values are
        // handled as text for those keys.
        attrTypeHash.put("facOpr0", "ZDouble");
        attrTypeHash.put("facSdTh", "ZString");
        attrTypeHash.put("facSfTh", "ZString");
        attrTypeHash.put("facPrimaryState", "ZInteger");
        attrTypeHash.put("facLoopbackState", "ZInteger");
        attrTypeHash.put("facOprLowTh", "ZString");
        attrTypeHash.put("facOprHighTh", "ZString");
    }
    
    // Instantiating
    public CSGM6400Gmcrf10gFacPortData(){
        // The no-argument form creates a new handle of the matching port handle type.
        super(new GM6400Gmcrf10gFacPortHandle(), NUM_ATTRIBUTES);
    }
    
    public CSGM6400Gmcrf10gFacPortData(GM6400Gmcrf10gFacPortHandle key){
        super(key, NUM_ATTRIBUTES);
    }
    
    /**
     * Copy constructor, used by clone so the copy keeps this subclass.
     */
    public CSGM6400Gmcrf10gFacPortData(CSGM6400Gmcrf10gFacPortData data){
        super(data);
    }
    
    protected CSBLOper createBL() {
        return new CSGM6400PortBL();
    }
    
    public Object clone()
    {
        return new CSGM6400Gmcrf10gFacPortData(this);
    }
    
    public void createAllAttributes()
    {
        // Runs only if the table were null; the static block fills it at class load.
        if(attrTypeHash == null) {
            init();
        }
        
        // Parent port attributes are created before the port-specific ones from the table.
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
        
        // The parent honours the caller's flush flag; the local pass always passes false and
        // leaves valueHash intact.
        super.extractFromAttrList(valueHash,flushAttrList);
        
        stdExtractFromAttrList(valueHash, attrTypeHash, false);
    }
    
}
