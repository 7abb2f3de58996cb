/*
 * Runs bulk voice-over-IP commands inside one transaction. init creates an AddVoiceConnHandler and
 * uses that handler's VoiceConnEntity as this handler's entity. execute first finds or provisions
 * the subscriber port for the command's line group, then calls the subclass's doExecute, which
 * builds voice connections through createVoiceConnData and the shared handler and reports each one
 * through addElement. Failures become an ExecutionException carrying a status, and that status is
 * also added to the response.
 */
package com.dorvovan.zms.cs.CsProv.components.subscriber.handler;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.exceptions.CommandException;
import com.dorvovan.zms.common.exceptions.DbAccessException;
import com.dorvovan.zms.common.exceptions.ExceptionHandler;
import com.dorvovan.zms.common.exceptions.NwsAccessException;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSSubscriberPortData;
import com.dorvovan.zms.cs.CsData.CSVoipCmdData;
import com.dorvovan.zms.cs.CsProv.common.AbstractBulkHandler;
import com.dorvovan.zms.cs.CsProv.common.AbstractEntity;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;
import com.dorvovan.zms.cs.CsProv.components.subscriber.entity.SubscriberPortEntity;
import com.dorvovan.zms.cs.CsProv.components.subscriber.entity.VoiceConnEntity;
import com.dorvovan.zms.cs.CsProv.components.subscriber.entity.VoiceEndPointEntity;
import com.dorvovan.zms.cs.CsProv.exceptions.DefaultExpHandler;
import com.dorvovan.zms.cs.CsProv.exceptions.ExecutionException;

/**
 * This is a common base class for voip command requests, e.g., PotsToVoip
 */
public abstract class VoipCmdHandler extends AbstractBulkHandler
{
	protected ExceptionHandler expHandler = null;
	protected CommonResponse rsp = null;
	
	//subscriber port the voice connections are created on; provisioned if it doesn't exist yet
	protected SubscriberPortEntity subPort = null;
	protected AddVoiceConnHandler voiceConnHandler = null;
	
	protected VoipCmdHandler()
	{
		entity = null;
		expHandler = null;
	}
	
	/**
	 * Since VoipCmdHandler uses AddVoiceConnHandler, need to allocate the AddVoiceConnHandler
	 */
	public void init(TransactionOper oper, CSEntityData data) throws CommandException
	{
		this.oper = oper;
		expHandler = new DefaultExpHandler(this.oper);
		
		//need to initialize the AddVoiceConn handler so that it can use functionalities it 
		//provides, e.g., doExecute
		voiceConnHandler = new AddVoiceConnHandler();
		
		curData = data;
		
		// The AddVoiceConnHandler starts without data; subclasses give it each voice connection
		// through setData before running it, and entity here is the same VoiceConnEntity object
		// the helper uses.
		voiceConnHandler.init(this.oper, null);
		entity = voiceConnHandler.getVoiceEntity();
	}
	
	/**
	 * Need to set the data that is passed in from the caller
	 * @param data
	 */
	public void setData(CSEntityData data)
	{
		curData = data;
	}
	
	public void setChildren(CSEntityData[] children) { }
	
	protected ExceptionHandler getExceptionHandler()
	{
		// Created lazily so that execute still has a handler when init was never called.
		if (expHandler == null)
		{
			expHandler = new DefaultExpHandler(oper);
		}
		
		return expHandler;
	}
	
	protected CSVoipCmdData getVoipCmdData()
	{
		return (CSVoipCmdData)curData;
	}
	
