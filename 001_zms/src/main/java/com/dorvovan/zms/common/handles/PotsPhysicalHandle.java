/*
 * Physical handle typed "Pots_Physical" beneath a card; the constructors and clone delegate to
 * PhysicalHandle, and the no-argument form means no card, group 0 and id 0.
 */
package com.dorvovan.zms.common.handles;

public class PotsPhysicalHandle extends PhysicalHandle
{
    // Constructors
    public PotsPhysicalHandle()
    {
        this(null, 0, 0);
    }

    public PotsPhysicalHandle(CardHandle card, int group, int handleID)
    {
        super("Pots_Physical", group, handleID, card);
    }

    public PotsPhysicalHandle(PotsPhysicalHandle handle)
    {
        super(handle);
    }

    public Object clone()
    {
        return new PotsPhysicalHandle(this);
    }

    static final long serialVersionUID = -3287039862954642720L;
}
