package com.dorvovan.zms.fm.tp.TpOper;

import com.adventnet.snmp.beans.TrapEvent;
import com.adventnet.snmp.mibs.LeafSyntax;
import com.adventnet.snmp.mibs.MibNode;
import com.adventnet.snmp.mibs.MibTrap;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpPDU;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.datas.EntityData;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.common.handles.TrapEventHandle;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.fm.fs.FsData.FSTrapEventData;
import com.dorvovan.zms.fm.fs.FsData.FSTrapV1VarBindsData;
import com.dorvovan.zms.fm.fs.FsData.FSTrapVarBindsData;
import com.dorvovan.zms.fm.fs.FsOper.FSUtil;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Processes SNMPv1 traps from IPD devices.
 */
public class IPDV1EventProcessor extends TPV1EventProcessor {

	public IPDV1EventProcessor() {
		super();
	}

	public IPDV1EventProcessor(TrapEvent trap) {
		super(trap);
	}

	// -------------------------------------------------------------------------
	// PUBLIC METHODS
	// -------------------------------------------------------------------------
	/**
	 * This method checks to see if a trap exists in the data store. If the trap
	 * exists, append it to the existing trap list; else append it to the new
	 * trap list.
	 * 
	 * @param trapData
	 *            The trap to check
	 * @param existingTraps
	 *            Append the trap to this vector if the trap exists
	 * @param newTraps
	 *            Append the trap to this vector if this trap does not exist
	 */
	public void checkTrapExists(FSTrapEventData trapData, Vector existingTraps,
			Vector newTraps) throws Exception {
		// Define a BaseFilter for the trap OID
		BaseFilter filter = new BaseFilter("TrapEvent");
		filter.setQueryElement("snmpTrapOid", trapData
				.getSnmpTrapOIDAsString());
		CommonResponse response = FSUtil.listFromDS(trapData.getEntityHandle()
				.getParentHandle(), filter, "FS");

		boolean foundTrap = false;
		// A status of 1 is taken as success; any other status or an empty list counts as not
		// found.
		if (response != null
				&& response.getOverallStatus().getStatus() == OperationStatus.SUCCESS
				&& response.size() > 0) {
			FSTrapEventData retrievedTrap = null;
			for (int i = 0; i < response.size(); i++) {
				retrievedTrap = (FSTrapEventData) response
						.getCommonResponseElement(i).getData();
				// Matches are compared by handle only, and every match is collected, so one
				// incoming trap can add several stored traps to existingTraps.
				if (FSUtil.handlesEqual(trapData, retrievedTrap)) {
					// Copies the incoming trap code onto the stored record so the existing trap
					// carries the current code.
					retrievedTrap.setTrapCode(trapData.getTrapCode());
					existingTraps.add(retrievedTrap);
					foundTrap = true;
				}
			}
		}
		// The incoming trap is added to newTraps only when no stored trap matched.
		if (!foundTrap) {
			newTraps.add(trapData);
		}
	}

