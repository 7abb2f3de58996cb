/*
 * Menu action that asks the fault service to resynchronise alarms for the CPE pseudo device of the
 * selected physical port. It is offered only when the freshly built pseudo device data reports
 * alarm sync support.
 */
package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.cs.CsData.PseudoDevice.CSPseudoDeviceData;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.fault.CZSFaultService;

import java.awt.event.ActionEvent;
import java.util.Vector;

public class CZSPseudoDeviceAlarmSyncAction extends CZSPseudoDeviceAbstractAction
{
	public CZSPseudoDeviceAlarmSyncAction(String name, CZSService service)
	{
		super("PseudoDeviceAlarmSync", name, service);
	}
	
	protected boolean isActionSupported(CSPseudoDeviceData devData)
	{
		if (devData != null)
			return devData.isAlarmSyncSupported();
		return false;
	}

	protected void handleAction(ActionEvent e)
	{
		// Send service request to fault service to resync the alarms
		Vector dataList = new Vector(1);
		// getPseudoDeviceData builds a new data object, and that object is the request's only
		// element. The request passes a null listener, so no reply is handled here.
		dataList.add(getPseudoDeviceData());
		
		CZSServiceRequest request = new CZSServiceRequest(dataList);
		CZSFaultService.instance().makeRequest(request, null, ZMSRequestTypes.SYNC);
	}
}
