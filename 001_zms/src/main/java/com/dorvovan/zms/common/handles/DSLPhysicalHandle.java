/*
 * Identifies a DSL physical handle under a card by group id and id, with type DSL_Physical unless
 * a subclass passes its own.
 */
package com.dorvovan.zms.common.handles;

/**
 * Class handle definition of DSL physical
 */
public class DSLPhysicalHandle extends XdslPhysicalHandle
{
    public DSLPhysicalHandle()
    {
        this(null, 0, 0);
    }

    public DSLPhysicalHandle(CardHandle card, int gId, int id)
    {
        super("DSL_Physical", gId, id, card);
    }

    /**
     * Lets subclasses reuse this class with their own type name instead of DSL_Physical.
     */
    protected DSLPhysicalHandle(String type, int gId, int id, CardHandle card)
    {
        super(type, gId, id, card);
    }

    public DSLPhysicalHandle(DSLPhysicalHandle h)
    {
        super(h);
    }

    public Object clone()
    {
        return new DSLPhysicalHandle(this);
    }

    /**
     * Takes only a DSL card, then resets the level from it.
     */
    public void setParentHandle(DSLCardHandle p)
    {
        this.parent = p;
        setLevel(this.parent);
    }

    static final long serialVersionUID = -809993719064946868L;
}
