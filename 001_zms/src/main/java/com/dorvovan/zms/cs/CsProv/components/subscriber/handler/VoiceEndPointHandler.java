/*
 * Base for voice end point handlers: init picks the entity class through EntityCreator from the
 * data's type name and initializes it on the transaction, and end points accept no children.
 */
package com.dorvovan.zms.cs.CsProv.components.subscriber.handler;

import com.dorvovan.zms.common.exceptions.CommandException;
import com.dorvovan.zms.common.exceptions.ExceptionHandler;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsProv.common.AbstractHandler;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;
import com.dorvovan.zms.cs.CsProv.components.subscriber.entity.EntityCreator;
import com.dorvovan.zms.cs.CsProv.exceptions.DefaultExpHandler;

public abstract class VoiceEndPointHandler extends AbstractHandler
{
	protected ExceptionHandler expHandler;
	
	protected VoiceEndPointHandler() { }
	
	protected VoiceEndPointHandler(CSEntityData data) 
	{ 
		super(data); 
	}
	
	public final void init(TransactionOper oper, CSEntityData data) throws CommandException
	{		
		this.oper = oper;
		
		// An exception handler that is already set is kept across init calls; only the first init
		// creates one.
		if(expHandler == null)				
			expHandler = new DefaultExpHandler(this.oper);
		
		// With null data, curData and entity keep whatever they held before.
		if(data != null)
		{
			curData = data;
			entity = EntityCreator.getDefault().createEntity(data.getEntityHandle().getTypeAsString());
			entity.init(oper, data);
		}		
	}
	
	public final void setChildren(CSEntityData[] children) { }
	
	protected ExceptionHandler getExceptionHandler() { return expHandler; }
}
