/*
 * Integral card handle typed "ZRG600_Card" under a ShelfHandle; the no-argument constructor gives
 * a null parent with group and id 0.
 */
package com.dorvovan.zms.common.handles;

public class ZRG600CardHandle
    extends IntegralCardHandle
{
    public ZRG600CardHandle()
    {
        this(null, 0, 0);
    }

    public ZRG600CardHandle(ShelfHandle parent, int groupId, int id)
    {
        super("ZRG600_Card", groupId, id, parent);
    }

    public ZRG600CardHandle(ZRG600CardHandle handle)
    {
        super(handle);
    }

    public Object clone()
    {
        return new ZRG600CardHandle(this);
    }

    public void setParentHandle(ShelfHandle handle)
    {
        // The parent is stored before setLevel so the level comes from the new shelf.
        parent = handle;
        setLevel(parent);
    }

    static final long serialVersionUID = -7971731433386061666L;
}
