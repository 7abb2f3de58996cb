/*
 * Turns SNMPv1 traps from one device family into FSTrapEventData records that carry a trap name, a
 * numeric trap code, varbind text and a parent entity handle. createTrapEventData fills varbinds
 * through initVarBinds, which calls setTrapNameAndIfIndex and then the slot, port and severity
 * setters, all of which share state through the instance fields trapName, trapIfIndex, trapSlotID,
 * trapPortID and trapSeverity and the inherited trapVarBinds. The trap code is looked up first in
 * this class's table and then in TPEventProcessor.trapCodes. checkTrapExists then sorts a built
 * record into existing or new traps by querying stored TrapEvent rows.
 */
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
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.fm.fs.FsData.FSTrapEventData;
import com.dorvovan.zms.fm.fs.FsData.FSTrapV1VarBindsData;
import com.dorvovan.zms.fm.fs.FsData.FSTrapVarBindsData;
import com.dorvovan.zms.fm.fs.FsOper.FSUtil;

import java.util.Hashtable;
import java.util.Vector;

public class IPD4200V1EventProcessor extends TPV1EventProcessor {
    /**
     * Trap name to trap code table, shared by every instance and read in both createTrapEventData
     * methods before the inherited table, so a name present here wins; for example "linkDown"
     * yields 503 here whatever the inherited table holds for it.
     */
    protected static Hashtable IPD4200TrapCodes;
	static
	{
		try
		{
			// Keys are the names that setTrapNameAndIfIndex or the MIB lookup produce, so any name
			// added there needs an entry here or in the inherited table to get a code.
			IPD4200TrapCodes = new Hashtable();
			IPD4200TrapCodes.put("authenticationFailure", new Integer(501));
			IPD4200TrapCodes.put("warmStart", new Integer(502));
			IPD4200TrapCodes.put("linkUp", new Integer(504));
			IPD4200TrapCodes.put("linkDown", new Integer(503));
			IPD4200TrapCodes.put("adslAtucPerfLofsThreshTrap", new Integer(505));
			IPD4200TrapCodes.put("adslAtucPerfLossThreshTrap", new Integer(506));
			IPD4200TrapCodes.put("adslAtucPerfESsThreshTrap", new Integer(507));
			IPD4200TrapCodes.put("adslAtucRateChangeTrap", new Integer(508));
			IPD4200TrapCodes.put("adslAtucPerfLolsThreshTrap", new Integer(509));
			IPD4200TrapCodes.put("adslAtucInitFailureTrap", new Integer(510));
			IPD4200TrapCodes.put("adslAturPerfLofsThreshTrap", new Integer(511));
			IPD4200TrapCodes.put("adslAturPerfLossThreshTrap", new Integer(512));
			IPD4200TrapCodes.put("adslAturPerfLprsThreshTrap", new Integer(513));
			IPD4200TrapCodes.put("adslAturPerfESsThreshTrap", new Integer(514));
			IPD4200TrapCodes.put("adslAturRateChangeTrap", new Integer(515));
			IPD4200TrapCodes.put("adslAtucSesLThreshTrap", new Integer(516));
			IPD4200TrapCodes.put("adslAtucUasLThreshTrap", new Integer(517));
			IPD4200TrapCodes.put("adslAturSesLThreshTrap", new Integer(518));
			IPD4200TrapCodes.put("adslAturUasLThreshTrap", new Integer(519));
			IPD4200TrapCodes.put("devSecurityWebAuthenFailure", new Integer(520));
			IPD4200TrapCodes.put("devSecurityTelnetAuthenFailure", new Integer(521));
			IPD4200TrapCodes.put("dsx1LineStatusChange", new Integer(522));
			IPD4200TrapCodes.put("hdsl2ShdslLoopAttenCrossing", new Integer(523));
			IPD4200TrapCodes.put("hdsl2ShdslSNRMarginCrossing", new Integer(524));
			IPD4200TrapCodes.put("hdsl2ShdslPerfESThresh", new Integer(525));
			IPD4200TrapCodes.put("hdsl2ShdslPerfSESThresh", new Integer(526));
			IPD4200TrapCodes.put("hdsl2ShdslPerfCRCanomaliesThresh", new Integer(527));
			IPD4200TrapCodes.put("hdsl2ShdslPerfLOSWSThresh", new Integer(528));
			IPD4200TrapCodes.put("hdsl2ShdslPerfUASThresh", new Integer(529));
			IPD4200TrapCodes.put("hdsl2ShdslSpanInvalidNumRepeaters", new Integer(530));
			IPD4200TrapCodes.put("hdsl2ShdslLoopbackFailure", new Integer(531));
			IPD4200TrapCodes.put("hdsl2ShdslpowerBackoff", new Integer(532));
			IPD4200TrapCodes.put("hdsl2ShdsldeviceFault", new Integer(533));
			IPD4200TrapCodes.put("hdsl2ShdsldcContinuityFault", new Integer(534));
			IPD4200TrapCodes.put("hdsl2ShdslconfigInitFailure", new Integer(535));
			IPD4200TrapCodes.put("hdsl2ShdslprotocolInitFailure", new Integer(536));
			IPD4200TrapCodes.put("hdsl2ShdslnoNeighborPresent", new Integer(537));
			IPD4200TrapCodes.put("hdsl2ShdslLocalPowerLoss", new Integer(538));
			IPD4200TrapCodes.put("pdnDevFileXferEvent", new Integer(539));
			IPD4200TrapCodes.put("mpeCcn", new Integer(540));
			IPD4200TrapCodes.put("mpeSelfTestFailure", new Integer(541));
			IPD4200TrapCodes.put("mpeAlarmRelayInputStateChanged", new Integer(542));
			IPD4200TrapCodes.put("pdnEntPhySensorExtThresholdExceededSet", new Integer(543));
			IPD4200TrapCodes.put("pdnEntPhySensorExtThresholdExceededCleared", new Integer(547));
			IPD4200TrapCodes.put("pdnDslAtmBondAtucRateChange", new Integer(544));
			IPD4200TrapCodes.put("pdnDslAtmBondAturRateChange", new Integer(545));
			IPD4200TrapCodes.put("pdnDslAtmBondGroupStatusChange", new Integer(546));
			IPD4200TrapCodes.put("adslAtucPerfLprsThreshTrap", new Integer(548));
			IPD4200TrapCodes.put("atmfM4IfLcdAlarm", new Integer(549));
			IPD4200TrapCodes.put("atmfM4IfLosAlarm", new Integer(550));
			IPD4200TrapCodes.put("atmIfM4VclXConnCreated", new Integer(551));
			IPD4200TrapCodes.put("atmIfM4VclXConnDeleted", new Integer(552));
			IPD4200TrapCodes.put("atmIfM4VclXConnChanged", new Integer(553));
		}
		catch(Exception e)
		{
			// A failure is only logged, so the table may be left partly filled and later lookups
			// would then fall back to the inherited table.
			Debug.katch("FaultService",e);
		}
	}

