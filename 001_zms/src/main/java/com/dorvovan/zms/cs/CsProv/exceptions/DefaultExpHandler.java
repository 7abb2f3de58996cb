/*
 * Turns each kind of provisioning failure into an OperationStatus after logging it. For command
 * failures it also ends the shared transaction, either by rolling it back or by committing it. The
 * mode is fixed by the constructor and can be changed later with setRollback. The database and
 * device access handlers map failures to fixed error names, and the remaining handlers build the
 * status from the exception itself.
 */
package com.dorvovan.zms.cs.CsProv.exceptions;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.exceptions.CommandException;
import com.dorvovan.zms.common.exceptions.DbAccessException;
import com.dorvovan.zms.common.exceptions.ExceptionHandler;
import com.dorvovan.zms.common.exceptions.NwsAccessException;
import com.dorvovan.zms.common.exceptions.RollbackFailureException;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;

public class DefaultExpHandler implements ExceptionHandler {

	private TransactionOper transOper = null;

	/**
	 * Decides how handle(CommandException) ends the transaction: true means roll back, and false
	 * (the default in the one-argument constructor) means commit.
	 */
	private boolean rollback;

	public DefaultExpHandler(TransactionOper oper) {
		transOper = oper;
		rollback = false;
	}

	public DefaultExpHandler(TransactionOper oper, boolean rollbackOn) {
		transOper = oper;
		rollback = rollbackOn;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dorvovan.zms.common.exceptions.ExceptionHandler#handle(com.dorvovan.zms.common.exceptions.CommandException)
	 */
	public OperationStatus handle(CommandException exp) {
		printStack(exp);
		OperationStatus status = null;
		boolean notify = false;
		// If the rollback itself fails, the status comes from the rollback-failure handler
		// instead, which commits the transaction and reports that failure rather than the command
		// error.
		if (rollback) {
			try {
				transOper.rollback(true); // command failed, rollback connection							
			} catch (RollbackFailureException rExp) {
				status = handle(rExp);
			}
		} else {
			// Committing with notify false keeps the work done before the failure.
			transOper.commit(notify);
		}
        // Status is still null when there was no rollback or the rollback succeeded; the result is
        // then a FAILURE named after the command exception's error.
        if (status == null) {
            status = new OperationStatus(OperationStatus.FAILURE, exp
                    .getErrorName());		
        }

		return status;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dorvovan.zms.common.exceptions.ExceptionHandler#handle(com.dorvovan.zms.common.exceptions.RollbackFailureException)
	 */
	public OperationStatus handle(RollbackFailureException exp) {
		printStack(exp);
		boolean notify = false;	
		// After a failed rollback, the transaction is committed without notification so the
		// connection is still ended.
		transOper.commit(notify);

		return new OperationStatus(exp);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see ExceptionHandler#handle(ExecutionException)
	 */
	public OperationStatus handle(ExecutionException exp) {
		printStack(exp);
		return new OperationStatus(exp);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see ExceptionHandler#handle(ValidationException)
	 */
	public OperationStatus handle(ValidationException exp) {
		printStack(exp);
		return new OperationStatus(exp);
	}

	/**
	 * Logs the exception message and its stack trace
	 *  
	 * @param exp
	 */
	public static void printStack(Throwable exp) {
		Debug.trace("ConfigService", 1, exp.getMessage());
		// The message is traced at level 1 first, and then the full stack trace is logged under
		// the same ConfigService category.
		Debug.katch("ConfigService", exp);
	}
	/**
	 * print the error message
	 */
	public OperationStatus handle(DbAccessException exp){
		printStack(exp); 		
		return  new OperationStatus(OperationStatus.FAILURE, "DB_ACCESS_ERROR");		
	}
	
	/**
	 * print the error message
	 */
	public OperationStatus handle(NwsAccessException exp){
		printStack(exp);
		return  new OperationStatus(OperationStatus.FAILURE, "DEVICE_ACCESS_ERROR");
	}
	public void setRollback(boolean rollbackOn){
		rollback = rollbackOn;
	}
}
