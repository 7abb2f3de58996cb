/*
 * Reads LEA entities first from the database with an optional filter, then from the device, and
 * returns the device result.
 */
package com.dorvovan.zms.cs.CsOper.lea.action;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.lea.entity.LeaControllerEntity;
import com.dorvovan.zms.cs.CsOper.lea.entity.LeaRelayPortEntity;

public class GetLeaAction implements LeaAction
{
	private CSBLOper oper;

	/**
	 * Stays null unless setFilter runs before execute, and is reused for every later call.
	 */
	private BaseFilter filter;
	
	public GetLeaAction(CSBLOper oper)
	{
		this.oper = oper;
		this.filter = null;
	}
	
	public void setFilter(BaseFilter filter)
	{
		this.filter = filter;
	}
	
	public CSEntityData execute(LeaControllerEntity ctrl)
		throws ZMSException
	{
		// The database result is discarded, and only the device read is returned.
		ctrl.getFromDB(oper, filter);
		
		return ctrl.getFromDevice(oper);
	}
	
	public CSEntityData execute(LeaRelayPortEntity port)
		throws ZMSException
	{
		port.getFromDB(oper, filter);
		
		return port.getFromDevice(oper);
	}
}
