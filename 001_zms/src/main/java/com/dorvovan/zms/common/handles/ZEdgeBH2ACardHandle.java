/*
 * Integral card handle typed "ZEdgeBH2A_Card" under a ShelfHandle; clone returns a new instance
 * built by the copy constructor.
 */
package com.dorvovan.zms.common.handles;

public class ZEdgeBH2ACardHandle
    extends IntegralCardHandle
{
    public ZEdgeBH2ACardHandle()
    {
        this(null, 0, 0);
    }

    public ZEdgeBH2ACardHandle(ShelfHandle parent, int groupId, int id)
    {
        super("ZEdgeBH2A_Card", groupId, id, parent);
    }

    public ZEdgeBH2ACardHandle(ZEdgeBH2ACardHandle handle)
    {
        super(handle);
    }

    public Object clone()
    {
        return new ZEdgeBH2ACardHandle(this);
    }

    public void setParentHandle(ShelfHandle handle)
    {
        // The parent is set before setLevel, which is given the new shelf handle.
        parent = handle;
        setLevel(parent);
    }

    static final long serialVersionUID = -7971731433386061666L;
}
