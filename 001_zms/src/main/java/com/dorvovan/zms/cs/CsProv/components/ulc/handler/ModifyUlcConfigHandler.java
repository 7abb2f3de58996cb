/*
 * Handler for modifying a ulc configuration. Validation blocks any change to the port type and
 * lets every other field through. Execution writes the entity to the database first and then to
 * the device, and keeps what the device update returns as the current data.
 */
package com.dorvovan.zms.cs.CsProv.components.ulc.handler;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.exceptions.CommandException;
import com.dorvovan.zms.common.exceptions.DbAccessException;
import com.dorvovan.zms.common.exceptions.NwsAccessException;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSUlcConfigData;
import com.dorvovan.zms.cs.CsProv.components.defaults.handler.DefaultHandler;
import com.dorvovan.zms.cs.CsProv.exceptions.ValidationException;

public class ModifyUlcConfigHandler extends DefaultHandler {
	@Override
	public void doExecute() throws CommandException, DbAccessException,
			NwsAccessException {
		// The database is updated before the device, and only the device update's result is stored
		// in curData.
		entity.updateToDB();
		curData = entity.updateToDevice();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dorvovan.zms.cs.CsProv.components.defaults.handler.DefaultHandler#validate()
	 */
	@Override
	public void validate() throws ValidationException {
		// port type can not be changed so far ...
		ZInteger type = ((CSUlcConfigData) entity.getData()).getPortType();
		// A null port type, or one that has not changed, passes validation; only a changed value
		// is traced and rejected.
		if (type != null && type.hasChanged()) {
			Debug.trace("ConfigService", 1, "port type can not be changed so far");
			throw new ValidationException("CS_INVALID_DATA");
		}
	}
}
