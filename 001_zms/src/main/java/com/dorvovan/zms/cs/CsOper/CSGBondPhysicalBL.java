package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSATMLogicalData;
import com.dorvovan.zms.cs.CsData.CSBondGroupPhysicalData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Bond group business logic for G-bond cards, layered over the generic bond group physical
 * operations with a per-card group limit and port range checks.
 */
public class CSGBondPhysicalBL extends CSBondGroupPhysicalBL
{

	/**
	 *  The starting port for the new bond group.
	 * @return The starting port.
	 */
	protected int getStartingPortId()
	{
		return 1;
	}

	protected void addBondGroup(CSBondGroupPhysicalData bondGroup) throws ZMSException
	{

		// The lock is static, so adds from every instance run one at a time and two concurrent
		// requests cannot take the same port or exceed the card limit.
		synchronized (lock)
		{

			// add the bond group.
			super.addBondGroup(bondGroup);

			// If the ATM logical data cannot be read back, the group just created is removed from
			// both the device and the database, committed, and the original exception is rethrown.
			try
			{
				// update the ATMLogical data from the device.
				updateAtmLogicalDataFromDevice(bondGroup);
			}
			catch (ZMSException zmsE)
			{
				// remove bond group from the device and DB.
				deleteGroupPhyFromDevice(bondGroup);
				// The superclass delete is called directly so the ATM logical is not sent
				// downstream for a group that is being undone.
				super.deleteGroupPhyFromDB(bondGroup);

				// commit the database transaction.
				commitChanges(transId);

				throw zmsE;
			}
		}
	}

	/**
	 * Rollback after an add is a no-op that always reports success, because addBondGroup already
	 * undoes a failed add itself.
	 */
	protected OperationStatus addRollback() throws ZMSException
	{
		return new OperationStatus(OperationStatus.SUCCESS, "COMMON_SUCCESS");
	}

	/**
	 *  Deletes a CSBondgroupPhysicalData from the Database and
	 *  sends its ATMLogical to DS.
	 */
	protected void deleteGroupPhyFromDB(CSBondGroupPhysicalData data) throws ZMSException
	{
		// the ATM logical, found through the group's row, before that row goes
		CSATMLogicalData atmData = getATM(data);

		// delete the bond group from DB.
		super.deleteGroupPhyFromDB(data);

		// send the ATM logical to Downstream.
		sendToDs(atmData, ZMSRequestTypes.DELETE);

	}

	/**
	 *  Delete the bond group from the device.
	 */
	protected void deleteGroupPhyFromDevice(CSBondGroupPhysicalData data)
			throws ZMSException
	{

		// Get the deviceHandle for this bondgroup
		DeviceHandle devH = getDeviceHandle(data);

		// get the other required data from the bond group physical data object.
		int bondGroupIfIndex = data.getIfIndex().getCurrentValue();
		int lineGroupIfIndex = data.getLineGroupId().getCurrentValue();

		// admin down the bond group on the device, then delete it.
		updateAdminStatusOnDevice(data, 2);

		// Both translations are removed before the stack entry that links the bond group to the
		// line group.
		deleteIfTranslateFromDevice(devH, lineGroupIfIndex);
		deleteIfTranslateFromDevice(devH, bondGroupIfIndex);
		deleteStackFromDevice(devH, bondGroupIfIndex, lineGroupIfIndex);

	}

