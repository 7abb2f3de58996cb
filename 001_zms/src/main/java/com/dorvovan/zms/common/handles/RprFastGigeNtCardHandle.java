package com.dorvovan.zms.common.handles;

/**
 * RPR FastGigE NT card, built on the G2 card handle under its own type string.
 */
public class RprFastGigeNtCardHandle extends RprGigEG2CardHandle
{

    /**
     * Default Constructor
     */
    public RprFastGigeNtCardHandle()
    {
        this(null, 0, 0);
    } // end RprFastGigeNtCardHandle()

    /**
     * Constructor
     * 
     * @param shelfHandle
     * @param groupId
     * @param cardId
     */
    public RprFastGigeNtCardHandle(ShelfHandle shelfHandle, int groupId, int cardId)
    {
        // Uses the protected constructor to replace the type with "RprFastGigeNt_Card".
        super(shelfHandle, groupId, cardId, "RprFastGigeNt_Card");
    }

    /**
     * Constructor
     * 
     * @param handle
     */
    public RprFastGigeNtCardHandle(RprFastGigeNtCardHandle handle)
    {
        super(handle);
    }

    /**
     * Recomputes the level after changing the parent; the two steps must stay in this order.
     */
    public void setParentHandle(ShelfHandle shelfHandle)
    {
        parent = shelfHandle;
        setLevel(parent);
    }

    /**
     * Provides a copy of this object.
     * 
     * @return A copy of this object
     */
    public Object clone()
    {
        return new RprFastGigeNtCardHandle(this);
    }

} // end class RprFastGigeNtCardHandle
