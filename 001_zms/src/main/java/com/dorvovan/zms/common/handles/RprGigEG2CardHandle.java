package com.dorvovan.zms.common.handles;

/**
 * RPR GigE G2 card handle whose parent is a shelf.
 */
public class RprGigEG2CardHandle extends CardHandle
{

    /**
     * Default Constructor
     */
    public RprGigEG2CardHandle()
    {
        this(null, 0, 0);
    } // end RprGigEG2CardHandle()

    /**
     * Constructor
     * 
     * @param shelfHandle
     * @param groupId
     * @param cardId
     */
    public RprGigEG2CardHandle(ShelfHandle shelfHandle, int groupId, int cardId)
    {
        super("RprGigEG2_Card", groupId, cardId, shelfHandle);
    }

    /**
     * Lets subclasses such as the FastGigE NT card set a different object type.
     */
    protected RprGigEG2CardHandle(ShelfHandle shelfHandle, int groupId, int cardId, String objectType)
    {
        super(objectType, groupId, cardId, shelfHandle);
    }

    /**
     * Constructor
     * 
     * @param handle
     */
    public RprGigEG2CardHandle(RprGigEG2CardHandle handle)
    {
        super(handle);
    }

    /**
     * Assigns the parent before setLevel so the level comes from the new shelf.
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
        return new RprGigEG2CardHandle(this);
    }
} // end class RprGigEG2CardHandle
