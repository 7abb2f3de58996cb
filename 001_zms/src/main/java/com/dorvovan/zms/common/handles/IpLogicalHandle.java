/*
 * Names an Ip_Logical entity by group and id whose parent is either a DeviceHandle or an
 * Aal5VclAtmEndPointHandle; its two three-argument constructors and two setParentHandle overloads
 * differ only in the parent type they accept.
 */
package com.dorvovan.zms.common.handles;

public class IpLogicalHandle extends LogicalHandle
{

    static final long serialVersionUID = 293163916403321529L;

    public IpLogicalHandle()
    {
        // The cast selects the DeviceHandle overload; a bare null would match both three-argument
        // constructors and fail to compile.
        this(0, 0, (DeviceHandle)null);
    }

    public IpLogicalHandle(int groupId, int id, DeviceHandle devicehandle)
    {
        super("Ip_Logical", groupId, id, devicehandle);
    }

    public IpLogicalHandle(int groupId, int id, Aal5VclAtmEndPointHandle aal5vclatmendpointhandle)
    {
        super("Ip_Logical", groupId, id, aal5vclatmendpointhandle);
    }

    public IpLogicalHandle(IpLogicalHandle iplogicalhandle)
    {
        super(iplogicalhandle);
    }

    public void setParentHandle(Aal5VclAtmEndPointHandle aal5vclatmendpointhandle)
    {
        super.parent = aal5vclatmendpointhandle;
        setLevel(super.parent);
    }

    public void setParentHandle(DeviceHandle devicehandle)
    {
        super.parent = devicehandle;
        setLevel(super.parent);
    }

    public Object clone()
    {
        return new IpLogicalHandle(this);
    }
}