	/**
	 * Creates a trap event, overrides following method createTrapEventData()
	 * 
	 * @return Trap Event data to object.
	 */
	protected FSTrapEventData createTrapEventData() {
		FSTrapEventData trapData = null;
		try {
			trapData = new FSTrapEventData();
			trapData.setVersion("1");
			initVarBinds(trapData);

			// initVarBinds swallows its own exceptions, so a null trapName is the signal that
			// parsing failed; throwing here sends control to the catch below, which returns null.
			if (trapName == null)
				throw new NullPointerException(
						"Could not retrieve trapName from the IPD Trap");

			Debug.trace("FaultService", 3, "Trap name: " + trapName);
			Debug.trace("FaultService", 3,	"Trap originating device: " + trap.getRemoteHost());

			// monitored device name or trapSequencer name
			String deviceName = trap.getRemoteHost();
			BaseHandle deviceHandle = null;
			// When a trap sequencer is present its device name and handle replace the sender's
			// address; without one the trap is treated as coming from an unmanaged device.
			if (trapSequencer != null) {
				deviceName = trapSequencer.getDeviceName();
				deviceHandle = trapSequencer.getDeviceHandle();
			}

			trapData.setName(trapName);
			trapData.setSeverity(trapVarBinds.getTrapSeverity());
			trapData.setDescription(((FSTrapV1VarBindsData) trapVarBinds)
					.getDescription());
			trapData.setTimeOfEvent(System.currentTimeMillis());
			trapData.setDeviceIp(trap.getRemoteHost());
			trapData.setDeviceName(deviceName);

			trapData.setCommunity(trap.getCommunity());
			trapData.setEnterprise(trap.getTrapPDU().getEnterprise()
					.toString());
			trapData.setTrapType(trap.getTrapType());
			trapData.setSpecificType(trap.getSpecificType());
			trapData.setRemoteHost(trap.getRemoteHost());
			trapData.setRemotePort(trap.getRemotePort());

			trapData.setSnmpTrapOID(trapVarBinds.getTrapOID());
			trapData.setProviderId(trapVarBinds.getProviderId());
			trapData.setTimestamp(0L);
			trapData.setInstanceKey(0L);

			// Find the appropriate entity handle, populate it with the Agent's
			// ObjectId
			EntityHandle parentHandle = null;

			if (deviceHandle != null) {
				EntityData data = TPUtil.getEntityData(trapData, deviceHandle);
				if (data != null) {
					parentHandle = data.getEntityHandle();
				}
			} else {
				// A RootHandle is used as the parent for unmanaged devices, and infoTrap marks the
				// trap as not to be written to the database.
				parentHandle = new RootHandle();
				infoTrap = true;
				Debug.trace("FaultService", 3,
						"Trap from non-ZMS device - " + deviceName + ", "
								+ trapData.getNameAsString()
								+ " trap will not be logged to database");
			}

			// Populate the TrapEvent handle with the entity handle info and
			// with
			// the group id.
			TrapEventHandle trapHandle = (TrapEventHandle) trapData.getHandle();
			trapHandle.setParentHandle(parentHandle);
			// parentHandle stays null if getEntityData finds no entity for a known device; this
			// line then throws and the method returns null.
			trapHandle.setGroupId(parentHandle.getGroupId().getCurrentValue()); 

			// Names without an entry leave the trap code unset; the trap is still returned.
			Integer trapCode = (Integer) IPDTrapCodes.get(trapName);
			if (trapCode != null) {
				trapData.setTrapCode(trapCode);
				Debug.trace("FaultService", 3,
						"IPDV1EventProcessor.createTrapEventData(): "
								+ trapName + " on "
								+ ((FSTrapV1VarBindsData) trapVarBinds)
										.getSource() + " was assigned trapCode "
								+ trapCode + " and a handle of type "
								+ parentHandle.getClass().getName());
			} else {
				Debug.trace("FaultService", 3,
						"IPDV1EventProcessor received an unknown trap type ("
								+ trapName + ") on "
								+ ((FSTrapV1VarBindsData) trapVarBinds)
										.getSource());
			}
		} catch (Exception e) {
			Debug.katch("FaultService", e);
			Debug.trace("FaultService", 1, "'"
					+ trap.getRemoteHost()
					+ "' received a trap that is unknown to ZMS: " + trapName);
			// Callers receive null for any trap that could not be built.
			return null;
		}
		return trapData;
	}

