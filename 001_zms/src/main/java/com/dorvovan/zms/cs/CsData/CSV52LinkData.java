/*
 * Client-side data for a V52 link: five integer attributes live in the inherited attribute list
 * under the string constants, and an overwrite flag is kept as a plain field outside it. Setters
 * write through updateIntegerAttr, and getters cast whatever is stored under the same key, so the
 * constants, the type map and the accessors must agree. createAllAttributes and
 * extractFromAttrList let the superclass handle its attributes first, then apply this class's
 * name-to-type map.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.V52LinkHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.ig.bl.CSV52LinkBL;

import java.util.Hashtable;

/**
 * ClientSide Data class for IgLink objects, V52 subclass.
 */
public class
  CSV52LinkData
extends CSIgLinkData
{
    static final long serialVersionUID = 6483071934364466030L;

    public static final transient int NUM_ATTRIBUTES            = 5;

    public static final transient String ADMIN_STATUS_ATTR      = "adminStatus" ;
    public static final transient String BLOCK_ATTR             = "block" ;
    public static final transient String CHECK_ID_ATTR          = "checkId" ;
    public static final transient String CHECK_ID_STATUS_ATTR   = "checkIdStatus" ;
    public static final transient String ID_ATTR                = "id" ;

    private int overWriteFlag = 0;

    /**
     * Maps each attribute name this class adds to the name of its Z type, so that
     * stdCreateAllAttributes and stdExtractFromAttrList know what to build or read. The static
     * block fills it once, when the class loads.
     */
    private static Hashtable attrTypeHash = null;
    static
    {
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1);
        attrTypeHash.put(ADMIN_STATUS_ATTR,     "ZInteger");
        attrTypeHash.put(BLOCK_ATTR,            "ZInteger");
        attrTypeHash.put(CHECK_ID_ATTR,         "ZInteger");
        attrTypeHash.put(CHECK_ID_STATUS_ATTR,  "ZInteger");
        attrTypeHash.put(ID_ATTR,               "ZInteger");
    }


    public CSV52LinkData()
    {
        super(new V52LinkHandle(), NUM_ATTRIBUTES);

        setOverWriteFlag(0);
    }

    public CSV52LinkData(V52LinkHandle handle)
    {
        super(handle, NUM_ATTRIBUTES);

        setOverWriteFlag(0);
    }

    /**
     * The overwrite flag is not taken from the source object. A copy, and therefore any clone,
     * starts with the flag at 0.
     */
    public CSV52LinkData(CSV52LinkData data)
    {
        super(data);

        setOverWriteFlag(0);
    }

    protected void init()
    {
        super.init();
    }
    
    /**
     * Copies every entry of the given table into the attribute list. An entry whose name is
     * already present replaces the current value, so values set through the typed setters can be
     * overwritten here.
     */
    public void addAttrList(Hashtable statusAttrList)
    {
    	attrList.putAll(statusAttrList);
    }


    public ZInteger getAdminStatus()
    {
        // Returns null when no adminStatus entry is present. A value of another type stored under
        // this key makes the cast throw ClassCastException.
        return (ZInteger)attrList.get(ADMIN_STATUS_ATTR);
    }

    public ZInteger getBlock()
    {
        return (ZInteger)attrList.get(BLOCK_ATTR);
    }

    public ZInteger getCheckId()
    {
        return (ZInteger)attrList.get(CHECK_ID_ATTR);
    }

    public ZInteger getCheckIdStatus()
    {
        return (ZInteger)attrList.get(CHECK_ID_STATUS_ATTR);
    }

    public ZInteger getId()
    {
        return (ZInteger)attrList.get(ID_ATTR);
    }
    
    public int getOverWriteFlag()
    {
        return overWriteFlag;
    }


    public void setAdminStatus(int adminStatus)
    {
        updateIntegerAttr(ADMIN_STATUS_ATTR, adminStatus);
    }

    public void setBlock(int block)
    {
        updateIntegerAttr(BLOCK_ATTR, block);
    }

    public void setCheckId(int checkId)
    {
        updateIntegerAttr(CHECK_ID_ATTR, checkId);
    }

    public void setCheckIdStatus(int checkIdStatus)
    {
        updateIntegerAttr(CHECK_ID_STATUS_ATTR, checkIdStatus);
    }

    public void setId(int id)
    {
        updateIntegerAttr(ID_ATTR, id);
    }
    
    public void setOverWriteFlag(int overWrite)
    {
        overWriteFlag = overWrite;
    }


    public void createAllAttributes()
    {
        if (attrTypeHash == null)
            init();

        super.createAllAttributes();
        // Runs after the superclass call, so the inherited attributes exist before the five link
        // attributes are added.
        stdCreateAllAttributes(attrTypeHash);
    }

    public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList)
    {
        if (attrTypeHash == null)
            init();

        super.extractFromAttrList(valueHash, clearAttrList);
        // The clear flag is passed only to the superclass call; this class's own attributes are
        // always extracted with false.
        stdExtractFromAttrList(valueHash, attrTypeHash, false);
    }

    protected CSBLOper createBL()
    {
        return new CSV52LinkBL();
    }
    

    public Object clone()
    {
        return new CSV52LinkData(this);
    }
}
