/*
 * Provisions three voice connections for each ISDN port in the command, one per pass with channel
 * types 0, 1 and 2, each pairing an ISDN end point with a VoIP end point. validate skips all
 * checks in ESA mode and otherwise needs a port list. doExecute runs the passes through the
 * inherited voiceConnHandler and commits after each one. createEndPoints derives a per-channel
 * user id, auth user id and directory number from the command's VoIP end point. For protocol 3 it
 * does this by editing that object in place, so doExecute restores the base values before each
 * port.
 */
package com.dorvovan.zms.cs.CsProv.components.subscriber.handler;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSIsdnBriPhysicalData;
import com.dorvovan.zms.cs.CsData.CSIsdnPhysicalData;
import com.dorvovan.zms.cs.CsData.CSIsdnToVoipCmdData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceIsdnEndPointData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceVoipEndPointData;
import com.dorvovan.zms.cs.CsProv.exceptions.ValidationException;

public class IsdnToVoipCmdHandler extends VoipCmdHandler {
	public CSIsdnToVoipCmdData getIsdnToVoipCmdData() {
		return (CSIsdnToVoipCmdData)curData;
	}
	
    public final void validate() throws ValidationException {
        ValidationException exp;
        
        CSIsdnToVoipCmdData cmdData = getIsdnToVoipCmdData();
        // In ESA mode every check is skipped, including the null port list check below.
        if (cmdData.getEsaMode()) {
        	return;
        }
        CSIsdnPhysicalData[] isdnList = cmdData.getIsdnList();
        
    	if (isdnList == null) {
            exp = new ValidationException("CS_INVALID_DATA");
    		Debug.trace("ConfigService", 1,
				"No Isdn port is specified");
    		throw exp;
    	}
    }
    
    protected void doExecute() {
    	boolean notify = false;
        CSSubVoiceConnData voiceConnData = null;
        CSIsdnBriPhysicalData[] isdnList = getIsdnToVoipCmdData().getIsdnList();
        CSSubVoiceVoipEndPointData cmdEpt = getIsdnToVoipCmdData().getVoipEpt();
        // Base values are captured once, before any port is processed, because protocol 3 passes
        // overwrite them on the command's end point; the auth user id may be absent.
        String baseUserId = cmdEpt.getUserId().getCurrentValue();
        String baseAuthUserId = cmdEpt.getAuthUserId() != null ? cmdEpt.getAuthUserId().getCurrentValue() : null;
        String baseDirNumber = cmdEpt.getDirNumber().getCurrentValue();

        for (int i = 0; i < isdnList.length; ++i) {
        	// Resets the shared end point so each port starts from the base values, not from the
        	// suffixes left by the previous port's last pass.
        	if (getIsdnToVoipCmdData().getProtocol() == 3) {
        		cmdEpt.setUserId(baseUserId);
        		if (baseAuthUserId != null) {
        			cmdEpt.setAuthUserId(baseAuthUserId);
        		}
        		cmdEpt.setDirNumber(baseDirNumber);
        	}
        	// For protocol 3 the passes must run in order 0, 1, 2, because pass 2 builds on the
        	// suffix that pass 1 wrote.
        	for (int j = 0; j < 3; ++j) {
	            voiceConnData = createVoiceConnData();
	            // A non-empty command name is used for every connection of every port. Otherwise
	            // the port name is used, for example IsdnToVoip: bri-1.
	            if (getIsdnToVoipCmdData().getName() != null &&
	            	!"".equals(getIsdnToVoipCmdData().getName().getCurrentValue())) {
	            voiceConnData.setName(getIsdnToVoipCmdData().getName().getCurrentValue());
	            }
	            else {
				voiceConnData.setName(new StringBuffer().append("IsdnToVoip: ")
					.append(isdnList[i].getName().getCurrentValue())
					.toString());
	            }
	            voiceConnHandler.setData(voiceConnData);
	            createEndPoints(isdnList[i], j);
	            voiceConnHandler.doExecute();
	            // Each pass adds one success status, so a run with two ports reports six.
	            addElement(new OperationStatus(OperationStatus.SUCCESS, "COMMON_SUCCESS"));
	            oper.commit(notify);
        	}
        }
    }
    
