/*
 * Names a video interface as a logical handle of type VideoInterface, owned by an IP logical
 * handle, with the group and id passed to the superclass.
 */
package com.dorvovan.zms.common.handles;

/**
 * This is the interface through which one accesses the video interface.
 */
public class VideoInterfaceHandle
    extends LogicalHandle
{
    static final long serialVersionUID = 6471543574481239863L;

    public VideoInterfaceHandle()
    {
        // Without arguments the handle has group 0, id 0 and no owner.
        this( 0, 0, null );
    }

    public VideoInterfaceHandle( int group, int id,
            IpLogicalHandle ownerInterface )
    {
        super( "VideoInterface", group, id, ownerInterface );
    }

    public VideoInterfaceHandle( VideoInterfaceHandle toCopy )
    {
        super( toCopy );
    }

    public void setParentHandle( IpLogicalHandle newParent )
    {
        parent = newParent;
        setLevel( parent );
    }

    public Object clone()
    {
        return new VideoInterfaceHandle( this );
    }

}
