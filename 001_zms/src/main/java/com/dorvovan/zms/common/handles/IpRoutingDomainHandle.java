/*
 * Identifies an IpRoutingDomain entity by group and integer id under a DeviceHandle, and is the
 * parent type taken by the IpRip2Config, IpRip2Global, IpRip2Peer and IpRip2Stat handles.
 * appendAttrList writes type, group and id into a Hashtable as named Z-type values.
 * extractSelfFromAttrList reads group and id back from "IpRoutingDomain_Group" and
 * "IpRoutingDomain_Id"; the second is the name getIpRoutingDomainId gives its ZInteger. The
 * generic id methods all map to the one int field.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class IpRoutingDomainHandle extends EntityHandle
{

    public IpRoutingDomainHandle()
    {
        this(0, 0, null);
    }

    public IpRoutingDomainHandle(int groupId, int id, DeviceHandle devicehandle)
    {
        super("IpRoutingDomain", groupId, devicehandle);
        ipRoutingDomainId = id;
    }

    public IpRoutingDomainHandle(IpRoutingDomainHandle iproutingdomainhandle)
    {
        super(iproutingdomainhandle);
        ipRoutingDomainId = iproutingdomainhandle.getHandleId();
    }

    protected Hashtable appendAttrList(Hashtable hashtable)
    {
        // A null table is replaced by a new one; a given table is filled in place, same-named
        // entries overwritten, and returned.
        if (hashtable == null)
            hashtable = new Hashtable();
        ZString zstring = getType();
        hashtable.put(zstring.getAttrName(), zstring);
        ZInteger zinteger = getGroupId();
        hashtable.put(zinteger.getAttrName(), zinteger);
        zinteger = getIpRoutingDomainId();
        hashtable.put(zinteger.getAttrName(), zinteger);
        return hashtable;
    }

    public void extractSelfFromAttrList(Hashtable hashtable)
    {
        ZInteger zinteger = (ZInteger)hashtable.get("IpRoutingDomain_Group");
        if (zinteger != null)
            groupId = zinteger.getCurrentValue();
        zinteger = (ZInteger)hashtable.get("IpRoutingDomain_Id");
        if (zinteger != null)
            ipRoutingDomainId = zinteger.getCurrentValue();
    }

    public void setIpRoutingDomainId(String id)
    {
        // Integer.parseInt throws NumberFormatException on null or text like "x1", leaving the id
        // as it was.
        ipRoutingDomainId = Integer.parseInt(id);
    }

    public void setIpRoutingDomainId(int id)
    {
        ipRoutingDomainId = id;
    }

    public ZInteger getIpRoutingDomainId()
    {
        ZInteger zinteger = new ZInteger("IpRoutingDomain_Id");
        zinteger.setCurrentValue(ipRoutingDomainId);
        return zinteger;
    }

    public ZAnyType getId()
    {
        return getIpRoutingDomainId();
    }

    public int getHandleId()
    {
        return ipRoutingDomainId;
    }

    public void setHandleId(int id)
    {
        setIpRoutingDomainId(id);
    }

    public void setParentHandle(DeviceHandle devicehandle)
    {
        // Only the parent reference changes; group and id are kept.
        super.parent = devicehandle;
    }

    public Object clone()
    {
        return new IpRoutingDomainHandle(this);
    }

    private int ipRoutingDomainId = 0;
    static final long serialVersionUID = -1276390494069188413L;
}
