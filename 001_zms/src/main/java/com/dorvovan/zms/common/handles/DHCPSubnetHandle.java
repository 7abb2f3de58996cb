/*
 * Identifies a DHCPSubnet entity under a device by group id and subnet id. appendAttrList puts the
 * type, group and id into a Hashtable keyed by attribute name, and extractSelfFromAttrList reads
 * group and id back from the DHCPSubnet_Group and DHCPSubnet_Id keys; clone copies through the
 * copying constructor.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

/**
 * DHCPSubnet class handle definition
 */
public class DHCPSubnetHandle extends EntityHandle
{
    public DHCPSubnetHandle()
    {
        this(null, 0, 0);
    }

    public DHCPSubnetHandle(DeviceHandle p, int gId, int id)
    {
        super("DHCPSubnet", gId, p);
        this.dhcpSubnetId = id;
    }

    public DHCPSubnetHandle(DHCPSubnetHandle h)
    {
        super(h);
        this.dhcpSubnetId = h.getHandleId();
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

        zi = getDHCPSubnetId();
        ht.put(zi.getAttrName(), zi);

        return ht;
    }

    public void extractSelfFromAttrList(Hashtable ht)
    {
        ZInteger zi;

        // An absent key keeps the current value, so a table with neither key leaves this handle
        // unchanged.
        zi = (ZInteger) ht.get("DHCPSubnet_Group");
        if (zi != null)
        {
            this.groupId = zi.getCurrentValue();
        }

        zi = (ZInteger) ht.get("DHCPSubnet_Id");
        if (zi != null)
        {
            this.dhcpSubnetId = zi.getCurrentValue();
        }

    }

    public void setDHCPSubnetId(int id)
    {
        this.dhcpSubnetId = id;
    }

    public ZInteger getDHCPSubnetId()
    {
        // Builds a fresh ZInteger each call, so changes to the returned value do not reach this
        // handle.
        ZInteger z = new ZInteger("DHCPSubnet_Id");
        z.setCurrentValue(dhcpSubnetId);
        return z;
    }

    public ZAnyType getId()
    {
        return getDHCPSubnetId();
    }

    public int getHandleId()
    {
        return dhcpSubnetId;
    }

    public void setHandleId(int id)
    {
        setDHCPSubnetId(id);
    }

    public void setParentHandle(DeviceHandle p)
    {
        this.parent = p;
    }

    public Object clone()
    {
        return new DHCPSubnetHandle(this);
    }

    private int dhcpSubnetId = 0;
    static final long serialVersionUID = 4671931320222555309L;
}
