/*
 * Identifies a DS3_Card under a shelf by group and card id; clone copies through the copying
 * constructor.
 */
package com.dorvovan.zms.common.handles;

/**
 * DS3Card handle definition
 */
public class DS3CardHandle extends CardHandle
{
    public DS3CardHandle()
    {
        this(null, 0, 0);
    }

    public DS3CardHandle(ShelfHandle p, int gId, int id)
    {
        super("DS3_Card", gId, id, p);
    }

    public DS3CardHandle(DS3CardHandle h)
    {
        super(h);
    }

    public void setParentHandle(EntityHandle p)
    {
        this.parent = p;
        // Any entity handle is accepted here, not only a shelf, and the level is reset from it.
        setLevel(this.parent);
    }

    public Object clone()
    {
        return new DS3CardHandle(this);
    }

    static final long serialVersionUID = -5956989221385595833L;
}
