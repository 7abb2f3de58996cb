/*
 * Represents an IMA physical group that adds no attributes of its own over CSVirtualPhysicalData.
 * Its attribute table is empty, so the create and extract methods do the parent's work and then
 * pass an empty table to the standard helpers. createBL supplies a CSImaPhysicalGroupBL.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.ImaPhysicalGroupHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSImaPhysicalGroupBL;

import java.util.Hashtable;

public class CSImaPhysicalGroupData extends CSVirtualPhysicalData
{
    static final long serialVersionUID = -7208212157657666868L;
    public static final transient int NUM_ATTRIBUTES=0;

    
    private static Hashtable attrTypeHash = null;
    static
    {
	// Hashtable raises a requested capacity of zero to one, so this empty table is still valid.
	attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);
    }

    public CSImaPhysicalGroupData() {
	// Passes zero as this level's attribute count, so only inherited attributes are counted.
	super(new ImaPhysicalGroupHandle(),NUM_ATTRIBUTES);
    }

    public CSImaPhysicalGroupData(ImaPhysicalGroupHandle hand) {
	super(hand,NUM_ATTRIBUTES);
    }

    public CSImaPhysicalGroupData(CSImaPhysicalGroupData right) {
	super(right);
    }

    protected void init() {
	super.init();
    }

    public void createAllAttributes() {
	if(attrTypeHash == null) init();
	super.createAllAttributes();
	stdCreateAllAttributes(attrTypeHash);
    }
    
    
    public void extractFromAttrList(Hashtable valueHash, boolean async) {
	if(attrTypeHash == null) init();
	super.extractFromAttrList(valueHash, async);
	stdExtractFromAttrList(valueHash, attrTypeHash, false);
    }

    protected CSBLOper createBL()   
    {                               
        return new CSImaPhysicalGroupBL();  
    }                               
    
    public Object clone()           
    {                               
        return new CSImaPhysicalGroupData(this);    
    }         

}
