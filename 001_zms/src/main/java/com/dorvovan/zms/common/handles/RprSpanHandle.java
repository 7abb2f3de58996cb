/*
 * Identifies a RprSpan entity by a group id and a span table id, with an EtherPhysicalHandle as
 * parent. It turns itself into a Hashtable of typed attribute values and reads itself back from
 * one. appendAttrList writes the type, group id and span table id. extractSelfFromAttrList reads
 * the "RprSpan_Group" and "RprSpan_Id" entries back. The span table id is the value behind
 * getHandleId, getId, setHandleId and copying.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class RprSpanHandle extends EntityHandle
{

    /**
     * Default Constructor
     */
    public RprSpanHandle()
    {
        this(0, 0, null);
    } // end RprSpanHandle()

    /**
     * Constructor
     * 
     * @param groupId
     * @param rprSpanTableId
     * @param parentHandle
     */
    public RprSpanHandle(int groupId, int rprSpanTableId, EtherPhysicalHandle parentHandle)
    {
        // Only an EtherPhysicalHandle is accepted as parent here and in setParentHandle; the
        // default constructor passes null.
        super("RprSpan", groupId, parentHandle);

        this.rprSpanTableId = rprSpanTableId;
    } // end RprSpanHandle()

    /**
     * Constructor
     * 
     * @param handle
     */
    public RprSpanHandle(RprSpanHandle handle)
    {
        super(handle);

        this.rprSpanTableId = handle.getHandleId();
    }

    protected Hashtable appendAttrList(Hashtable attrList)
    {
        // A null table is replaced by a new one, so callers may pass null and must use the
        // returned table.
        if (null == attrList)
            attrList = new Hashtable();

        ZString z = getType();
        attrList.put(z.getAttrName(), z);

        ZInteger zInt = getGroupId();
        attrList.put(zInt.getAttrName(), zInt);

        zInt = getRprSpanTableId();
        attrList.put(zInt.getAttrName(), zInt);

        return attrList;
    }

    public void extractSelfFromAttrList(Hashtable attrList)
    {
        // Both lookups are optional: an absent key keeps the current value. A value that is not a
        // ZInteger makes the cast throw ClassCastException.
        ZInteger zInt = (ZInteger) attrList.get("RprSpan_Group");
        if (null != zInt)
            groupId = zInt.getCurrentValue();

        zInt = (ZInteger) attrList.get("RprSpan_Id");
        if (null != zInt)
            rprSpanTableId = zInt.getCurrentValue();

    } // end extractSelfFromAttrList()

    /**
     * @param rprSpanTableId
     *            the rprSpanTableId to set
     */
    public void setRprSpanTableId(String rprSpanTableId)
    {
        // Non-numeric text makes Integer.parseInt throw NumberFormatException, and the old id is
        // kept.
        this.rprSpanTableId = Integer.parseInt(rprSpanTableId);
    } // end setRprSpanTableId()

    /**
     * @param rprSpanTableId
     *            the rprSpanTableId to set
     */
    public void setRprSpanTableId(int rprSpanTableId)
    {
        this.rprSpanTableId = rprSpanTableId;
    } // end setRprSpanTableId()

    /**
     * @return the rprSpanTableId
     */
    public ZInteger getRprSpanTableId()
    {
        // The field is rprSpanTableId, but the value is built with "RprSpan_Id", the same key
        // extractSelfFromAttrList looks up. A new object is made on each call.
        ZInteger z = new ZInteger("RprSpan_Id");
        z.setCurrentValue(rprSpanTableId);

        return z;
    } // end getRprSpanTableId()

    public ZAnyType getId()
    {
        return getRprSpanTableId();
    }

    public int getHandleId()
    {
        return rprSpanTableId;
    }

    public void setHandleId(int rprSpanTableId)
    {
        setRprSpanTableId(rprSpanTableId);
    }

    public void setParentHandle(EtherPhysicalHandle parentHandle)
    {
        // Replaces only the parent reference and leaves both ids unchanged.
        parent = parentHandle;
    }

    /**
     * Provides a copy of this object.
     * 
     * @return A copy of this object
     */
    public Object clone()
    {
        // The copy constructor copies rprSpanTableId through getHandleId.
        return new RprSpanHandle(this);
    }

    private int rprSpanTableId = 0;

} // end class RprSpanHandle
