/*
 * Holds the attributes of a Gmoat4 card in a static table that maps each attribute name to a value
 * type name: ZString, ZInteger or ZDouble. The table is built once when the class loads. The
 * create and extract methods run the superclass step first and then hand this table to the
 * inherited std helpers. The public name constants let other code refer to the mode and rft keys
 * without retyping the strings, and the three rft constants are also the keys the table is built
 * with.
 */
package com.dorvovan.zms.cs.CsData.gigamux;

import com.dorvovan.zms.common.handles.gigamux.GM6400Gmoat4CardHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.gigamux.CSGM6400CardBL;

import java.util.Hashtable;

public class CSGM6400Gmoat4CardData extends CSGM6400CardData
{
	static final long serialVersionUID=-9044201082841621986L;

    private static Hashtable attrTypeHash = null;

    public static final transient int NUM_ATTRIBUTES = 14;
    
    /**
     * Holds the same string as the literal mode key put below, so both spellings refer to one
     * table entry.
     */
    public static final transient String T4_OPR_MODE = "oprMode";
    public static final transient String RFT_OPR_0 = "rftOpr0";
    public static final transient String RFT_OPR_LOW_TH = "rftOprLowTh";
    public static final transient String RFT_OPR_FAULT_TH = "rftOprFaultTh";
     
    static {
        // Twenty entries follow; NUM_ATTRIBUTES is only the initial capacity of the Hashtable.
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, (float) 1.0);

        attrTypeHash.put("subType", "ZString");
        attrTypeHash.put("primaryState", "ZInteger");
        attrTypeHash.put("pmStatus", "ZInteger");
        attrTypeHash.put("gain", "ZInteger");
        attrTypeHash.put("apr", "ZInteger");
        attrTypeHash.put("oprMode", "ZInteger");
        attrTypeHash.put("gain0", "ZDouble");
        attrTypeHash.put("opr0", "ZDouble");
        attrTypeHash.put("opt0", "ZDouble");
        attrTypeHash.put("apsdTh", "ZDouble");
        attrTypeHash.put("gainHTh", "ZDouble");
        attrTypeHash.put("gainLTh", "ZDouble");
        attrTypeHash.put("oprLowTh", "ZDouble");
        attrTypeHash.put("oprFaultTh", "ZDouble");
        attrTypeHash.put("optLowTh", "ZDouble");
        attrTypeHash.put("optFaultTh", "ZDouble");
        
        // Hashtable.put replaces the value on a repeated key, so each key here must differ from
        // the literals above if it is to add a new entry; these three do.
        attrTypeHash.put(RFT_OPR_0, "ZDouble");
        attrTypeHash.put(RFT_OPR_LOW_TH, "ZDouble");
        attrTypeHash.put(RFT_OPR_FAULT_TH, "ZDouble");
        attrTypeHash.put("adminState", "ZInteger");
    }

    public CSGM6400Gmoat4CardData() 
    {
        super(new GM6400Gmoat4CardHandle(), NUM_ATTRIBUTES);
    }

    public CSGM6400Gmoat4CardData(GM6400Gmoat4CardHandle handle) 
    {
        super(handle, NUM_ATTRIBUTES); 
    }

    public CSGM6400Gmoat4CardData(CSGM6400Gmoat4CardData other) 
    {
        super(other);
    }

    protected CSBLOper createBL()
    {
        return new CSGM6400CardBL();
    }
    
    public Object clone() 
    {
        return new CSGM6400Gmoat4CardData(this);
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
