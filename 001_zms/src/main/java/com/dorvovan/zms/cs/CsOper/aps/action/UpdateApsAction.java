/*
 * Applies a MODIFY to an APS group or channel in two steps, database first and then device, and
 * afterwards reacts to an admin status change by refreshing or stopping APS monitoring. Both
 * overloads follow the same path and return the data that updateToDB produced.
 */
package com.dorvovan.zms.cs.CsOper.aps.action;

import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSApsChannelConfigData;
import com.dorvovan.zms.cs.CsData.CSApsGroupConfigData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.aps.entity.ApsChannelEntity;
import com.dorvovan.zms.cs.CsOper.aps.entity.ApsGroupEntity;
import com.dorvovan.zms.ms.MsOper.MSApsUtils;
import com.dorvovan.zms.ms.MsOper.MSOper;

public class UpdateApsAction implements ApsAction {

	private CSBLOper oper;
	
	public UpdateApsAction(CSBLOper oper) {
		this.oper = oper;
	}
	
	public CSBLOper getBLOper() {
		return oper;
	}

	public CSEntityData execute(ApsGroupEntity entity) throws ZMSException {
		// The admin status check reads the data returned here, not the entity. If updateToDevice
		// then throws, the database change has already been made.
		CSEntityData data = entity.updateToDB(oper);
		entity.updateToDevice(oper);
		
		//when admin status changes get the monitoring aps table.
		ZInteger adminStatus = ((CSApsGroupConfigData)data).getAdminStatus();
		if (adminStatus.hasChanged()) {
			DeviceHandle deviceHandle = (DeviceHandle)(data.getEntityHandle().getHandle("Device"));
			// A current admin status of 1 re-fetches the APS status for this group. Any other
			// value stops monitoring on the device stored under the "Device" handle.
			if (adminStatus.getCurrentValue() == 1) {
				MSApsUtils.refetchApsStatus((CSApsGroupConfigData)data);
			} else {
				MSOper.stopMonitoringAps(deviceHandle);
			}
		}
		
		return data;
	}

	public CSEntityData execute(ApsChannelEntity entity) throws ZMSException {
		CSEntityData data = entity.updateToDB(oper);
		entity.updateToDevice(oper);
		
		//when admin status changes get the monitoring aps table.
		ZInteger adminStatus = ((CSApsChannelConfigData)data).getAdminStatus();
		if (adminStatus.hasChanged()) {
			DeviceHandle deviceHandle = (DeviceHandle)(data.getEntityHandle().getHandle("Device"));
			// Same rule as for groups: a value of 1 refreshes this channel's APS status, and any
			// other value stops monitoring for the device.
			if (adminStatus.getCurrentValue() == 1) {
				MSApsUtils.refetchApsStatus((CSApsChannelConfigData)data);
			} else {
				MSOper.stopMonitoringAps(deviceHandle);
			}
		}
		
		return data;
	}

}
