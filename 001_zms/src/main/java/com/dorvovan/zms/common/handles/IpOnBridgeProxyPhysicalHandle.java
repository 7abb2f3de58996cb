/*
 * Names an IpOnBridgeProxy_Physical entity by group and id on a CardHandle parent, handing them to
 * PhysicalHandle's constructor.
 */
package com.dorvovan.zms.common.handles;

public class IpOnBridgeProxyPhysicalHandle extends PhysicalHandle
{

    public IpOnBridgeProxyPhysicalHandle()
    {
        // Arguments here run card, group, id, while PhysicalHandle's constructor takes type,
        // group, id, card.
        this(null, 0, 0);
    }

    public IpOnBridgeProxyPhysicalHandle(CardHandle cardhandle, int groupId, int id)
    {
        super("IpOnBridgeProxy_Physical", groupId, id, cardhandle);
    }

    public IpOnBridgeProxyPhysicalHandle(IpOnBridgeProxyPhysicalHandle iponbridgeproxyphysicalhandle)
    {
        super(iponbridgeproxyphysicalhandle);
    }

    public void setParentHandle(CardHandle cardhandle)
    {
        super.parent = cardhandle;
        setLevel(super.parent);
    }

    public Object clone()
    {
        return new IpOnBridgeProxyPhysicalHandle(this);
    }
}
