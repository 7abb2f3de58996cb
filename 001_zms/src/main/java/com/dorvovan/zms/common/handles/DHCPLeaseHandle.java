/*
 * Identifies a DHCPLease entity by group id and lease id, with an IP routing domain handle as its
 * parent rather than a device. appendAttrList records the type, group and id in a Hashtable keyed
 * by attribute name, and extractSelfFromAttrList restores group and id from the DHCPLease_Group
 * and DHCPLease_Id keys; clone copies through the copying constructor.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

/**
 * DHCPLease class handle definition
 */
public class DHCPLeaseHandle extends EntityHandle
{
    public DHCPLeaseHandle()
    {
        this(null, 0, 0);
    }

    public DHCPLeaseHandle(IpRoutingDomainHandle p, int gId, int id)
    {
        super("DHCPLease", gId, p);
        this.dhcpLeaseId = id;
    }

    public DHCPLeaseHandle(DHCPLeaseHandle h)
    {
        super(h);
        this.dhcpLeaseId = h.getHandleId();
    }

    public Hashtable appendAttrList(Hashtable ht)
    {
        ZInteger zi;
        ZString zs;

        // Null starts a new table; a supplied table is added to in place and returned.
        if (ht == null)
        {
            ht = new Hashtable();
        }

        zs = getType();
        ht.put(zs.getAttrName(), zs);

        zi = getGroupId();
        ht.put(zi.getAttrName(), zi);

        zi = getDHCPLeaseId();
        ht.put(zi.getAttrName(), zi);

        return ht;
    }

    public void extractSelfFromAttrList(Hashtable ht)
    {
        ZInteger zi;

        // Each key is optional: a missing one keeps the current value, e.g. a table holding only
        // DHCPLease_Id leaves the group as it was.
        zi = (ZInteger) ht.get("DHCPLease_Group");
        if (zi != null)
        {
            this.groupId = zi.getCurrentValue();
        }

        zi = (ZInteger) ht.get("DHCPLease_Id");
        if (zi != null)
        {
            this.dhcpLeaseId = zi.getCurrentValue();
        }

    }

    public void setDHCPLeaseId(int id)
    {
        this.dhcpLeaseId = id;
    }

    public ZInteger getDHCPLeaseId()
    {
        ZInteger z = new ZInteger("DHCPLease_Id");
        z.setCurrentValue(dhcpLeaseId);
        return z;
    }

    public ZAnyType getId()
    {
        return getDHCPLeaseId();
    }

    public int getHandleId()
    {
        return dhcpLeaseId;
    }

    public void setHandleId(int id)
    {
        setDHCPLeaseId(id);
    }

    public void setParentHandle(IpRoutingDomainHandle p)
    {
        this.parent = p;
    }

    public Object clone()
    {
        return new DHCPLeaseHandle(this);
    }

    private int dhcpLeaseId = 0;
    static final long serialVersionUID = -5503408898276265413L;
}
