/*
 * Provisions a single hunt-group voice connection holding one VoIP end point, and is accepted only
 * for protocol 1. doExecute names the connection after the directory number. It then fills the
 * command's own VoIP end point in place with the IP interface index and that number as its name.
 * That end point is passed as the connection's only child, and the connection is executed and
 * committed once.
 */
package com.dorvovan.zms.cs.CsProv.components.subscriber.handler;

import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceVoipEndPointData;
import com.dorvovan.zms.cs.CsProv.exceptions.ValidationException;

public class HuntGroupCmdHandler extends VoipCmdHandler {

    public final void validate() throws ValidationException {
        if (getVoipCmdData().getProtocol() != 1) {
            throw new ValidationException("CS_INVALID_DATA");
        }
    }

    protected void doExecute() {
        CSSubVoiceConnData voiceConn = createVoiceConnData();

        // For directory number 5551000 the connection is named Hunt Group:5551000, with no space
        // after the colon.
        voiceConn.setName(new StringBuffer().append("Hunt Group:")
            .append(getVoipCmdData().getVoipEpt().getDirNumber().getCurrentValue())
            .toString());
        voiceConn.setConnectionDesc("HUNT-GROUP");
        voiceConn.setFeatureSetOne("110");
        voiceConnHandler.setData(voiceConn);
        CSSubVoiceVoipEndPointData voipEpt = getVoipCmdData().getVoipEpt();
        voipEpt.setIpIfIndex(getVoipCmdData().getIp().getIfIndex().getCurrentValue());
        voipEpt.setName(getVoipCmdData().getVoipEpt().getDirNumber().getCurrentValue());
        // Unlike the other handlers, the end point is handed over as a child of the connection
        // handler rather than through getVoiceConnEntity.
        voiceConnHandler.setChildren(new CSEntityData[] { voipEpt });
        voiceConnHandler.doExecute();
        oper.commit(false);
        addElement(new OperationStatus(OperationStatus.SUCCESS, "COMMON_SUCCESS"));
    }
}
