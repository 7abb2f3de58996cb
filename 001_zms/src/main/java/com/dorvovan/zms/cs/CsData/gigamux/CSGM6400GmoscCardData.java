/*
 * Holds the attributes of a Gmosc card in a static table that maps three attribute names to value
 * type names. The create and extract methods run the superclass version first and then pass that
 * table to the inherited std helpers. Instances come from a new or given handle, or from copying
 * another instance through the copy constructor that clone uses.
 */
package com.dorvovan.zms.cs.CsData.gigamux;

import com.dorvovan.zms.common.handles.gigamux.GM6400GmoscCardHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.gigamux.CSGM6400CardBL;

import java.util.Hashtable;

public class CSGM6400GmoscCardData extends CSGM6400CardData
{
	static final long serialVersionUID=-9044201082841621986L;

    private static Hashtable attrTypeHash = null;

    public static final transient int NUM_ATTRIBUTES = 12;
     
    static {
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES , (float) 1.0);

        attrTypeHash.put("direction", "ZString");
        attrTypeHash.put("primaryState", "ZInteger");
        attrTypeHash.put("adminState", "ZInteger");
    }

    public CSGM6400GmoscCardData() 
    {
        super(new GM6400GmoscCardHandle(), NUM_ATTRIBUTES );
    }

    public CSGM6400GmoscCardData(GM6400GmoscCardHandle handle) 
    {
        super(handle, NUM_ATTRIBUTES );
    }

    /**
     * Called by clone; all copying is left to the superclass copy constructor.
     */
    public CSGM6400GmoscCardData(CSGM6400GmoscCardData other) 
    {
        super(other);
    }
    
    protected CSBLOper createBL()
    {
        return new CSGM6400CardBL();
    }
 
    public Object clone() 
    {
        return new CSGM6400GmoscCardData(this);
    }

    public void createAllAttributes()
    {
        if(attrTypeHash == null) 
        { 
            init(); 
        }
        // The superclass creates its attributes before the three typed entries here are applied.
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
