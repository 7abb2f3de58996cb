/*
 * Identifies an IpRip2Stat entity under an IpRoutingDomainHandle by group and an IP address
 * string. appendAttrList and getId expose the address as a ZIPAddress named "IpRip2Stat_Id".
 * extractSelfFromAttrList reads it back from that key together with "IpRip2Stat_Group". The int
 * handle id is fixed: getHandleId returns 0 and setHandleId ignores its argument, so handles
 * differ only by address, read through getIpStatId or getId.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class IpRip2StatHandle extends EntityHandle
{

    public IpRip2StatHandle()
    {
        this(0, "0.0.0.0", null);
    }

    public IpRip2StatHandle(int group, String id, IpRoutingDomainHandle iproutingdomainhandle)
    {
        super("IpRip2Stat", group, iproutingdomainhandle);
        ipRip2StatId = id;
    }

    public IpRip2StatHandle(IpRip2StatHandle ipstathandle)
    {
        super(ipstathandle);
        // getIpStatId is used because the int handle id is always 0 and would not carry the
        // address.
        ipRip2StatId = ipstathandle.getIpStatId();
    }

    protected Hashtable appendAttrList(Hashtable hashtable)
    {
        if (hashtable == null)
            hashtable = new Hashtable();
        ZString zstring = getType();
        hashtable.put(zstring.getAttrName(), zstring);
        ZInteger zinteger = getGroupId();
        hashtable.put(zinteger.getAttrName(), zinteger);
        ZIPAddress zipaddress = getIpRip2StatId();
        hashtable.put(zipaddress.getAttrName(), zipaddress);
        return hashtable;
    }

    public void extractSelfFromAttrList(Hashtable hashtable)
    {
        ZInteger zinteger = (ZInteger)hashtable.get("IpRip2Stat_Group");
        if (zinteger != null)
            groupId = zinteger.getCurrentValue();
        ZIPAddress zipaddress = (ZIPAddress)hashtable.get("IpRip2Stat_Id");
        if (zipaddress != null)
            ipRip2StatId = zipaddress.getCurrentValue();
    }

    public void setIpRip2StatId(String id)
    {
        // Stored as given, with no format check here.
        ipRip2StatId = id;
    }

    public ZIPAddress getIpRip2StatId()
    {
        // A fresh ZIPAddress is built per call, so changes to it do not reach the stored string.
        ZIPAddress zipaddress = new ZIPAddress("IpRip2Stat_Id");
        zipaddress.setCurrentValue(ipRip2StatId);
        return zipaddress;
    }

    public ZAnyType getId()
    {
        return getIpRip2StatId();
    }

    public int getHandleId()
    {
        return 0;
    }

    public void setHandleId(int id)
    {
    }

    public String getIpStatId()
    {
        return ipRip2StatId;
    }

    public void setParentHandle(IpRoutingDomainHandle iproutingdomainhandle)
    {
        super.parent = iproutingdomainhandle;
    }

    public Object clone()
    {
        return new IpRip2StatHandle(this);
    }

    public void finalize()
        throws Throwable
    {
        super.finalize();
        ipRip2StatId = null;
    }

    private String ipRip2StatId = null;
    static final long serialVersionUID = -8246677919464426978L;
}
