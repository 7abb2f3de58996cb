/*
 * Identifies a DSL_Card under a shelf by group and card id; setParentHandle moves it to another
 * shelf and resets its level.
 */
package com.dorvovan.zms.common.handles;

/**
 * CardHandle implementation
 */
public class DSLCardHandle extends CardHandle
{
    public DSLCardHandle()
    {
        this(null, 0, 0);
    }

    public DSLCardHandle(ShelfHandle pp, int gId, int id)
    {
        super("DSL_Card", gId, id, pp);
    }

    public DSLCardHandle(DSLCardHandle h)
    {
        super(h);
    }

    public void setParentHandle(ShelfHandle p)
    {
        this.parent = p;
        // Level follows the parent just set.
        setLevel(this.parent);
    }

    public Object clone()
    {
        return new DSLCardHandle(this);
    }

    static final long serialVersionUID = 7154434170110018555L;
}
