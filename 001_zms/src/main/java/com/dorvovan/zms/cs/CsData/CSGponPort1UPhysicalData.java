/*
 * Holds a GPON 1U port's physical data as six integer attributes: an ONU id plus the shelf, slot,
 * OLT, port and traffic profile index of a port config row. Getters cast entries from the
 * attribute list, and setters write through updateIntegerAttr. Creating and extracting attributes
 * handles the superclass's attributes first, then the entries of this class's type table.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.GponPort1UPhysicalHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSGponPort1UPhysicalBL;

import java.util.Hashtable;

public class CSGponPort1UPhysicalData extends CSPhysicalData
{
    /**
     * Used as this class's attribute count for the superclass and as the initial size of the type
     * table; it matches the six entries added below.
     */
    public final static transient int NUM_ATTRIBUTES = 6;
    
    public final static transient String ONU_ID = "onuId"; 
    public final static transient String ROW_SHELF = "portConfigRowShelf";
    public final static transient String ROW_SLOT = "portConfigRowSlot";
    public final static transient String ROW_OLT = "portConfigRowOlt";
    public final static transient String ROW_PORT = "portConfigRowPort";
    public final static transient String ROW_PROFILE_IDX = "portConfigRowTrafficProfile";
    
    /**
     * Maps each of this class's attribute names to ZInteger's simple name. It is filled once when
     * the class loads and shared by every instance.
     */
    private static Hashtable attrTypeHash = null;
    
    static
    {
        if (attrTypeHash == null)
        {
            attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);
            attrTypeHash.put(ONU_ID, ZInteger.class.getSimpleName());
            attrTypeHash.put(ROW_SHELF, ZInteger.class.getSimpleName());
            attrTypeHash.put(ROW_SLOT, ZInteger.class.getSimpleName());
            attrTypeHash.put(ROW_OLT, ZInteger.class.getSimpleName());
            attrTypeHash.put(ROW_PORT, ZInteger.class.getSimpleName());
            attrTypeHash.put(ROW_PROFILE_IDX, ZInteger.class.getSimpleName());
        }
    }

    public CSGponPort1UPhysicalData()
    {
        super(new GponPort1UPhysicalHandle(), NUM_ATTRIBUTES);
    }
    
    public CSGponPort1UPhysicalData(GponPort1UPhysicalHandle handle)
    {
        super(handle, NUM_ATTRIBUTES);
    }
    
    public CSGponPort1UPhysicalData(CSGponPort1UPhysicalData val)
    {
        super(val);
    }
    
    protected void init()
    {
        super.init();

    }
    
    public void createAllAttributes()
    {
        if (attrTypeHash == null)
        {
            init();
        }
        // Inherited attributes are created before the six declared here.
        super.createAllAttributes();
        stdCreateAllAttributes(attrTypeHash);
    }



    /**
     * Each getter casts the stored entry to ZInteger, so the entry must have been created with the
     * type recorded in the table.
     */
    public ZInteger getRowShelf()
    {
        return (ZInteger)attrList.get(ROW_SHELF);
    }

    public ZInteger getRowSlot()
    {
        return (ZInteger)attrList.get(ROW_SLOT);
    }

    public ZInteger getRowOlt()
    {
        return (ZInteger)attrList.get(ROW_OLT);
    }

    public ZInteger getRowPort()
    {
        return (ZInteger)attrList.get(ROW_PORT);
    }

    public ZInteger getRowProfileIdx()
    {
        return (ZInteger)attrList.get(ROW_PROFILE_IDX);
    }

    public ZInteger getOnuId()
    {
        return (ZInteger)attrList.get(ONU_ID);
    }

    /**
     * Setters take plain ints and store them through updateIntegerAttr under the matching
     * attribute name.
     */
    public void setOnuId(int id)
    {
        updateIntegerAttr(ONU_ID, id);
    }

    public void setRowShelf(int gponShelf)
    {
        updateIntegerAttr(ROW_SHELF, gponShelf);        
    }

    public void setRowSlot(int gponSlot)
    {
        updateIntegerAttr(ROW_SLOT, gponSlot);
    }

    public void setRowOlt(int gponOlt)
    {
        updateIntegerAttr(ROW_OLT, gponOlt);        
    }

    public void setRowPort(int gponPort)
    {
        updateIntegerAttr(ROW_PORT, gponPort);
    }
    
    public void setRowProfileIdx(int trafficProfileIdx)
    {
        updateIntegerAttr(ROW_PROFILE_IDX, trafficProfileIdx);
    }
    
    public void extractFromAttrList(Hashtable vals, boolean fromNMS)
    {
        if (attrTypeHash == null)
        {
            init();
        }
        
        // The superclass reads its own attributes from vals first; this class then reads the ONU
        // id and the five row values.
        super.extractFromAttrList(vals, fromNMS);
        stdExtractFromAttrList(vals, attrTypeHash, false);
    }
    
    protected CSBLOper createBL()
    {
        return new CSGponPort1UPhysicalBL();
    }
    
    /**
     * Clones through the copy constructor, so the clone keeps this class's type.
     */
    public Object clone()
    {
        return new CSGponPort1UPhysicalData(this);
    }
}