	public IPD4200V1EventProcessor() {
	    super();
	}
	
	public IPD4200V1EventProcessor(TrapEvent trap) {
		super(trap);
    }
	    
	/**
	 * Searches the databases for the Trap and 
	 * perform three actions:
	 * 1) Set the trapCode
	 * 2) Add to existing traps
	 * 3) Add to new traps
	 */    
	public void checkTrapExists(FSTrapEventData trapData, Vector existingTraps, Vector newTraps) throws Exception 
	{
		// ... 1) create filter object
		BaseFilter filter = new BaseFilter("TrapEvent");
		// Only stored traps with the same SNMP trap OID are candidates; the handle comparison
		// below narrows them further.
		filter.setQueryElement("snmpTrapOid", trapData.getSnmpTrapOIDAsString() );

		// ... 2) retrieve list of Traps
		CommonResponse response = FSUtil.listFromDS(trapData.getEntityHandle().getParentHandle(), filter, "FS");

		// ... assume the Mib trap isn't in the database
		boolean foundTrap = false;

		// ... if null or empty then new trap
		if(response != null &&
		   response.getOverallStatus().getStatus() == OperationStatus.SUCCESS &&
		   response.size() > 0)
		{
			// The search runs under the parent of the trap's entity handle, so trapData must
			// already have a handle with a parent set, as createTrapEventData does.
			FSTrapEventData retrievedTrap = null;

			// ... loop through traps searching for match
			for(int i = 0; i < response.size(); i++)
			{
				// Each response element is cast to FSTrapEventData, so the data source must return
				// only that type for a TrapEvent filter.
				retrievedTrap = (FSTrapEventData) response.getCommonResponseElement(i).getData();

				// ... found reference in database
				if(FSUtil.handlesEqual(trapData, retrievedTrap))
				{
					// The stored record takes the code of the incoming trap, so trapData must
					// already carry its code before this call.
					retrievedTrap.setTrapCode(trapData.getTrapCode());
					// The loop does not stop at the first hit, so every stored record whose handle
					// matches is added, possibly more than one.
					existingTraps.add(retrievedTrap);
					foundTrap = true;
				}
			}
		}
			
		// A null response, a failed status or an empty list all leave foundTrap false, so the
		// incoming trap is treated as new.
		if(!foundTrap)
		{
			newTraps.add(trapData);
		}
	}

