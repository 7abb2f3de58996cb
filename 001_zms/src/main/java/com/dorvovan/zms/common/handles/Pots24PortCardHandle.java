package com.dorvovan.zms.common.handles;

// This class contains the Handle for a Card
public class Pots24PortCardHandle extends CardHandle
{
    // Constructors
    public Pots24PortCardHandle()
    {
        this(null, 0, 0);
    }

    public Pots24PortCardHandle(ShelfHandle shelfHandle, int group, int handleId)
    {
        // The type name "Pots24Port_Card" is passed to CardHandle.
        super("Pots24Port_Card", group, handleId, shelfHandle);
    }

    // Copy constructor
    public Pots24PortCardHandle(Pots24PortCardHandle handle)
    {
        super(handle);
    }

    public Object clone()
    {
        return new Pots24PortCardHandle(this);
    }

    // Override the setParentHandle of the CardHandle
    public void setParentHandle(ShelfHandle shelfHandle)
    {
        this.parent = shelfHandle;
        // Recomputes the level from the new parent so the two stay consistent.
        setLevel(this.parent);
    }

    static final long serialVersionUID = 4768023356849539570L;
}
