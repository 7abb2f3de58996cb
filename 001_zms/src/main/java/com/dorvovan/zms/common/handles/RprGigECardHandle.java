package com.dorvovan.zms.common.handles;

/**
 * RPR GigE card handle whose parent is a shelf.
 */
public class RprGigECardHandle extends CardHandle
{
    /**
     * Default Constructor
     */
    public RprGigECardHandle()
    {
        this(null, 0, 0);
    } // end RprGigECardHandle()

    /**
     * Constructor
     * 
     * @param shelfHandle
     * @param groupId
     * @param cardId
     */
    public RprGigECardHandle(ShelfHandle shelfHandle, int groupId, int cardId)
    {
        super("RprGigE_Card", groupId, cardId, shelfHandle);

    }

    /**
     * Lets subclasses supply their own object type while sharing the rest of the card behaviour.
     */
    protected RprGigECardHandle(ShelfHandle shelfHandle, int groupId, int cardId, String objectType)
    {
        super(objectType, groupId, cardId, shelfHandle);
    }

    /**
     * Constructor
     * 
     * @param handle
     */
    public RprGigECardHandle(RprGigECardHandle handle)
    {
        super(handle);
    }

    /**
     * The parent is assigned first because setLevel reads the new parent.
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
        return new RprGigECardHandle(this);
    }
} // end class RprGigECardHandle
