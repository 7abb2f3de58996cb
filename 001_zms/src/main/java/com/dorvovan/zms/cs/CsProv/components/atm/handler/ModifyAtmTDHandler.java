package com.dorvovan.zms.cs.CsProv.components.atm.handler;

import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.exceptions.CommandException;
import com.dorvovan.zms.common.exceptions.DbAccessException;
import com.dorvovan.zms.common.exceptions.NwsAccessException;
import com.dorvovan.zms.cs.CsData.CSATMTrafficDescData;
import com.dorvovan.zms.cs.CsProv.components.atm.entity.AtmTDEntity;
import com.dorvovan.zms.cs.CsProv.exceptions.ValidationException;

/**
 * This class is responsible for modifying an ATM traffic descriptor.
 */
public class ModifyAtmTDHandler extends AtmTDHandler {
	/**
	 * Updates the traffic descriptor in the db and on the device and queues a notification.
	 * 
	 * @throws CommandException
	 */
	public void doExecute() throws CommandException, DbAccessException, NwsAccessException {
		// Here the db is updated before the device, the reverse of the delete order; a device
		// failure follows a db change in the same transaction.
		curData = (CSATMTrafficDescData) entity.updateToDB();
		entity.updateToDevice();
		oper.addNotifyEvent(curData, ZMSRequestTypes.MODIFY);
	}

	/**
	 * Unlike delete, a modify also checks the descriptor parameters and service category.
	 */
	public final void validate() throws ValidationException {
		AtmTDEntity atmTD = (AtmTDEntity) entity;
		atmTD.checkVclsAdminStatus();
		atmTD.checkParams();
		atmTD.checkServiceCategory();
	}
}
