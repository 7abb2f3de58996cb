/*
 * Names a voice service as a service handle of type VoiceService, owned by a subscriber handle,
 * with the group and id passed to the superclass.
 */
package com.dorvovan.zms.common.handles;

public class VoiceServiceHandle
    extends ServiceHandle
{
    static final long serialVersionUID = -5270226902974407558L;

    public VoiceServiceHandle()
    {
        // By default the group and id are 0 and there is no owner.
        this( 0, 0, null );
    }

    public VoiceServiceHandle( int groupId, int id,
            SubscriberHandle ownerSubscriber )
    {
        super( "VoiceService", groupId, id, ownerSubscriber );
    }

    public VoiceServiceHandle( VoiceServiceHandle toCopy )
    {
        super( toCopy );
    }

    public Object clone()
    {
        return new VoiceServiceHandle( this );
    }

}
