/*
 * Provides the SNMP connection for a single DeviceEntity, which is set in the constructor and
 * never reassigned. createCommand turns an entity into an SnmpAdapter: the factory picks the
 * adapter by the entity handle's type name, and the adapter is then bound to this connection and
 * that entity. Commands pushed with addToRollbackStack are undone newest-first by undoFromDevice,
 * and commit simply discards them. Device addressing is built lazily by getDeviceInfo, while index
 * lookups are handed to SnmpNextIndex and SnmpStack, each built on this connection.
 */
package com.dorvovan.zms.nws.commands.snmp;

import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.connections.DsCommand;
import com.dorvovan.zms.common.connections.DsConnection;
import com.dorvovan.zms.common.connections.NwsCommand;
import com.dorvovan.zms.common.connections.NwsConnection;
import com.dorvovan.zms.common.exceptions.CommandException;
import com.dorvovan.zms.common.exceptions.RollbackFailureException;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsProv.components.device.entity.DeviceEntity;
import com.dorvovan.zms.nws.NwsMessage.NWSDeviceInfo;

import java.util.Stack;

public class SnmpConnection implements NwsConnection
{
	// =======================================================================
	// Public Member Functions
	// =======================================================================
	
	/*--------------------------------------------------------------------
	 * SnmpConnection
	 *
	 * Description: Constructor
	 *--------------------------------------------------------------------*/
	public SnmpConnection (DeviceEntity devEntity)
	{
		this.devEntity=devEntity;
		devInfo = null;
		rollBackStack = new Stack();
	} // SnmpConnection()
	
	
	/**
	 * Pops last-in first-out so the most recent change is undone first. The first undo that throws
	 * stops the loop, leaving the older commands not undone, and the failure is wrapped in a
	 * RollbackFailureException. The finally clause empties the stack in every case, so a later
	 * rollback cannot replay commands a second time.
	 */
	public void undoFromDevice()
	throws RollbackFailureException
	{
		
		try 
		{
			NwsCommand cmd = null;
			while (rollBackStack.empty() == false)
			{
				cmd = (NwsCommand)rollBackStack.pop();
				cmd.undo();
			}
		}
		catch (CommandException exp)
		{
			throw new RollbackFailureException (exp, null);
		}
		finally
		{
			rollBackStack.clear();
		}
	}


	/*--------------------------------------------------------------------
	 * createCommand
	 *--------------------------------------------------------------------*/
	public NwsCommand createCommand (CSEntityData entity)
	{
		// Rejects an entity from another device, because the adapter would otherwise send its
		// request to this connection's device address.
		if (!devEntity.isMyEntity(entity)) {
			throw new CommandException("CS_OPER_ERROR",
					"the entity is in wrong snmp conn", entity);
		}
		SnmpAdapterFactory sat = SnmpAdapterFactory.getInstance();
		EntityHandle eh = entity.getEntityHandle();
		SnmpAdapter sa =
			sat.createAdapter(eh.getTypeAsString());
		sa.setConnection (this);
		sa.setEntityData (entity);
		return (sa);
	} // createCommand()


	public void addToRollbackStack(NwsCommand command)
	{
		// The push order matters because undoFromDevice replays commands in reverse, so callers
		// should push each command once it has been applied.
		rollBackStack.push (command);
	}

	/*--------------------------------------------------------------------
	 * loadDataFromDB
	 *
	 *--------------------------------------------------------------------*/
	private CSEntityData loadDataFromDB (EntityHandle entHandle)
	{
		DsCommand dsCommand = devEntity.getTransOper().getDBConnection()
				.createCommand(entHandle.getObjectName());
		return (CSEntityData) dsCommand.get(entHandle);
	} // loadDataFromDB()


	/*--------------------------------------------------------------------
	 * getDeviceInfo
	 *
	 *--------------------------------------------------------------------*/
	public NWSDeviceInfo getDeviceInfo()
	{
		// Built on first use from the device's IP and its preferred community name, which is
		// passed as both of the last two arguments. It is cached afterwards, so later changes to
		// the device data are not picked up by this connection.
		if (devInfo == null) {
			CSDeviceData devData = devEntity.getDevice();
			devInfo = new NWSDeviceInfo(devData.getDeviceIP(), 
					devData.getPrefCommName(), devData.getPrefCommName());
		}
		return (devInfo);
	} // getDeviceInfo()


  /*-------------------------------------------------------------------
   * commit
   *-------------------------------------------------------------------*/
  public OperationStatus 
  commit()
  {
    // Only drops the undo history; nothing is sent to the device here, and the result is always
    // SUCCESS.
    rollBackStack.clear ();
    return (new OperationStatus(OperationStatus.SUCCESS, "COMMON_SUCCESS"));
  }	
  // commit()	
	
	
	public DsConnection getDsConnection()
	{
		return devEntity.getTransOper().getDBConnection();
	}

	// =======================================================================
	// Data Members
	// =======================================================================
	private NWSDeviceInfo devInfo;	// Info needed by NWS to comm with the device.
	private Stack rollBackStack;
	
	// SnmpConnection() has only one devEntity during its life cycle.
	private DeviceEntity devEntity;
  public int getNextIndex(String next) throws CommandException {
    // Creates a fresh helper on each call; no state is kept between lookups.
    SnmpNextIndex snextIndex = new SnmpNextIndex(this);
    return snextIndex.getNextIndex(next);
  }
  public int getHigherIfIndex(int ifIndex) throws CommandException {
    SnmpStack st = new SnmpStack(this);
    return st.getHigherIfIndex(ifIndex);
  }
  public DeviceEntity devEntity() {
     return devEntity;
  }
  public String getIpAddress() {
    // Returns null rather than failing when no device entity is set.
    return devEntity == null? null:
      devEntity.getDevice().getDeviceIP().getCurrentValue();
  }
}