	/**
	 * Provisions the subscriber port if needed, then runs the command
	 */
	public final CSEntityData execute() throws ExecutionException
	{
		boolean notify = false;
		boolean failure = true;
		
		CommonResponseElement elm = null;
		OperationStatus status= new OperationStatus(OperationStatus.SUCCESS, "COMMON_SUCCESS");
		rsp = new CommonResponse(status);
		
		try
		{
			// Rollback is enabled before any work starts. provisionSubPort must run before
			// doExecute because createVoiceConnData reads subPort, which stays null until then.
			getExceptionHandler().setRollback(true);
			provisionSubPort();
			doExecute();
		}
		catch (DbAccessException dbExp)
		{
			status = getExceptionHandler().handle(dbExp);
			throw new ExecutionException(status, curData);
		}
		catch(NwsAccessException nwsExp)
		{
			status = getExceptionHandler().handle(nwsExp);
			throw new ExecutionException(status, curData);
		}
		catch(CommandException cmdExp)
		{
			status = getExceptionHandler().handle(cmdExp);
			throw new ExecutionException(status, curData);			
		}
		catch (Exception exp)
		{
			// Unexpected exceptions bypass the exception handler: the transaction is committed
			// without notification and a fixed CS_OPER_ERROR failure is reported.
			oper.commit(notify);
			
			DefaultExpHandler.printStack(exp);
			
			status = new OperationStatus(OperationStatus.FAILURE, "CS_OPER_ERROR");
			throw new ExecutionException(status, curData);
		}
		finally
		{
			// status starts as success and changes only in the catch blocks, so an element is
			// added here only when a catch block set a non-success status; doExecute adds the
			// successful items itself.
			if (status.getStatus() != OperationStatus.SUCCESS)
			{
				addElement(status);
			}
		}
		
		return curData;
	}
	
	//need to return the voiceConn entity so that voipCmd handler can get the right voice
	//end point
	protected final VoiceConnEntity getVoiceConnEntity()
	{
		return voiceConnHandler.getVoiceEntity();
	}
	
	protected abstract void doExecute();

	protected CSSubVoiceConnData createVoiceConnData()
	{
		CSSubVoiceConnData voiceConn = subPort.createVoiceConnData();
		voiceConn.setAdminStatus(getVoipCmdData().getAdminStatus());
		voiceConn.setConnectionType(getVoipCmdData().getConnectionType());
		
		voiceConn.setEsaMode(getVoipCmdData().getEsaMode());
		
		// A hunt-group value of 1 marks a hunt group; otherwise the value is 2 and feature set one
		// is copied as a string.
		if(getVoipCmdData().isHuntGroup())
			voiceConn.setHuntGroup(1);
		else
		{
			voiceConn.setHuntGroup(2);
			voiceConn.setFeatureSetOne(getVoipCmdData().getFeatureSetOne().getCurrentValueAsString());
		}		
		
		return voiceConn;
	}
	
	/**
	 * Return a response that can be sent back to a client.
	 */
	public CommonResponse getResponse()
	{
		return rsp;
	}
	
	protected void addElement(OperationStatus status)
	{
		// The endpoint children come from voiceConnHandler's entity, so they describe the voice
		// connection most recently built there; an absent endpoint is skipped.
		CommonResponseElement elm = getResponseElement();
		elm.setStatus(status);
		
		VoiceEndPointEntity ept = null;
		ept = voiceConnHandler.getVoiceEntity().getVoiceEndPointOne();
		if(ept != null)	elm.addChild(ept.getData());
		
		ept = voiceConnHandler.getVoiceEntity().getVoiceEndPointTwo();
		if(ept != null) elm.addChild(ept.getData());
		
		// rsp is normally created by execute; this fallback builds it from the first status that
		// gets added.
		if(rsp == null)
		{
			rsp = new CommonResponse(new OperationStatus(status.getStatus(), status.getErrorName()));
		}
		rsp.addCommonResponseElement(elm);
	}
	
	private SubscriberPortEntity createSubPortEntity()
	{
		int lgId = getVoipCmdData().getIp().getLineGroupId().getCurrentValue();
		CSSubscriberPortData sub = null;
		
		// For example, a line group id of 5 queries SubscriberPort with lgId set to "5".
		BaseFilter filter = new BaseFilter("SubscriberPort");
		filter.setQueryElement("lgId", lgId+"");
		sub = (CSSubscriberPortData)AbstractEntity.getFromDB(oper, getDeviceHandle(), filter);
		
		// When no port is stored, a temporary entity with null data only supplies default data for
		// the device, named VOIP and tagged with the line group; subPort is replaced just below in
		// either case.
		if(sub == null)
		{
			subPort = new SubscriberPortEntity(oper, null);
			sub = subPort.createDefaultData(getDeviceHandle());
			sub.setName("VOIP");
			sub.setLgId(lgId);
		}

		subPort = new SubscriberPortEntity(oper, sub);		
		return subPort;
	}
	
	private void provisionSubPort()
	{
		// An unprovisioned port gets its sub id first, then is written to the database before it
		// is added to the device.
		if(!(createSubPortEntity().isProvisioned()))
		{
			subPort.setSubId();
			subPort.addToDB();
			subPort.addToDevice();
		}
	}
}
