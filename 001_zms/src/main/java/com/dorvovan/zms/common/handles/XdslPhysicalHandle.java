/*
 * Abstract base for physical handles whose parent is a CardHandle; each subclass supplies its own
 * type string with the group and physical id.
 */
package com.dorvovan.zms.common.handles;

public abstract class XdslPhysicalHandle
    extends PhysicalHandle
{
    protected XdslPhysicalHandle(String type, int groupId,
                                 int physicalId,
                                 CardHandle parent)
    {
        super(type, groupId, physicalId, parent);

    }

    public XdslPhysicalHandle(XdslPhysicalHandle handle)
    {
        super(handle);
    }

    public void setParentHandle(CardHandle handle)
    {
        // Assigned before setLevel so the level follows the new card.
        parent = handle;
        setLevel(parent);
    }

    static final long serialVersionUID = 2852609544027035652L;
}
