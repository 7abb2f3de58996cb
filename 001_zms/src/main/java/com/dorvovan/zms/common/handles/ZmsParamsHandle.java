package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSZmsParamsData;

import java.util.Hashtable;

public class ZmsParamsHandle
    extends EntityHandle
{
    /**
     * Identifier of this handle
     */
    private int zmsParamsId;
    static final long serialVersionUID = -217891804870167798L;

    public ZmsParamsHandle()
    {
        // This makes a detached handle with group 0 and no parent, and its id stays at the int
        // default of 0.
        super("ZmsParams", 0, null);
    }

    public ZmsParamsHandle(RootHandle parentHandle)
    {
        // The group is taken from the root, so parentHandle must not be null or this throws a
        // NullPointerException.
        super("ZmsParams", parentHandle.getGroup(),
              parentHandle);
        this.zmsParamsId = 0;
        // The group is set again explicitly from the root's group, and the id starts at 0.
        groupId = parentHandle.getGroup();
    }

    public ZmsParamsHandle(ZmsParamsHandle handle)
    {
        super(handle);
        zmsParamsId = handle.zmsParamsId;
    }

    public CSEntityData createData()
    {
        // The data object is created without a reference to this handle, unlike the device
        // handles.
        return new CSZmsParamsData();
    }

        
    public Object clone()
    {
        return new ZmsParamsHandle(this);
    }

    /**
     * For EntityHandle which has a non-null parent, this method must be
     * overridden.
     */
    public void setParentHandle(RootHandle handle)
    {
        this.parent = handle;
    }

    /**
     * Adds no attributes of its own; returns the given table, or a new
     * empty one if none was given.
     * @param ht contains the generic key,value pairs
     * @return ht, or a new empty table if ht was null
     */
    protected Hashtable appendAttrList(Hashtable ht)
    {
        if (ht == null)
        {
            ht = new Hashtable();
        }
        return ht;
    }

    public int getHandleId()
    {
        return zmsParamsId;
    }

    /**
     * Set ourself's id from the specified id value
     * @param deviceId the id of Handle
     */
    public void setHandleId(int deviceId)
    {
        zmsParamsId = deviceId;
    }

    /**
     * Set the handle id from the values of Hashtable containing
     * key,value pairs
     * @param ht the hashtable used for id extraction
     */
    public void extractSelfFromAttrList(Hashtable ht)
    {
        ZInteger i = (ZInteger) ht.get("ZmsParams_Id");

        if (i != null)
        {
            // If the "ZmsParams_Id" key is missing, the current id is kept.
            zmsParamsId = i.getCurrentValue();
        }
    }

    /**
     * Get the id of this handle
     * @return a ZInteger built from the handle id
     */
    public ZAnyType getId()
    {
        // The decimal text of the id is passed to the ZInteger constructor, so for id 0 this is
        // new ZInteger("0"). The other handles here pass an attribute name such as
        // "XConnTdUpdateCmd_Id" to that constructor; this one passes the id text. Both then call
        // setCurrentValue.
        ZInteger z = new ZInteger(Integer.toString(getHandleId()));
        z.setCurrentValue(getHandleId());
        return z;
    }

    /**
    * Compares two objects
    *
    * @param passedHandle
    *            The Handle to compare to this handle
    *
    * @return true If both this handle and the passed Handle are ZmsParams
    *         handles of the same type and their parents have equal ids.
    *         false otherwise
    */
    public boolean equals(Object passedHandle)
    {
        // This also returns false for null, because instanceof is false for null.
        if (!(passedHandle instanceof ZmsParamsHandle))
        {
            return false;
        }

        ZmsParamsHandle passedTestHandle = (ZmsParamsHandle) passedHandle;

        /* check type */
        String thisType = getTypeAsString();
        String thatType = passedTestHandle.getTypeAsString();

        if (thisType.equals(thatType) == false)
        {
            return false;
        }

        /* check device id */
        String thisDevId = this.getParentHandle().getId().
                           getCurrentValueAsString();
        String passedDevId = passedTestHandle.getParentHandle().getId().
                             getCurrentValueAsString();

        if (thisDevId.equals(passedDevId) == false)
        {
            return false;
        }

        return true;
    }
}