	/**
	 * Builds a record from the live trap held by the superclass, returning null when the name
	 * cannot be found or any step throws.
	 */
	protected FSTrapEventData createTrapEventData()
	{
		FSTrapEventData trapData = null;
		
		try
		{
			trapData = new FSTrapEventData();
			trapData.setVersion("1"); //SNMP version
			// Must run before the name check because initVarBinds is what sets trapName and
			// trapVarBinds.
			initVarBinds(trapData);
			
			
			// initVarBinds swallows its own errors, so a null name here is the only sign that
			// naming failed; throwing sends control to the catch below and the method returns
			// null.
			if(trapName == null)
			{
				throw new NullPointerException("Could not retrieve trapName from the IPD4200 Trap");
			}
			
			Debug.trace("FaultService", 3, "Trap name: " + trapName);
			Debug.trace("FaultService", 3, "Trap originating device: " + trap.getRemoteHost());
			// The remote host address stands in for the device name unless a sequencer supplies
			// one.
			String deviceName = trap.getRemoteHost();
			BaseHandle deviceHandle = null;
			
			// With no sequencer deviceHandle stays null, which later forces the root handle and
			// marks the trap as informational.
			if(trapSequencer != null) {
                deviceName = trapSequencer.getDeviceName();
                deviceHandle = trapSequencer.getDeviceHandle();
            }
			
			trapData.setName(trapName);
			trapData.setSeverity(trapVarBinds.getTrapSeverity());
			trapData.setDescription( ( (FSTrapV1VarBindsData) trapVarBinds).getDescription());
			// Time of event is the local receive time, not a time taken from the trap itself.
			trapData.setTimeOfEvent(System.currentTimeMillis());
			trapData.setDeviceIp(trap.getRemoteHost());
			trapData.setDeviceName(deviceName);
			trapData.setCommunity(trap.getCommunity());
			trapData.setEnterprise(trap.getTrapPDU().getEnterprise().toString());
			trapData.setTrapType(trap.getTrapType());
			trapData.setSpecificType(trap.getSpecificType());
			trapData.setRemoteHost(trap.getRemoteHost());
			trapData.setRemotePort(trap.getRemotePort());
			trapData.setSnmpTrapOID(trapVarBinds.getTrapOID());
			trapData.setProviderId(trapVarBinds.getProviderId());
			// Timestamp and instance key are zeroed here and left for later stages to assign.
			trapData.setTimestamp(0L);
			trapData.setInstanceKey(0L);
			
			EntityHandle parentHandle = null;
			
			// When a device handle exists but TPUtil finds no entity for it, parentHandle stays
			// null and the group id call below throws into the catch, so the method returns null.
			if(deviceHandle != null) {
                EntityData data = TPUtil.getEntityData(trapData, deviceHandle);
                if(data != null) {
                    parentHandle = data.getEntityHandle();
                }
            }

			else {
			    // ... trap originator not found in db
			    parentHandle = new RootHandle();
				// Marks the trap as coming from a device unknown to the database; the trace below
				// records that it will not be logged there.
				infoTrap = true;
			    Debug.trace("FaultService", 3, "Trap from non-ZMS device - " + deviceName + ", " + 
			            trapData.getNameAsString() + " trap will not be logged to database"); 
			}
			
			// The trap's own handle is tied to the device entity and inherits its group id, which
			// is how checkTrapExists later finds the right parent to search under.
			TrapEventHandle trapHandle = (TrapEventHandle)trapData.getHandle();
			trapHandle.setParentHandle(parentHandle);
			trapHandle.setGroupId((parentHandle.getGroupId().getCurrentValue()));
									
			// Two-step lookup: this class's table first, then the shared one; a name in neither
			// leaves the trap code unset but still returns the record.
			Integer trapCode = (Integer) IPD4200TrapCodes.get(trapName);
			if(trapCode == null) {
			    trapCode = (Integer) TPEventProcessor.trapCodes.get(trapName);
			}
			if ( trapCode != null )
			{
				trapData.setTrapCode(trapCode);
				// ... detailed logging
				Debug.trace("FaultService", 3, "IPD4200V1EventProcessor.createTrapEventData(): "
									+  trapName + " on " + ((FSTrapV1VarBindsData)trapVarBinds).getSource() 
							+ " was assigned trapCode " + trapCode + " and a handle of type " 
							+ parentHandle.getClass().getName());
			}
			else
			{
				Debug.trace("FaultService", 3, "IPD4200V1EventProcessor received an unknown trap type ("+trapName+") on "+ 
				       ((FSTrapV1VarBindsData)trapVarBinds).getSource());
			}
		}
		catch(Exception e)
		{
			// Any exception, including the deliberate one for a missing name, is logged with the
			// originating host and the name as far as it was known.
			Debug.katch("FaultService", e);
			Debug.trace("FaultService", 1, 
				"'" + trap.getRemoteHost() + "' received a trap that is unknown to ZMS: " + trapName);
			
			trapData = null;  // causes trap to be ignored
		}

		return trapData;
	}
	