	/**
	 *  Validates an add request.
	 *  <p>
	 *  Checks the number of bond groups on the card, the name and the port id.
	 */
	protected void validateAddRequest() throws ZMSException
	{

		// Requests from the CSS service type skip all validation, including port assignment.
		if (!request.getRequestingServiceType()
				.equals("CSS"))
		{

			List assignedGroups = new ArrayList();
			Iterator iter = request.getKeys();
			while (iter.hasNext())
			{

				// get the card
				Integer key = (Integer) iter.next();
				CommonRequestElement reqElem = request.getCommonRequestElement(key);
				CSBondGroupPhysicalData bondGroup = (CSBondGroupPhysicalData) reqElem.getData();
				CardHandle cardH = (CardHandle) bondGroup.getEntityHandle().getHandle("Card");

				// get the existing bond groups on this card.
				Map existingGroupMap = getExistingBondGroupsOnCard(cardH);

				// check if cardH is an adsl72 bonded card or not.
				boolean isAdsl72Bonded = TypeUtils.isADSL72BondedCard(cardH);

				boolean isAdsl72BBonded = TypeUtils.isADSL72BBondedCard(cardH);

				// set the maximum number of bond groups allowed depending on
				// the card type.
				int maxBondGroupsAllowed = 24;
				// Either ADSL72 bonded card variant allows 36 groups; every other card allows 24.
				if (isAdsl72Bonded || isAdsl72BBonded)
				{
					maxBondGroupsAllowed = 36;
				}

				// The limit check runs before the port checks, so a full card fails even when the
				// requested port is free.
				if (existingGroupMap.size() >= maxBondGroupsAllowed)
				{
					OperationStatus failOs = new OperationStatus(OperationStatus.FAILURE, "COMMON_FAILURE");
					response.getCommonResponseElement(key).setStatus(failOs);
					throw new ZMSException("CS_BOND_GROUP_NO_PORTS");
				}

				// verify the name is unique
				verifyNameIsUnique(bondGroup, existingGroupMap, key);

				int portId = bondGroup.getIfTypePortId().getCurrentValue();

				// Only the plain ADSL72 bonded flag raises the upper bound to 72, so a B-variant
				// card accepts ports 1 to 48 while still allowing 36 groups.
				if ((portId >= this.getLowestValidUserSpecifiedPortId())
						&& (portId <= this.getHighestValidUserSpecifiedPortId(isAdsl72Bonded)))
				{

					// validate that the port is unused
					verifyPortIdUnused(bondGroup, portId, existingGroupMap, key);

				}
				else
				{

					// Zero means use the next available.
					// All other port ids are invalid.
					if (portId != 0)
					{
						OperationStatus failOs = new OperationStatus(OperationStatus.FAILURE, "COMMON_FAILURE");
						response.getCommonResponseElement(key).setStatus(failOs);
						throw new ZMSException("CS_BOND_GROUP_INVALID_PORT_ADSL");
					}

					// Get the nextAvailablePortId, past the ports given to earlier groups of this
					// request on the same card, and set it into the data
					putAssignedGroups(assignedGroups, cardH, existingGroupMap, false);
					int assignedPortId = getNextAvailablePortId(bondGroup,
							existingGroupMap, key);
					// The assigned port is written back into the request data, so later steps see
					// a real port instead of 0.
					bondGroup.setIfTypePortId(assignedPortId);
					assignedGroups.add(bondGroup);

				}
			}
		}
	}

	/**
	 *  The lowest valid port id that the user can specify.
	 * @return The lowest valid port id that the user can specify.
	 */
	protected int getLowestValidUserSpecifiedPortId()
	{
		return 1;
	}

	/**
	 * The Highest valid port id that the user can specify.
	 * @param isAdsl72Bonded whether the card is an adsl72 bonded card
	 * @return The highest valid port id that the user can specify.
	 */
	protected int getHighestValidUserSpecifiedPortId(boolean isAdsl72Bonded)
	{

		if (isAdsl72Bonded)
		{
			return 72;
		}
		else
		{
			return 48;
		}
	}

	/**
	 *  Return the ATM child of the bondgroup.
	 * @param bondGroup the bond group
	 * @return the ATM logical data of the bond group
	 */
	private CSATMLogicalData getATM(CSBondGroupPhysicalData bondGroup)
			throws ZMSException
	{

		BaseFilter filter = new BaseFilter("ATM_Logical");
		filter.setQueryElement("lineGroupId",
				bondGroup.getLineGroupId().getCurrentValueAsString());
		CommonResponse dsRsp = listChildren(bondGroup, filter);

		if (!CSBLOperUtil.isOk(dsRsp))
		{
			Debug.trace("ConfigService", 1, "Error retrieving ATM logical for "
					+ bondGroup.getHandle() + " : " + dsRsp.getOverallStatus());
			throw new ZMSException(
					"Error retrieving ATM logical for bond group.\nError="
							+ dsRsp.getOverallStatus().toString());
		}
		else
		{
			// Exactly one ATM child must match the line group id; none or several is treated as an
			// error.
			if (dsRsp.size() == 1)
			{
				return (CSATMLogicalData) dsRsp.getCommonResponseElement(new Integer(0)).getData();
			}
			else
			{
				Debug.trace("ConfigService", 1, "Error retrieving ATM logical for "
						+ bondGroup.getHandle() + ".\nResponse=" + dsRsp);
				throw new ZMSException(
						"Error retrieving ATM logical for bond group.");
			}
		}
	}

	/**
	 * Static lock object so that the bond group add requests are
	 * executed one at a time.
	 * <p>
	 * This is used in the addBondGroup() function.
	 */
	private static Object lock = new Object();

}
