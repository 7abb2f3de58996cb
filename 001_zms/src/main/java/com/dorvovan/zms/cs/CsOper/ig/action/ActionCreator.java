/*
 * Picks the Action implementation for a request from the service type and the operation's offline
 * flag.
 */
package com.dorvovan.zms.cs.CsOper.ig.action;

import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;

public class ActionCreator
{
	public static Action createAction(String serviceType, CSBLOper oper, CSEntityData entity) throws ZMSException, Exception
	{
		Action act = null;
		// "CSS" gets DsAction, which only writes through the entity's database methods. A null
		// serviceType throws NullPointerException here.
		if (serviceType.equals("CSS")){ 
			act = new DsAction(oper);
		}
		else
		{
			if (oper.getOffline())
				act = new ValidatedDsAction(oper);
			else
				act = new ValidatedDsNwsAction(oper);
		}
		return act;
	}

}
