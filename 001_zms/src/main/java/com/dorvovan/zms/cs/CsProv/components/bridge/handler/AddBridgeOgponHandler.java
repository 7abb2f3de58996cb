/*
 * Creates a bridge directly on a GPON port. The three-argument constructor wraps the port in a
 * GponPhyEntity, which doExecute reads as phy. doExecute copies the port's line group and ifIndex
 * onto the bridge, names it and adds it to the database and then the device. If the device add or
 * the rename fails, the database record is deleted and the error is rethrown. Errors that are not
 * one of the three declared types are wrapped in a CommandException. A floating bridge path is
 * added only when both steps succeed.
 */
package com.dorvovan.zms.cs.CsProv.components.bridge.handler;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.exceptions.CommandException;
import com.dorvovan.zms.common.exceptions.DbAccessException;
import com.dorvovan.zms.common.exceptions.NwsAccessException;
import com.dorvovan.zms.cs.CsData.CSBridgeInterfaceData;
import com.dorvovan.zms.cs.CsData.CSBridgeLogicalData;
import com.dorvovan.zms.cs.CsData.CSGponPortPhysicalData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;
import com.dorvovan.zms.cs.CsProv.components.bridge.entity.BridgeEntity;
import com.dorvovan.zms.cs.CsProv.components.bridge.validator.BridgeOgponValidator;
import com.dorvovan.zms.cs.CsProv.components.physical.entity.GponPhyEntity;
import com.dorvovan.zms.cs.CsProv.exceptions.ValidationException;

/**
 * Creates a GPON bridge. Requires the GPON physical.
 */
public class AddBridgeOgponHandler extends AddBridgeOetherHandler {

	public AddBridgeOgponHandler(TransactionOper oper, CSBridgeInterfaceData bridge) {
		super(oper, bridge);
	}
	
	public AddBridgeOgponHandler(TransactionOper oper, CSBridgeLogicalData bridge, CSGponPortPhysicalData gponPort) {
		super(oper, bridge);
		createPhyEntity(gponPort);
	}

	public void validate() throws ValidationException {
		new BridgeOgponValidator(getBridgeEntity(), phy).addValidate();
	}
	
	protected void createPhyEntity(CSPhysicalData phy) {
		this.phy = new GponPhyEntity(oper, phy);
	}
	
	public void doExecute() throws CommandException, DbAccessException, NwsAccessException {
		BridgeEntity be = getBridgeEntity();
		CSBridgeLogicalData blData = be.getBridge();
		CSPhysicalData phyData = phy.getPhyData();
		be.setIfIndex();
		// the bridge takes its line group and lower ifIndex from the GPON port, with no vpi/vci
		blData.setVpi(0);
		blData.setVci(0);
		blData.setLineGroupId(phyData.getLineGroupId().getCurrentValue());
		blData.setLineGroupKey(phyData.getLineGroupKey().getCurrentValue());
		blData.setLowerIfIndex(phy.getPhyData().getIfIndex().getCurrentValue());
		// For a port named P1 whose type string is T, the base name is P1-T.
		String baseName = phyData.getName().getCurrentValue() + "-" + phyData.getIfTypeString();
		String bridgeName = getBridgeName(baseName);
		// The alternate name is used when the property asks for it or the built name exceeds 35
		// characters, and it is based on the port name alone.
		if(AddBridgeOetherHandler.useAltBridgeName || bridgeName.length() > 35) {
			bridgeName = getAltBridgeName(phyData.getName().getCurrentValue());
		}
		be.addToDB();
		try {
			be.addToDevice();
			// Rollback is enabled only after the device add succeeds; until then a failure is
			// undone by the catch block deleting the database row.
			getExceptionHandler().setRollback(true);
			be.updateName(bridgeName);
		} catch (Exception e) {
			Debug.trace("ConfigService", 1, "An error occurred adding bridge to device.  " +
					"Deleting bridge " + be.getData().getName() + " from DB.");
			be.deleteFromDB();
			// Declared checked exceptions are rethrown unchanged after cleanup.
			if (e instanceof CommandException) throw (CommandException)e;
			else if (e instanceof DbAccessException) throw (DbAccessException)e;
			else if (e instanceof NwsAccessException) throw (NwsAccessException)e;
			Debug.katch("ConfigService", e);
			throw new CommandException("A runtime error occurred while adding bridge " + 
					be.getData().getName().getCurrentValue() + " .\n", e);
		}
		addFloatingBridgePath(be);
	}
}
