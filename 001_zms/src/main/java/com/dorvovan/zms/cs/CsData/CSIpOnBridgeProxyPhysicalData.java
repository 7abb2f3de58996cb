package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.IpOnBridgeProxyPhysicalHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSIpOnBridgeProxyPhysicalBL;

import java.util.Hashtable;

/**
 * Physical entity with no attributes of its own. Everything comes from CSPhysicalData, and the
 * empty attrTypeHash makes the std* calls below add nothing.
 */
public class CSIpOnBridgeProxyPhysicalData extends CSPhysicalData
{
    /**
     * The number of attributes in this entity type
     */
    public static final transient int NUM_ATTRIBUTES = 0;
    
    /**
     * For normal construction
     */
    public CSIpOnBridgeProxyPhysicalData()
    {
        super(new IpOnBridgeProxyPhysicalHandle(), NUM_ATTRIBUTES);
    }

    /**
     *  For construction when don't need to have a new handle
     */
    public CSIpOnBridgeProxyPhysicalData(IpOnBridgeProxyPhysicalHandle aHandle)
    {
        super(aHandle, NUM_ATTRIBUTES);
    }

    /**
     * Copy constructor (partial deep)
     */
    public CSIpOnBridgeProxyPhysicalData(CSIpOnBridgeProxyPhysicalData entityData)
    {
        super(entityData);
    }
    
    /**
     * There are no unique attributes for this entity type
     */
    private static Hashtable attrTypeHash = null; 
    static
    {
        // A capacity of 0 is legal for Hashtable. The table stays empty so that the std* helpers
        // get a non-null map.
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, (float) 1);
    }
    
    /** Overloaded init for this class only - only delegates to the parent, but do not remove */
    protected void init()
    {
        super.init();
    }

    /**
     * Creates all attributes for this entity with a null value
     */
    public void createAllAttributes()
    {
        if (attrTypeHash == null)
        {
            init();
        }

        // All attributes come from the parent; stdCreateAllAttributes then has no entries to add.
        super.createAllAttributes();
        stdCreateAllAttributes(attrTypeHash);
    }

    /**
     * Extract (remove) from attrList put in to format like attrTypeHash
     * and put back in the attrList for receive method from CS
     */
    public void extractFromAttrList(Hashtable unusedAttrList, boolean combineUsedAndUnused)
    {
        if (attrTypeHash == null)
        {
            init();
        }

        // Only the parent removes attributes here; the empty type table leaves unusedAttrList
        // unchanged.
        super.extractFromAttrList(unusedAttrList, combineUsedAndUnused);
        stdExtractFromAttrList(unusedAttrList, attrTypeHash, false);
    }
    
    /**
     * Instantiates the class that will handle specific business logic
     */
    protected CSBLOper createBL()
    {
        return new CSIpOnBridgeProxyPhysicalBL();
    }
    
    /**
     * Returns a copy of this entity
     */
    public Object clone()
    {
        return new CSIpOnBridgeProxyPhysicalData(this);
    }
}
