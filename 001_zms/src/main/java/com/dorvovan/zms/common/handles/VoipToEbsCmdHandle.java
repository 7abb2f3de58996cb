/*
 * A VoipCmdHandle of type VoipToEbsCmd. VoipCmdHandle builds its attribute keys from this type,
 * giving VoipToEbsCmd_Group and VoipToEbsCmd_Id.
 */
package com.dorvovan.zms.common.handles;

public class VoipToEbsCmdHandle
    extends VoipCmdHandle
{

    public VoipToEbsCmdHandle()
    {
        // Group 0, no parent and a command id of 0.
        super( "VoipToEbsCmd", 0, null );
    }

    public VoipToEbsCmdHandle( DeviceHandle parentHandle, int group )
    {
        super( "VoipToEbsCmd", group, parentHandle );
    }

    public VoipToEbsCmdHandle( VoipToEbsCmdHandle toClone )
    {
        super( toClone );
    }

    public Object clone()
    {
        return new VoipToEbsCmdHandle( this );
    }

}
