package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.ZMSException;

/**
 * Interface that defines the behavior of any object 
 * that is able to start and stop a transaction
 * on the database.
 */
 public interface TransactionProcessor {

	/** Starts a new database transaction */ 
	long startTransaction() throws ZMSException;

	/** Stops the transaction and commits the changes to the database. */ 
	void commitTransaction() throws ZMSException;

	/** 
	 * Stops the transaction and rollsback any changes made to objects
	 * using the database for storage purposes. 
	 */
	void rollbackTransaction() throws ZMSException;
	
	/**
	 * Allows the TP Processor a chance to unbind with the DS service.
	 */	
	void unbind();
	/**
	 * Variant that unbinds a specific transaction id.
	 */
	void unbind(long transId);
}
