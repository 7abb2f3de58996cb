/*
 * Identifies an InfoServ_Card in a shelf by group and id; card behaviour is inherited from
 * CardHandle.
 */
package com.dorvovan.zms.common.handles;

public class InfoServCardHandle extends CardHandle
{
    static final long serialVersionUID = 8010759649554775096L;

    public InfoServCardHandle()
    {
        this(null, 0, 0);
    }

    public InfoServCardHandle(ShelfHandle parent, int group, int id)
    {
        super("InfoServ_Card", group, id, parent);
    }

    public InfoServCardHandle(InfoServCardHandle handle)
    {
        super(handle);
    }

    public void setParentHandle(ShelfHandle handle)
    {
        // setLevel runs after the parent is replaced, so it is given the new shelf.
        parent = handle;
        setLevel(parent);
    }

    public Object clone()
    {
        return new InfoServCardHandle(this);
    }
}