	/**
	 * Builds a record from a varbind array fetched during alarm resync rather than from a received
	 * trap; the caller supplies device IP, name and handle.
	 */
	protected FSTrapEventData createTrapEventData(String deviceIp,
	                                              String deviceName,
	                                              BaseHandle deviceHandle,
	                                              SnmpVarBind[] varbinds)
	{
		FSTrapEventData trapData = null;
		
		try
		{
			trapData = new FSTrapEventData();
			trapData.setVersion("1"); //SNMP version
			initVarBinds(trapData, varbinds);
			
			
			// The enterprise OID is rebuilt from the first seven arcs of the first varbind's OID;
			// an empty array or an OID shorter than seven arcs throws and yields null.
			int[] oid = varbinds[0].getObjectID().toIntArray();
			
			// For example a first varbind OID of a.b.c.d.e.f.g.h.i gives the enterprise OID
			// a.b.c.d.e.f.g.
			int entOidNum[] = new int[] {oid[0], oid[1], oid[2], oid[3], oid[4], oid[5], oid[6]};
			SnmpOID enterpriseOid = new SnmpOID(entOidNum);
			
			//SNMPv1
			MibTrap mibTrap = TPEventProcessor.mibOper.getMibTrap(enterpriseOid, 
				6, Integer.parseInt(trapVarBinds.getTrapOID()));
			
			// The MIB lookup uses generic type 6, the value setTrapNameAndIfIndex labels
			// enterpriseSpecific, and the stored trap OID parsed as an int as the specific type; a
			// non-numeric trap OID or a missing MIB trap throws into the catch.
			trapName = mibTrap.getName();
		
			if(trapName == null)
			{
				throw new NullPointerException("Could not retrieve trap name from the IPD4200 Trap");
			}
			
			trapData.setName(trapName);
			trapData.setSeverity(trapVarBinds.getTrapSeverity());
			trapData.setDescription( ( (FSTrapV1VarBindsData) trapVarBinds).getDescription());
			trapData.setTimeOfEvent(System.currentTimeMillis());
			trapData.setDeviceIp(deviceIp);
			trapData.setDeviceName(deviceName);
			trapData.setSnmpTrapOID(trapVarBinds.getTrapOID());
			trapData.setProviderId(trapVarBinds.getProviderId());
			trapData.setTimestamp(0L);
			
			EntityHandle parentHandle = null;
			
			// There is no root-handle fallback here, so without a device entity parentHandle stays
			// null and the group id call below throws, making the method return null.
			if(deviceHandle != null) {
                EntityData data = TPUtil.getEntityData(trapData, deviceHandle);
                if(data != null) {
                    parentHandle = data.getEntityHandle();
                }
            }
			
			TrapEventHandle trapHandle = (TrapEventHandle)trapData.getHandle();
			trapHandle.setParentHandle(parentHandle);
			// The group id comes from the device entity, as in the other builder.
			trapHandle.setGroupId((parentHandle.getGroupId().getCurrentValue()));
									
			Integer trapCode = (Integer) IPD4200TrapCodes.get(trapName);
			if(trapCode == null) {
			    trapCode = (Integer) TPEventProcessor.trapCodes.get(trapName);
			}
			if ( trapCode != null )
			{
				trapData.setTrapCode(trapCode);
				// ... detailed logging
				Debug.trace("FaultService", 3, "IPD4200V1EventProcessor.createTrapEventData(): "
									+  trapName + " on " + ((FSTrapV1VarBindsData)trapVarBinds).getSource() 
							+ " was assigned trapCode " + trapCode + " and a handle of type " 
							+ parentHandle.getClass().getName());
			}
			else
			{
				Debug.trace("FaultService", 3, "IPD4200V1EventProcessor received an unknown trap type ("+trapName+") on "+ 
				       ((FSTrapV1VarBindsData)trapVarBinds).getSource());
			}
		}
		catch(Exception e)
		{
			// The log line names the resync device IP since there is no live trap sender on this
			// path.
			Debug.katch("FaultService", e);
			Debug.trace("FaultService", 1, 
				"Alarm resync for '" + deviceIp + "' received a trap that is unknown to ZMS");
			
			trapData = null;  // causes trap to be ignored
		}

		return trapData;
	}

		
	/**
	 * Converts the live trap PDU's varbind Vector to an array so both builders share the
	 * array-based overload.
	 */
	protected void initVarBinds(FSTrapEventData trapData)
	{
		SnmpPDU trapPDU = trap.getTrapPDU();
		Vector snmpVarBinds = trapPDU.getVariableBindings();
				
		SnmpVarBind [] svbArray = (SnmpVarBind[])snmpVarBinds.toArray(new SnmpVarBind[0]);
		
		initVarBinds(trapData, svbArray);
	}
	
