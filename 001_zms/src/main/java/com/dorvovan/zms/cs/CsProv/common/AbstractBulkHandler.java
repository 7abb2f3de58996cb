package com.dorvovan.zms.cs.CsProv.common;

import com.dorvovan.zms.common.exceptions.ExceptionHandler;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsProv.exceptions.ExecutionException;
import com.dorvovan.zms.cs.CsProv.exceptions.ValidationException;

/**
 * Base for bulk handlers; unlike the other handler bases it leaves execute, setData and init to
 * subclasses.
 */
public abstract class AbstractBulkHandler implements ProvHandler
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
	protected AbstractBulkHandler()
	{
		oper    = null;
		entity  = null;
		curData = null;
		// Auto commit starts on; callers must turn it off with setAutoCommit to group work.
		commit  = true;
	}

	/**
	 * Construct
	 * 
	 * @param  data  config data
	 */
	protected AbstractBulkHandler(CSEntityData data)
	{
		curData = data;
		entity  = null;
		oper    = null;
		commit  = true;
	}

	/**
	 * Get the response element
	 * 
	 * @return the response element
	 */
	public CommonResponseElement getResponseElement() {
		// Returns null until a subclass assigns entity, so callers must handle a missing element.
		return (entity==null) ? null : new CommonResponseElement(entity.getData());
	}

	/**
	 * Get the response
	 * 
	 * @return the response
	 */
	public abstract CommonResponse getResponse();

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
	 * Get the device handle
	 * 
	 * @return  the device handle
	 */
	public DeviceHandle getDeviceHandle() {
		// Null when no config data is set; otherwise the cast assumes the "Device" handle is a
		// DeviceHandle.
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
	 * Execute operation
	 * 
	 * @return created configuration data entity
	 * @throws  ExecutionException  if any error to complete the operation
	 */
	public abstract CSEntityData execute() throws ExecutionException;
	
	/**
	 * Set children config data
	 * 
	 * @param  dataList  list of the child config data
	 */
	public abstract void setChildren(CSEntityData[] dataList);

	/**
	 * Set config data
	 * 
	 * @param  data  data list of the config data
	 */
	public abstract void setData(CSEntityData data);

	/**
	 * Initialize the provisioning hander
	 * 
	 * @param  oper  transaction operator
	 * @param  data  config data
	 */
	public abstract void init(TransactionOper oper, CSEntityData data);
}
