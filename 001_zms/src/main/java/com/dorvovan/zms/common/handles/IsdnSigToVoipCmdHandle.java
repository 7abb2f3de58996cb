/*
 * Command handle under a device, typed "IsdnSigToVoipCmd". It only fixes that type name and leaves
 * group id, parent and all other state to VoipCmdHandle.
 */
package com.dorvovan.zms.common.handles;

public class IsdnSigToVoipCmdHandle extends VoipCmdHandle {

    public IsdnSigToVoipCmdHandle() {
        // The default instance has group 0 and no parent.
        super("IsdnSigToVoipCmd", 0, null);
    }
    
    public IsdnSigToVoipCmdHandle(DeviceHandle parentHandle,
                                  int groupId) {
        super("IsdnSigToVoipCmd", groupId, parentHandle);
    }

    public IsdnSigToVoipCmdHandle(IsdnSigToVoipCmdHandle srcIsdnSigToVoipCmdHandle) {
        super(srcIsdnSigToVoipCmdHandle);
    }
    
    public Object clone() {
        // Cloning uses the copy constructor, so the copy keeps this class.
        return new IsdnSigToVoipCmdHandle(this);
    }

}
