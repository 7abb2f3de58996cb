/*
 * Command handle that always carries the type "DsOneToVoipCmd": its constructors pass either a
 * group and a device parent, or zero and null, to VoipCmdHandle, and clone copies through the copy
 * constructor.
 */
package com.dorvovan.zms.common.handles;

/**
 * Represents a "DS1ToVoIP" command object
 *
 */

public class DsOneToVoipCmdHandle extends VoipCmdHandle
{
    public DsOneToVoipCmdHandle() {
        super( "DsOneToVoipCmd", 0, null );
    }

    public DsOneToVoipCmdHandle( DeviceHandle parentHandle, int group )
    {
        super( "DsOneToVoipCmd", group, parentHandle );
    }
    
    public DsOneToVoipCmdHandle( DsOneToVoipCmdHandle handle ) {
        super( handle );
    }
    
    public Object clone() {			
		return new DsOneToVoipCmdHandle( this );
    }
    
}
