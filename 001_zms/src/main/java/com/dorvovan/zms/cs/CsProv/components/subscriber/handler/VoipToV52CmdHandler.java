/*
 * Provisions one voice connection per listed user port address of a V52 interface group, each
 * pairing a V52 end point with a VoIP end point. init caches the user port template and the
 * address list from the command data, and validate reads only those cached fields, so init must
 * run first. validate rejects a missing list, or any address that already has an end point on the
 * device. doExecute then loops over the addresses, writing each into the template before
 * createEndPoints reads it, runs voiceConnHandler and commits once per address.
 */
package com.dorvovan.zms.cs.CsProv.components.subscriber.handler;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.exceptions.CommandException;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceV52EndPointData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceVoipEndPointData;
import com.dorvovan.zms.cs.CsData.CSV52UserPortData;
import com.dorvovan.zms.cs.CsData.CSVoipToV52CmdData;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;
import com.dorvovan.zms.cs.CsProv.exceptions.ValidationException;

public class VoipToV52CmdHandler extends VoipCmdHandler {
    /**
     * Filled only by init. Both stay null until init has run.
     */
    private CSV52UserPortData v52UserPort = null;
    private Integer[] userPortAddrList = null;

    private CSVoipToV52CmdData getVoipToV52CmdData() {
        return (CSVoipToV52CmdData) curData;
    }

    public void init(TransactionOper oper, CSEntityData data) throws CommandException {
        super.init(oper, data);

        v52UserPort = getVoipToV52CmdData().getV52UserPort();
        userPortAddrList = getVoipToV52CmdData().getUserPortAddrList();
    }


    public final void validate() throws ValidationException {
        ValidationException exp = new ValidationException("CS_INVALID_DATA");

        // A null address list fails with CS_INVALID_DATA. An empty array reaches the count query,
        // and doExecute then creates nothing.
        if (userPortAddrList == null) {
            Debug.trace("ConfigService", 1, "No UserPort is specified");
            throw exp;
        }

        // One count query covers every address: the filter holds the group name plus each address
        // added under userPortId with a tab argument. For example, group IG1 with ports 3 and 4 is
        // checked in a single call.
        BaseFilter filter = new BaseFilter("SubVoiceV52_EndPoint");
        filter.setQueryElement("igName", v52UserPort.getIgName().getCurrentValue());
        for (int i = 0; i < userPortAddrList.length; i++) {
            filter.setQueryElement("userPortId", userPortAddrList[i].toString(), "\t");
        }

        int count = voiceConnHandler.getVoiceEntity().getCount(getVoipToV52CmdData().getDeviceHandle(), filter);
        // Any existing match fails the whole request with CS_DS_USED before anything is created.
        if (count > 0) {
            throw new ValidationException("CS_DS_USED");
        }

    }

    protected void doExecute() {
        boolean notify = false;
        CSSubVoiceConnData voiceConnData = null;

        CSV52UserPortData v52UserPort = getVoipToV52CmdData().getV52UserPort();
        Integer[] userPortAddrList = getVoipToV52CmdData().getUserPortAddrList();

        // Each address gets its own connection: build the data, hand it to voiceConnHandler, set
        // the address, add the end points, execute, commit with notify false, then record one
        // success status.
        for (int i = 0; i < userPortAddrList.length; i++) {
            voiceConnData = createVoiceConnData();
            // The name is always generated here and the command's name is not consulted, e.g.
            // group IG1 with address 3 yields "VoipToV52: IG1/UserPortId-3".
            voiceConnData.setName(new StringBuffer().append("VoipToV52: ").append(v52UserPort.getIgName().getCurrentValue()).append("/UserPortId-").append(userPortAddrList[i]).toString());
            voiceConnHandler.setData(voiceConnData);
            // The address must be set before createEndPoints, which reads it back for the MGCP
            // copy. The same template object is overwritten on every pass.
            v52UserPort.setAddress(userPortAddrList[i]);
            createEndPoints(v52UserPort);
            voiceConnHandler.doExecute();
            oper.commit(notify);
            addElement(new OperationStatus(OperationStatus.SUCCESS, "COMMON_SUCCESS"));
        }
    }

    private void createEndPoints(CSV52UserPortData v52UserPort) {
        CSSubVoiceVoipEndPointData voipEpt = null;

        getVoiceConnEntity().createV52EndPoint(v52UserPort);

        // With protocol 1, the command's own VoIP end point object is passed on unchanged for
        // every address. Any other value builds a new object per address, and no name is set on it
        // here.
        if (getVoipToV52CmdData().getProtocol() == 1) {
            voipEpt = getVoipToV52CmdData().getVoipEpt();
        } else {
            voipEpt = createMgcpVoipEptData(v52UserPort.getAddress().getCurrentValue());
        }
        getVoiceConnEntity().createVoipEndPoint(voipEpt);
    }

    private CSSubVoiceV52EndPointData createV52Ept(int userPortId) {
        CSSubVoiceV52EndPointData v52Ept = new CSSubVoiceV52EndPointData();
        v52Ept.setName(new StringBuffer().append(v52UserPort.getIgName().getCurrentValue()).append("/").append(userPortId).toString());
        v52Ept.setUserPortId(userPortId);
        
        v52Ept.setUserType(v52UserPort.getType().getCurrentValue());
        v52Ept.setIgName(v52UserPort.getIgName().getCurrentValue());

        return v52Ept;
    }

    private CSSubVoiceVoipEndPointData createMgcpVoipEptData(int userPortId) {
        // Copies the command's VoIP settings into a new object, taking the IP interface index from
        // the command's IP data instead of from the command's end point.
        CSSubVoiceVoipEndPointData oriVoip = getVoipToV52CmdData().getVoipEpt();
        CSSubVoiceVoipEndPointData voip = new CSSubVoiceVoipEndPointData();

        voip.setUserId(oriVoip.getUserId().getCurrentValue());
        voip.setFramesPerPacket(oriVoip.getFramesPerPacket().getCurrentValue());
        voip.setG711Fallback(oriVoip.getG711Fallback().getCurrentValue());
        voip.setG726ByteOrder(oriVoip.getG726ByteOrder().getCurrentValue());
        voip.setIpIfIndex(getVoipToV52CmdData().getIp().getIfIndex().getCurrentValue());
        voip.setPreferredCodec(oriVoip.getPreferredCodec().getCurrentValue());
        voip.setDirNumber(oriVoip.getDirNumber().getCurrentValue());
        voip.setPassWord(oriVoip.getPassWord().getCurrentValue());

        return voip;
    }
}
