package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.AdslFastPhysicalHandle;
import com.dorvovan.zms.cs.CsOper.CSAdslFastPhysicalBL;
import com.dorvovan.zms.cs.CsOper.CSBLOper;

import java.util.Hashtable;

/**
 * Adds no attributes of its own; it exists to bind the fast-path physical handle and its business
 * logic class to CSPhysicalData.
 */
public class CSAdslFastPhysicalData extends CSPhysicalData
{
    static final long serialVersionUID = 5658755299177359704L;
    public static final transient int NUM_ATTRIBUTES = 0;

   // static hash table containing the types of each attribute.
    private static Hashtable attrTypeHash = null;  
    
    static {
    	// Empty table, so the std* calls below add and extract nothing beyond what the superclass
    	// provides.
    	attrTypeHash = new Hashtable(NUM_ATTRIBUTES,1);    	
    }
    
    public CSAdslFastPhysicalData()
    {
        super(new AdslFastPhysicalHandle(), NUM_ATTRIBUTES);
    }

    public CSAdslFastPhysicalData( AdslFastPhysicalHandle handle )
    {
        super(handle, NUM_ATTRIBUTES);
    }

    public CSAdslFastPhysicalData(CSAdslFastPhysicalData data)
    {
        super(data);
    }
    
    protected void init()
    {
    	super.init();
    }
    
    public void createAllAttributes()
    {           
    	// The static initializer always sets the table, so init is reached only if that assignment
    	// is skipped.
    	if(attrTypeHash == null)
    		init();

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

    	// The superclass runs first with the caller's clear flag; the empty table then adds
    	// nothing.
    	super.extractFromAttrList(valueHash, clearAttrList);
    	stdExtractFromAttrList(valueHash, attrTypeHash, false);
    }  
 
    /**
     * Creates the business logic operator for this data.
     */
    protected CSBLOper createBL() {
        return new CSAdslFastPhysicalBL();
    }

    /**
     * Copies through the copy constructor, so the copy keeps this subclass type.
     */
    public Object clone()
    {
        return new CSAdslFastPhysicalData(this);
    }
}
