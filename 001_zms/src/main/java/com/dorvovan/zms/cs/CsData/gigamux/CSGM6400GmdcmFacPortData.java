package com.dorvovan.zms.cs.CsData.gigamux;

import com.dorvovan.zms.common.handles.gigamux.GM6400GmdcmFacPortHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.gigamux.CSGM6400PortBL;

import java.util.Hashtable;

/**
 * Data object for this facility port type; it adds nothing beyond the parent port attributes.
 */
public class CSGM6400GmdcmFacPortData extends CSGM6400PortData
{
    static final long serialVersionUID = -9044201082841621986L;
    
    /**
     * Shared by every instance, and left empty on purpose.
     */
    private static Hashtable attrTypeHash  = null;
    public static final transient int NUM_ATTRIBUTES = 12;
    
    // No port-specific attributes; the table stays empty
    static {
        // Kept as an empty table rather than null, so the standard helpers get a table with no
        // entries and add or extract nothing.
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);
    }
    
    // Instantiating
    public CSGM6400GmdcmFacPortData(){
        // The no-argument form creates a new handle of the matching port handle type.
        super(new GM6400GmdcmFacPortHandle(), NUM_ATTRIBUTES);
    }
    
    public CSGM6400GmdcmFacPortData(GM6400GmdcmFacPortHandle key){
        super(key, NUM_ATTRIBUTES);
    }
    
    /**
     * Copy constructor, used by clone so the copy keeps this subclass.
     */
    public CSGM6400GmdcmFacPortData(CSGM6400GmdcmFacPortData data){
        super(data);
    }
    
    protected CSBLOper createBL() {
        return new CSGM6400PortBL(); 
    }
    
    public Object clone()
    {
        return new CSGM6400GmdcmFacPortData(this);
    }
    
    public void createAllAttributes()
    {
        // Runs only if the table were null, which the static block prevents.
        if(attrTypeHash == null) {
            init();
        }
        
        // Only the parent port attributes come out of this call, because the local table is empty.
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
        
        // The parent uses the caller's flush flag; the local pass over the empty table has no
        // effect on valueHash.
        super.extractFromAttrList(valueHash,flushAttrList);
        
        stdExtractFromAttrList(valueHash, attrTypeHash, false);
    }
    
}
