/*
 * Identifies a DHCPServDefault entity under a device by group id and its own id, and moves that
 * identity into and out of a Hashtable of typed values keyed by attribute name. appendAttrList
 * writes type, group and id; extractSelfFromAttrList reads DHCPServDefault_Group and
 * DHCPServDefault_Id; the id getter and getId wrap the number in a new ZInteger named
 * DHCPServDefault_Id.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

/**
 * DHCPServDefault class handle definition
 */
public class DHCPServDefaultHandle extends EntityHandle
{
    public DHCPServDefaultHandle()
    {
        this(null, 0, 0);
    }

    public DHCPServDefaultHandle(DeviceHandle p, int gId, int id)
    {
        super("DHCPServDefault", gId, p);
        this.dhcpServDefaultId = id;
    }

    public DHCPServDefaultHandle(DHCPServDefaultHandle h)
    {
        super(h);
        this.dhcpServDefaultId = h.getHandleId();
    }

    public Hashtable appendAttrList(Hashtable ht)
    {
        ZInteger zi;
        ZString zs;

        // A null table is replaced by a new one; a given table is filled in place, replacing
        // same-named keys.
        if (ht == null)
        {
            ht = new Hashtable();
        }

        zs = getType();
        ht.put(zs.getAttrName(), zs);

        zi = getGroupId();
        ht.put(zi.getAttrName(), zi);

        zi = getDHCPServDefaultId();
        ht.put(zi.getAttrName(), zi);

        return ht;
    }

    public void extractSelfFromAttrList(Hashtable ht)
    {
        ZInteger zi;

        // The cast expects a ZInteger under this key; another type there throws
        // ClassCastException, while an absent key leaves the group unchanged.
        zi = (ZInteger) ht.get("DHCPServDefault_Group");
        if (zi != null)
        {
            this.groupId = zi.getCurrentValue();
        }

        zi = (ZInteger) ht.get("DHCPServDefault_Id");
        if (zi != null)
        {
            this.dhcpServDefaultId = zi.getCurrentValue();
        }

    }

    public void setDHCPServDefaultId(int id)
    {
        this.dhcpServDefaultId = id;
    }

    public ZInteger getDHCPServDefaultId()
    {
        // A new ZInteger per call, so the caller can change it without touching this handle.
        ZInteger z = new ZInteger("DHCPServDefault_Id");
        z.setCurrentValue(dhcpServDefaultId);
        return z;
    }

    public ZAnyType getId()
    {
        return getDHCPServDefaultId();
    }

    public int getHandleId()
    {
        return dhcpServDefaultId;
    }

    public void setHandleId(int id)
    {
        setDHCPServDefaultId(id);
    }

    public void setParentHandle(DeviceHandle p)
    {
        this.parent = p;
    }

    public Object clone()
    {
        return new DHCPServDefaultHandle(this);
    }

    private int dhcpServDefaultId = 0;
    static final long serialVersionUID = -1734537153723615414L;
}
