/*
 * One operation applied to either an LEA controller or an LEA relay port, with each implementation
 * choosing database or device work and returning the resulting entity data.
 */
package com.dorvovan.zms.cs.CsOper.lea.action;

import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsOper.lea.entity.LeaControllerEntity;
import com.dorvovan.zms.cs.CsOper.lea.entity.LeaRelayPortEntity;

public interface LeaAction
{
	public CSEntityData execute(LeaControllerEntity ctrl)
		throws ZMSException;

	public CSEntityData execute(LeaRelayPortEntity port)
		throws ZMSException;	
}
