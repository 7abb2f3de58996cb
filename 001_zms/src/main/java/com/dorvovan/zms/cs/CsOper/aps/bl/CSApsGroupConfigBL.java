/*
 * Business logic for APS groups that supplies ApsGroupEntity to the shared request loop and builds
 * the default groups for a device. createDefaultGroups sets a fresh ADD request that holds group
 * 1. It then creates group 1 and, when two are asked for, group 2, each through CreateApsAction,
 * so each group also gets its channel 1.
 */
package com.dorvovan.zms.cs.CsOper.aps.bl;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.MALCDeviceHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.cs.CsData.CSApsGroupConfigData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsOper.aps.action.CreateApsAction;
import com.dorvovan.zms.cs.CsOper.aps.entity.ApsGroupEntity;
import com.dorvovan.zms.cs.CsOper.aps.entity.ApsProvEntity;

public class CSApsGroupConfigBL extends CSApsProvEntityBL {

	protected ApsProvEntity createProvEntity(CSEntityData data)
			throws ZMSException, Exception {
		return new ApsGroupEntity((CSApsGroupConfigData)data);
	}
	
	public CSApsGroupConfigData[] createDefaultGroups(int numGroup, MALCDeviceHandle devHandle) throws ZMSException {
		// The array has numGroup slots, but only slots 0 and 1 are ever filled. For example,
		// numGroup 3 returns a null third slot, and numGroup 0 fails at groups[0], which ends as
		// CS_OPER_ERROR.
		CSApsGroupConfigData[] groups = new CSApsGroupConfigData[numGroup];
		request = new CommonRequest(ZMSRequestTypes.ADD, false, session);
		
		CreateApsAction action = new CreateApsAction(this);
		
		try {
			groups[0] = ApsGroupEntity.createDefaultGroupData(devHandle, 1);
			request.addCommonRequestElement(new CommonRequestElement(groups[0]));
			ApsGroupEntity groupEntity = new ApsGroupEntity(groups[0]);
			groups[0] = (CSApsGroupConfigData)groupEntity.execute(action);
			if (numGroup == 2) {
				groups[1] = ApsGroupEntity.createDefaultGroupData(devHandle, 2);
				// The same entity object is reused for group 2 by swapping its data with
				// setEntity. Only group 1 is placed in the request.
				groupEntity.setEntity(groups[1]);
				groups[1] = (CSApsGroupConfigData)groupEntity.execute(action);
			}
		} catch (ZMSException zmsExp) {
			throw zmsExp;	
		} catch (Exception exp) {
			Debug.trace("ConfigService", 1, 
					"processing error during creating aps default groups");
			throw new ZMSException("CS_OPER_ERROR");
		}
		return groups;
	}
	
}
