/*
 * Business logic for APS channels that wraps incoming channel data in ApsChannelEntity for the
 * shared request loop in CSApsProvEntityBL. It can also create a channel with one given number in
 * each of several groups. createChannels replaces the inherited request with a fresh ADD request
 * and runs a CreateApsAction for each group, so every channel is read from its device and then
 * added to the database.
 */
package com.dorvovan.zms.cs.CsOper.aps.bl;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.cs.CsData.CSApsChannelConfigData;
import com.dorvovan.zms.cs.CsData.CSApsGroupConfigData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsOper.aps.action.CreateApsAction;
import com.dorvovan.zms.cs.CsOper.aps.entity.ApsChannelEntity;
import com.dorvovan.zms.cs.CsOper.aps.entity.ApsProvEntity;

public class CSApsChannelConfigBL extends CSApsProvEntityBL {

	protected ApsProvEntity createProvEntity(CSEntityData data)
			throws ZMSException, Exception {
		return new ApsChannelEntity((CSApsChannelConfigData)data);
	}
	
	public CSApsChannelConfigData[] createChannels(int chanNumber, CSApsGroupConfigData[] groups)
		throws ZMSException {
		
		CSApsChannelConfigData[] channels = new CSApsChannelConfigData[groups.length];
		CSApsChannelConfigData channelData = null;
		ApsChannelEntity channelEntity = null;
		// Only the first group goes into the request. An empty groups array makes groups[0] throw,
		// and that failure surfaces as CS_OPER_ERROR.
		request = new CommonRequest(ZMSRequestTypes.ADD, false, session);
		request.addCommonRequestElement(new CommonRequestElement(groups[0]));
		CreateApsAction action = new CreateApsAction(this);
		
		try {
			// channels[i] belongs to groups[i]. An exception stops the loop, so channels already
			// created stay in place and no array is returned.
			for (int i = 0; i < groups.length; i ++) {
				channelEntity = ApsChannelEntity.createEntity(groups[i], chanNumber);
				channels[i] = (CSApsChannelConfigData)channelEntity.execute(action);
			}
		} catch (ZMSException zmsExp) {
			throw zmsExp;	
		} catch (Exception exp) {
			Debug.trace("ConfigService", 1, 
					"processing error during creating aps channels");
			Debug.katch("ConfigService", exp);
			throw new ZMSException("CS_OPER_ERROR");
		}
		return channels;
	}

}
