package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

/**
 * Handle for a Power entity; unlike most handles here the parent may be any EntityHandle.
 */
public class PowerHandle extends EntityHandle
{
    // Constructor
    public PowerHandle()
    {
        this(0, 0, null);
    }

    public PowerHandle(int group, int powerId, EntityHandle parentHandle)
    {
        super("Power", group, parentHandle);

        this.powerId = powerId;
    }

    public PowerHandle(PowerHandle handle)
    {
        super(handle);
        // Copies the id through getHandleId, so a subclass override decides the value copied.
        this.powerId = handle.getHandleId();
    }

    // Appends all attributes of the class to the hashtable
    protected Hashtable appendAttrList(Hashtable ht)
    {
        // A null table is replaced, so callers may pass null and use the returned table.
        if (ht == null)
            ht = new Hashtable();

        ZString attr = getType();
        ht.put(attr.getAttrName(), attr);

        ZInteger pd = getGroupId();
        ht.put(pd.getAttrName(), pd);

        pd = getPowerId();
        ht.put(pd.getAttrName(), pd);

        return ht;
    }

    // Sets Handle class attributes from the attribute list
    public void extractSelfFromAttrList(Hashtable ht)
    {
        // Keys must match the attribute names written by appendAttrList; a missing key leaves the
        // field unchanged.
        ZInteger attr = (ZInteger)ht.get("Power_Group");

        if (attr != null)
            groupId = attr.getCurrentValue();

        attr = (ZInteger)ht.get("Power_Id");

        if (attr != null)
            this.powerId = attr.getCurrentValue();
    }

    /**
     * sets the PowerId
     * @param powerId a string value
     */
    public void setPowerId(String powerId)
    {
        // Integer.parseInt throws NumberFormatException on null, empty or non-numeric input,
        // leaving the id unchanged.
        this.powerId = Integer.parseInt(powerId);
    }


    /**
     * sets the PowerId
     * @param powerId an integer value
     */
    public void setPowerId(int powerId)
    {
        this.powerId = powerId;
    }

    /**
     * Returns a ZInteger representing the PowerId
     * @return ZInteger representing the PowerId
     */
    public ZInteger getPowerId()
    {
        ZInteger powerIdZAnyType = new ZInteger("Power_Id");
        // A new ZInteger is built on every call, so changing it does not affect this handle.
        powerIdZAnyType.setCurrentValue(this.powerId);

        return powerIdZAnyType;
    }

    public ZAnyType getId()
    {
        return getPowerId();
    }

    public int getHandleId()
    {
        return this.powerId;
    }

    public void setHandleId(int handleId)
    {
        // Routes through the typed setter so generic and direct callers change the same field.
        setPowerId(handleId);
    }

    public Object clone()
    {
        return new PowerHandle(this);
    }

    private int powerId = 0;
    static final long serialVersionUID = 8736717502952162193L;
}
