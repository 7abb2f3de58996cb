/*
 * Provisions one voice connection per listed Ebs POTS port, each pairing an Ebs end point with a
 * VoIP end point. validate rejects a request with no port list, or with any port already marked as
 * used, unless the command is in ESA mode. doExecute loops over the ports. For each one it builds
 * fresh connection data, names it, adds both end points through createEndPoints, runs the
 * inherited voiceConnHandler and commits through oper. The command's protocol value decides
 * whether the VoIP end point is the command's own object or a new copy from createMgcpVoipEptData.
 */
package com.dorvovan.zms.cs.CsProv.components.subscriber.handler;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.cs.CsData.CSPotsPhysicalData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceVoipEndPointData;
import com.dorvovan.zms.cs.CsData.CSVoipToEbsCmdData;
import com.dorvovan.zms.cs.CsProv.exceptions.ValidationException;

public class VoipToEbsCmdHandler extends VoipCmdHandler {

    public CSVoipToEbsCmdData getVoipToEbsCmdData() {
        return (CSVoipToEbsCmdData) curData;
    }

    public final void validate() throws ValidationException {
        CSVoipToEbsCmdData cmdData = getVoipToEbsCmdData();

        // no validation in ESA mode
        if (cmdData.getEsaMode()) {
            return;
        }

        CSPotsPhysicalData[] potsList = cmdData.getPotsList();
        ValidationException exp = new ValidationException("CS_INVALID_DATA");

        // A null list fails with CS_INVALID_DATA. An empty array passes, and doExecute then
        // creates nothing.
        if (potsList == null) {
            Debug.trace("ConfigService", 1, "No Ebs port is specified");
            throw exp;
        }


        // Any port whose IsUsedInVc value is 1 fails the whole request before anything is created.
        // For example, ports with values 0 and 1 throw on the second port.
        for (int i = 0; i < potsList.length; i++) {
            if (potsList[i].getIsUsedInVc().getCurrentValue() == 1) {
                Debug.trace("ConfigService", 1, "pots: " + potsList[i].getIfTypePortId().getCurrentValue() + " has been provisioned");
                throw exp;
            }
        }
    }

    protected void doExecute() {
        boolean notify = false;
        CSSubVoiceConnData voiceConnData = null;
        CSPotsPhysicalData[] potsList = getVoipToEbsCmdData().getPotsList();

        // Each port gets its own connection: build the data, hand it to voiceConnHandler, add the
        // end points, execute, commit with notify false, then record one success status.
        for (int i = 0; i < potsList.length; i++) {
            voiceConnData = createVoiceConnData();
            // A null or empty command name gives a default built from the port, e.g. a port named
            // P1 yields "VoipToEbs: P1". Otherwise every port's connection carries the same
            // command name.
            if (getVoipToEbsCmdData().getName() == null || "".equals(getVoipToEbsCmdData().getName().getCurrentValue())) {
            	voiceConnData.setName(new StringBuffer().append("VoipToEbs: ").append(potsList[i].getName().getCurrentValue()).toString());
            }else {
                voiceConnData.setName(getVoipToEbsCmdData().getName().getCurrentValue());
            }

            voiceConnHandler.setData(voiceConnData);
            createEndPoints(potsList[i]);
            voiceConnHandler.doExecute();
            oper.commit(notify);
            addElement(new OperationStatus(OperationStatus.SUCCESS, "COMMON_SUCCESS"));
        }
    }

    private void createEndPoints(CSPotsPhysicalData pots) {
        CSSubVoiceVoipEndPointData voipEpt = null;

        getVoiceConnEntity().createEbsEndPoint(pots);

        pots.getLineGroupId().getCurrentValue();
        // With protocol 1, the command's own VoIP end point object is reused for every port and
        // only renamed to the current port. Any other value builds a new object per port.
        if (getVoipToEbsCmdData().getProtocol() == 1) {
            voipEpt = getVoipToEbsCmdData().getVoipEpt();
            voipEpt.setName(pots.getName().getCurrentValue());
        } else {
            voipEpt = createMgcpVoipEptData(pots);
        }
        getVoiceConnEntity().createVoipEndPoint(voipEpt);
    }

    private CSSubVoiceVoipEndPointData createMgcpVoipEptData(CSPotsPhysicalData pots) {
        // Copies the VoIP settings from the command's end point, but takes the IP interface index
        // from the command's IP data and the name from the port.
        CSSubVoiceVoipEndPointData oriVoip = getVoipToEbsCmdData().getVoipEpt();
        CSSubVoiceVoipEndPointData voip = new CSSubVoiceVoipEndPointData();

        voip.setUserId(oriVoip.getUserId().getCurrentValue());
        voip.setFramesPerPacket(oriVoip.getFramesPerPacket().getCurrentValue());
        voip.setG711Fallback(oriVoip.getG711Fallback().getCurrentValue());
        voip.setG726ByteOrder(oriVoip.getG726ByteOrder().getCurrentValue());
        voip.setIpIfIndex(getVoipToEbsCmdData().getIp().getIfIndex().getCurrentValue());
        voip.setPreferredCodec(oriVoip.getPreferredCodec().getCurrentValue());
        voip.setDirNumber(oriVoip.getDirNumber().getCurrentValue());
        voip.setPassWord(oriVoip.getPassWord().getCurrentValue());
        voip.setName(pots.getName().getCurrentValue());

        return voip;
    }
}
