/*
 * Carries a single integer rowStatus attribute on top of CSEntityData, with the same create,
 * extract and accessor pattern as other entity records. Both createAllAttributes and
 * extractFromAttrList run the superclass step before applying the one-entry attrTypeHash. createBL
 * supplies no business-logic object.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsOper.CSBLOper;

import java.util.Hashtable;

public class CSRowStatusPseudoData extends CSEntityData
{
    static final long serialVersionUID = -2249436520339868047L;

    /*
     * NEVER MODIFY NUM_ATTRIBUTES UNLESS EXPLICITLY CALLED
     */
    private transient final static int NUM_ATTRIBUTES = 1;

    /**
     * The only key in attrTypeHash, read by getRowStatus and written by setRowStatus.
     */
    public transient final static String ROW_STATUS_ATTR = "rowStatus";

    private static Hashtable attrTypeHash = null;

    static
    {
        if (attrTypeHash == null)
        {
            // Capacity 1 with load factor 1 fits the single entry put on the next line.
            attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1);
            attrTypeHash.put(ROW_STATUS_ATTR, "ZInteger");
        }
    }

    //Constructors
    /**
     *Constructor CSRowStatusPseudoData.
     */
    public CSRowStatusPseudoData()
    {
        // Passes a null handle to the superclass, unlike the constructor below, which takes one
        // from the caller.
        super(null, NUM_ATTRIBUTES);
    }

    /**
     *Constructor CSRowStatusPseudoData from 
     *@param handle
     */
    public CSRowStatusPseudoData( EntityHandle handle)
    {
        super(handle, NUM_ATTRIBUTES );
    }

    /**
     *Constructor CSRowStatusPseudoData from 
     *@param d
     */
    public CSRowStatusPseudoData( CSRowStatusPseudoData d )
    {
        // Copy constructor that clone relies on to keep the runtime type.
        super(d);
    }

    /**
     * @see com.dorvovan.zms.cs.CsData.CSEntityData#init()
     */
    protected void init()
    {
        super.init();
    }

    /**
     * @see com.dorvovan.zms.cs.CsData.CSEntityData#createAllAttributes()
     */
    public void createAllAttributes()
    {
        if (attrTypeHash == null)
        {
            init();
        }

        //Call parent class first.
        super.createAllAttributes();
        // Runs after the superclass step and adds the rowStatus attribute as a ZInteger.
        stdCreateAllAttributes(attrTypeHash);
    }

    /**
     * @see com.dorvovan.zms.cs.CsData.CSEntityData#extractFromAttrList(java.util.Hashtable, boolean)
     */
    public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList)
    {
        if (attrTypeHash == null)
        {
            init();
        }

        //Call parent class first.
        super.extractFromAttrList(valueHash, clearAttrList);
        // Passes false here, while the caller's clearAttrList flag reaches only the superclass
        // call.
        stdExtractFromAttrList(valueHash, attrTypeHash, false);
    }

    public ZInteger getRowStatus()
    {
        return (ZInteger) attrList.get(ROW_STATUS_ATTR);
    }

    /**
     * Shortcut accessor.
     */
    public void setRowStatus(int status)
    {
        // Stores the integer as a ZInteger through updateIntegerAttr, matching the cast in
        // getRowStatus.
        updateIntegerAttr( this.ROW_STATUS_ATTR, status);
    }

    /**
     * Abstract method dictates instantiaton of all subclasses.
     */
    protected CSBLOper createBL()
    {
        // Returns null, so this record has no business-logic object of its own.
        return null;
    }

    /**
     * Simple clone method 
     */
    public Object clone()
    {
        return new CSRowStatusPseudoData(this);
    }
    
}
