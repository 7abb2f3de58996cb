package com.dorvovan.zms.cs.CsProv.components.atm.handler;

import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.exceptions.CommandException;
import com.dorvovan.zms.common.exceptions.DbAccessException;
import com.dorvovan.zms.common.exceptions.NwsAccessException;
import com.dorvovan.zms.cs.CsData.CSATMTrafficDescData;
import com.dorvovan.zms.cs.CsProv.components.atm.entity.AtmTDEntity;
import com.dorvovan.zms.cs.CsProv.exceptions.ValidationException;

/**
 * Handles the "add" operation on ATM Traffic descriptor.
 * 
 *
 */
public class AddAtmTDHandler extends AtmTDHandler {
	
	/**
	 * Adds the TD to database and device. Sets the data to the added traffic descriptor.
	 * @throws NwsAccessException 
	 * @throws DbAccessException 
	 * @throws CommandException 
	 */
	public void doExecute() throws CommandException, DbAccessException, NwsAccessException {
        // curData is replaced with the record the add returns, and that record is what the notify
        // event carries.
        curData = (CSATMTrafficDescData) entity.addToDB();
        entity.addToDevice();
        // Event code 90 is sent only after both the database and the device adds succeed.
        oper.addNotifyEvent(curData, ZMSRequestTypes.ADD);
	}
	
	/**
	 * This method runs the default check on attribute values and check the existence
	 * of the given traffic descriptor type.
	 */
	public final void validate() throws ValidationException {
		AtmTDEntity atmTD = (AtmTDEntity) entity;
		// A missing type is rejected before the parameter checks, which rely on it.
		if (!atmTD.hasType())
			throw new ValidationException("CS_MANDATORY_MISSING");
		// Parameters are checked before the service category.
		atmTD.checkParams();
		atmTD.checkServiceCategory();           
	}

}
