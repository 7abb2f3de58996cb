/*
 * Extends DsAction so that two operations update protection path data before the usual database
 * write, while every other overload keeps DsAction's behaviour.
 */
package com.dorvovan.zms.cs.CsOper.ig.action;

import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.ig.entity.V52CChannel;
import com.dorvovan.zms.cs.CsOper.ig.entity.V52Ig;

public class CSSAction extends DsAction
{

	public CSSAction(CSBLOper oper)
	{
		super(oper);
	}

	public CSEntityData add(V52CChannel entity) throws ZMSException, Exception
	{
		// Runs before defaultAdd, so if it throws, the channel is not added.
		entity.updateProtectionCPathInDB(oper);
		return defaultAdd(entity);
	}
	
	public CSEntityData modify(V52Ig entity) throws ZMSException, Exception
	{
		entity.updateProtectionCPathInDBForCSS(oper);
		return defaultModify(entity);
	}
	
}