	/**
	 * Fills the record's numbered varbind slots, derives trapVarBinds from them, then sets name,
	 * ifIndex, slot, port and severity; errors are logged and swallowed, leaving later fields
	 * unset.
	 */
	protected void initVarBinds(FSTrapEventData trapData, SnmpVarBind[] varbinds)
	{
		try
		{
			SnmpVarBind snmpVarBind = null;
			String varBindName = null;
			String varBindValue = null;
			MibNode mibNode = null;
			LeafSyntax leaf = null;
			SnmpString str = null;
		
			int numVarBinds = varbinds.length;

			// j is the 1-based slot number and advances even when a varbind is skipped, so with
			// three varbinds and the second unknown, slots 1 and 3 are filled and slot 2 is left
			// empty.
			for(int i=0, j=1; i < numVarBinds; i++, j++)
			{
				snmpVarBind = varbinds[i];
					
				mibNode = TPEventProcessor.mibOper.getMibNode(snmpVarBind.getObjectID());
				
				// A varbind whose OID has no MIB node is dropped rather than failing the whole
				// trap.
				if(mibNode == null) 
				{
			 	    Debug.trace("FaultService", 1, "OID " + snmpVarBind.getObjectID().toString() + " not found in MIBs, "
					    	+ "ignoring this trap varbind");
				}
				else
				{
					varBindName = mibNode.getLabel();
					leaf = mibNode.getSyntax();
	
					// Values of this syntax type are passed through SnmpString.toByteString; every
					// other type uses the variable's plain string form.
					if(leaf.getType() == 3)
					{
						str = new SnmpString(snmpVarBind.getVariable().toString());
						varBindValue = str.toByteString();
					}
					else
					{
						varBindValue = snmpVarBind.getVariable().toString();
					}
			
					// Each slot holds "label=value", the format getVarBindsAsData is expected to
					// parse.
					trapData.setVarBind(j, varBindName + "=" + varBindValue);
					
					Debug.trace("FaultService", 3, 
						"VarBind" + j + ": " + varBindName + " = " + varBindValue);
				}        
			}
			
			// Parsed before the name is known and before any extra ifIndex slot is added, so the
			// check below sees only what the device sent.
			trapVarBinds = trapData.getVarBindsAsData();
			
			// Name and ifIndex are derived from the inherited live trap field, even on the resync
			// path where the varbinds come from elsewhere.
			setTrapNameAndIfIndex(trap, varbinds);
			
			// Adds an ifIndex slot only when the parsed varbinds lacked one and a table column
			// matched; for example with 4 varbinds and trapIfIndex 7, slot 5 gets "ifIndex=7".
			if(trapVarBinds.getIfIndex() == 0 && trapIfIndex != -1)
			{
				trapData.setVarBind(numVarBinds + 1, "ifIndex" + "=" + trapIfIndex);
			}
			
			// Must follow setTrapNameAndIfIndex because setTrapSeverity tests trapName.
			setTrapSlotID(varbinds);
			setTrapPortID(varbinds);
			setTrapSeverity(varbinds);
		}
		catch(Exception e)
		{
			Debug.katch("FaultService", e);
		}
	}

	/**
	 * Two events match only with the same record class, device IP and trap name and identical
	 * shelf, slot, port type and port id; ifIndex and varbind values are not compared.
	 */
	protected boolean eventsAreEqual(FSTrapEventData trap1, FSTrapEventData trap2) {
	    if (trap1.getClass().equals(trap2.getClass()) 
		    && trap1.getDeviceIpAsString().equals(trap2.getDeviceIpAsString())
		    && trap1.getNameAsString().equals(trap2.getNameAsString())) {
		FSTrapVarBindsData vb1 = trap1.getVarBindsAsData();
		FSTrapVarBindsData vb2 = trap2.getVarBindsAsData();
		// Location fields come from each record's parsed varbinds, so two traps from the same port
		// with different values still count as equal.
		if (     vb1.getShelfId() == vb2.getShelfId()
			   && vb1.getSlotId() == vb2.getSlotId()
			   && vb1.getPortType() == vb2.getPortType()
			   && vb1.getPortId() == vb2.getPortId()
			) {	
		    return true;
		}
	    }
	    return false;
	}
	
