/*
 * Command handle under a device, typed "IsdnToVoipCmd". Group id and parent are passed through to
 * VoipCmdHandle, which holds all the state.
 */
package com.dorvovan.zms.common.handles;

/**
 * ISDN to VoIP command
 */
public class IsdnToVoipCmdHandle extends VoipCmdHandle {
    
    private static final long serialVersionUID = 1L;

    /**
     * Constructor.
     */
    public IsdnToVoipCmdHandle(){
        // The default instance has group 0 and no parent.
        super("IsdnToVoipCmd", 0, null);
    }
    
    /**
     * Constructor.
     */
    public IsdnToVoipCmdHandle(DeviceHandle parentHandle,
                                     int groupId)
    {
        // The parent comes first here but last in the superclass call.
        super("IsdnToVoipCmd", groupId, parentHandle);
    }
        
    public IsdnToVoipCmdHandle(IsdnToVoipCmdHandle srcIsdnToVoipCmdHandle) {
        super(srcIsdnToVoipCmdHandle);
    }
    /**
     * Cloning goes through the copy constructor, so the copy is again an IsdnToVoipCmdHandle.
     */
    public Object clone() {
        return new IsdnToVoipCmdHandle(this);
    }

}
