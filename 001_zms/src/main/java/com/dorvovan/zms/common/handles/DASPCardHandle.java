/*
 * Identifies a card of type DASP_Card by group id, card id and parent shelf; clone copies through
 * the copying constructor.
 */
package com.dorvovan.zms.common.handles;

/**
 * Card class handle definition
 */
public class DASPCardHandle extends CardHandle
{
    public DASPCardHandle()
    {
        this(null, 0, 0);
    }

    public DASPCardHandle(ShelfHandle pp, int gId, int id)
    {
        super("DASP_Card", gId, id, pp);
    }

    public DASPCardHandle(DASPCardHandle h)
    {
        super(h);
    }

    public void setParentHandle(ShelfHandle p)
    {
        this.parent = p;
        // Runs after the parent is set, so setLevel works from the new shelf.
        setLevel(this.parent);
    }

    public Object clone()
    {
        return new DASPCardHandle(this);
    }

    static final long serialVersionUID = 6997524727890637127L;
}
