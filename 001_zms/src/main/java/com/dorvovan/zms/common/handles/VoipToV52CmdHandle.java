/*
 * A VoipCmdHandle of type VoipToV52Cmd. VoipCmdHandle builds its attribute keys from this type,
 * giving VoipToV52Cmd_Group and VoipToV52Cmd_Id.
 */
package com.dorvovan.zms.common.handles;

public class VoipToV52CmdHandle
    extends VoipCmdHandle
{

    public VoipToV52CmdHandle()
    {
        // Group 0, no parent and a command id of 0.
        super( "VoipToV52Cmd", 0, null );
    }

    public VoipToV52CmdHandle( DeviceHandle parentHandle, int group )
    {
        super( "VoipToV52Cmd", group, parentHandle );
    }

    public VoipToV52CmdHandle( VoipToV52CmdHandle toClone )
    {
        super( toClone );
    }

    public Object clone()
    {
        return new VoipToV52CmdHandle( this );
    }

}