    private void createEndPoints(CSIsdnBriPhysicalData isdn, int channelType) {
    	CSSubVoiceVoipEndPointData voipEpt = null;
    	CSSubVoiceIsdnEndPointData isdnEpt = null;
    	
   		// The ISDN end point is created first and then read back as end point one, which both
   		// casts below rely on.
   		getVoiceConnEntity().createIsdnEndPoint(isdn);
        // Protocol 3 edits the command's own VoIP end point in place, so changes carry across
        // passes of one port.
        if (getIsdnToVoipCmdData().getProtocol() == 3) {
	        isdnEpt = (CSSubVoiceIsdnEndPointData)
	        	(getVoiceConnEntity().getVoiceEndPointOne().getData());
	        voipEpt = getIsdnToVoipCmdData().getVoipEpt();
	        voipEpt.setName(isdn.getName().getCurrentValue());
	        // Pass 0 leaves the ISDN end point as created and the VoIP identifiers unchanged.
	        // Passes 1 and 2 set ISDN type 2 and channel id 2 or 3.
	        if (channelType > 0) {
	        	isdnEpt.setIsdnType(2);
	        	isdnEpt.setIsdnChannelId(channelType + 1);
	        	String userId = voipEpt.getUserId().getCurrentValue(); 
	        	String dirNum = voipEpt.getDirNumber().getCurrentValue(); 
	        	ZString authUser = voipEpt.getAuthUserId();
	        	String authUserId = null;
	        	if (authUser != null) {
	        		authUserId = authUser.getCurrentValue();
	        	}
	        	// Example: user alice and number 5551000 become alice/b1 and 5551000-1 on pass 1.
	        	// On pass 2 those values lose their last character and gain 2, giving alice/b2 and
	        	// 5551000-2.
	        	if (channelType == 1) {
	        		voipEpt.setUserId(new StringBuffer()
	        			.append(userId)
	        			.append("/b")
	        			.append(channelType)
	        			.toString());
	        		if (authUserId != null && authUserId.length() > 0) {
		        		voipEpt.setAuthUserId(new StringBuffer()
		        			.append(authUserId)
		        			.append("/b")
		        			.append(channelType)
		        			.toString());
	        		}
	        		voipEpt.setDirNumber(new StringBuffer()
	        			.append(dirNum)
	        			.append("-")
	        			.append(channelType)
	        			.toString());
	        	} else {
		        	// This trimming needs a non-empty user id and directory number, since an empty
		        	// one makes substring throw StringIndexOutOfBoundsException.
		        	voipEpt.setUserId(new StringBuffer()
		        		.append(userId.substring(0, userId.length() - 1))
		        		.append("2")
		        		.toString());
	        		if (authUserId != null && authUserId.length() > 0) {
		        		voipEpt.setAuthUserId(new StringBuffer()
		        			.append(authUserId.substring(0, authUserId.length() - 1))
		        			.append("2")
		        			.toString());
	        		}
		        	voipEpt.setDirNumber(new StringBuffer()
		        		.append(dirNum.substring(0, dirNum.length() - 1))
		        		.append("2")
		        		.toString());
	        	}
	        }
        } else {
	        isdnEpt = (CSSubVoiceIsdnEndPointData)
	        	getVoiceConnEntity().getVoiceEndPointOne().getData();
	        // A fresh copy is built from the command's end point on each pass, so the pass 1
	        // suffixes never reach pass 2 in this branch.
	        voipEpt = createVoipEptData(isdn);
	        if (channelType > 0) {
	        	isdnEpt.setIsdnType(2);
	        	isdnEpt.setIsdnChannelId(channelType + 1);
	        	String userId = voipEpt.getUserId().getCurrentValue(); 
	        	String dirNum = voipEpt.getDirNumber().getCurrentValue(); 
	        	ZString authUser = voipEpt.getAuthUserId();
	        	String authUserId = null;
	        	if (authUser != null) {
	        		authUserId = authUser.getCurrentValue();
	        	}
	        	if (channelType == 1) {
	        		voipEpt.setUserId(new StringBuffer()
	        			.append(userId)
	        			.append("/b")
	        			.append(channelType)
	        			.toString());
	        		// As in the other branches, an empty auth user id gets no "/b1" suffix
	        		// here.
	        		if (authUserId != null && authUserId.length() > 0) {
		        		voipEpt.setAuthUserId(new StringBuffer()
		        			.append(authUserId)
		        			.append("/b")
		        			.append(channelType)
		        			.toString());
	        		}
	        		voipEpt.setDirNumber(new StringBuffer()
	        			.append(dirNum)
	        			.append("-")
	        			.append(channelType)
	        			.toString());
	        	} else {
		        	// Because the copy holds the base values, pass 2 replaces their last
		        	// character: 5551000 becomes 5551002 and alice becomes alic2.
		        	voipEpt.setUserId(new StringBuffer()
		        		.append(userId.substring(0, userId.length() - 1))
		        		.append("2")
		        		.toString());
	        		if (authUserId != null && authUserId.length() > 0) {
		        		voipEpt.setAuthUserId(new StringBuffer()
		        			.append(authUserId.substring(0, authUserId.length() - 1))
		        			.append("2")
		        			.toString());
	        		}
		        	voipEpt.setDirNumber(new StringBuffer()
		        		.append(dirNum.substring(0, dirNum.length() - 1))
		        		.append("2")
		        		.toString());
	        	}
	        }
        }
        // Whichever branch ran, the VoIP end point is created after the ISDN one.
        getVoiceConnEntity().createVoipEndPoint(voipEpt);
    }
    
    private CSSubVoiceVoipEndPointData createVoipEptData(CSIsdnPhysicalData isdn) {
        // Besides the copied settings, the copy is named after the port and takes its IP interface
        // index from the command's IP data. The auth user id is copied only when present.
        CSSubVoiceVoipEndPointData oriVoip = getIsdnToVoipCmdData().getVoipEpt();
        CSSubVoiceVoipEndPointData voip = new CSSubVoiceVoipEndPointData();
        
        voip.setUserId(oriVoip.getUserId().getCurrentValue());
        if (oriVoip.getAuthUserId() != null) {
            voip.setAuthUserId(oriVoip.getAuthUserId().getCurrentValue());
        }
        voip.setFramesPerPacket(oriVoip.getFramesPerPacket().getCurrentValue());
        voip.setG711Fallback(oriVoip.getG711Fallback().getCurrentValue());
        voip.setG726ByteOrder(oriVoip.getG726ByteOrder().getCurrentValue());
        voip.setIpIfIndex(getIsdnToVoipCmdData().getIp().getIfIndex().getCurrentValue());
        voip.setPreferredCodec(oriVoip.getPreferredCodec().getCurrentValue());
        voip.setDirNumber(oriVoip.getDirNumber().getCurrentValue());
        voip.setPassWord(oriVoip.getPassWord().getCurrentValue());
        voip.setName(isdn.getName().getCurrentValue());
        voip.setT38Fax(oriVoip.getT38Fax().getCurrentValue());
        voip.setRegistrationServer(oriVoip.getRegistrationServer().getCurrentValue());
        return (voip);
    }

}
