/*
 * Holds a GPON port's physical data as typed attributes: integer multicast, encryption and
 * direction settings, an ONU id, a traffic profile index, the shelf, slot, OLT, ONU, port and
 * traffic profile index of a port config row, and a string naming a traffic profile template.
 * Getters cast entries from the attribute list, and setters write through updateIntegerAttr or
 * updateStringAttr. Creating and extracting attributes covers the superclass's attributes first,
 * then the twelve entries of this class's type table.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.GponPortPhysicalHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSGponPortPhysicalBL;

import java.util.Hashtable;

public class CSGponPortPhysicalData extends CSPhysicalData
{
    /**
     * Passed to the superclass as the attribute count and used as the initial size of the type
     * table.
     */
    public final static transient int NUM_ATTRIBUTES = 10;
    
    /**
     * Attribute names, used as keys both in the type table and in the attribute list.
     */
    public final static transient String MULTI_CAST_ATTR = "multicast" ;
    public final static transient String ENCRYPTED_ATTR = "encrypted" ;
    public final static transient String DIRECTION_ATTR = "direction" ;
    public final static transient String ONU_ID = "onuId"; 
    public final static transient String TRAFFIC_PROFILE_IDX = "trafficProfileIdx";
    public final static transient String ROW_SHELF = "portConfigRowShelf";
    public final static transient String ROW_SLOT = "portConfigRowSlot";
    public final static transient String ROW_OLT = "portConfigRowOlt";
    public final static transient String ROW_ONU = "portConfigRowOnu";
    public final static transient String ROW_PORT = "portConfigRowPort";
    public final static transient String ROW_PROFILE_IDX = "portConfigRowTrafficProfile";
    public final static transient String TRAFFIC_PROFILE_TEMPLATE = "trafficProfileTemplate";
    
    /**
     * Maps each attribute name to the simple name of its Z type: ZInteger for every entry except
     * the template name, which is ZString. It is built once when the class loads and shared by all
     * instances.
     */
    private static Hashtable attrTypeHash = null;
    
    static
    {
        if (attrTypeHash == null)
        {
            attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);
            attrTypeHash.put(MULTI_CAST_ATTR, ZInteger.class.getSimpleName());
            attrTypeHash.put(ENCRYPTED_ATTR, ZInteger.class.getSimpleName());
            attrTypeHash.put(DIRECTION_ATTR, ZInteger.class.getSimpleName());
            attrTypeHash.put(ONU_ID, ZInteger.class.getSimpleName());
            attrTypeHash.put(TRAFFIC_PROFILE_IDX, ZInteger.class.getSimpleName());
            attrTypeHash.put(ROW_SHELF, ZInteger.class.getSimpleName());
            attrTypeHash.put(ROW_SLOT, ZInteger.class.getSimpleName());
            attrTypeHash.put(ROW_OLT, ZInteger.class.getSimpleName());
            attrTypeHash.put(ROW_ONU, ZInteger.class.getSimpleName());
            attrTypeHash.put(ROW_PORT, ZInteger.class.getSimpleName());
            attrTypeHash.put(ROW_PROFILE_IDX, ZInteger.class.getSimpleName());
            attrTypeHash.put(TRAFFIC_PROFILE_TEMPLATE, ZString.class.getSimpleName());
        }
    }

    public CSGponPortPhysicalData()
    {
        super(new GponPortPhysicalHandle(), NUM_ATTRIBUTES);
    }
    
    public CSGponPortPhysicalData(GponPortPhysicalHandle handle)
    {
        super(handle, NUM_ATTRIBUTES);
    }
    
    public CSGponPortPhysicalData(CSGponPortPhysicalData val)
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
        // Superclass attributes are created first, then one attribute per type-table entry.
        super.createAllAttributes();
        stdCreateAllAttributes(attrTypeHash);
    }

    /**
     * Each getter casts the list entry to the type recorded in the type table, so changing a type
     * there also means changing the getter's cast.
     */
    public ZInteger getMulticast()
    {
        return (ZInteger)attrList.get(MULTI_CAST_ATTR);
    }
    public ZInteger getEncrypted()
    {
        return (ZInteger)attrList.get(ENCRYPTED_ATTR);
    }
    public ZInteger getDirection()
    {
        return (ZInteger)attrList.get(DIRECTION_ATTR);
    }
    public ZInteger getTrafficProfileIdx()
    {
        return (ZInteger)attrList.get(TRAFFIC_PROFILE_IDX);
    }
    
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

    /**
     * @return Returns the rowOnu.
     */
    public ZInteger getRowOnu()
    {
        return (ZInteger)attrList.get(ROW_ONU);
    }
    public ZInteger getRowPort()
    {
        return (ZInteger)attrList.get(ROW_PORT);
    }

    
    public ZInteger getRowProfileIdx()
    {
        return (ZInteger)attrList.get(ROW_PROFILE_IDX);
    }
    
    /**
     * The only string-typed getter: the template is kept as a name, not as an index.
     */
    public ZString getTrafficProfileTemplate()
    {
        return (ZString)attrList.get(TRAFFIC_PROFILE_TEMPLATE);
    }

    public ZInteger getOnuId()
    {
        return (ZInteger)attrList.get(ONU_ID);
    }


    /**
     * Integer setters store plain ints through updateIntegerAttr under the matching attribute
     * name.
     */
    public void setMulticast(int multicast)
    {
        updateIntegerAttr(MULTI_CAST_ATTR, multicast);
    }    
    public void setEncrypted(int encrypted)
    {
        updateIntegerAttr(ENCRYPTED_ATTR, encrypted);
    }

    public void setDirection(int direction)
    {
        updateIntegerAttr(DIRECTION_ATTR, direction);        
    }

    public void setOnuId(int id)
    {
        updateIntegerAttr(ONU_ID, id);
    }


    public void setTrafficProfileIdx(int idx)
    {
        updateIntegerAttr(TRAFFIC_PROFILE_IDX, idx);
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
    
    /**
     * @param gponOnu The rowOnu to set.
     */
    public void setRowOnu(int gponOnu)
    {
        updateIntegerAttr(ROW_ONU, gponOnu);  
    }
    public void setRowPort(int gponPort)
    {
        updateIntegerAttr(ROW_PORT, gponPort);        
    }

    public void setRowProfileIdx(int trafficProfileIdx)
    {
        updateIntegerAttr(ROW_PROFILE_IDX, trafficProfileIdx);
    }
    
    /**
     * Template names go through updateStringAttr, matching the ZString entry in the type table.
     */
    public void setTrafficProfileTemplate(String templateName)
    {
    	updateStringAttr(TRAFFIC_PROFILE_TEMPLATE, templateName);
    }
    
    public void extractFromAttrList(Hashtable vals, boolean fromNMS)
    {
        if (attrTypeHash == null)
        {
            init();
        }
        
        // Inherited values are read from vals before this class's twelve attributes.
        super.extractFromAttrList(vals, fromNMS);
        stdExtractFromAttrList(vals, attrTypeHash, false);
    }
    
    /**
     * Supplies a CSGponPortPhysicalBL as the operation object for this data type.
     */
    protected CSBLOper createBL()
    {
        return new CSGponPortPhysicalBL();
    }
    
    /**
     * Clones through the copy constructor, so the copy stays a CSGponPortPhysicalData.
     */
    public Object clone()
    {
        return new CSGponPortPhysicalData(this);
    }

}
