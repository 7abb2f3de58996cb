/*
 * Abstract base for DS3 unchannelized card handles placed under a shelf; subclasses supply the
 * type name.
 */
package com.dorvovan.zms.common.handles;

/**
 * DS3 unchannelized card handle definition
 */
public abstract class DS3UnchannelizedCardHandle extends CardHandle
{
    protected DS3UnchannelizedCardHandle(String type, int gId, int id,
            ShelfHandle parent)
    {
        super(type, gId, id, parent);
    }

    public DS3UnchannelizedCardHandle(DS3UnchannelizedCardHandle h)
    {
        super(h);
    }

    public void setParentHandle(ShelfHandle p)
    {
        this.parent = p;
        // Level is reset after the shelf is assigned, so it matches the new parent.
        setLevel(this.parent);
    }

    static final long serialVersionUID = -2035741577016675006L;
}
