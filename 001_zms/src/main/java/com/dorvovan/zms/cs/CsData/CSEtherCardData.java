/*
 * Ethernet card data that adds one integer attribute, ipEnabled, on top of CSCardData.
 * createAllAttributes and extractFromAttrList each run the superclass step and then apply this
 * class's type table. createBL supplies a CSEtherCardBL, and clone makes a copy through the copy
 * constructor.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.EtherCardHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSEtherCardBL;

import java.util.Hashtable;

/**
 * This class represent Ethernet Card.  
 */
public class CSEtherCardData extends CSCardData
{

    static final long serialVersionUID = 6657091599698624547L;

    /** Number of attributes for cards */
    private static final transient int NUM_ATTRIBUTES = 1;

    public static final transient String IP_ENABLED_ATTR = "ipEnabled";

    private static Hashtable attrTypeHash = null;
    static
    {
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1);
        attrTypeHash.put(IP_ENABLED_ATTR, "ZInteger");
    }

    /**
     * Constructs a CSEtherCardData.
     *
     */
    public CSEtherCardData()
    {
        // Uses a fresh EtherCardHandle and passes the count of 1 up the constructor chain.
        super(new EtherCardHandle(), NUM_ATTRIBUTES);
    }

    /**
     * Constructs a CSEtherCardData.
     *
     * @param handle  the handle for this card.
     */
    public CSEtherCardData(EtherCardHandle handle)
    {
        super(handle, NUM_ATTRIBUTES);
    }

    /**
     * Copy constructor.
     *
     */
    public CSEtherCardData(CSEtherCardData csEtherCardData)
    {
        super(csEtherCardData);
    }

    /**
     * Subclasses should access attrTypeHash through init() because 
     * attrTypeHash is static.
     */
    protected void init()
    {        
        super.init();
    }
    
    ///////////////////////////////////////////////////////////////////////////
    // GETTERS/SETTERS
    ///////////////////////////////////////////////////////////////////////////
    public ZInteger getIpEnabled()
    {
        // Returns null when attrList has no ipEnabled entry.
        return (ZInteger)attrList.get(IP_ENABLED_ATTR);
    }
  
    ///////////////////////////////////////////////////////////////////////////
    // OVERRIDDEN METHODS
    ///////////////////////////////////////////////////////////////////////////
    public void createAllAttributes()
    {
        if(attrTypeHash == null)
        {
            init();
        }

        // Superclass attributes are created first, then the ipEnabled entry from this class's
        // table.
        super.createAllAttributes();
        stdCreateAllAttributes(attrTypeHash);
    }

    public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList)
    {
        if(attrTypeHash == null)
        {
            init();
        }
        super.extractFromAttrList(valueHash, clearAttrList);
        // Passed as clearAttrList, so this pass adds to what the superclass copied instead of
        // clearing it.
        final boolean extractString = false;
        stdExtractFromAttrList(valueHash, attrTypeHash, extractString);
    }

    protected CSBLOper createBL()
    {
        return new CSEtherCardBL();
    }    
    
    public Object clone()
    {
        // Returns a new object built by the copy constructor rather than calling Object.clone.
        return new CSEtherCardData(this);
    }
}
