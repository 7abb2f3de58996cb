/*
 * Abstract base for DS3 unchannelized physical handles, whose constructor and re-parenting method
 * take only a DS3 unchannelized card as parent.
 */
package com.dorvovan.zms.common.handles;

/**
 * Class handle definition of DS3 unchannelized physicals
 */
public abstract class DS3UnchannelizedPhysicalHandle extends PhysicalHandle
{
    protected DS3UnchannelizedPhysicalHandle(String type, int gId, int id,
            DS3UnchannelizedCardHandle p)
    {
        super(type, gId, id, p);
    }

    public DS3UnchannelizedPhysicalHandle(DS3UnchannelizedPhysicalHandle h)
    {
        super(h);
    }

    public void setParentHandle(DS3UnchannelizedCardHandle p)
    {
        this.parent = p;
        // Updates the level from the newly assigned card.
        setLevel(this.parent);
    }

    static final long serialVersionUID = 2655280724463060437L;
}
