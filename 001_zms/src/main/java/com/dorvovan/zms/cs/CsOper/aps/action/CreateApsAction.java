/*
 * Creates APS groups and channels by reading their settings from the device first and then adding
 * them to the database through the held CSBLOper. Creating a group also creates channel 1 of that
 * group through this same action.
 */
package com.dorvovan.zms.cs.CsOper.aps.action;

import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.cs.CsData.CSApsGroupConfigData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.aps.entity.ApsChannelEntity;
import com.dorvovan.zms.cs.CsOper.aps.entity.ApsGroupEntity;

public class CreateApsAction implements ApsAction {

	private CSBLOper oper;
	
	public CreateApsAction(CSBLOper oper) {
		this.oper = oper;
	}
	
	public CSBLOper getBLOper() {
		return oper;
	}

	public CSEntityData execute(ApsGroupEntity entity) throws ZMSException {

		entity.getApsGroupFromDevice(oper);
		CSApsGroupConfigData gData = (CSApsGroupConfigData)entity.addToDB(oper);
		// every new group gets its first channel
		ApsChannelEntity channel = ApsChannelEntity.createEntity(gData, 1);
		execute(channel);
		return gData;
	}

	public CSEntityData execute(ApsChannelEntity entity) throws ZMSException {
		entity.getApsChannelFromDevice(oper);
		return entity.addToDB(oper);
	}

}
