package com.dorvovan.zms.common.handles;

/**
 * <B>S100AT1CardHandle</B> is the handle for an S100AT1 card.
 */
public class S100AT1CardHandle extends IntegralCardHandle
{
    /**
     * Default Constructor
     */
    public S100AT1CardHandle()
    {
        // The default form has no parent shelf and zero ids.
        this(null, 0, 0);
    }

    /**
     * Constructor
     *
     * @param parent
     * @param groupId
     * @param s100AT1CardId
     */
    public S100AT1CardHandle(final ShelfHandle parent,
            final int groupId,
            final int s100AT1CardId)
    {
        // Sets the type "S100AT1_Card".
        super("S100AT1_Card", groupId, s100AT1CardId, parent);
    }

    /**
     * Constructor
     *
     * @param handle
     */
    public S100AT1CardHandle(final S100AT1CardHandle handle)
    {
        super(handle);
    }

    public Object clone()
    {
        return new S100AT1CardHandle(this);
    }

    /**
     * @param parent
     *            the parentHandle to set
     */
    public void setParentHandle(final S100AT1DeviceHandle parent)
    {
        // The parent here is a device handle; setLevel must run after the assignment so it reads
        // the new parent.
        this.parent = parent;
        setLevel(this.parent);
    }

    static final long serialVersionUID = -6018432975685053469L;
} // end class S100AT1CardHandle