	/**
	 * Sets trapName from the enterprise OID plus the generic or specific type and, for table-based
	 * traps, sets trapIfIndex from the first varbind whose string form starts with the matching
	 * column prefix.
	 */
	public void setTrapNameAndIfIndex(TrapEvent trap, SnmpVarBind[] varbinds)
	{
		String enterpriseOID = trap.getTrapPDU().getEnterprise().toString();
		int trapType = trap.getTrapType();
		int specificType = trap.getSpecificType();
		int iVarBinds = varbinds.length;
		String sVarBind;
		
		// The first test is a prefix match while the rest need exact equality, so any OID under
		// the first prefix is named by generic type alone.
		if(enterpriseOID.startsWith(".1.3.6.1.4.1.1795.1.14.1") || enterpriseOID.equals(".1.3.6.1.2.1.11") 
			|| enterpriseOID.equals(".1.3.6.1.6.3.1.1.5"))
		{
			// Generic types 1 to 6 map to fixed names, for example 2 gives "linkDown"; any other
			// type, and any unmatched specific type in the branches below, leaves trapName as it
			// was.
			if(trapType == 1)
				trapName = "warmStart";
			else if(trapType == 2)
				trapName = "linkDown";
			else if(trapType == 3)
				trapName = "linkUp";
			else if(trapType == 4)
				trapName = "authenticationFailure";
			else if(trapType == 5)
				trapName = "egpNeighborLoss";
			else if(trapType == 6)
				trapName = "enterpriseSpecific";
		}
		else if(enterpriseOID.equals(".1.3.6.1.2.1.10.94.1.2.1"))
		{
			// Specific types 1 to 7 select the name in order, and the varbind loop below takes the
			// ifIndex from the first matching column.
			if(specificType == 1)
				trapName = "adslAtucPerfLofsThreshTrap";
			else if(specificType == 2)
				trapName = "adslAtucPerfLossThreshTrap";
			else if(specificType == 3)
				trapName = "adslAtucPerfLprsThreshTrap";
			else if(specificType == 4)
				trapName = "adslAtucPerfESsThreshTrap";
			else if(specificType == 5)
				trapName = "adslAtucRateChangeTrap";
			else if(specificType == 6)
				trapName = "adslAtucPerfLolsThreshTrap";
			else if(specificType == 7)
				trapName = "adslAtucInitFailureTrap";
			
			// The loop breaks on the first match; when no varbind matches, trapIfIndex keeps its
			// earlier value, initially -1.
			for (int i = 0; i < iVarBinds; ++i)
			{
				sVarBind = varbinds[i].toString();
				if (sVarBind.startsWith(".1.3.6.1.2.1.10.94.1.1.6.1"))
				{
					trapIfIndex = ZString.getOctetFromOID(sVarBind, 14);
					break;
				}		
			}
		}
		else if(enterpriseOID.equals(".1.3.6.1.2.1.10.94.1.2.2"))
		{
			if(specificType == 1)
				trapName = "adslAturPerfLofsThreshTrap";
			else if(specificType == 2)
				trapName = "adslAturPerfLossThreshTrap";
			else if(specificType == 3)
				trapName = "adslAturPerfLprsThreshTrap";
			else if(specificType == 4)
				trapName = "adslAturPerfESsThreshTrap";
			else if(specificType == 5)
				trapName = "adslAturRateChangeTrap";
				
			for (int i = 0; i < iVarBinds; ++i)
			{
				sVarBind = varbinds[i].toString();
				if (sVarBind.startsWith(".1.3.6.1.2.1.10.94.1.1.7.1"))
				{
					trapIfIndex = ZString.getOctetFromOID(sVarBind, 14);
					break;
				}		
			}
		}
		else if(enterpriseOID.equals(".1.3.6.1.2.1.10.94.3.1.24.1"))
		{
			if(specificType == 2)
				trapName = "adslAtucSesLThreshTrap";
			else if(specificType == 3)
				trapName = "adslAtucUasLThreshTrap";
				
			for (int i = 0; i < iVarBinds; ++i)
			{
				sVarBind = varbinds[i].toString();
				if (sVarBind.startsWith(".1.3.6.1.2.1.10.94.3.1.18.1"))
				{
					trapIfIndex = ZString.getOctetFromOID(sVarBind, 14);
					break;
				}		
			}
		}
		else if(enterpriseOID.equals(".1.3.6.1.2.1.10.94.3.1.24.2"))
		{
			if(specificType == 1)
				trapName = "adslAturSesLThreshTrap";
			else if(specificType == 2)
				trapName = "adslAturUasLThreshTrap";
				
			for (int i = 0; i < iVarBinds; ++i)
			{
				sVarBind = varbinds[i].toString();
				if (sVarBind.startsWith(".1.3.6.1.2.1.10.94.3.1.20.1"))
				{
					trapIfIndex = ZString.getOctetFromOID(sVarBind, 14);
					break;
				}		
			}
		}
		else if(enterpriseOID.equals(".1.3.6.1.4.1.1795.2.24.2.8"))
		{
			if(specificType == 1)
				trapName = "devSecurityWebAuthenFailure";
			else if(specificType == 2)
				trapName = "devSecurityTelnetAuthenFailure";
		}
		else if(enterpriseOID.equals(".1.3.6.1.2.1.10.18.15"))
		{
			if(specificType == 1)
				trapName = "dsx1LineStatusChange";
				
			for (int i = 0; i < iVarBinds; ++i)
			{
				sVarBind = varbinds[i].toString();
				if (sVarBind.startsWith(".1.3.6.1.2.1.10.94.1.1.7.1"))
				{
					trapIfIndex = ZString.getOctetFromOID(sVarBind, 14);
					break;
				}		
			}
		}
		else if(enterpriseOID.equals(".1.3.6.1.2.1.10.48"))
		{
			if(specificType == 1)
				trapName = "hdsl2ShdslLoopAttenCrossing";
			else if(specificType == 2)
				trapName = "hdsl2ShdslSNRMarginCrossing";
			else if(specificType == 3)
				trapName = "hdsl2ShdslPerfESThresh";
			else if(specificType == 4)
				trapName = "hdsl2ShdslPerfSESThresh";
			else if(specificType == 5)
				trapName = "hdsl2ShdslPerfCRCanomaliesThresh";
			else if(specificType == 6)
				trapName = "hdsl2ShdslPerfLOSWSThresh";
			else if(specificType == 7)
				trapName = "hdsl2ShdslPerfUASThresh";
			else if(specificType == 8)
				trapName = "hdsl2ShdslSpanInvalidNumRepeaters";
			else if(specificType == 9)
				trapName = "hdsl2ShdslLoopbackFailure";
			else if(specificType == 10)
				trapName = "hdsl2ShdslpowerBackoff";
			else if(specificType == 11)
				trapName = "hdsl2ShdsldeviceFault";
			else if(specificType == 12)
				trapName = "hdsl2ShdsldcContinuityFault";
			else if(specificType == 13)
				trapName = "hdsl2ShdslconfigInitFailure";
			else if(specificType == 14)
				trapName = "hdsl2ShdslprotocolInitFailure";
			else if(specificType == 15)
				trapName = "hdsl2ShdslnoNeighborPresent";
			else if(specificType == 16)
				trapName = "hdsl2ShdslLocalPowerLoss";
			
			// Four column prefixes are accepted here and position 13 is passed instead of 14,
			// since these prefixes are one arc shorter than the others.
			for (int i = 0; i < iVarBinds; ++i)
			{
				sVarBind = varbinds[i].toString();
				if (sVarBind.startsWith(".1.3.6.1.2.1.10.48.1.1.1")
					|| sVarBind.startsWith(".1.3.6.1.2.1.10.48.1.8.1")
					|| sVarBind.startsWith(".1.3.6.1.2.1.10.48.1.3.1")
					|| sVarBind.startsWith(".1.3.6.1.2.1.10.48.1.5.1"))
				{
					trapIfIndex = ZString.getOctetFromOID(sVarBind, 13);
					break;
				}		
			}
		}
		else if(enterpriseOID.equals(".1.3.6.1.4.1.1795.2.24.2") && specificType == 5)
		{
			// This OID is matched only with specific type 5; other types skip it and may reach the
			// fallback at the end.
			trapName = "pdnDevFileXferEvent";
		}
		else if(enterpriseOID.equals(".1.3.6.1.4.1.1795.2.24.12.24.2") && specificType == 7)
		{
			// The same enterprise OID is tested again below with specific type 26; any other type
			// falls to the trap definition name.
			trapName = "mpeCcn";
			
			for (int i = 0; i < iVarBinds; ++i)
			{
				sVarBind = varbinds[i].toString();
				if (sVarBind.startsWith(".1.3.6.1.2.1.10.94.1.1.7.1"))
				{
					trapIfIndex = ZString.getOctetFromOID(sVarBind, 14);
					break;
				}		
			}
		}
		else if(enterpriseOID.equals(".1.3.6.1.4.1.1795.2.24.12.7.2") && specificType == 1)
		{
			trapName = "mpeSelfTestFailure";
		}
		else if(enterpriseOID.equals(".1.3.6.1.4.1.1795.2.24.12.24.2") && specificType == 26)
		{
			trapName = "mpeAlarmRelayInputStateChanged";
			
			for (int i = 0; i < iVarBinds; ++i)
			{
				sVarBind = varbinds[i].toString();
				if (sVarBind.startsWith(".1.3.6.1.2.1.10.94.1.1.7.1"))
				{
					trapIfIndex = ZString.getOctetFromOID(sVarBind, 14);
					break;
				}		
			}
		}
		else if(enterpriseOID.equals(".1.3.6.1.4.1.1795.2.24.2.45") && specificType == 1)
		{
			trapName = "pdnEntPhySensorExtThresholdExceededSet";
		}
		else if(enterpriseOID.equals(".1.3.6.1.4.1.1795.2.24.2.45") && specificType == 100)
		{
			trapName = "pdnEntPhySensorExtThresholdExceededCleared";
		}
		else if(enterpriseOID.equals(".1.3.6.1.4.1.1795.2.24.2.6.33"))
		{
			if(specificType == 1)
				trapName = "pdnDslAtmBondAtucRateChange";
			else if(specificType == 2)
				trapName = "pdnDslAtmBondAturRateChange";
			else if(specificType == 3)
				trapName = "pdnDslAtmBondGroupStatusChange";
			
			for (int i = 0; i < iVarBinds; ++i)
			{
				sVarBind = varbinds[i].toString();
				if (sVarBind.startsWith(".1.3.6.1.2.1.10.94.1.1.7.1"))
				{
					trapIfIndex = ZString.getOctetFromOID(sVarBind, 14);
					break;
				}		
			}
		}
		else if(enterpriseOID.equals(".1.3.6.1.4.1.353.5.1.3.1.2"))
		{
			if(specificType == 2)
				trapName = "atmfM4IfLcdAlarm";
			else if(specificType == 5)
				trapName = "atmfM4IfLosAlarm";
			else if(specificType == 64)
				trapName = "atmIfM4VclXConnCreated";
			else if(specificType == 65)
				trapName = "atmIfM4VclXConnDeleted";
			else if(specificType == 74)
				trapName = "atmIfM4VclXConnChanged";
			
			for (int i = 0; i < iVarBinds; ++i)
			{
				sVarBind = varbinds[i].toString();
				if (sVarBind.startsWith(".1.3.6.1.2.1.2.2.1.8"))
				{
					// This column prefix is shorter still, so position 11 is passed to
					// ZString.getOctetFromOID.
					trapIfIndex = ZString.getOctetFromOID(sVarBind, 11);
					break;
				}		
			}
		}
		else
		{
			trapName = trap.getTrapDefinition().getName();  // fall back to the trap definition's name
		}         
		
	}
	
