/*
 * Holds the attributes of a Gmmr4 facility port in a static table that maps each attribute name to
 * the name of its value type, ZInteger or ZString. The table is built once when the class loads
 * and is shared by every instance. Creating attributes and extracting them from a value hash both
 * run the superclass step first and then pass this table to the inherited std helpers. Copies go
 * through the copy constructor, which clone calls.
 */
package com.dorvovan.zms.cs.CsData.gigamux;

import com.dorvovan.zms.common.handles.gigamux.GM6400Gmmr4FacPortHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.gigamux.CSGM6400PortBL;

import java.util.Hashtable;

public class CSGM6400Gmmr4FacPortData extends CSGM6400PortData
{
	static final long serialVersionUID=-9044201082841621986L;

    private static Hashtable attrTypeHash = null;

    public static final transient int NUM_ATTRIBUTES = 2;
     
    static {
        // The table gets the eight entries below; NUM_ATTRIBUTES only sets its starting capacity,
        // and Hashtable grows as entries are added.
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, (float) 1.0);

        attrTypeHash.put("facLaserControl", "ZInteger");
        attrTypeHash.put("facPortMode", "ZInteger");
        attrTypeHash.put("facRate", "ZInteger");
        attrTypeHash.put("facApsd", "ZInteger");
        attrTypeHash.put("facConnectTo", "ZInteger");
        attrTypeHash.put("facItuNum", "ZInteger");
        attrTypeHash.put("facOpr0", "ZString");
        attrTypeHash.put("facPrimaryState", "ZInteger");
    }

    public CSGM6400Gmmr4FacPortData() 
    {
        super(new GM6400Gmmr4FacPortHandle(), NUM_ATTRIBUTES);
    }

    public CSGM6400Gmmr4FacPortData(GM6400Gmmr4FacPortHandle handle) 
    {
        super(handle, NUM_ATTRIBUTES); 
    }

    public CSGM6400Gmmr4FacPortData(CSGM6400Gmmr4FacPortData other) 
    {
        super(other);
    }

    protected CSBLOper createBL()
    {
        return new CSGM6400PortBL();
    }
    
    public Object clone() 
    {
        return new CSGM6400Gmmr4FacPortData(this);
    }

    public void createAllAttributes()
    {
        if(attrTypeHash == null) 
        { 
            init(); 
        }
        // Superclass attributes are set up before this class's table is applied, so the port-level
        // entries come after the base ones.
        super.createAllAttributes();
        stdCreateAllAttributes(attrTypeHash);
    }

    protected void init()
    {
        super.init();
    }

    public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList)
    {
        if(attrTypeHash == null) 
        { 
            init(); 
        }
        // The caller's clear flag reaches only the superclass; this class's own step always passes
        // false.
        super.extractFromAttrList(valueHash, clearAttrList);
        stdExtractFromAttrList(valueHash, attrTypeHash, false);
    }
}
