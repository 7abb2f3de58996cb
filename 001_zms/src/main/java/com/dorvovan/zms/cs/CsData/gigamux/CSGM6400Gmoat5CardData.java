/*
 * Holds the attributes of a Gmoat5 card in a static table that maps seven attribute names to their
 * value type names. The table is built once when the class loads and is shared by every instance.
 * Creating attributes and extracting them from a value hash both run the superclass step first and
 * then pass this table to the inherited std helpers. Extraction also forwards the caller's value
 * hash and clear flag to the superclass.
 */
package com.dorvovan.zms.cs.CsData.gigamux;

import com.dorvovan.zms.common.handles.gigamux.GM6400Gmoat5CardHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.gigamux.CSGM6400CardBL;

import java.util.Hashtable;

public class CSGM6400Gmoat5CardData extends CSGM6400CardData
{
	static final long serialVersionUID=-9044201082841621986L;

    private static Hashtable attrTypeHash = null;

    public static final transient int NUM_ATTRIBUTES = 12;
    
    /**
     * The mode and control constants are also the keys this table is built with, so code that
     * reads those attributes can use them in place of new literals.
     */
    public static final transient String T5_OPR_MODE = "oprMode";
    public static final transient String T5_OPR_CONTROL = "oprControl";
     
    static {
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, (float) 1.0);
        
        attrTypeHash.put("subType", "ZString");
        attrTypeHash.put("gain", "ZInteger");
        attrTypeHash.put("primaryState", "ZInteger");
        attrTypeHash.put("pmStatus", "ZInteger");
        attrTypeHash.put(T5_OPR_MODE, "ZInteger");
        attrTypeHash.put(T5_OPR_CONTROL, "ZInteger");
        attrTypeHash.put("adminState", "ZInteger");
    }

    public CSGM6400Gmoat5CardData() 
    {
        super(new GM6400Gmoat5CardHandle(), NUM_ATTRIBUTES);
    }

    public CSGM6400Gmoat5CardData(GM6400Gmoat5CardHandle handle) 
    {
        super(handle, NUM_ATTRIBUTES); 
    }

    public CSGM6400Gmoat5CardData(CSGM6400Gmoat5CardData other) 
    {
        super(other);
    }

    protected CSBLOper createBL()
    {
        // Returns the same card-level business object type that the other card data classes here
        // return.
        return new CSGM6400CardBL();
    }
    
    public Object clone() 
    {
        return new CSGM6400Gmoat5CardData(this);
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
        super.extractFromAttrList(valueHash, clearAttrList);
        stdExtractFromAttrList(valueHash, attrTypeHash, false);
    }
}
