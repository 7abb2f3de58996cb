package com.dorvovan.zms.cs.CsProv.components.atm.handler;

import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.exceptions.CommandException;
import com.dorvovan.zms.common.exceptions.DbAccessException;
import com.dorvovan.zms.common.exceptions.NwsAccessException;
import com.dorvovan.zms.cs.CsData.CSATMTrafficDescData;
import com.dorvovan.zms.cs.CsProv.components.atm.entity.AtmTDEntity;
import com.dorvovan.zms.cs.CsProv.exceptions.ValidationException;

/**
 * This class is responsible for deleting an ATM traffic descriptor.
 */
public class DeleteAtmTDHandler extends AtmTDHandler {
	/**
	 * Deletes the traffic descriptor from the device and the db and queues a notification.
	 */
	public void doExecute() throws CommandException, DbAccessException, NwsAccessException {
		entity.deleteFromDevice();
		// curData is replaced by what deleteFromDB returns, so the notification carries the
		// deleted record.
		curData = (CSATMTrafficDescData) entity.deleteFromDB();
		oper.addNotifyEvent(curData, ZMSRequestTypes.DELETE);
	}

	public final void validate() throws ValidationException {
		// The cast assumes the entity set up for this handler is an AtmTDEntity.
		AtmTDEntity atmTD = (AtmTDEntity) entity;
		// Deleting is checked only against the admin status of vcls using this descriptor;
		// parameters are not rechecked.
		atmTD.checkVclsAdminStatus();
	}
}
