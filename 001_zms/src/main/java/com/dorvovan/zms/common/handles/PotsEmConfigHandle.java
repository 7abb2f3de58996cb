package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

// This class contains the Handle for a PotsEmConfig entity
public class PotsEmConfigHandle extends EntityHandle
{
    // Constructor
    public PotsEmConfigHandle()
    {
        this(0, 0, null);
    }

    public PotsEmConfigHandle(int group, int potsEmConfigId, PotsPhysicalHandle potsPhysicalHandle)
    {
        super("PotsEmConfig", group, potsPhysicalHandle);

        this.potsEmConfigId = potsEmConfigId;
    }

    public PotsEmConfigHandle(PotsEmConfigHandle handle)
    {
        super(handle);
        // Copies the id through getHandleId, so a subclass override decides the value copied.
        this.potsEmConfigId = handle.getHandleId();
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

        pd = getPotsEmConfigId();
        ht.put(pd.getAttrName(), pd);

        return ht;
    }

    // Sets Handle class attributes from the attribute list
    public void extractSelfFromAttrList(Hashtable ht)
    {
        // Keys must match the attribute names written by appendAttrList; a missing key leaves the
        // field unchanged.
        ZInteger attr = (ZInteger)ht.get("PotsEmConfig_Group");

        if (attr != null)
            groupId = attr.getCurrentValue();

        attr = (ZInteger)ht.get("PotsEmConfig_Id");

        if (attr != null)
            this.potsEmConfigId = attr.getCurrentValue();
    }

    /**
     * sets the PotsEmConfigId
     * @param potsEmConfigId a string value
     */
    public void setPotsEmConfigId(String potsEmConfigId)
    {
        // Integer.parseInt throws NumberFormatException on null, empty or non-numeric input,
        // leaving the id unchanged; "12" gives 12.
        this.potsEmConfigId = Integer.parseInt(potsEmConfigId);
    }


    /**
     * sets the PotsEmConfigId
     * @param potsEmConfigId an integer value
     */
    public void setPotsEmConfigId(int potsEmConfigId)
    {
        this.potsEmConfigId = potsEmConfigId;
    }

    /**
     * Returns a ZInteger representing the PotsEmConfigId
     * @return ZInteger representing the PotsEmConfigId
     */
    public ZInteger getPotsEmConfigId()
    {
        ZInteger potsEmConfigIdZAnyType = new ZInteger("PotsEmConfig_Id");
        // A new ZInteger is built on every call, so changing it does not affect this handle.
        potsEmConfigIdZAnyType.setCurrentValue(this.potsEmConfigId);

        return potsEmConfigIdZAnyType;
    }

    public ZAnyType getId()
    {
        return getPotsEmConfigId();
    }

    public int getHandleId()
    {
        return this.potsEmConfigId;
    }

    public void setHandleId(int handleId)
    {
        // Routes through the typed setter so generic and direct callers change the same field.
        setPotsEmConfigId(handleId);
    }

    public void setParentHandle(PotsPhysicalHandle parentHandle)
    {
        parent = parentHandle;
    }

    public Object clone()
    {
        return new PotsEmConfigHandle(this);
    }

    private int potsEmConfigId = 0;
    static final long serialVersionUID = 1663997124051937354L;
}
