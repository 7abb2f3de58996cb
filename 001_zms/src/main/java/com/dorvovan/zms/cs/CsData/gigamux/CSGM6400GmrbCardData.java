/*
 * Holds the attributes of a Gmrb card in a static table that maps three attribute names to value
 * type names. The table is shared by all instances and is built once when the class loads.
 * Attribute creation and extraction run the superclass step and then pass this table to the
 * inherited std helpers. Clone returns a new instance built by the copy constructor.
 */
package com.dorvovan.zms.cs.CsData.gigamux;

import com.dorvovan.zms.common.handles.gigamux.GM6400GmrbCardHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.gigamux.CSGM6400CardBL;

import java.util.Hashtable;

public class CSGM6400GmrbCardData extends CSGM6400CardData
{
	static final long serialVersionUID=-9044201082841621986L;

    private static Hashtable attrTypeHash = null;

    public static final transient int NUM_ATTRIBUTES = 12;
     
    static {
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, (float) 1.0);

        attrTypeHash.put("subType", "ZString");
        attrTypeHash.put("primaryState", "ZInteger");
        attrTypeHash.put("adminState", "ZInteger");
    }

    public CSGM6400GmrbCardData() 
    {
        super(new GM6400GmrbCardHandle(), NUM_ATTRIBUTES);
    }

    /**
     * The given handle goes to the superclass together with NUM_ATTRIBUTES; the no-argument
     * constructor does the same with a fresh handle.
     */
    public CSGM6400GmrbCardData(GM6400GmrbCardHandle handle) 
    {
        super(handle, NUM_ATTRIBUTES); 
    }

    public CSGM6400GmrbCardData(CSGM6400GmrbCardData other) 
    {
        super(other);
    }

    protected CSBLOper createBL()
    {
        return new CSGM6400CardBL();
    }
  
    public Object clone() 
    {
        return new CSGM6400GmrbCardData(this);
    }

    public void createAllAttributes()
    {
        if(attrTypeHash == null) 
        { 
            init(); 
        }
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
        // The superclass extracts first with the caller's clear flag, and then this class's table
        // is applied with false.
        super.extractFromAttrList(valueHash, clearAttrList);
        stdExtractFromAttrList(valueHash, attrTypeHash, false);
    }
}
