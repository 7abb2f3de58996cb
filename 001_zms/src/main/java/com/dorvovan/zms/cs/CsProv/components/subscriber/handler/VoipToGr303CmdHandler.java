/*
 * Provisions one voice connection per listed CRV of a Gr303 interface group, each pairing a Gr303
 * end point with a VoIP end point. init caches the CRV template and the CRV list from the command
 * data, and validate reads only those cached fields, so init must run first. validate rejects a
 * missing list, or any CRV that already has an end point on the device. doExecute then loops over
 * the CRVs, writing each index into the CRV template before createEndPoints reads it, and commits
 * once per CRV.
 */
package com.dorvovan.zms.cs.CsProv.components.subscriber.handler;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.exceptions.CommandException;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSGr303CRVData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceGr303EndPointData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceVoipEndPointData;
import com.dorvovan.zms.cs.CsData.CSVoipToGr303CmdData;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;
import com.dorvovan.zms.cs.CsProv.exceptions.ValidationException;

public class VoipToGr303CmdHandler extends VoipCmdHandler {
    /**
     * Filled only by init. Both stay null until init has run.
     */
    private CSGr303CRVData gr303Crv = null;
    private Integer[] crvList = null;

    private CSVoipToGr303CmdData getVoipToGr303CmdData() {
        return (CSVoipToGr303CmdData) curData;
    }

    public void init(TransactionOper oper, CSEntityData data) throws CommandException {
        super.init(oper, data);

        gr303Crv = getVoipToGr303CmdData().getGr303Crv();
        crvList = getVoipToGr303CmdData().getCrvList();
    }


    public final void validate() throws ValidationException {
        ValidationException exp = new ValidationException("CS_INVALID_DATA");

        // A null CRV list fails with CS_INVALID_DATA. An empty array reaches the count query, and
        // doExecute then creates nothing.
        if (crvList == null) {
            Debug.trace("ConfigService", 1, "No CRV is specified");
            throw exp;
        }

        // One count query covers every CRV: the filter holds the group name plus each CRV added
        // under igCrv with a tab argument. For example, group IG1 with CRVs 5 and 6 is checked in
        // a single call.
        BaseFilter filter = new BaseFilter("SubVoiceGr303_EndPoint");
        filter.setQueryElement("igName", gr303Crv.getIgName().getCurrentValue());
        for (int i = 0; i < crvList.length; i++) {
            filter.setQueryElement("igCrv", crvList[i].toString(), "\t");
        }

        int count = voiceConnHandler.getVoiceEntity().getCount(getVoipToGr303CmdData().getDeviceHandle(), filter);
        // Any existing match fails the whole request with CS_DS_USED before anything is created.
        if (count > 0) {
            throw new ValidationException("CS_DS_USED");
        }

    }

    protected void doExecute() {
        boolean notify = false;
        CSSubVoiceConnData voiceConnData = null;

        CSGr303CRVData gr303Crv = getVoipToGr303CmdData().getGr303Crv();
        Integer[] crvList = getVoipToGr303CmdData().getCrvList();

        // Each CRV gets its own connection: build the data, hand it to voiceConnHandler, set the
        // index, add the end points, execute, commit with notify false, then record one success
        // status.
        for (int i = 0; i < crvList.length; i++) {
            voiceConnData = createVoiceConnData();

            // A null or empty command name gives a default, e.g. group IG1 with CRV 7 yields
            // "VoipToGr303: IG1/CRV-7". Otherwise every CRV's connection carries the same command
            // name.
            if (getVoipToGr303CmdData().getName() == null || "".equals(getVoipToGr303CmdData().getName().getCurrentValue())) {
            	voiceConnData.setName(new StringBuffer().append("VoipToGr303: ").append(gr303Crv.getIgName().getCurrentValue()).append("/CRV-").append(crvList[i]).toString());
            }	else  {
                voiceConnData.setName(getVoipToGr303CmdData().getName().getCurrentValue());
            }

            voiceConnHandler.setData(voiceConnData);
            // The index must be set before createEndPoints, which reads it back for the MGCP copy
            // and for the VoIP end point name. The same template object is overwritten on every
            // pass.
            gr303Crv.setCrvIndex(crvList[i]);
            createEndPoints(gr303Crv);
            voiceConnHandler.doExecute();
            oper.commit(notify);
            addElement(new OperationStatus(OperationStatus.SUCCESS, "COMMON_SUCCESS"));
        }
    }

    private void createEndPoints(CSGr303CRVData gr303Crv) {
        CSSubVoiceVoipEndPointData voipEpt = null;

        getVoiceConnEntity().createGr303EndPoint(gr303Crv);

        // With protocol 1, the command's own VoIP end point object is used. Any other value builds
        // a new object from the current CRV.
        if (getVoipToGr303CmdData().getProtocol() == 1) {
            voipEpt = getVoipToGr303CmdData().getVoipEpt();
        } else {
            voipEpt = createMgcpVoipEptData(gr303Crv.getCrvIndex().getCurrentValue());
        }

        // Both branches are renamed to group/CRV, e.g. IG1 and CRV 7 give "IG1/7". With protocol 1
        // this renames the command's shared object on every pass.
        voipEpt.setName(new StringBuffer().append(gr303Crv.getIgName().getCurrentValue()).append("/").append(gr303Crv.getCrvIndex().getCurrentValue()).toString());
        getVoiceConnEntity().createVoipEndPoint(voipEpt);
    }

    private CSSubVoiceGr303EndPointData createGr303Ept(int crvIndex) {
        return new CSSubVoiceGr303EndPointData();
    }

    private CSSubVoiceVoipEndPointData createMgcpVoipEptData(int crvIndex) {
        // Copies the command's VoIP settings into a new object, taking the IP interface index from
        // the command's IP data. The caller sets the name afterwards.
        CSSubVoiceVoipEndPointData oriVoip = getVoipToGr303CmdData().getVoipEpt();
        CSSubVoiceVoipEndPointData voip = new CSSubVoiceVoipEndPointData();

        voip.setUserId(oriVoip.getUserId().getCurrentValue());
        voip.setFramesPerPacket(oriVoip.getFramesPerPacket().getCurrentValue());
        voip.setG711Fallback(oriVoip.getG711Fallback().getCurrentValue());
        voip.setG726ByteOrder(oriVoip.getG726ByteOrder().getCurrentValue());
        voip.setIpIfIndex(getVoipToGr303CmdData().getIp().getIfIndex().getCurrentValue());
        voip.setPreferredCodec(oriVoip.getPreferredCodec().getCurrentValue());
        voip.setDirNumber(oriVoip.getDirNumber().getCurrentValue());
        voip.setPassWord(oriVoip.getPassWord().getCurrentValue());

        return voip;
    }
}
