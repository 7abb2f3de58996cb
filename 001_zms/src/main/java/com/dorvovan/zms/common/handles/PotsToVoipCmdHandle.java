/*
 * Command handle typed "PotsToVoipCmd" under a device; it takes only a group and no id, and the
 * no-argument form uses group 0 and no parent.
 */
package com.dorvovan.zms.common.handles;

public class PotsToVoipCmdHandle extends VoipCmdHandle
{
    public PotsToVoipCmdHandle()
    {
        super("PotsToVoipCmd", 0, null);
    }

    public PotsToVoipCmdHandle(DeviceHandle parentHandle, int group)
    {
        super("PotsToVoipCmd", group, parentHandle);
    }

    public PotsToVoipCmdHandle(PotsToVoipCmdHandle handle)
    {
        super(handle);
    }

    public Object clone()
    {
        return new PotsToVoipCmdHandle(this);
    }
}
