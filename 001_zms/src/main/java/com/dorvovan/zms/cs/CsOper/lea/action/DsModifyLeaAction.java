/*
 * Writes changed LEA controller and relay port data to the database through updateToDB.
 */
package com.dorvovan.zms.cs.CsOper.lea.action;

import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSLeaRelayPortData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.lea.entity.LeaControllerEntity;
import com.dorvovan.zms.cs.CsOper.lea.entity.LeaRelayPortEntity;

public class DsModifyLeaAction implements LeaAction
{
	private CSBLOper oper;
	
	public DsModifyLeaAction(CSBLOper oper)
	{
		this.oper = oper;
	}
	
	/**
	 * Gives callers the operation context this action was built with.
	 */
	public CSBLOper getBLOper()
	{
		return oper;
	}
	
	public CSEntityData execute(LeaControllerEntity ctrl)
		throws ZMSException
	{
		return ctrl.updateToDB(oper);
	}
	
	public CSEntityData execute(LeaRelayPortEntity port)
		throws ZMSException
	{
		// Casting port.data assumes each port holds CSLeaRelayPortData.
		ZInteger adslPhyKey = ((CSLeaRelayPortData)port.data).getAdslPhyKeyKey();
		
		if (adslPhyKey != null && adslPhyKey.getCurrentValue() > 0)
		{
		}

		return port.updateToDB(oper);
	}
}
