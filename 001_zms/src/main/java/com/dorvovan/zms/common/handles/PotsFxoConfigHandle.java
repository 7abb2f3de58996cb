package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

// This class contains the Handle for a PotsFxoConfig entity
public class PotsFxoConfigHandle extends EntityHandle
{
    // Constructor
    public PotsFxoConfigHandle()
    {
        this(0, 0, null);
    }

    public PotsFxoConfigHandle(int group, int potsFxoConfigId, PotsPhysicalHandle potsPhysicalHandle)
    {
        super("PotsFxoConfig", group, potsPhysicalHandle);

        this.potsFxoConfigId = potsFxoConfigId;
    }

    public PotsFxoConfigHandle(PotsFxoConfigHandle handle)
    {
        super(handle);
        // Copies the id through getHandleId, so a subclass override decides the value copied.
        this.potsFxoConfigId = handle.getHandleId();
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

        pd = getPotsFxoConfigId();
        ht.put(pd.getAttrName(), pd);

        return ht;
    }

    // Sets Handle class attributes from the attribute list
    public void extractSelfFromAttrList(Hashtable ht)
    {
        // Keys must match the attribute names written by appendAttrList; a missing key leaves the
        // field unchanged.
        ZInteger attr = (ZInteger)ht.get("PotsFxoConfig_Group");

        if (attr != null)
            groupId = attr.getCurrentValue();

        attr = (ZInteger)ht.get("PotsFxoConfig_Id");

        if (attr != null)
            this.potsFxoConfigId = attr.getCurrentValue();
    }

    /**
     * sets the PotsFxoConfigId
     * @param potsFxoConfigId a string value
     */
    public void setPotsFxoConfigId(String potsFxoConfigId)
    {
        // Integer.parseInt throws NumberFormatException on null, empty or non-numeric input,
        // leaving the id unchanged; "7" gives 7.
        this.potsFxoConfigId = Integer.parseInt(potsFxoConfigId);
    }


    /**
     * sets the PotsFxoConfigId
     * @param potsFxoConfigId an integer value
     */
    public void setPotsFxoConfigId(int potsFxoConfigId)
    {
        this.potsFxoConfigId = potsFxoConfigId;
    }

    /**
     * Returns a ZInteger representing the PotsFxoConfigId
     * @return ZInteger representing the PotsFxoConfigId
     */
    public ZInteger getPotsFxoConfigId()
    {
        ZInteger potsFxoConfigIdZAnyType = new ZInteger("PotsFxoConfig_Id");
        // A new ZInteger is built on every call, so changing it does not affect this handle.
        potsFxoConfigIdZAnyType.setCurrentValue(this.potsFxoConfigId);

        return potsFxoConfigIdZAnyType;
    }

    public ZAnyType getId()
    {
        return getPotsFxoConfigId();
    }

    public int getHandleId()
    {
        return this.potsFxoConfigId;
    }

    public void setHandleId(int handleId)
    {
        // Routes through the typed setter so generic and direct callers change the same field.
        setPotsFxoConfigId(handleId);
    }

    public void setParentHandle(PotsPhysicalHandle parentHandle)
    {
        parent = parentHandle;
    }

    public Object clone()
    {
        return new PotsFxoConfigHandle(this);
    }

    private int potsFxoConfigId = 0;
    static final long serialVersionUID = -8895453354803898292L;
}
