/*
 * Holds the Ebs-specific physical interface data, which adds one integer attribute, isUsedInVc, on
 * top of CSPhysicalData. A static type table drives createAllAttributes and extractFromAttrList.
 * Each of those runs the superclass step first and then applies this table. createBL supplies a
 * CSEbsPhysicalBL, and clone builds a copy through the copy constructor.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.EbsPhysicalHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSEbsPhysicalBL;

import java.util.Hashtable;

/**
 *  This class represents physical interface specific to Ebs 
 */
public class CSEbsPhysicalData extends CSPhysicalData
{
    /** Number of attributes for this class */
    public static final transient int NUM_ATTRIBUTES = 0;

    public static final transient String IS_USED_IN_VC     = "isUsedInVc";

    private static Hashtable attrTypeHash = null;
    static
    {
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1);

        attrTypeHash.put(IS_USED_IN_VC, "ZInteger");
    }

    /**
     * Constructs a CSEbsPhysicalData.
     *
     */
    public CSEbsPhysicalData()
    {
        // Starts from a fresh EbsPhysicalHandle and passes this class's attribute count up the
        // constructor chain.
        super(new EbsPhysicalHandle(), NUM_ATTRIBUTES);
    }

    /**
     * Constructs a CSEbsPhysicalData.
     *
     * @param handle  the handle for this interface.
     */
    public CSEbsPhysicalData(EbsPhysicalHandle handle)
    {
        super(handle, NUM_ATTRIBUTES);
    }

    /**
     * Copy constructor.
     *
     */
    public CSEbsPhysicalData(CSEbsPhysicalData csEbsPhysicalData)
    {
        super(csEbsPhysicalData);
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
    public ZInteger getIsUsedInVc()
    {
        // Returns null when attrList has no entry under IS_USED_IN_VC. The cast expects the
        // ZInteger that the type table declares.
        return (ZInteger)attrList.get(IS_USED_IN_VC);
    }
    
    public void setIsUsedInVc(int isUsedInVc)
    {
        updateIntegerAttr(IS_USED_IN_VC, isUsedInVc);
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

        // The superclass builds its attributes first and this class's table is applied after, so
        // an entry here would replace an inherited one with the same name.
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
        // Passed as the clearAttrList argument. The superclass call already cleared attrList when
        // the caller asked, so clearing again would drop what it just copied.
        final boolean extractString = false;
        stdExtractFromAttrList(valueHash, attrTypeHash, extractString);
    }

    protected CSBLOper createBL()
    {
        return new CSEbsPhysicalBL();
    }    
    
    public Object clone()
    {
        return new CSEbsPhysicalData(this);
    }
}
