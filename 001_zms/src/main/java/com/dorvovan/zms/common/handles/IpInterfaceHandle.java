/*
 * Identifies an interface entity under a DeviceHandle by group and integer id, and serves as the
 * base of IpHostHandle through a protected constructor that takes the type string. The public
 * constructors use the type "BridgeInterface", and extractSelfFromAttrList reads the keys
 * "BridgeInterface_Group" and "BridgeInterface_Id". getBulkId builds the id value that both
 * appendAttrList and getId use, so a subclass that overrides getBulkId changes both.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class IpInterfaceHandle extends EntityHandle
{

    public IpInterfaceHandle()
    {
        super("BridgeInterface", 0, null);
    }

    /**
     * Lets a subclass choose the type string; the id stays 0 until setHandleId or
     * extractSelfFromAttrList sets it.
     */
    protected IpInterfaceHandle(String type, int groupId, EntityHandle entityhandle)
    {
        super(type, groupId, entityhandle);
    }

    public IpInterfaceHandle(DeviceHandle devicehandle, int group)
    {
        super("BridgeInterface", group, devicehandle);
    }

    public IpInterfaceHandle(IpInterfaceHandle ipinterfacehandle)
    {
        super(ipinterfacehandle);
        // getHandleId is virtual, so when the source is an IpHostHandle this stores the host id.
        ipInterfaceId = ipinterfacehandle.getHandleId();
    }

    public void setParentHandle(DeviceHandle devicehandle)
    {
        super.parent = devicehandle;
        setLevel(super.parent);
    }

    public void setHandleId(int id)
    {
        ipInterfaceId = id;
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
        // Missing keys leave the current values in place.
        ZInteger zinteger = (ZInteger)hashtable.get("BridgeInterface_Group");
        if (zinteger != null)
            super.groupId = zinteger.getCurrentValue();
        zinteger = (ZInteger)hashtable.get("BridgeInterface_Id");
        if (zinteger != null)
            ipInterfaceId = zinteger.getCurrentValue();
    }

    public int getHandleId()
    {
        return ipInterfaceId;
    }

    public ZAnyType getId()
    {
        return getBulkId();
    }

    public ZInteger getBulkId()
    {
        ZInteger zinteger = new ZInteger("BridgeInterface_Id");
        zinteger.setCurrentValue(ipInterfaceId);
        return zinteger;
    }

    public Object clone()
    {
        return new IpInterfaceHandle(this);
    }

    private int ipInterfaceId = 0;
}
