package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

// This class contains the Handle for a PotsFxsConfig entity
public class PotsFxsConfigHandle extends EntityHandle
{
    // Constructor
    public PotsFxsConfigHandle()
    {
        this(0, 0, null);
    }

    public PotsFxsConfigHandle(int group, int potsFxsConfigId, PotsPhysicalHandle potsPhysicalHandle)
    {
        super("PotsFxsConfig", group, potsPhysicalHandle);

        this.potsFxsConfigId = potsFxsConfigId;
    }

    public PotsFxsConfigHandle(PotsFxsConfigHandle handle)
    {
        super(handle);
        // Copies the id through getHandleId, so a subclass override decides the value copied.
        this.potsFxsConfigId = handle.getHandleId();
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

        pd = getPotsFxsConfigId();
        ht.put(pd.getAttrName(), pd);

        return ht;
    }

    // Sets Handle class attributes from the attribute list
    public void extractSelfFromAttrList(Hashtable ht)
    {
        // Keys must match the attribute names written by appendAttrList; a missing key leaves the
        // field unchanged.
        ZInteger attr = (ZInteger)ht.get("PotsFxsConfig_Group");

        if (attr != null)
            groupId = attr.getCurrentValue();

        attr = (ZInteger)ht.get("PotsFxsConfig_Id");

        if (attr != null)
            this.potsFxsConfigId = attr.getCurrentValue();
    }

    /**
     * sets the PotsFxsConfigId
     * @param potsFxsConfigId a string value
     */
    public void setPotsFxsConfigId(String potsFxsConfigId)
    {
        // Integer.parseInt throws NumberFormatException on null, empty or non-numeric input,
        // leaving the id unchanged; "3" gives 3.
        this.potsFxsConfigId = Integer.parseInt(potsFxsConfigId);
    }


    /**
     * sets the PotsFxsConfigId
     * @param potsFxsConfigId an integer value
     */
    public void setPotsFxsConfigId(int potsFxsConfigId)
    {
        this.potsFxsConfigId = potsFxsConfigId;
    }

    /**
     * Returns a ZInteger representing the PotsFxsConfigId
     * @return ZInteger representing the PotsFxsConfigId
     */
    public ZInteger getPotsFxsConfigId()
    {
        ZInteger potsFxsConfigIdZAnyType = new ZInteger("PotsFxsConfig_Id");
        // A new ZInteger is built on every call, so changing it does not affect this handle.
        potsFxsConfigIdZAnyType.setCurrentValue(this.potsFxsConfigId);

        return potsFxsConfigIdZAnyType;
    }

    public ZAnyType getId()
    {
        return getPotsFxsConfigId();
    }

    public int getHandleId()
    {
        return this.potsFxsConfigId;
    }

    public void setHandleId(int handleId)
    {
        // Routes through the typed setter so generic and direct callers change the same field.
        setPotsFxsConfigId(handleId);
    }

    public void setParentHandle(PotsPhysicalHandle parentHandle)
    {
        parent = parentHandle;
    }

    public Object clone()
    {
        return new PotsFxsConfigHandle(this);
    }

    private int potsFxsConfigId = 0;
    static final long serialVersionUID = 226640535435385366L;
}
