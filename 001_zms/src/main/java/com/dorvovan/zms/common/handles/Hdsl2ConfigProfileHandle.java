/*
 * Identifies one Hdsl2ConfigProfile entity by group and id under a DeviceHandle parent, and
 * converts that identity to and from a Hashtable of typed attributes. appendAttrList writes the
 * type, group and id values, each keyed by its own attribute name. extractSelfFromAttrList reads
 * group and id back from the "Hdsl2ConfigProfile_Group" and "Hdsl2ConfigProfile_Id" keys. The id
 * is kept in one int field, and getHandleId, setHandleId and getId all reach it.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class Hdsl2ConfigProfileHandle extends EntityHandle
{
    static final long serialVersionUID = -925666997547298728L;

    public Hdsl2ConfigProfileHandle()
    {
        // Default handle: group 0, id 0, no parent.
        this(0, 0, null);
    }

    public Hdsl2ConfigProfileHandle(int groupId, int id, DeviceHandle parent)
    {
        super("Hdsl2ConfigProfile", groupId, parent);
        hdsl2ConfigProfileId = id;
    }

    public Hdsl2ConfigProfileHandle(Hdsl2ConfigProfileHandle handle)
    {
        super(handle);
        hdsl2ConfigProfileId = handle.getHandleId();
    }

    protected Hashtable appendAttrList(Hashtable ht)
    {
        // A null table is replaced by a new one, so a caller can pass null to start a list; the
        // table that was filled is returned in either case.
        if (ht == null) ht = new Hashtable();
        ZString s = getType();
        ht.put(s.getAttrName(), s);
        ZInteger i = getGroupId();
        ht.put(i.getAttrName(), i);
        i = getHdsl2ConfigProfileId();
        ht.put(i.getAttrName(), i);
        return ht;
    }

    public void extractSelfFromAttrList(Hashtable ht)
    {
        // Each key is optional: a missing entry leaves the current group or id as it was, and an
        // entry that is not a ZInteger fails the cast.
        ZInteger i = (ZInteger)ht.get("Hdsl2ConfigProfile_Group");
        if (i != null) groupId = i.getCurrentValue();
        i = (ZInteger)ht.get("Hdsl2ConfigProfile_Id");
        if (i != null) hdsl2ConfigProfileId = i.getCurrentValue();
    }

    public void setHdsl2ConfigProfileId(String id)
    {
        // Integer.parseInt throws NumberFormatException for null or non-numeric text, so "12" sets
        // 12 but "x" throws and leaves the id unchanged.
        hdsl2ConfigProfileId = Integer.parseInt(id);
    }

    public void setHdsl2ConfigProfileId(int id)
    {
        hdsl2ConfigProfileId = id;
    }

    public ZInteger getHdsl2ConfigProfileId()
    {
        // A new ZInteger is built on each call, so changing the returned value does not change
        // this handle's id.
        ZInteger z = new ZInteger("Hdsl2ConfigProfile_Id");
        z.setCurrentValue(hdsl2ConfigProfileId);
        return z;
    }

    public ZAnyType getId()
    {
        return this.getHdsl2ConfigProfileId();
    }

    public int getHandleId()
    {
        return hdsl2ConfigProfileId;
    }

    public void setHandleId(int id)
    {
        this.setHdsl2ConfigProfileId(id);
    }

    public Object clone()
    {
        // Copies through the copy constructor, not Object.clone.
        return new Hdsl2ConfigProfileHandle(this);
    }

    private int hdsl2ConfigProfileId = 0;
}
