package com.dorvovan.zms.cs.CsProv.components.subscriber.handler;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.cs.CsData.CSPotsPhysicalData;
import com.dorvovan.zms.cs.CsData.CSPotsToVoipCmdData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSSubVoicePotsEndPointData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceVoipEndPointData;
import com.dorvovan.zms.cs.CsProv.exceptions.ValidationException;

/**
 * This handler enables bulk provisioning of MGCP/H248 voip endpoint.
 */
public class PotsToVoipCmdHandler extends VoipCmdHandler
{
	public PotsToVoipCmdHandler() { }
	
	public CSPotsToVoipCmdData getPotsToVoipCmdData()
	{
		return (CSPotsToVoipCmdData)curData;
	}
	
	/**
	 * Here is the logic to check:
	 * 1. can't use the port specified in this bulk command if the port is already provisioned
	 * 2. for each port specified in the list, need to check whether the port is already provisioned (this check is done
	 * through the attribute isUsedInVc)
	 * @throws ValidationException
	 */
	public final void validate() throws ValidationException
	{
		CSPotsToVoipCmdData potsToData = getPotsToVoipCmdData();
		
		// ESA mode skips every port check, so a bulk command in that mode may reuse ports already
		// marked as used in a voice connection.
		if(potsToData.getEsaMode() == true)
		{
			return;
		}
		
		CSPotsPhysicalData[] potses = potsToData.getPotsList();
		ValidationException exp = new ValidationException("CS_INVALID_DATA");
		// A null list is rejected here, but an empty array passes validation and later yields no
		// connections and no response elements.
		if(potses == null)
		{
			Debug.trace("ConfigService", 1, "No Pots port is specified");
			throw exp;
		}
		
		int potsLen = potses.length;
		
		//check if any of the pots in the list has already been provisioned
		for(int i = 0; i < potsLen; ++i)
		{
			// A value of 1 in isUsedInVc marks the port as taken; the first taken port fails the
			// whole command, so none of the list is provisioned.
			if(potses[i].getIsUsedInVc().getCurrentValue() == 1)
			{
				String macrophMsg = "pots: "+potses[i].getIfTypePortId().getCurrentValue()+" has been provisioned";
				Debug.trace("ConfigService", 1, macrophMsg);
				throw exp;
			}
		}		
	}
	
	/**
	 * Each port gets its own voice connection and is committed on its own, so ports finished
	 * before a failure stay committed.
	 */
	protected void doExecute()
	{
		boolean notify = false;
		CSSubVoiceConnData voiceConn = null;
		
		CSPotsPhysicalData[] potses = getPotsToVoipCmdData().getPotsList();
		for(int i = 0; i < potses.length; ++i)
		{
			voiceConn = createVoiceConnData();
			// A non-empty name from the command is given to every connection, so all connections
			// share it; otherwise each name is built from its port, e.g. "PotsToVoip: " followed
			// by the port name.
			if(getPotsToVoipCmdData().getName() != null && 
					!"".equals(getPotsToVoipCmdData().getName().getCurrentValue()))
			{
				voiceConn.setName(getPotsToVoipCmdData().getName().getCurrentValue());
			}
			else
			{
				voiceConn.setName("PotsToVoip: "+ potses[i].getName().getCurrentValue());
			}			
			// The data must be set before createEndPoints, because the end points are attached to
			// the voice entity that this handler holds.
			voiceConnHandler.setData(voiceConn);
		
			createEndPoints(potses[i]);
		
			voiceConnHandler.doExecute();
		
			oper.commit(notify);
			// One success element is added per port, and it carries the end points currently held
			// by the voice entity.
			addElement(new OperationStatus(OperationStatus.SUCCESS, "COMMON_SUCCESS"));
		}		
	}
	
	/**
	 * Simply use the two end points specified in the PotsToVoip command to create end points.
	 * Need to figure out the difference between H248 and MGCP
	 * In principle, we should follow the same logic as creating any endpoints, i.e, 
	 * createPotsEndPoint and createVoipEndPoint, 
	 */
	private void createEndPoints(CSPotsPhysicalData pots)
	{
		//need to clone these objects in order to avoid key conflicts, otherwise
		//DS will get error message: "KEY cannot be modified -- SUBSCRIBERVOICEVOIPENDPOINT"
		CSSubVoiceVoipEndPointData voip = null;
		CSSubVoicePotsEndPointData pots2 = null;		
		
		//for pots end point
		//have to use the old method since pots end point need to be set separately base on the same
		//pots physical port specified in the PotsToVoip command
		getVoiceConnEntity().createPotsEndPoint(pots);
		
		// Protocol 1 takes the SIP path and reuses the command's own voip end point object for
		// every port, renaming it each time; any other value builds a new object per port.
		if(getPotsToVoipCmdData().getProtocol() == 1)
		{
			//for SIP voip end point			
			pots2 = (CSSubVoicePotsEndPointData)getVoiceConnEntity().getVoiceEndPointTwo().getData();
			pots2.setHuntGrpIndexOne(getPotsToVoipCmdData().getHuntGroupIndex1());
			pots2.setHuntGrpIndexTwo(getPotsToVoipCmdData().getHuntGroupIndex2());
			pots2.setHuntGrpIndexThree(getPotsToVoipCmdData().getHuntGroupIndex3());
			
			voip = getPotsToVoipCmdData().getVoipEpt();
			
			voip.setName(pots.getName().getCurrentValue());
		}
		else
		{
			//for mgcp and h248, since these two are not related to a physical port
			//these parameters are contained only in this voip end point data				
			voip = createMgcpVoipEptData(pots);			
		}
		
		getVoiceConnEntity().createVoipEndPoint(voip);
	}
	
	/**
	 * Builds a new end point for each port instead of reusing the command's object, copying the
	 * shared settings and taking the IP interface index from the command's IP data.
	 */
	private CSSubVoiceVoipEndPointData createMgcpVoipEptData(CSPotsPhysicalData pots)
	{
		CSSubVoiceVoipEndPointData oriVoip = getPotsToVoipCmdData().getVoipEpt();		
		CSSubVoiceVoipEndPointData voip = new CSSubVoiceVoipEndPointData();
		voip.setUserId(oriVoip.getUserId().getCurrentValue());
		voip.setFramesPerPacket(oriVoip.getFramesPerPacket().getCurrentValue());
		voip.setG711Fallback(oriVoip.getG711Fallback().getCurrentValue());
		voip.setG726ByteOrder(oriVoip.getG726ByteOrder().getCurrentValue());
		voip.setIpIfIndex(getPotsToVoipCmdData().getIp().getIfIndex().getCurrentValue());
		voip.setPreferredCodec(oriVoip.getPreferredCodec().getCurrentValue());
		voip.setDirNumber(oriVoip.getDirNumber().getCurrentValue());
		voip.setPassWord(oriVoip.getPassWord().getCurrentValue());
		voip.setName(pots.getName().getCurrentValue());//should be the idName
		voip.setT38Fax(oriVoip.getT38Fax().getCurrentValue());
		
		return voip;
	}
}