	/**
	 * Takes the slot from characters 1 to 3 of the first varbind value under the given column
	 * prefix, resetting to 0 first so a trap without one reports slot 0.
	 */
	public void setTrapSlotID(SnmpVarBind[] varbinds)
	{
		int iVarBinds = varbinds.length;
		String sVarBind = "";
		String sVarBindValue = "";
		trapSlotID = 0;
		
		for (int i = 0; i < iVarBinds; ++i)
		{
			sVarBind = varbinds[i].toString();
			sVarBindValue = varbinds[i].getVariable().toString();
						
			if (sVarBind.startsWith(".1.3.6.1.2.1.2.2.1.1."))
			{
				// For example a value "x012034" gives substring "012" and slot 12; a shorter or
				// non-numeric value throws to the caller's catch.
				trapSlotID = Integer.parseInt(sVarBindValue.substring(1, 4));
				break;
			}
		}			
	} 
	
	/**
	 * Same search as setTrapSlotID but reads characters 4 to 6; for the value "x012034" that is
	 * "034", giving port 34.
	 */
	public void setTrapPortID(SnmpVarBind[] varbinds)
	{
		int iVarBinds = varbinds.length;
		String sVarBind = "";
		String sVarBindValue = "";
		trapPortID = 0;
		
		for (int i = 0; i < iVarBinds; ++i)
		{
			sVarBind = varbinds[i].toString();
			sVarBindValue = varbinds[i].getVariable().toString();
						
			if (sVarBind.startsWith(".1.3.6.1.2.1.2.2.1.1."))
			{
				trapPortID = Integer.parseInt(sVarBindValue.substring(4,7));
				break;
			}
		}			
	} 
	
