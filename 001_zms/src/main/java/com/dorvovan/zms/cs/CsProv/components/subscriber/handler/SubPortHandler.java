/*
 * Prepares a handler for one subscriber port: init stores the transaction, builds a
 * DefaultExpHandler on it, and wraps the data in a SubscriberPortEntity, so the data must be a
 * CSSubscriberPortData or the cast fails. Subclasses supply the actual add or delete work, and
 * subscriber ports accept no children.
 */
package com.dorvovan.zms.cs.CsProv.components.subscriber.handler;

import com.dorvovan.zms.common.exceptions.CommandException;
import com.dorvovan.zms.common.exceptions.ExceptionHandler;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSSubscriberPortData;
import com.dorvovan.zms.cs.CsProv.common.AbstractHandler;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;
import com.dorvovan.zms.cs.CsProv.components.subscriber.entity.SubscriberPortEntity;
import com.dorvovan.zms.cs.CsProv.exceptions.DefaultExpHandler;

public abstract class SubPortHandler extends AbstractHandler
{
	protected DefaultExpHandler expHandler;
	
	public void init(TransactionOper oper, CSEntityData data) throws CommandException
	{
		this.oper = oper;
		expHandler = new DefaultExpHandler(this.oper);
		
		curData = data;
		entity = new SubscriberPortEntity(this.oper, (CSSubscriberPortData)curData);
	}
	
	public void setChildren(CSEntityData[] children) { }
	
	protected ExceptionHandler getExceptionHandler() { return expHandler; }
}
