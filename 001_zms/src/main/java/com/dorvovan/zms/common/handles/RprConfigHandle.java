/*
 * Identifies a RprConfig entity by a group id and a configuration id, with a CardHandle as parent.
 * It turns itself into a Hashtable of typed attribute values and reads itself back from one.
 * appendAttrList writes the type, group id and configuration id. extractSelfFromAttrList reads the
 * "RprConfig_Group" and "RprConfig_Id" entries back. getHandleId, getId, setHandleId and the copy
 * constructor all work on the one rprConfigId field.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class RprConfigHandle extends EntityHandle
{

    /**
     * Default Constructor
     */
    public RprConfigHandle()
    {
        this(0, 0, null);
    } // end RprConfigHandle()

    /**
     * Constructor
     * 
     * @param groupId
     * @param rprId
     * @param parentHandle
     */
    public RprConfigHandle(int groupId, int rprId, CardHandle parentHandle)
    {
        // Only a CardHandle is taken as parent here and in setParentHandle, though the default
        // constructor leaves the parent null.
        super("RprConfig", groupId, parentHandle);

        this.rprConfigId = rprId;
    } // end RprConfigHandle()

    /**
     * Constructor
     * 
     * @param handle
     */
    public RprConfigHandle(RprConfigHandle handle)
    {
        super(handle);

        this.rprConfigId = handle.getHandleId();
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

        zInt = getRprConfigId();
        attrList.put(zInt.getAttrName(), zInt);

        return attrList;
    }

    public void extractSelfFromAttrList(Hashtable attrList)
    {
        // A missing entry keeps the current field. For example, a table holding only
        // "RprConfig_Id" updates rprConfigId and leaves groupId as it was.
        ZInteger zInt = (ZInteger) attrList.get("RprConfig_Group");
        if (null != zInt)
            groupId = zInt.getCurrentValue();

        zInt = (ZInteger) attrList.get("RprConfig_Id");
        if (null != zInt)
            rprConfigId = zInt.getCurrentValue();
    } // end extractSelfFromAttrList()

    /**
     * @param rprConfigId
     *            the rprConfigId to set
     */
    public void setRprConfigId(String rprConfigId)
    {
        // Text that is not a decimal int makes Integer.parseInt throw NumberFormatException, and
        // the old id is kept.
        this.rprConfigId = Integer.parseInt(rprConfigId);
    } // end setRprConfigId()

    /**
     * @param rprConfigId
     *            the rprConfigId to set
     */
    public void setRprConfigId(int rprConfigId)
    {
        this.rprConfigId = rprConfigId;
    } // end setRprConfigId()

    /**
     * @return the rprConfigId
     */
    public ZInteger getRprConfigId()
    {
        // A fresh ZInteger built with "RprConfig_Id" is returned on each call, so changes to it do
        // not reach rprConfigId.
        ZInteger z = new ZInteger("RprConfig_Id");
        z.setCurrentValue(rprConfigId);

        return z;
    } // end getRprConfigId()

    public ZAnyType getId()
    {
        return getRprConfigId();
    }

    public int getHandleId()
    {
        return rprConfigId;
    }

    public void setHandleId(int rprConfigId)
    {
        setRprConfigId(rprConfigId);
    }

    public void setParentHandle(CardHandle parentHandle)
    {
        // Replaces only the parent reference; the group and configuration ids stay as they are.
        parent = parentHandle;
    }

    /**
     * Provides a copy of this object.
     * 
     * @return A copy of this object
     */
    public Object clone()
    {
        // The copy constructor reads the id through getHandleId, so the copy has the same
        // rprConfigId.
        return new RprConfigHandle(this);
    }

    private int rprConfigId = 0;

    static final long serialVersionUID = 659463075630031450L;

} // end class RprConfigHandle
