package com.dorvovan.zms.cs.CsProv.common;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSDeviceVersions;
import com.dorvovan.zms.common.exceptions.CommandException;
import com.dorvovan.zms.common.exceptions.DbAccessException;
import com.dorvovan.zms.common.exceptions.ExceptionHandler;
import com.dorvovan.zms.common.exceptions.NwsAccessException;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.types.VersionString;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsProv.exceptions.DefaultExpHandler;
import com.dorvovan.zms.cs.CsProv.exceptions.ExecutionException;
import com.dorvovan.zms.cs.CsProv.exceptions.ValidationException;

/**
 * the abstract class of provisioning handler
 */
public abstract class AbstractHandler implements ProvHandler
{
	/** operation entity */
	protected TransactionOper  oper;
	/** provisioning entity */
	protected ProvEntity entity;
	/** config data */
	protected CSEntityData     curData;
	/** commit flag */
	protected boolean			commit;
	
	/**
	 * Construct
	 */
	protected AbstractHandler()
	{
		oper    = null;
		entity  = null;
		curData = null;
		commit  = true;
	}

	/**
	 * Construct
	 * 
	 * @param  data  config data
	 */
	protected AbstractHandler(CSEntityData data)
	{
		curData = data;
		entity  = null;
		oper    = null;
		commit  = true;
	}

	/**
	 * @see #setData(CSEntityData)
	 */
	public void setData(CSEntityData data) {
		curData = data;
		if (entity != null)
			entity.setData(curData);
	}
	
	/**
	 * Get the response element
	 * 
	 * @return the response element
	 */
	public CommonResponseElement getResponseElement() {
		// Always reports success; entity data, if present, replaces curData first.
		OperationStatus status = new OperationStatus(
				OperationStatus.SUCCESS,
				"COMMON_SUCCESS");
		
		if (entity != null)
			curData = entity.getData();
		
		return new CommonResponseElement(status, curData);
	}

	/**
	 * Set and operation auto commit flag
	 * 
	 * @param  yesNo flag for auto committing the operation
	 */
	public void setAutoCommit(boolean yesNo) {
		commit = yesNo;
	}

	/**
	 * Get the contained operation entity's auto commit flag
	 * 
	 * @return flag for auto committing the operation
	 */
	public boolean getAutoCommit() {
		return commit;
	}

	/**
	 * @see #execute()
	 */
	public CSEntityData execute() throws ExecutionException
	{
		try
		{
			doExecute();
			if (commit)
				oper.commit(true);
		}
		catch (DbAccessException dbExp) {
			throw new ExecutionException(
					getExceptionHandler().handle(dbExp), curData);
		}
		catch (NwsAccessException nwsExp) {
			throw new ExecutionException(
					getExceptionHandler().handle(nwsExp), curData);
		}
		catch (CommandException cmdExp) {
			throw new ExecutionException(
					getExceptionHandler().handle(cmdExp), curData);
		}
		catch (Exception exp) {
			// Unexpected errors print the stack and report a generic
			// error.
			DefaultExpHandler.printStack(exp);
			throw new ExecutionException(
						"CS_OPER_ERROR",
						curData);
		}
		
		// Needs entity to be set by the subclass; with null entity this throws after the commit.
		return entity.getData();
	}
	
	/**
	 * Execute the operation
	 * 
	 * @throws  CommandException  if any other error
	 * @throws  DbAccessException  if any database access error
	 * @throws  NwsAccessException if any network server error
	 */
	public abstract void doExecute()
		throws CommandException, DbAccessException, NwsAccessException;

	
	/**
	 * check whether the device version is less than the given version
	 * @param version version
	 * @return true if device version is less than the given version, else false
	 */
	public boolean isDeviceVersionLessThan(VersionString version) {
		if (entity != null) {
			return entity.isDeviceVersionLessThan(version);
		}
		return false;	
	}
	
	/** 
	 * Check whether the device supports redundant ports.
	 * MxK devices at version 2.0 or later support this functionality
	 * 
	 * @return true if device supports redundant ports. False, otherwise.
	 */
	public boolean isRedundantGponSupported() {
		try {
			DeviceHandle devH = getDeviceHandle();
			// True only for MxK at version 2.0 or later; any failure in the check is logged and
			// gives false.
			if (TypeUtils.isMxK(devH)) {
				if (!isDeviceVersionLessThan(ZMSDeviceVersions.VERSION_2_0)) {
					return true;
				}
			}
		} catch (Exception e) {
			Debug.katch("ConfigService", e);
		}

		return false;
	}
	
	
	/**
	 * Get the device handle
	 * 
	 * @return  the device handle
	 */
	public DeviceHandle getDeviceHandle() {
		return (curData == null) ? null : (DeviceHandle)curData.getEntityHandle().getHandle("Device");
	}
	
	

	/**
	 * Get the exception handler.
	 * 
	 * @return the exception handler.
	 */
	protected abstract ExceptionHandler getExceptionHandler();
	
	/**
	 * Validate data
	 * 
	 * @throws  ValidationException  if the data is invalid
	 */
	public abstract void validate() throws ValidationException;
	
	/**
	 * Set children config data
	 * 
	 * @param  dataList  array data of the config data
	 */
	public abstract void setChildren(CSEntityData[] dataList);
	
	/**
	 * Initialize the provisioning hander
	 * 
	 * @param  oper  transaction operator
	 * @param  data  config data
	 */
	public abstract void init(TransactionOper oper, CSEntityData data);
}
