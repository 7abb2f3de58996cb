/*
 * Holds the attributes of a Gmroadm facility port in a static table that maps four attribute names
 * to their value type names. The table is built once when the class loads and is shared by every
 * instance. When attributes are created or extracted from a value hash, the superclass runs first.
 * The table then goes to the inherited std helpers. The port business object handles operations,
 * and clone copies through the copy constructor.
 */
package com.dorvovan.zms.cs.CsData.gigamux;

import com.dorvovan.zms.common.handles.gigamux.GM6400GmroadmFacPortHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.gigamux.CSGM6400PortBL;

import java.util.Hashtable;

public class CSGM6400GmroadmFacPortData extends CSGM6400PortData
{
	static final long serialVersionUID=-9044201082841621986L;

    private static Hashtable attrTypeHash = null;

    public static final transient int NUM_ATTRIBUTES = 12;
     
    static {
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, (float) 1.0);

        attrTypeHash.put("facPrimaryState", "ZInteger");
        attrTypeHash.put("facSwitchState", "ZInteger");
        // The attenuation and power settings are typed ZDouble, while the two state entries above
        // them are ZInteger.
        attrTypeHash.put("facCfgAtten", "ZDouble");
        attrTypeHash.put("facCfgPower", "ZDouble");
    }

    public CSGM6400GmroadmFacPortData() 
    {
        super(new GM6400GmroadmFacPortHandle(), NUM_ATTRIBUTES);
    }

    public CSGM6400GmroadmFacPortData(GM6400GmroadmFacPortHandle handle) 
    {
        super(handle, NUM_ATTRIBUTES); 
    }

    public CSGM6400GmroadmFacPortData(CSGM6400GmroadmFacPortData other) 
    {
        super(other);
    }

    protected CSBLOper createBL()
    {
        // Returns the same port-level business object type that the other facility port data
        // classes here return.
        return new CSGM6400PortBL();
    }
 
    public Object clone() 
    {
        return new CSGM6400GmroadmFacPortData(this);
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
        // The caller's clear flag reaches only the superclass; the table step always passes false.
        super.extractFromAttrList(valueHash, clearAttrList);
        stdExtractFromAttrList(valueHash, attrTypeHash, false);
    }
}
