/*
 * Abstract base for DS3 physical handles, created under either a card or another physical handle,
 * that can be re-parented to any entity handle.
 */
package com.dorvovan.zms.common.handles;

/**
 * Class handle definition of DS3 physical instance
 */
public abstract class DS3PhysicalHandle extends PhysicalHandle
{
    protected DS3PhysicalHandle(String type, int gId, int id, CardHandle p)
    {
        super(type, gId, id, p);
    }

    protected DS3PhysicalHandle(String type, int gId, int id, PhysicalHandle p)
    {
        super(type, gId, id, p);
    }

    public DS3PhysicalHandle(DS3PhysicalHandle h)
    {
        super(h);
    }

    public void setParentHandle(EntityHandle p)
    {
        this.parent = p;
        // The level is recomputed from the parent just assigned.
        setLevel(this.parent);
    }

    static final long serialVersionUID = 8385250652768910543L;
}
