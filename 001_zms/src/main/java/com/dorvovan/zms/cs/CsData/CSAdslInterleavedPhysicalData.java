package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.AdslInterleavedPhysicalHandle;
import com.dorvovan.zms.cs.CsOper.CSAdslInterleavedPhysicalBL;
import com.dorvovan.zms.cs.CsOper.CSBLOper;

import java.util.Hashtable;

/**
 * Adds no attributes; it pairs the interleaved physical handle with its own business logic class
 * on top of CSPhysicalData.
 */
public class CSAdslInterleavedPhysicalData extends CSPhysicalData
{
    static final long serialVersionUID = -5233346808775874909L;
    public static final transient int NUM_ATTRIBUTES = 0;
    
    // static hash table containing the types of each attribute.
    private static Hashtable attrTypeHash = null;  
    
    static {
    	// The table is empty, so only the superclass attributes exist for this type.
    	attrTypeHash = new Hashtable(NUM_ATTRIBUTES,1);    	    	       	
    }
    
    public CSAdslInterleavedPhysicalData()
    {
        super(new AdslInterleavedPhysicalHandle(), NUM_ATTRIBUTES);
    }

    public CSAdslInterleavedPhysicalData( AdslInterleavedPhysicalHandle handle )
    {
        super(handle, NUM_ATTRIBUTES);
    }

    public CSAdslInterleavedPhysicalData(CSAdslInterleavedPhysicalData data)
    {
        super(data);
    }     
    
    protected void init()
    {
    	super.init();
    }
    
    public void createAllAttributes()
    {           
    	if(attrTypeHash == null)
    		init();

    	// The superclass creates its attributes first; the empty table adds none afterwards.
    	super.createAllAttributes();
    	stdCreateAllAttributes(attrTypeHash);                        
    }

    /**
     * Extracts the values of this class's attributes from the attrList into
     * valueHash; clearAttrList is passed on to the superclass.
     */
    public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList)
    {    
    	if(attrTypeHash == null)
    		init();

    	// Only the superclass honours the clear flag; the local extraction is a no-op on the empty
    	// table.
    	super.extractFromAttrList(valueHash, clearAttrList);
    	stdExtractFromAttrList(valueHash, attrTypeHash, false);
    }  
    
    /**
     * Creates the business logic operator for this data.
     */
    protected CSBLOper createBL() {
        return new CSAdslInterleavedPhysicalBL();
    }

    public Object clone()
    {
        return new CSAdslInterleavedPhysicalData(this);
    }    
}
