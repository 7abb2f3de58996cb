/*
 * Base for voice-connection handlers: init wraps the data in a VoiceConnEntity, setChildren hands
 * each child endpoint to that entity, and getResponseElement reports success with the current
 * data. VoipCmdHandler calls init with null data and supplies the data later.
 */
package com.dorvovan.zms.cs.CsProv.components.subscriber.handler;

import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.exceptions.CommandException;
import com.dorvovan.zms.common.exceptions.ExceptionHandler;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.cs.CsData.CSEndPointData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceConnData;
import com.dorvovan.zms.cs.CsProv.common.AbstractHandler;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;
import com.dorvovan.zms.cs.CsProv.components.subscriber.entity.VoiceConnEntity;
import com.dorvovan.zms.cs.CsProv.exceptions.DefaultExpHandler;

public abstract class VoiceConnHandler extends AbstractHandler
{
	protected DefaultExpHandler expHandler;
	
	public final void init(TransactionOper oper, CSEntityData data) throws CommandException
	{
		this.oper = oper;
		expHandler = new DefaultExpHandler(this.oper);
		
		curData = data;
		entity = new VoiceConnEntity(this.oper, (CSSubVoiceConnData)curData);
	}
	
	/**
	 * Set information for voice end points.
	 * @param children
	 * @throws CommandException
	 */
	public void setChildren(CSEntityData[] children) throws CommandException
	{
		// A null array is ignored; each element must be a CSEndPointData, otherwise the cast
		// throws ClassCastException before the remaining children are applied.
		if(children != null)
		{
			for(int i = 0; i < children.length; ++i)
			{
				getVoiceEntity().setVoiceEndPoint((CSEndPointData)children[i]);
			}
		}
	}
	
	public CommonResponseElement getResponseElement()
	{
		// The status is fixed to success, so no failure is ever reported through this element.
		OperationStatus status = new OperationStatus(OperationStatus.SUCCESS, "COMMON_SUCCESS");
		return new CommonResponseElement(status, curData);
	}
	
	protected VoiceConnEntity getVoiceEntity() { return (VoiceConnEntity)entity; }
	
	protected ExceptionHandler getExceptionHandler() { return expHandler; }
}
