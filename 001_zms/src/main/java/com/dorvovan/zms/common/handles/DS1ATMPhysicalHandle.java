/*
 * Abstract base for DS1 ATM physical handles, built under either a card or another physical
 * handle.
 */
package com.dorvovan.zms.common.handles;

/**
 * Class handle definition of DS1 ATM physicals
 */
public abstract class DS1ATMPhysicalHandle extends DS1PhysicalHandle
{
    protected DS1ATMPhysicalHandle(String type, int gId, int id,
            CardHandle card)
    {
        super(type, gId, id, card);
    }

    protected DS1ATMPhysicalHandle(String type, int gId, int id,
            PhysicalHandle port)
    {
        super(type, gId, id, port);
    }

    public DS1ATMPhysicalHandle(DS1ATMPhysicalHandle h)
    {
        super(h);
    }

    /**
     * Overloads rather than overrides the EntityHandle form, so calls with a CardHandle argument
     * pick this one.
     */
    public void setParentHandle(CardHandle p)
    {
        this.parent = p;
        setLevel(this.parent);
    }

    static final long serialVersionUID = -3730097498963441708L;
}
