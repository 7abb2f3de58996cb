package com.dorvovan.zms.common.handles;

/**
 * RPR FastGigE card, reusing the GigE card handle under its own type string.
 */
public class RprFastGigeCardHandle extends RprGigECardHandle
{

    /**
     * Default Constructor
     */
    public RprFastGigeCardHandle()
    {
        this(null, 0, 0);
    } // end RprFastGigeCardHandle()

    /**
     * Constructor
     * 
     * @param parentHandle
     * @param groupId
     * @param cardId
     */
    public RprFastGigeCardHandle(ShelfHandle parentHandle, int groupId, int cardId)
    {
        // Passes "RprFastGige_Card" through the protected constructor, so the type is not
        // "RprGigE_Card".
        super(parentHandle, groupId, cardId, "RprFastGige_Card");

    }

    /**
     * Constructor
     * 
     * @param handle
     */
    public RprFastGigeCardHandle(RprFastGigeCardHandle handle)
    {
        super(handle);
    }

    /**
     * Updates the level from the new parent, so the level stays consistent with the parent.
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
        return new RprFastGigeCardHandle(this);
    }

} // end class RprFastGigeCardHandle
