/*
 * Holds the attributes of a Gmosc100 card in a static table that maps each attribute name to a
 * value type name. The table is built once when the class loads. Attribute creation and extraction
 * call the superclass first and then hand this table to the inherited std helpers. Both card-level
 * operations use the shared card business object, and clone goes through the copy constructor.
 */
package com.dorvovan.zms.cs.CsData.gigamux;

import com.dorvovan.zms.common.handles.gigamux.GM6400Gmosc100CardHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.gigamux.CSGM6400CardBL;

import java.util.Hashtable;

public class CSGM6400Gmosc100CardData extends CSGM6400CardData
{
	static final long serialVersionUID=-9044201082841621986L;

    private static Hashtable attrTypeHash = null;

    public static final transient int NUM_ATTRIBUTES = 12;
     
    static {
        // Eight entries follow, mixing string, integer and double types; NUM_ATTRIBUTES only sizes
        // the table at the start.
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, (float) 1.0);

        attrTypeHash.put("direction", "ZString");
        attrTypeHash.put("etherSpeed", "ZInteger");
        attrTypeHash.put("opr", "ZDouble");
        attrTypeHash.put("opr0", "ZDouble");
        attrTypeHash.put("oprLowTh", "ZDouble");
        attrTypeHash.put("primaryState", "ZInteger");
        attrTypeHash.put("pmStatus", "ZInteger");
        attrTypeHash.put("adminState", "ZInteger");
    }

    public CSGM6400Gmosc100CardData() 
    {
        super(new GM6400Gmosc100CardHandle(), NUM_ATTRIBUTES);
    }

    public CSGM6400Gmosc100CardData(GM6400Gmosc100CardHandle handle) 
    {
        super(handle, NUM_ATTRIBUTES); 
    }

    public CSGM6400Gmosc100CardData(CSGM6400Gmosc100CardData other) 
    {
        super(other);
    }

    protected CSBLOper createBL()
    {
        return new CSGM6400CardBL();
    }
       
    public Object clone() 
    {
        return new CSGM6400Gmosc100CardData(this);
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
        // The caller's clear flag goes only to the superclass call; this class's own extraction
        // step always passes false.
        super.extractFromAttrList(valueHash, clearAttrList);
        stdExtractFromAttrList(valueHash, attrTypeHash, false);
    }
}
