package com.dorvovan.zms.common.handles;

/**
 * Integral card handle typed "ZEdge6200_Card" under a ShelfHandle; the no-argument constructor
 * leaves the parent null with group and id 0.
 */
public class ZEdge6200CardHandle
    extends IntegralCardHandle
{
    public ZEdge6200CardHandle()
    {
        this(null, 0, 0);
    }

    public ZEdge6200CardHandle(ShelfHandle parent, int groupId, int id)
    {
        super("ZEdge6200_Card", groupId, id, parent);
    }

    public ZEdge6200CardHandle(ZEdge6200CardHandle handle)
    {
        super(handle);
    }

    public Object clone()
    {
        return new ZEdge6200CardHandle(this);
    }

    public void setParentHandle(ShelfHandle handle)
    {
        // setLevel must run after this assignment, since it is passed the new parent.
        parent = handle;
        setLevel(parent);
    }
}
