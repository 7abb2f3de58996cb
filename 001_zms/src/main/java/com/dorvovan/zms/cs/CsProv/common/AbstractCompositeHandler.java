package com.dorvovan.zms.cs.CsProv.common;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.exceptions.CommandException;
import com.dorvovan.zms.common.exceptions.DbAccessException;
import com.dorvovan.zms.common.exceptions.ExceptionHandler;
import com.dorvovan.zms.common.exceptions.NwsAccessException;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsProv.exceptions.ExecutionException;
import com.dorvovan.zms.cs.CsProv.exceptions.ValidationException;

/**
 * Base for handlers that run several child entities inside one transaction and commit once at the
 * end.
 */
public abstract class AbstractCompositeHandler implements ProvHandler
{
	/** operation entity */
	protected TransactionOper  oper;
	/** config data */
	protected CSEntityData     curData;
	/** commit flag */
	protected boolean			commit;
	
	/**
	 * Construct
	 */
	protected AbstractCompositeHandler()
	{
		oper    = null;
		curData = null;
		commit  = true;
	}

	/**
	 * Construct
	 * 
	 * @param  data  config data
	 */
	protected AbstractCompositeHandler(CSEntityData data)
	{
		curData = data;
		oper    = null;
		commit  = true;
	}

	/**
	 * @see #setData(CSEntityData)
	 */
	public void setData(CSEntityData data) {
		curData = data;
		// Entities are rebuilt on every data change, so subclasses must let initEntities run more
		// than once.
		initEntities();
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
	 * @see #init(TransactionOper, CSEntityData)
	 */
	public void init(TransactionOper oper, CSEntityData data) throws CommandException
	{
		this.oper = oper;
		this.curData = data;

		// With either value missing the entities are not built, and a later execute on a null oper
		// throws before any commit.
		if ((curData == null) || (this.oper == null)) {
			return;
		}
		
		initEntities();
	}
	
	/**
	 * @see #execute()
	 */
	public final CSEntityData execute() throws ExecutionException
	{
		try
		{
			doExecute();
			// Commits only after doExecute finishes; the known exception types skip this commit.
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
		catch (Exception exp)
		{
			Debug.katch("ConfigService", exp);
			// Unexpected errors are reported as a generic error, with nothing committed.
			throw new ExecutionException(
						"CS_OPER_ERROR",
						curData);
		}
		
		// Returns the handler's data, not data refreshed by the child entities.
		return curData;
	}
	
	/**
	 * Initialize the contained operation entities by the data
	 */
	protected abstract void initEntities();

	/**
	 * Execute child entities
	 * 
	 * @throws  DbAccessException  if any database access error
	 * @throws  NwsAccessException if any network server error
	 * @throws  CommandException  if any other error
	 */
	public abstract void doExecute()
		throws DbAccessException, NwsAccessException, CommandException;

	/**
	 * Validate data
	 * 
	 * @throws  ValidationException  if the data is invalid
	 */
	public abstract void validate() throws ValidationException;

	/**
	 * Get the response for composite D2D.
	 */
	public abstract CommonResponseElement getResponseElement();
	
	/**
	 * Get the exception handler.
	 * @return the exception handler.
	 */
	protected abstract ExceptionHandler getExceptionHandler();
	
	
	/**
	 * Set children config data
	 * 
	 * @param  dataList  array data of the config data
	 */
	public abstract void setChildren(CSEntityData[] dataList);
}
