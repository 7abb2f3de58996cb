/*
 * Names an IpNetToMedia entity by group and id beneath an IpLogicalHandle parent, passing all
 * three to LogicalHandle's constructor along with its type string.
 */
package com.dorvovan.zms.common.handles;

public class IpNetToMediaHandle extends LogicalHandle
{

    static final long serialVersionUID = 6471543574481239863L;

    public IpNetToMediaHandle()
    {
        this(0, 0, null);
    }

    public IpNetToMediaHandle(int groupId, int id, IpLogicalHandle iplogicalhandle)
    {
        super("IpNetToMedia", groupId, id, iplogicalhandle);
    }

    public IpNetToMediaHandle(IpNetToMediaHandle ipnettomediahandle)
    {
        super(ipnettomediahandle);
    }

    public void setParentHandle(IpLogicalHandle iplogicalhandle)
    {
        super.parent = iplogicalhandle;
        setLevel(super.parent);
    }

    public Object clone()
    {
        // Copies through the copy constructor rather than Object.clone.
        return new IpNetToMediaHandle(this);
    }
}
