/*
 * Pushes LEA controller and relay port settings to the device through updateToDevice and returns
 * what those calls give back.
 */
package com.dorvovan.zms.cs.CsOper.lea.action;

import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.lea.entity.LeaControllerEntity;
import com.dorvovan.zms.cs.CsOper.lea.entity.LeaRelayPortEntity;

public class UpdateLeaAction implements LeaAction
{
	private CSBLOper oper;
	
	public UpdateLeaAction(CSBLOper oper)
	{
		this.oper = oper;
	}
	
	public CSEntityData execute(LeaControllerEntity ctrl)
		throws ZMSException
	{
		return ctrl.updateToDevice(oper);
	}
	
	public CSEntityData execute(LeaRelayPortEntity port)
		throws ZMSException
	{
		return port.updateToDevice(oper);
	}
}
