/*
 * Adds a bridge path by storing it in the database and keeping the stored data as curData. It
 * pushes the path to the device unless the operation is offline, then updates the bridge's logical
 * type from that stored path.
 */
package com.dorvovan.zms.cs.CsProv.components.bridge.handler;

import com.dorvovan.zms.common.exceptions.CommandException;
import com.dorvovan.zms.common.exceptions.DbAccessException;
import com.dorvovan.zms.common.exceptions.NwsAccessException;
import com.dorvovan.zms.cs.CsData.CSBridgePathData;
import com.dorvovan.zms.cs.CsData.CSEntityData;

public class AddBridgePathHandler extends BridgePathHandler {
	
	public AddBridgePathHandler() {
		super();
	}
	
	public AddBridgePathHandler(CSEntityData bridgepath) {
		super(bridgepath);
	}

	public void doExecute() throws CommandException, DbAccessException, NwsAccessException {
		curData = entity.addToDB();
		if(!oper.getOffline()) {
			entity.addToDevice();
		}
		updateBridgeLogicalType((CSBridgePathData)curData);
	}
}