	/**
	 * Creates a trap event during resync
	 * 
	 * @param deviceIp
	 * @param deviceName
	 * @param deviceHandle
	 * @param varbinds
	 * @return Trap Event data to object.
	 */
	protected FSTrapEventData createTrapEventData(final String deviceIp,
			final String deviceName, final BaseHandle deviceHandle,
			SnmpVarBind[] varbinds) {
		FSTrapEventData trapData = null;
		try {
			trapData = new FSTrapEventData();
			trapData.setVersion("1");
			initVarBinds(trapData, varbinds);

			// The enterprise OID is taken as the first seven arcs of the first varbind's OID;
			// fewer than seven arcs or an empty varbind array throws and the method returns null.
			int[] oid = varbinds[0].getObjectID().toIntArray();
			int[] entOidNum = { oid[0], oid[1], oid[2], oid[3], oid[4], oid[5],	oid[6] };
			SnmpOID enterpriseOid = new SnmpOID(entOidNum);

			// Generic type 6 (enterpriseSpecific) with the specific type parsed from the trap OID;
			// a non-numeric trap OID or an unknown trap makes this throw.
			MibTrap mibTrap = TPEventProcessor.mibOper.getMibTrap(enterpriseOid, 6, Integer.parseInt(trapVarBinds.getTrapOID()));
			trapName = mibTrap.getName();
			if (trapName == null)
				throw new NullPointerException("Could not retrieve trap name from the IPD Trap");

			trapData.setName(trapName);
			trapData.setSeverity(trapVarBinds.getTrapSeverity());
			trapData.setDescription(((FSTrapV1VarBindsData) trapVarBinds).getDescription());
			trapData.setTimeOfEvent(System.currentTimeMillis());
			trapData.setDeviceIp(deviceIp);
			trapData.setDeviceName(deviceName);
			trapData.setSnmpTrapOID(trapVarBinds.getTrapOID());
			trapData.setProviderId(trapVarBinds.getProviderId());
			trapData.setTimestamp(0L);

			// Find the appropriate entity handle,
			// populate it with the Agent's ObjectId
			EntityHandle parentHandle = null;
			if (deviceHandle != null) {
				EntityData data = TPUtil.getEntityData(trapData, deviceHandle);
				if (data != null) {
					parentHandle = data.getEntityHandle();
				}
			}

			// Populate the TrapEvent handle with the entity handle info
			// and with the group id.
			TrapEventHandle trapHandle = (TrapEventHandle) trapData.getHandle();
			trapHandle.setParentHandle(parentHandle);
			// No RootHandle fallback exists on the resync path, so a null or unresolved
			// deviceHandle leaves parentHandle null and this line throws.
			trapHandle.setGroupId(parentHandle.getGroupId().getCurrentValue()); 

			Integer trapCode = (Integer) IPDTrapCodes.get(trapName);
			if (trapCode != null) {
				trapData.setTrapCode(trapCode);
				Debug.trace("FaultService", 3,
						"IPDV1EventProcessor.createTrapEventData(): "
								+ trapName + " on "
								+ ((FSTrapV1VarBindsData) trapVarBinds)
										.getSource() + " was assigned trapCode "
								+ trapCode + " and a handle of type "
								+ parentHandle.getClass().getName());
			} else {
				Debug.trace("FaultService", 3,
						"IPDV1EventProcessor received an unknown trap type ("
								+ trapName + ") on "
								+ ((FSTrapV1VarBindsData) trapVarBinds)
										.getSource());
			}

		} catch (Exception e) {
			Debug.katch("FaultService", e);
			Debug.trace("FaultService", 1,
					"Alarm resync for '" + deviceIp
							+ "' received a trap that is unknown to ZMS");
			return null;
		}

		return trapData;
	}

	// -------------------------------------------------------------------------
	// PROTECTED METHODS
	// -------------------------------------------------------------------------
	/**
	 * Processes a trap event, overrides following method initVarBinds()
	 * 
	 * @param trapData
	 *            Trap Event data to be parsed.
	 */
	protected void initVarBinds(FSTrapEventData trapData) {
		SnmpPDU trapPDU = trap.getTrapPDU();
		Vector snmpVarBinds = trapPDU.getVariableBindings();
		SnmpVarBind[] svbArray = (SnmpVarBind[]) snmpVarBinds.toArray(new SnmpVarBind[0]);
		initVarBinds(trapData, svbArray);
	}

	/**
	 * Processes a trap event, overrides following method initVarBinds()
	 * 
	 * @param trapData
	 *            Trap Event data to be parsed.
	 * @param varbinds
	 *            Trap Events to be parsed.
	 */
	protected void initVarBinds(FSTrapEventData trapData, SnmpVarBind[] varbinds) {
		try {
			SnmpVarBind snmpVarBind = null;
			String varBindName = null;
			String varBindValue = null;
			MibNode mibNode = null;
			LeafSyntax leaf = null;
			SnmpString str = null;
			int numVarBinds = varbinds.length;

			// Create new variable bindings that have the mibName and mibValue
			for (int i = 0, j = 1; i < numVarBinds; i++, j++) {
				snmpVarBind = varbinds[i];
				mibNode = TPEventProcessor.mibOper.getMibNode(snmpVarBind.getObjectID());
				if (mibNode == null) {
					Debug.trace("FaultService", 1, "OID "
							+ snmpVarBind.getObjectID().toString()
							+ " not found in MIBs, ignoring this trap varbind");
					continue;
				}

				varBindName = mibNode.getLabel();
				leaf = mibNode.getSyntax();

				// For syntax type 3 the value is re-wrapped in an SnmpString and converted with
				// toByteString instead of the plain toString used for other types.
				if (leaf.getType() == 3) {
					str = new SnmpString(snmpVarBind.getVariable().toString());
					varBindValue = str.toByteString();
				} else {
					varBindValue = snmpVarBind.getVariable().toString();
				}

				trapData.setVarBind(j, varBindName + "=" + varBindValue);
				Debug.trace("FaultService", 3, "VarBind" + j + ": "
						+ varBindName + " = " + varBindValue);
			}

			// Must run after all setVarBind calls so trapVarBinds reflects the varbinds just
			// stored; the set* calls that follow read the raw varbinds, not trapVarBinds.
			trapVarBinds = trapData.getVarBindsAsData();

			// This uses the instance's trap even during resync, where the varbinds come from the
			// caller; the resync path overwrites trapName afterwards from the MIB.
			setTrapName(trap);
			setTrapSlotID(varbinds);
			setTrapPortID(varbinds);
			setTrapSeverity(varbinds);

		} catch (Exception e) {
			// Any failure is only logged; trapVarBinds and the trap fields may then be partly set,
			// and callers go on to read them.
			Debug.katch("FaultService", e);
		}
	}

