package com.dorvovan.zms.common.handles;

// This class contains the Handle for a Card
public class Pots48PortCardHandle extends CardHandle
{
    // Constructors
    public Pots48PortCardHandle()
    {
        this(null, 0, 0);
    }

    public Pots48PortCardHandle(ShelfHandle shelfHandle, int group, int handleId)
    {
        // The type name "Pots48Port_Card" is passed to CardHandle.
        super("Pots48Port_Card", group, handleId, shelfHandle);
    }

    // Copy constructor
    public Pots48PortCardHandle(Pots48PortCardHandle handle)
    {
        super(handle);
    }

    public Object clone()
    {
        return new Pots48PortCardHandle(this);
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
