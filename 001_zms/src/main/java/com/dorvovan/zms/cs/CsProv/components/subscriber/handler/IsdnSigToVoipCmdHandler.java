/*
 * Provisions one or more voice connections between an ISDN signalling entity and VoIP, numbering
 * them from the directory number on the command's VoIP end point. init caches the signalling
 * entity and the connection count, and validate turns away protocol 2. doExecute builds, executes
 * and commits each connection in turn through the inherited voiceConnHandler. The command's own
 * VoIP end point object is edited in place on every pass, so it ends up holding the last
 * connection's number.
 */
package com.dorvovan.zms.cs.CsProv.components.subscriber.handler;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.exceptions.CommandException;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSIsdnSigData;
import com.dorvovan.zms.cs.CsData.CSIsdnSigToVoipCmdData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceIsdnSigEndPointData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceVoipEndPointData;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;
import com.dorvovan.zms.cs.CsProv.exceptions.ValidationException;

public class IsdnSigToVoipCmdHandler extends VoipCmdHandler {
	
	private CSIsdnSigData isdnSig = null;
	
	/**
	 * Replaced in init by the command's count; a count of zero or less means doExecute creates no
	 * connection.
	 */
	private int numVoiceConns = 1;

	private CSIsdnSigToVoipCmdData getIsdnSigToVoipCmdData() {
		return (CSIsdnSigToVoipCmdData)curData;
	}
	
	public void init(TransactionOper oper, CSEntityData data) throws CommandException {
		super.init(oper, data);
		isdnSig = getIsdnSigToVoipCmdData().getIsdnSig();
		numVoiceConns = getIsdnSigToVoipCmdData().getNumOfVoiceConns();
	}
	
    public final void validate() throws ValidationException {
        ValidationException exp = new ValidationException("CS_INVALID_DATA");
        
        if (getIsdnSigToVoipCmdData().getProtocol() == 2) {
        	Debug.trace("ConfigService", 1,
        			"MGCP is not supported for IsdnSigToVoip voice connection");
        	throw exp;
        }
    }
    
    protected void doExecute() {
    	boolean notify = false;
        CSSubVoiceConnData voiceConnData = null;
        CSSubVoiceVoipEndPointData voipEpt = getIsdnSigToVoipCmdData().getVoipEpt();
        // The directory number must parse as a long, or Long.parseLong throws
        // NumberFormatException before any connection is made.
        long dirNum = Long.parseLong(voipEpt.getDirNumber().getCurrentValue());

        for (int i = 0; i < numVoiceConns; ++i) {
            // The first connection keeps the given number, and later ones offset it and copy it
            // into the user id. Example: 5551000 with three connections gives 5551000, 5551001 and
            // 5551002. dirNum is read once before the loop, so each offset counts from the
            // original number.
            if (i > 0) {
                voipEpt.setDirNumber(String.valueOf(dirNum + i));
                voipEpt.setUserId(voipEpt.getDirNumber().getCurrentValue());
            }
            
            // A registration server value of 255 is rewritten to 0 on each pass, before the end
            // points are built.
            if (voipEpt.getRegistrationServer().getCurrentValue() == 255) {
                voipEpt.setRegistrationServer(0);
            }
            
            voiceConnData = createVoiceConnData();
			// For a signalling entity named sig with index 4, the pass with i equal to 1 is named
			// IsdnSigToVoip: sig 4/1; i starts at 0.
			voiceConnData.setName(new StringBuffer().append("IsdnSigToVoip: ")
				.append(isdnSig.getName().getCurrentValue())
				.append(" ")	
				.append(isdnSig.getIndex().getCurrentValueAsString())
				.append("/")
				.append(i)
				.toString());
            voiceConnHandler.setData(voiceConnData);
            createEndPoints();
            voiceConnHandler.doExecute();
            oper.commit(notify);
            addElement(new OperationStatus(OperationStatus.SUCCESS, "COMMON_SUCCESS"));
        }	
    }
    
    private void createEndPoints() {
        CSSubVoiceVoipEndPointData voipEpt = null;
        CSSubVoiceIsdnSigEndPointData isdnSigEpt = null;
        
        // Protocol 1 uses the command's VoIP end point with the number set in doExecute, and puts
        // the hunt group indexes on the signalling end point. Every other protocol except 2, which
        // validate rejects, takes the else branch.
        if (getIsdnSigToVoipCmdData().getProtocol() == 1) {
        	voipEpt = getIsdnSigToVoipCmdData().getVoipEpt();
            isdnSigEpt = createIsdnSigEpt(voipEpt.getDirNumber().getCurrentValue());
            isdnSigEpt.setHuntGrpIndexOne(getIsdnSigToVoipCmdData().getHuntGroupIndex1());
            isdnSigEpt.setHuntGrpIndexTwo(getIsdnSigToVoipCmdData().getHuntGroupIndex2());
            isdnSigEpt.setHuntGrpIndexThree(getIsdnSigToVoipCmdData().getHuntGroupIndex3());
        } else {
            voipEpt = createMgcpVoipEptData();
            isdnSigEpt = createIsdnSigEpt(voipEpt.getDirNumber().getCurrentValue());
        }

        // Every connection's VoIP end point gets the same name, built only from the signalling
        // index.
        voipEpt.setName(new StringBuffer().append("IsdnSig: ")
        	.append(isdnSig.getIndex().getCurrentValue())
        	.toString());
        getVoiceConnEntity().setVoiceEndPoint(voipEpt);
        getVoiceConnEntity().setVoiceEndPoint(isdnSigEpt);
    }
    
    /**
     * The signalling end point is named after the directory number and also carries that number as
     * its own.
     */
    private CSSubVoiceIsdnSigEndPointData createIsdnSigEpt(String dn) {
        CSSubVoiceIsdnSigEndPointData isdnSigEpt = new CSSubVoiceIsdnSigEndPointData();
        
        isdnSigEpt.setName(dn);
        isdnSigEpt.setSigIndex(isdnSig.getIndex().getCurrentValue());
        isdnSigEpt.setDirNumber(dn);
        return (isdnSigEpt);    	
    }
    
    private CSSubVoiceVoipEndPointData createMgcpVoipEptData() {
        getIsdnSigToVoipCmdData().getVoipEpt();
        CSSubVoiceVoipEndPointData voip = new CSSubVoiceVoipEndPointData();

        return (voip);
    }
}
