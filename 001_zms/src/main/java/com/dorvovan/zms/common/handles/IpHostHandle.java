/*
 * Identifies an IpHost entity under a DeviceHandle by group and integer id. It is built on
 * IpInterfaceHandle but has its own type string, its own id field and the attribute keys
 * "IpHost_Group" and "IpHost_Id". Every id accessor is overridden, so generic calls such as getId
 * and getHandleId give the host id rather than the inherited interface id.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class IpHostHandle extends IpInterfaceHandle
{

    public IpHostHandle()
    {
        super("IpHost", 0, null);
    }

    public IpHostHandle(DeviceHandle devicehandle, int group)
    {
        super("IpHost", group, devicehandle);
    }

    public IpHostHandle(IpHostHandle iphosthandle)
    {
        // The parent copy constructor has already stored the source's getHandleId(), which
        // dispatches here and yields the host id; this line fills the host's own field, which
        // holds 0 until now.
        super(iphosthandle);
        ipHostId = iphosthandle.getHandleId();
    }

    public void setParentHandle(DeviceHandle devicehandle)
    {
        super.parent = devicehandle;
        setLevel(super.parent);
    }

    public void setHandleId(int id)
    {
        ipHostId = id;
    }

    protected Hashtable appendAttrList(Hashtable hashtable)
    {
        if (hashtable == null)
            hashtable = new Hashtable();
        ZString zstring = getType();
        hashtable.put(zstring.getAttrName(), zstring);
        ZInteger zinteger = getGroupId();
        hashtable.put(zinteger.getAttrName(), zinteger);
        zinteger = getBulkId();
        hashtable.put(zinteger.getAttrName(), zinteger);
        return hashtable;
    }

    public void extractSelfFromAttrList(Hashtable hashtable)
    {
        ZInteger zinteger = (ZInteger)hashtable.get("IpHost_Group");
        if (zinteger != null)
            super.groupId = zinteger.getCurrentValue();
        zinteger = (ZInteger)hashtable.get("IpHost_Id");
        if (zinteger != null)
            ipHostId = zinteger.getCurrentValue();
    }

    public int getHandleId()
    {
        return ipHostId;
    }

    public ZAnyType getId()
    {
        return getBulkId();
    }

    public ZInteger getBulkId()
    {
        ZInteger zinteger = new ZInteger("IpHost_Id");
        zinteger.setCurrentValue(ipHostId);
        return zinteger;
    }

    public Object clone()
    {
        return new IpHostHandle(this);
    }

    private int ipHostId = 0;
}
