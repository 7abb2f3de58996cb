/*
 * Adds an IsdnSig record for a device inside a transaction. init binds the handler to the
 * transaction, creates its exception handler with rollback enabled and wraps the incoming data in
 * an IsdnSigEntity. doExecute then sets the index, writes the record to the device and saves the
 * device's reply to the database.
 */
package com.dorvovan.zms.cs.CsProv.components.device.handler;

import com.dorvovan.zms.common.exceptions.CommandException;
import com.dorvovan.zms.common.exceptions.DbAccessException;
import com.dorvovan.zms.common.exceptions.ExceptionHandler;
import com.dorvovan.zms.common.exceptions.NwsAccessException;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSIsdnSigData;
import com.dorvovan.zms.cs.CsProv.common.AbstractHandler;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;
import com.dorvovan.zms.cs.CsProv.components.device.entity.IsdnSigEntity;
import com.dorvovan.zms.cs.CsProv.exceptions.DefaultExpHandler;
import com.dorvovan.zms.cs.CsProv.exceptions.ValidationException;

public class AddIsdnSigHandler extends AbstractHandler {

	/**
	 * Created in init; until init runs, getExceptionHandler returns null.
	 */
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
		// Must run before the next line, because getExceptionHandler returns this field and would
		// still be null.
		this.expHandler = new DefaultExpHandler(this.oper);
		getExceptionHandler().setRollback(true);
		curData = data;
		// The incoming data object is passed to the entity directly, with no new CSIsdnSigData
		// built from it as the IuaServer and VoipServer handlers do.
		entity = new IsdnSigEntity(this.oper, (CSIsdnSigData) curData);
	}


	public void doExecute() throws CommandException, DbAccessException,
			NwsAccessException {
		((IsdnSigEntity) entity).setIndex();
		// Device first, database second: the entity's data is replaced by what addToDevice
		// returns, so addToDB stores the device's reply rather than the original input.
		entity.setData( entity.addToDevice());
		curData = (CSIsdnSigData) entity.addToDB();
	}

}
