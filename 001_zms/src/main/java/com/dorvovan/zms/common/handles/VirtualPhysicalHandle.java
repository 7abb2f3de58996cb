package com.dorvovan.zms.common.handles;

/**
 * This is a "virtual" physical handle, which means that it does not actually
 * exist through the normal container structure of the hardware, but is
 * "virtually" like an interface.
 */
public class VirtualPhysicalHandle
    extends PhysicalHandle
{
    static final long serialVersionUID = 74393536837422247L;

    /**
     * The default form passes a null CardHandle, and the cast picks that constructor from the
     * overloads.
     */
    public VirtualPhysicalHandle()
    {
        this( null, 0, 0, (CardHandle)null );
    }

    /**
     * These overloads differ only in the declared parent type, so the static type of the argument
     * chooses which superclass constructor receives it.
     */
    protected VirtualPhysicalHandle( String type, int groupId, int id,
            CardHandle parentHandle )
    {
        super( type, groupId, id, parentHandle );
    }

    protected VirtualPhysicalHandle( String type, int groupId, int id,
            DeviceHandle parentHandle )
    {
        super( type, groupId, id, parentHandle );
    }

    protected VirtualPhysicalHandle( String type, int groupId, int id,
            VirtualPhysicalHandle parentHandle )
    {
        super( type, groupId, id, parentHandle );
    }

    protected VirtualPhysicalHandle( String type, int groupId, int id,
            EntityHandle parentHandle )
    {
        super( type, groupId, id, parentHandle );
    }

    protected VirtualPhysicalHandle( VirtualPhysicalHandle toClone )
    {
        super( toClone );
    }
}
