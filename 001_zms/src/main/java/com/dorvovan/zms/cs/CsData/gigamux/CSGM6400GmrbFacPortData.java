/*
 * Holds the data of a Gmrb facility port. Its static type table is created but gets no entries.
 * The create and extract methods still run the superclass step and then pass the empty table to
 * the inherited std helpers. Port operations use the port business object, and clone copies
 * through the copy constructor.
 */
package com.dorvovan.zms.cs.CsData.gigamux;

import com.dorvovan.zms.common.handles.gigamux.GM6400GmrbFacPortHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.gigamux.CSGM6400PortBL;

import java.util.Hashtable;

public class CSGM6400GmrbFacPortData extends CSGM6400PortData
{
	static final long serialVersionUID=-9044201082841621986L;

    private static Hashtable attrTypeHash = null;

    public static final transient int NUM_ATTRIBUTES = 12;
     
    static {
        // No entries are put, so the table handed to the std helpers below is empty and this class
        // adds no typed attributes of its own.
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, (float) 1.0);

    }

    public CSGM6400GmrbFacPortData() 
    {
        super(new GM6400GmrbFacPortHandle(), NUM_ATTRIBUTES);
    }

    public CSGM6400GmrbFacPortData(GM6400GmrbFacPortHandle handle) 
    {
        super(handle, NUM_ATTRIBUTES); 
    }

    public CSGM6400GmrbFacPortData(CSGM6400GmrbFacPortData other) 
    {
        super(other);
    }

    protected CSBLOper createBL()
    {
        return new CSGM6400PortBL();
    }
    
    public Object clone() 
    {
        return new CSGM6400GmrbFacPortData(this);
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
        // The value hash and clear flag are forwarded unchanged, and the empty table is then
        // passed with false.
        super.extractFromAttrList(valueHash, clearAttrList);
        stdExtractFromAttrList(valueHash, attrTypeHash, false);
    }
}
