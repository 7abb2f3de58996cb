package com.dorvovan.zms.cs.CsData.gigamux;

import com.dorvovan.zms.common.handles.gigamux.GM6400GmdpmFacPortHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.gigamux.CSGM6400PortBL;

import java.util.Hashtable;

/**
 * Data object for this facility port type; unlike the other tables here, its thresholds are tagged
 * ZDouble.
 */
public class CSGM6400GmdpmFacPortData extends CSGM6400PortData
{
    static final long serialVersionUID = -9044201082841621986L; 
    
    /**
     * Shared by every instance and filled once at class load.
     */
    private static Hashtable attrTypeHash  = null;
    public static final transient int NUM_ATTRIBUTES = 12;
    
    static {
        // Three entries within a capacity of 12 means no rehash.
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);
        
        attrTypeHash.put("facPrimaryState", "ZInteger");
        attrTypeHash.put("facOprLossTh", "ZDouble");
        attrTypeHash.put("facOprLowTh", "ZDouble");
    }
    
    // Instantiating
    public CSGM6400GmdpmFacPortData(){
        // The no-argument form creates a new handle of the matching port handle type.
        super(new GM6400GmdpmFacPortHandle(), NUM_ATTRIBUTES);
    }
    
    public CSGM6400GmdpmFacPortData(GM6400GmdpmFacPortHandle key){
        super(key, NUM_ATTRIBUTES);
    }
    
    /**
     * Copy constructor, used by clone so the copy keeps this subclass.
     */
    public CSGM6400GmdpmFacPortData(CSGM6400GmdpmFacPortData data){
        super(data);
    }
    
    protected CSBLOper createBL() {
        return new CSGM6400PortBL();
    }
    
    public Object clone()
    {
        return new CSGM6400GmdpmFacPortData(this);
    }
    
    public void createAllAttributes()
    {
        // Runs only if the table were null; the static block fills it at class load.
        if(attrTypeHash == null) {
            init();
        }
        
        // Parent port attributes first, then the three from the table.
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
        
        // The parent uses the caller's flush flag; the local pass uses false and never empties
        // valueHash.
        super.extractFromAttrList(valueHash,flushAttrList);
        
        stdExtractFromAttrList(valueHash, attrTypeHash, false);
    }
    
}