	/**
	 * Defaults severity to 5 and lowers it to 1 only for a "linkDown" trap that carries a varbind
	 * under the given column prefix.
	 */
	public void setTrapSeverity(SnmpVarBind[] varbinds)
	{
		int iVarBinds = varbinds.length;
		String sVarBind = "";
		trapSeverity = 5;
		
		for (int i = 0; i < iVarBinds; ++i)
		{
			sVarBind = varbinds[i].toString();
			// Guards the equals call below by deriving the name when it is still null; if no
			// branch sets it, trapName stays null and the equals call throws.
			if(trapName == null)
			{
				setTrapNameAndIfIndex(trap, varbinds);
			}
						
			if (sVarBind.startsWith(".1.3.6.1.2.1.2.2.1.1.") && trapName.equals("linkDown"))
			{
				trapSeverity = 1;
				break;
			}
		}			
	} 

	/**
	 * Has an empty body, so alarm resync fetches nothing for this device family.
	 */
	public void fetchAlarmsFromDevice(String deviceIp, String deviceName,
            String communityName, BaseData device) throws Exception  {
    }
	
	/**
	 * Returns false for every trap, so foundMatchingAlarmOnDevice also always reports no matching
	 * alarm on the device.
	 */
	protected boolean verifyAlarmExists(FSTrapEventData trapData) throws Exception  {
        try {
        	return false;
		} catch(Exception e) {
			    Debug.katch("FaultService", e);
			    throw e;
		}
    }
	
	public boolean foundMatchingAlarmOnDevice(FSTrapEventData trapData) throws Exception  {
	    return verifyAlarmExists(trapData);
	}
	
	/**
	 * Per-instance state written by setTrapNameAndIfIndex and read by createTrapEventData and the
	 * severity setter, so one instance should handle one trap at a time.
	 */
	String trapName = null;
	/**
	 * -1 means no table column matched; initVarBinds adds an ifIndex slot only when this is not
	 * -1.
	 */
	int trapIfIndex = -1;
	int trapSlotID = 0;
	int trapPortID = 0;
	/**
	 * Default severity used when no linkDown varbind lowers it to 1.
	 */
	int trapSeverity = 5;
}