	/**
	 * Checks whether two trap events are equal.
	 * 
	 * @param trap1
	 * @param trap2
	 * @return true if two events of the following parameters are equal
	 */
	protected boolean eventsAreEqual(FSTrapEventData trap1,
			FSTrapEventData trap2) {
		// Traps differ if class, device IP, name or any of shelf, slot, port type or port ID
		// differ; the other varbinds are not compared.
		if (!trap1.getClass().equals(trap2.getClass()))
			return false;

		if (!trap1.getDeviceIpAsString().equals(trap2.getDeviceIpAsString()))
			return false;

		if (!trap1.getNameAsString().equals(trap2.getNameAsString()))
			return false;

		// Check if the varBinds are equal
		FSTrapVarBindsData vb1 = trap1
				.getVarBindsAsData();
		FSTrapVarBindsData vb2 = trap2
				.getVarBindsAsData();

		if (vb1.getShelfId() != vb2.getShelfId())
			return false;

		if (vb1.getSlotId() != vb2.getSlotId())
			return false;

		if (vb1.getPortType() != vb2.getPortType())
			return false;

		if (vb1.getPortId() != vb2.getPortId())
			return false;

		// Everything checks out.
		return true;
	}

	// -------------------------------------------------------------------------
	// Other PUBLIC METHODS
	// -------------------------------------------------------------------------
	/**
	 * Fetches active alarms from a device, overrides the following method
	 * fetchAlarmsFromDevice().
	 * 
	 * Not Implemented.
	 * 
	 * @param deviceIp
	 * @param deviceName
	 * @param communityName
	 * @param device
	 */
	public void fetchAlarmsFromDevice(final String deviceIp, String deviceName,	String communityName, BaseData device) {

	}

	/**
	 * Sets and returns trapName.
	 * 
	 * @param trap TrapEvent.
	 * @return trapName.
	 */
	public String setTrapName(TrapEvent trap) {

		String enterpriseOID	= trap.getTrapPDU().getEnterprise().toString();
		int trapType			= trap.getTrapType();

		// Both this enterprise prefix and the generic SNMPv2 trap OID are mapped to standard trap
		// names by generic trap type; any other enterprise takes its name from the MIB trap
		// definition. A trap type outside 0-6 leaves trapName unchanged.
		if ((enterpriseOID.startsWith(".1.3.6.1.4.1.8059.1.4.1.1"))	|| (enterpriseOID.equals(".1.3.6.1.2.1.11"))) {

			if (trapType == 0) {
				trapName = "coldStart";
			} else if (trapType == 1) {
				trapName = "warmStart";
			} else if (trapType == 2) {
				trapName = "linkDown";
			} else if (trapType == 3) {
				trapName = "linkUp";
			} else if (trapType == 4) {
				trapName = "authenticationFailure";
			} else if (trapType == 5) {
				trapName = "egpNeighborLoss";
			} else if (trapType == 6) {
				trapName = "enterpriseSpecific";
			}

		} else {

			trapName = trap.getTrapDefinition().getName();
		}

		return trapName;
	}

