/*
 * Adds an IuaServer record inside a transaction. init prepares an exception handler with rollback
 * enabled and an IuaServerEntity. doExecute then inserts the record into the database before
 * sending it to the device. curData ends up holding the result of the database insert.
 */
package com.dorvovan.zms.cs.CsProv.components.device.handler;

import com.dorvovan.zms.common.exceptions.CommandException;
import com.dorvovan.zms.common.exceptions.DbAccessException;
import com.dorvovan.zms.common.exceptions.ExceptionHandler;
import com.dorvovan.zms.common.exceptions.NwsAccessException;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSIuaServerData;
import com.dorvovan.zms.cs.CsProv.common.AbstractHandler;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;
import com.dorvovan.zms.cs.CsProv.components.device.entity.IuaServerEntity;
import com.dorvovan.zms.cs.CsProv.exceptions.DefaultExpHandler;
import com.dorvovan.zms.cs.CsProv.exceptions.ValidationException;

public class AddIuaServerHandler extends AbstractHandler {

	private DefaultExpHandler expHandler = null;
	
	public final void validate() throws ValidationException {		
	}

	
	public void setChildren(CSEntityData[] childInfo) {
	}

	protected ExceptionHandler getExceptionHandler() {
		return expHandler;
	}


	public void init(TransactionOper oper, CSEntityData data)
			throws CommandException {
		this.oper = oper;
		// Set before the rollback call below, since getExceptionHandler reads this field.
		expHandler = new DefaultExpHandler(this.oper);
		getExceptionHandler().setRollback(true);
		curData = data;
		// The entity gets a new CSIuaServerData built from the incoming data, not the incoming
		// object itself.
		entity = new IuaServerEntity(this.oper, new CSIuaServerData((CSIuaServerData) curData));
	}


	public void doExecute() throws CommandException, DbAccessException,
			NwsAccessException {
		// The database insert comes first, so an exception from addToDevice is raised after the
		// row was added; the rollback flag was set in init for that case. The value addToDevice
		// returns is discarded.
		this.curData = (CSIuaServerData) entity.addToDB();
        entity.addToDevice();
	}

}
