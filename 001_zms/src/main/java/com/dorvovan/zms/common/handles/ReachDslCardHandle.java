/*
 * A card handle of type "ReachDsl_Card" placed under a shelf. The no-argument form uses a null
 * shelf with group and id 0. clone goes through the copy constructor.
 */
package com.dorvovan.zms.common.handles;

public class ReachDslCardHandle extends CardHandle
{
    final static long serialVersionUID = -8803593081542804918L;

    public ReachDslCardHandle()
    {
        this(null, 0, 0);
    }

    public ReachDslCardHandle(ShelfHandle parent, int group, int id)
    {
        super("ReachDsl_Card", group, id, parent);
    }

    public ReachDslCardHandle(ReachDslCardHandle handle)
    {
        super(handle);
    }

    public void setParentHandle(ShelfHandle h)
    {
        parent = h;
        // Uses the parent field just assigned, so it must follow that line to take its level from
        // the new shelf.
        setLevel(parent);
    }

    public Object clone()
    {
        return new ReachDslCardHandle(this);
    }
}
