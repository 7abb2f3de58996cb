package com.dorvovan.zms.common.handles;

/**
 * <B>S100AE1CardHandle</B> is the handle for an S100AE1 card.
 */
public class S100AE1CardHandle extends IntegralCardHandle
{
    /**
     * Default Constructor
     */
    public S100AE1CardHandle()
    {
        // The default form has no parent shelf and zero ids.
        this(null, 0, 0);
    }

    /**
     * Constructor
     *
     * @param parent
     * @param groupId
     * @param s100E1CardId
     */
    public S100AE1CardHandle(final ShelfHandle parent,
            final int groupId,
            final int s100E1CardId)
    {
        // The card's type string is "S100AE1_Card".
        super("S100AE1_Card", groupId, s100E1CardId, parent);
    }

    /**
     * Constructor
     *
     * @param handle
     */
    public S100AE1CardHandle(final S100AE1CardHandle handle)
    {
        super(handle);
    }

    public Object clone()
    {
        return new S100AE1CardHandle(this);
    }

    /**
     * @param parent
     *            the parentHandle to set
     */
    public void setParentHandle(final S100AE1DeviceHandle parent)
    {
        // Takes a device handle as parent, even though the constructor takes a shelf, and then
        // recomputes the level from it.
        this.parent = parent;
        setLevel(this.parent);
    }

    static final long serialVersionUID = 5756811075536459993L;
} // end class S100AE1CardHandle
