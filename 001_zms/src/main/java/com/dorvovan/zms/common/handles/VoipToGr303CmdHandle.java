/*
 * A VoipCmdHandle of type VoipToGr303Cmd. The inherited attribute keys are built from this type as
 * VoipToGr303Cmd_Group and VoipToGr303Cmd_Id.
 */
package com.dorvovan.zms.common.handles;

public class VoipToGr303CmdHandle
    extends VoipCmdHandle
{

    public VoipToGr303CmdHandle()
    {
        // Group 0, no parent and a command id of 0.
        super( "VoipToGr303Cmd", 0, null );
    }

    public VoipToGr303CmdHandle( DeviceHandle parentHandle, int group )
    {
        super( "VoipToGr303Cmd", group, parentHandle );
    }

    public VoipToGr303CmdHandle( VoipToGr303CmdHandle toClone )
    {
        super( toClone );
    }

    public Object clone()
    {
        return new VoipToGr303CmdHandle( this );
    }

}
