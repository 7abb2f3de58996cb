/*
 * Card handle typed "Pots24Port900_Card" under a shelf; the protected constructor lets a subclass
 * pass its own type string through the same path to CardHandle.
 */
package com.dorvovan.zms.common.handles;

// This class contains the Handle for a Card
public class Pots24Port900CardHandle extends CardHandle
{
    // Constructors
    public Pots24Port900CardHandle()
    {
        // Defaults give no shelf, group 0 and id 0.
        this(null, 0, 0);
    }

    public Pots24Port900CardHandle(ShelfHandle shelfHandle, int group, int handleId)
    {
        super("Pots24Port900_Card", group, handleId, shelfHandle);
    }

    protected Pots24Port900CardHandle(String type, int group, int handleId, ShelfHandle shelfHandle)
    {
        super(type, group, handleId, shelfHandle);
    }

    // Copy constructor
    public Pots24Port900CardHandle(Pots24Port900CardHandle handle)
    {
        super(handle);
    }

    public void setParentHandle(ShelfHandle shelfHandle)
    {
        // The parent is assigned first so setLevel receives the new shelf rather than the old one.
        this.parent = shelfHandle;
        setLevel(this.parent);
    }

    public Object clone()
    {
        return new Pots24Port900CardHandle(this);
    }

    static final long serialVersionUID = -6032775236518245786L;
}
