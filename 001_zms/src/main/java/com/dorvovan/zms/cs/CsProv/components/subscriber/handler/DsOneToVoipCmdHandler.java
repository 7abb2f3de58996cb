/*
 * Provisions one voice connection per listed DS0 channel of a DS1 port, each linking a DS0 end
 * point to a VoIP end point. init caches the DS1 port and channel list from the command data.
 * validate rejects a missing list, or a list whose channels already have an end point on the same
 * line group. doExecute then builds, executes and commits one connection per channel, in list
 * order. The inherited voiceConnHandler is reused on every pass: its data is replaced, end points
 * are attached through getVoiceConnEntity, and each pass adds its own success status.
 */
package com.dorvovan.zms.cs.CsProv.components.subscriber.handler;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.exceptions.CommandException;
import com.dorvovan.zms.cs.CsData.CSDS1PhysicalData;
import com.dorvovan.zms.cs.CsData.CSDsOneToVoipCmdData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceDsOneEndPointData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceVoipEndPointData;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;
import com.dorvovan.zms.cs.CsProv.exceptions.ValidationException;

public class DsOneToVoipCmdHandler extends VoipCmdHandler {

	/**
	 * Cached by init and read by createEndPoints and createDsOneEpt, so init must run before
	 * doExecute.
	 */
	private CSDS1PhysicalData dsOne = null;
	
	/**
	 * Null when the command carries no channel list, which validate rejects before anything is
	 * built.
	 */
	private Integer[] chanList = null;
	
	private CSDsOneToVoipCmdData getDsOneToVoipCmdData() {
		return (CSDsOneToVoipCmdData)curData;
	}
	
	public void init(TransactionOper oper, CSEntityData data) throws CommandException {
		super.init(oper, data);
		dsOne = getDsOneToVoipCmdData().getDsOnePhysical();
		chanList = getDsOneToVoipCmdData().getChannelList();
		
	}
	
    public final void validate() throws ValidationException {
        BaseFilter filter;
        int count;
        ValidationException exp = new ValidationException("CS_INVALID_DATA");
        
    	if (chanList == null) {
    		Debug.trace("ConfigService", 1,
				"No DS0 channel is specified");
    		throw exp;
    	}
        // The filter is built from the port's line group and every listed channel id, each added
        // under the same key with a tab as the extra argument. A count above zero means the device
        // already holds a matching DS0 end point, and the command is refused.
        filter = new BaseFilter("SubVoiceDsOne_EndPoint");
        filter.setQueryElement("lineGroupId", dsOne.getLineGroupId().getCurrentValueAsString());
        for (int i = 0; i < chanList.length; ++i) {
        	filter.setQueryElement("channelId", chanList[i].toString(), "\t");
        }
        count = voiceConnHandler.getVoiceEntity().getCount(
            getDsOneToVoipCmdData().getDeviceHandle(), filter);
        if (count > 0) {
            throw new ValidationException("CS_DS_USED");
        }
    }
    
    protected void doExecute() {
    	boolean notify = false;
        CSSubVoiceConnData voiceConnData = null;
        // Reads the port and the channel list again from the command data. For the rest of this
        // method these locals hide the fields that init set.
        CSDS1PhysicalData dsOne = getDsOneToVoipCmdData().getDsOnePhysical();
        Integer[] chanList = getDsOneToVoipCmdData().getChannelList();

        // Each channel is committed before the next one is built, so when a later channel fails,
        // earlier channels have already been committed. Example: channels 3 and 4 on a port named
        // T1-1 give connections named DsOneToVoip: T1-1/3 and DsOneToVoip: T1-1/4.
        for (int i = 0; i < chanList.length; ++i) {
            voiceConnData = createVoiceConnData();
			voiceConnData.setName(new StringBuffer().append("DsOneToVoip: ")
				.append(dsOne.getName().getCurrentValue())
				.append("/")
				.append(chanList[i])
				.toString());
            voiceConnHandler.setData(voiceConnData);
            createEndPoints(chanList[i].intValue());
            voiceConnHandler.doExecute();
            oper.commit(notify);
            addElement(new OperationStatus(OperationStatus.SUCCESS, "COMMON_SUCCESS"));
        }
    }
    
    private void createEndPoints(int channelId) {
    	CSSubVoiceVoipEndPointData voipEpt = null;
    	CSSubVoiceDsOneEndPointData dsOneEpt = null;
    	
    	dsOneEpt = createDsOneEpt(channelId);
    	// Protocol 1 puts the three hunt group indexes on the DS0 end point. It reuses the
    	// command's own VoIP end point object for every channel and renames it on each pass. Other
    	// protocols get a fresh VoIP end point per channel.
    	if (getDsOneToVoipCmdData().getProtocol() == 1) {
    		dsOneEpt.setHuntGrpIndexOne(getDsOneToVoipCmdData().getHuntGroupIndex1());
    		dsOneEpt.setHuntGrpIndexTwo(getDsOneToVoipCmdData().getHuntGroupIndex2());
    		dsOneEpt.setHuntGrpIndexThree(getDsOneToVoipCmdData().getHuntGroupIndex3());
    		voipEpt = getDsOneToVoipCmdData().getVoipEpt();
    	} else {
            voipEpt = createMgcpVoipEptData(channelId);
    	}
        // For port id 2 and channel 5, the VoIP end point is named ds1-2/5.
        voipEpt.setName(new StringBuffer().append("ds1-")
  	          .append(dsOne.getIfTypePortId().getCurrentValue())
  	          .append("/")
  	          .append(channelId)
  	          .toString());    	
        // The VoIP end point is set on the connection before the DS0 one.
        getVoiceConnEntity().setVoiceEndPoint(voipEpt);
        getVoiceConnEntity().setVoiceEndPoint(dsOneEpt);
    }
    
    private CSSubVoiceDsOneEndPointData createDsOneEpt(int channelId) {
        CSSubVoiceDsOneEndPointData dsOneEpt = new CSSubVoiceDsOneEndPointData();
        
        // The DS0 end point is named by its bare channel number, so channel 5 gives the name 5.
        dsOneEpt.setName(new StringBuffer().append(channelId).append("").toString());
        dsOneEpt.setChannelId(channelId);
        dsOneEpt.setLineGroupId(dsOne.getLineGroupId().getCurrentValue());
        return (dsOneEpt);    	
    }
    
    private CSSubVoiceVoipEndPointData createMgcpVoipEptData(int channelId) {
        // Copies the user id, framing, fallback, byte order, codec, directory number and password
        // from the command's VoIP end point. The IP interface index comes from the command's IP
        // data instead.
        CSSubVoiceVoipEndPointData oriVoip = getDsOneToVoipCmdData().getVoipEpt();
        CSSubVoiceVoipEndPointData voip = new CSSubVoiceVoipEndPointData();
        
        voip.setUserId(oriVoip.getUserId().getCurrentValue());
        voip.setFramesPerPacket(oriVoip.getFramesPerPacket().getCurrentValue());
        voip.setG711Fallback(oriVoip.getG711Fallback().getCurrentValue());
        voip.setG726ByteOrder(oriVoip.getG726ByteOrder().getCurrentValue());
        voip.setIpIfIndex(getDsOneToVoipCmdData().getIp().getIfIndex().getCurrentValue());
        voip.setPreferredCodec(oriVoip.getPreferredCodec().getCurrentValue());
        voip.setDirNumber(oriVoip.getDirNumber().getCurrentValue());
        voip.setPassWord(oriVoip.getPassWord().getCurrentValue());
        return (voip);
    }

}