	// ---------
	// Find the slotID using the ifIndex from the variable binding in a trap
	// ---------
	/**
	 * Sets slotID from the variable binding in a trap.
	 * 
	 * @param varbinds trap's variable bindings.
	 */
	public void setTrapSlotID(SnmpVarBind[] varbinds) {
		int iVarBinds		= varbinds.length;
		String sVarBind		= "";
		String sVarBindValue = "";
		// Reset before the scan so a trap without an ifIndex varbind reports slot 0 rather than a
		// value left over from an earlier trap.
		trapSlotID			= 0;

		for (int i = 0; i < iVarBinds; i++) {
			sVarBind		= varbinds[i].toString();
			sVarBindValue	= varbinds[i].getVariable().toString();

			// Only the first ifIndex varbind is used; later ones are ignored because of the break.
			// The match is on varbinds[i].toString(), so it relies on that string beginning with
			// the OID.
			if (sVarBind.startsWith(".1.3.6.1.2.1.2.2.1.1.") ) {

				trapSlotID = Integer.parseInt(sVarBindValue.substring(0, 2));
				if (trapSlotID > 14) {
					trapSlotID = trapSlotID / 10;
				}

				break;
			}
		}
	}

	// ---------
	// Find the port number using the ifIndex from the variable binding in a trap
	// ---------
	/**
	 * Sets portID from the variable binding in a trap.
	 * 
	 * @param varbinds trap's variable bindings.
	 */
	public void setTrapPortID(SnmpVarBind[] varbinds) {
		int iVarBinds		= varbinds.length;
		String sVarBind		= "";
		String sVarBindValue = "";
		trapPortID			= 0;

		for (int i = 0; i < iVarBinds; i++) {
			sVarBind		= varbinds[i].toString();
			sVarBindValue	= varbinds[i].getVariable().toString();

			if (sVarBind.startsWith(".1.3.6.1.2.1.2.2.1.1.")) {

				// Takes characters 2-3 of the ifIndex value as the port, so "120405" gives port 4.
				// A value shorter than four characters throws StringIndexOutOfBoundsException,
				// which reaches the catch in initVarBinds and skips setTrapSeverity.
				trapPortID = Integer.parseInt(sVarBindValue.substring(2, 4));
				break;
			}
		}
	}

	// ---------
	// Find the severity from the variable binding in a trap
	// ---------
	/**
	 * Sets severity from the variable binding in a trap.
	 * 
	 * @param varbinds trap's variable bindings.
	 */
	public void setTrapSeverity(SnmpVarBind[] varbinds) {
		int iVarBinds	= varbinds.length;
		String sVarBind = "";
		// Default severity is 5; only a linkDown trap carrying an ifIndex varbind is raised to 1.
		trapSeverity	= 5;

		for (int i = 0; i < iVarBinds; i++) {
			sVarBind = varbinds[i].toString();

			// trapName may still be null when this is called directly rather than through
			// initVarBinds, so it is filled in from the current trap before the comparison.
			if (trapName == null) 
				setTrapName(trap);

			if (sVarBind.startsWith(".1.3.6.1.2.1.2.2.1.1.")	&& (trapName.equals("linkDown")))
			{
				trapSeverity = 1;
				break;
			}
		}
	}

	// -------------------------------------------------------------------------
	// DATA
	// -------------------------------------------------------------------------

	/** Stores the IPD specific trap name codes        */
	protected static Hashtable IPDTrapCodes;

	static // Static Initializer
	{
		try {
			IPDTrapCodes = new Hashtable();
			// Maps trap names to the codes stored on each trap; names produced by setTrapName but
			// absent here, such as linkUp variants of other names or egpNeighborLoss, get no code.
			IPDTrapCodes.put("authenticationFailure", new Integer(401));
			IPDTrapCodes.put("coldStart", new Integer(402));
			IPDTrapCodes.put("warmStart", new Integer(403));
			IPDTrapCodes.put("envFanTrap-v1", new Integer(404));
			IPDTrapCodes.put("linkUp", new Integer(405));
			IPDTrapCodes.put("linkDown", new Integer(406));
			IPDTrapCodes.put("invIfModPresentTrap-v1", new Integer(407));
			IPDTrapCodes.put("invIfModRemovedTrap-v1", new Integer(408));

		} catch (Exception e) {
			Debug.katch("FaultService", e);
		}
	}

	/**
	 * Per-instance parse state, overwritten on every trap; one instance is not meant to handle two
	 * traps at once.
	 */
	String trapName		= null;
	int trapSlotID		= 0;
	int trapPortID		= 0;
	int trapSeverity	= 5;
}
