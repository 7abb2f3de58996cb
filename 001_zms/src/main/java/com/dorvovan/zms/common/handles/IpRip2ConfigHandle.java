/*
 * Identifies an IpRip2Config entity by group and integer id under an IpRoutingDomainHandle.
 * appendAttrList puts the type, group and id into a Hashtable as named Z-type values.
 * extractSelfFromAttrList reads group and id back from "IpRip2Config_Group" and "IpRip2Config_Id";
 * the id key equals the name getIpRip2ConfigId gives its ZInteger. getId, getHandleId and
 * setHandleId all map onto the one int id.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class IpRip2ConfigHandle extends EntityHandle
{

    public IpRip2ConfigHandle()
    {
        this(0, 0, null);
    }

    public IpRip2ConfigHandle(int group, int id, IpRoutingDomainHandle iproutingdomainhandle)
    {
        super("IpRip2Config", group, iproutingdomainhandle);
        ipRip2ConfigId = id;
    }

    public IpRip2ConfigHandle(IpRip2ConfigHandle ipconfighandle)
    {
        super(ipconfighandle);
        ipRip2ConfigId = ipconfighandle.getHandleId();
    }

    protected Hashtable appendAttrList(Hashtable hashtable)
    {
        // With null a new table is made; otherwise the caller's table gains these entries,
        // overwriting same-named ones, and is returned.
        if (hashtable == null)
            hashtable = new Hashtable();
        ZString zstring = getType();
        hashtable.put(zstring.getAttrName(), zstring);
        ZInteger zinteger = getGroupId();
        hashtable.put(zinteger.getAttrName(), zinteger);
        zinteger = getIpRip2ConfigId();
        hashtable.put(zinteger.getAttrName(), zinteger);
        return hashtable;
    }

    public void extractSelfFromAttrList(Hashtable hashtable)
    {
        ZInteger zinteger = (ZInteger)hashtable.get("IpRip2Config_Group");
        if (zinteger != null)
            groupId = zinteger.getCurrentValue();
        zinteger = (ZInteger)hashtable.get("IpRip2Config_Id");
        if (zinteger != null)
            ipRip2ConfigId = zinteger.getCurrentValue();
    }

    public void setIpRip2ConfigId(String id)
    {
        // A non-numeric or null string makes Integer.parseInt throw NumberFormatException, and the
        // id keeps its previous value.
        ipRip2ConfigId = Integer.parseInt(id);
    }

    public void setIpRip2ConfigId(int id)
    {
        ipRip2ConfigId = id;
    }

    public ZInteger getIpRip2ConfigId()
    {
        // Each call builds a new ZInteger, so editing the returned value does not alter this
        // handle.
        ZInteger zinteger = new ZInteger("IpRip2Config_Id");
        zinteger.setCurrentValue(ipRip2ConfigId);
        return zinteger;
    }

    public ZAnyType getId()
    {
        return getIpRip2ConfigId();
    }

    public int getHandleId()
    {
        return ipRip2ConfigId;
    }

    public void setHandleId(int id)
    {
        setIpRip2ConfigId(id);
    }

    public void setParentHandle(IpRoutingDomainHandle iproutingdomainhandle)
    {
        super.parent = iproutingdomainhandle;
    }

    public Object clone()
    {
        return new IpRip2ConfigHandle(this);
    }

    private int ipRip2ConfigId = 0;
    static final long serialVersionUID = -3406464274254857730L;
}
