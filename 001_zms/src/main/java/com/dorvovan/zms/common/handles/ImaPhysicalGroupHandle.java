/*
 * Identifies an Ima_PhysicalGroup under a card by group and id; id and attribute handling come
 * from VirtualPhysicalHandle.
 */
package com.dorvovan.zms.common.handles;

public class ImaPhysicalGroupHandle extends VirtualPhysicalHandle
{
    static final long serialVersionUID = -6790942715639895656L;

    public ImaPhysicalGroupHandle()
    {
        this(null, 0, 0);
    }

    public ImaPhysicalGroupHandle(CardHandle parent, int groupId, int id)
    {
        // Takes (parent, group, id) but passes them on as (type, group, id, parent).
        super("Ima_PhysicalGroup", groupId, id, parent);
    }

    public ImaPhysicalGroupHandle(ImaPhysicalGroupHandle handle)
    {
        super(handle);
    }

    public void setParentHandle(CardHandle handle)
    {
        // setLevel runs after the parent is replaced, so it sees the new card.
        parent = handle;
        setLevel(parent);
    }

    public Object clone()
    {
        return new ImaPhysicalGroupHandle(this);
    }
}
