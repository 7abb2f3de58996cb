/*
 * Turns SNMPv1 traps from IPD8000 devices into FSTrapEventData records for the fault service, and
 * looks up whether a record is already held. createTrapEventData handles a live trap, and its
 * four-argument overload handles a varbind array that arrives for an alarm resync. Both call
 * initVarBinds, which labels each varbind through the loaded MIBs and then runs
 * setTrapNameAndIfIndex, setTrapSlotID, setTrapPortID and setTrapSeverity in that order. These
 * methods share state through instance fields (trapName, trapIfIndex, trapSlotID, trapPortID,
 * trapSeverity) and the inherited trapVarBinds. The resolved name is mapped to a numeric trap code
 * through the static IPD8000TrapCodes table, falling back to the inherited trapCodes table.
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

/**
 * Adds IPD8000-specific trap naming, ifIndex, slot and port extraction to TPV1EventProcessor.
 * Instances keep per-trap state in fields, so one instance should handle one trap at a time.
 */
public class IPD8000V1EventProcessor extends TPV1EventProcessor
{
	public IPD8000V1EventProcessor()
	{
	}
	
    /**
     * The TrapEvent goes to the superclass, which keeps it in the trap field that the no-argument
     * createTrapEventData and setTrapNameAndIfIndex read.
     */
    public IPD8000V1EventProcessor( TrapEvent trap )
    {
		super( trap );
    }
    
    
    /**
     * Sorts trapData into one of the two caller-owned vectors. Each stored trap with the same
     * snmpTrapOid and an equal handle goes into existingTraps, and trapData itself goes into
     * newTraps only when none matched. More than one stored trap can match, so existingTraps may
     * grow by several entries in one call.
     */
    public void checkTrapExists( FSTrapEventData trapData, 
    							Vector existingTraps, 
							    Vector newTraps ) 
    							throws Exception
    {
    	// search FS in-memory list based on snmpTrapOid
    	BaseFilter filter = new BaseFilter( "TrapEvent" );
    	// Narrows the in-memory search to traps that carry the same SNMP trap OID string, which
    	// keeps the handle comparison below short.
    	filter.setQueryElement( "snmpTrapOid", trapData.getSnmpTrapOIDAsString() );
    	// The search scope is the parent of the trap's entity handle, so only traps logged under
    	// the same device entity are compared.
    	CommonResponse response = 
    			FSUtil.listFromDS(trapData.getEntityHandle().getParentHandle(), filter, "FS" );
    	
    	// search returned traps for duplicate traps and add to newTraps list or existingTraps list
    	boolean foundTrap = false;
    	// A null response, a non-SUCCESS status or an empty result all leave foundTrap false, so
    	// the trap is treated as new.
    	if ( response != null && response.getOverallStatus().getStatus() == OperationStatus.SUCCESS
    			&& response.size() > 0 )
    	{
    		FSTrapEventData retrievedTrap = null;
    		for ( int i = 0; i < response.size(); i++ )
    		{
    			retrievedTrap = (FSTrapEventData)response.getCommonResponseElement( i ).getData();
    			// Equality is decided by FSUtil.handlesEqual on the two records, not by the OID
    			// filter alone.
    			if ( FSUtil.handlesEqual( trapData, retrievedTrap ) )
    			{
    				// The stored record takes the incoming trap code, so later handling of the
    				// existing trap uses the code just resolved for the new arrival.
    				retrievedTrap.setTrapCode( trapData.getTrapCode() );
    				existingTraps.add( retrievedTrap );
    				foundTrap = true;
    			}
    		}
    	}
    	
    	// Reached with foundTrap false either when the search failed or when no stored trap had an
    	// equal handle.
    	if ( !foundTrap )
    		newTraps.add( trapData );
    }
    
    
	/**
	 * Builds the record for the live trap in the trap field. initVarBinds must run first, because
	 * it sets trapName and trapVarBinds, which the rest of the method reads. Any exception,
	 * including the one thrown here for a missing name, is logged and turns into a null return, so
	 * callers must test for null.
	 */
	protected FSTrapEventData createTrapEventData()
	{
		FSTrapEventData trapData = null;
		try
		{
			// create the TrapEventData object and add it to our TrapEventData objects
			trapData = new FSTrapEventData();
			// Marks the record as coming from an SNMPv1 trap.
			trapData.setVersion( "1" );
			
			// process varbinds
			initVarBinds( trapData );
			
			// trapName is set by setTrapNameAndIfIndex inside initVarBinds. If it is still null,
			// no name could be resolved, and the catch below returns null.
			if ( trapName == null )
				throw new NullPointerException( "Could not retrieve trapName from the IPD8000 Trap" );
			else
				Debug.trace("FaultService", 3, "Trap name: " + trapName );
			
			Debug.trace( "FaultService", 3, "Trap originating device: "
					+ trap.getRemoteHost() );
			
			// The remote host address is the default device name. A trap sequencer, when present,
			// replaces it with its own device name and supplies the device handle.
			String deviceName = trap.getRemoteHost();
			BaseHandle deviceHandle = null;
			if ( trapSequencer != null )
			{
				deviceName = trapSequencer.getDeviceName();
				deviceHandle = trapSequencer.getDeviceHandle();
			}
			
			// fill the rest of the TrapEventData information
			trapData.setName( trapName );
			// Severity, description, trap OID and provider id all come from the varbind data that
			// initVarBinds stored in trapVarBinds, not from the raw PDU.
			trapData.setSeverity( trapVarBinds.getTrapSeverity() );
			trapData.setDescription( ((FSTrapV1VarBindsData)trapVarBinds).getDescription() );
			trapData.setTimeOfEvent( System.currentTimeMillis() );
			trapData.setDeviceIp( trap.getRemoteHost() );
			trapData.setDeviceName( deviceName );
			trapData.setCommunity( trap.getCommunity() );
			trapData.setEnterprise( trap.getTrapPDU().getEnterprise().toString() );
			trapData.setTrapType( trap.getTrapType() );
			trapData.setSpecificType( trap.getSpecificType() );
			trapData.setRemoteHost( trap.getRemoteHost() );
			trapData.setRemotePort( trap.getRemotePort() );
			trapData.setSnmpTrapOID( trapVarBinds.getTrapOID() );
			trapData.setProviderId( trapVarBinds.getProviderId() );
			// Timestamp and instance key start at zero here.
			trapData.setTimestamp( 0L );
			trapData.setInstanceKey( 0L );
			
			EntityHandle parentHandle = null;
			// With a device handle, the parent is the handle of the entity data that TPUtil finds
			// for this trap. If that lookup returns null, parentHandle stays null, the getGroupId
			// call below throws, and the method returns null.
			if (deviceHandle != null)
			{
				EntityData data = TPUtil.getEntityData(trapData, deviceHandle);
				if (data != null)
				{
					parentHandle = data.getEntityHandle();
				}
			}
			else
			{
				// Without a device handle the trap is attached to the root handle and flagged as
				// an info trap, which the trace below reports as not logged to the database.
				parentHandle = new RootHandle();
				infoTrap = true;
				Debug.trace("FaultService", 3, "Trap from non-ZMS device - " + deviceName + ", " + 
							trapData.getNameAsString() + " trap " +
							"will not be logged to database");
			}
			
			// The record's own handle is cast to TrapEventHandle and takes its parent and group id
			// from the chosen parent handle.
			TrapEventHandle trapHandle = (TrapEventHandle)trapData.getHandle();
			trapHandle.setParentHandle( parentHandle );
			trapHandle.setGroupId( parentHandle.getGroupId().getCurrentValue() );
			
			// see if we recognize this trap type
			Integer trapCode = (Integer)IPD8000TrapCodes.get( trapName );
			
			// Device-specific codes take priority. The inherited trapCodes table is consulted only
			// for names not present in IPD8000TrapCodes.
			if (trapCode == null)
			{
				trapCode = (Integer)trapCodes.get( trapName );
			}
			 
			// An unknown name still yields a record. It just carries no trap code, and only a
			// trace reports it.
			if ( trapCode != null )
			{
					trapData.setTrapCode( trapCode );
					Debug.trace("FaultService", 3, "IPD8000V1EventProcessor.createTrapEventData(): " + trapName + " on "
							+ ((FSTrapV1VarBindsData)trapVarBinds).getSource() + " was assigned trapCode "
							+ trapCode + " and a handle of type " + parentHandle.getClass().getName() );
			}
			else
				Debug.trace("FaultService", 3, "IPD8000V1EventProcessor received an unknown trap type ("
						+ trapName
						+ ") on "
						+ ((FSTrapV1VarBindsData)trapVarBinds).getSource() );
		}
		catch ( Exception e )
		{
			// Every failure in building the record ends here: the trace names the remote host and
			// whatever trapName was set, and null is returned.
			Debug.katch("FaultService", e);
			Debug.trace("FaultService", 1, "'" + trap.getRemoteHost()
					+ "' received a trap that is unknown to ZMS: " + trapName);
			return null;
		}
		
		return trapData;
	}
	
	/**
	 * Builds a record from a given varbind array instead of the live trap, which is the alarm
	 * resync path according to the failure trace. The trap name comes from the MIB trap definition
	 * rather than from setTrapNameAndIfIndex. There is no trap sequencer and no root-handle
	 * fallback, so a null deviceHandle or a failed entity lookup leaves parentHandle null, the
	 * group id call throws, and null is returned. Community, enterprise, remote host, port and
	 * instance key are not set here.
	 */
	protected FSTrapEventData createTrapEventData(String deviceIp,
											      String deviceName,
											      BaseHandle deviceHandle,
											      SnmpVarBind[] varbinds)
	{
		FSTrapEventData trapData = null;
		try
		{
			// create the TrapEventData object and add it to our TrapEventData objects
			trapData = new FSTrapEventData();
			trapData.setVersion( "1" );
			
			// process varbinds
			initVarBinds( trapData, varbinds );
			
			// the enterprise OID is the first seven sub-identifiers of the first varbind
			int[] oid = varbinds[0].getObjectID().toIntArray();
			// Needs at least one varbind whose OID has seven or more sub-identifiers. An empty
			// array or a shorter OID throws an exception, which the catch turns into a null
			// return.
			int[] entOidNum = new int[]{ oid[0], oid[1], oid[2],
										 oid[3], oid[4], oid[5],
										 oid[6] };
			SnmpOID enterpriseOid = new SnmpOID( entOidNum );
			// The generic trap type is fixed at 6, and the specific type is the trap OID string
			// from the varbinds parsed as an integer. A non-numeric trap OID throws
			// NumberFormatException, and a null MibTrap fails on getName; both end in a null
			// return.
			MibTrap mibTrap = mibOper.getMibTrap( enterpriseOid, 6, Integer.parseInt( trapVarBinds.getTrapOID() ) );
			trapName = mibTrap.getName();
			
			// This overwrites any name set during initVarBinds, so the MIB definition decides the
			// name on this path.
			if ( trapName == null )
				throw new NullPointerException( "Could not retrieve trap name from the IPD8000 Trap" );
			
			// fill the rest of the TrapEventData information
			trapData.setName( trapName );
			trapData.setSeverity( trapVarBinds.getTrapSeverity() );
			trapData.setDescription( ((FSTrapV1VarBindsData)trapVarBinds).getDescription() );
			trapData.setTimeOfEvent( System.currentTimeMillis() );
			trapData.setDeviceIp( deviceIp );
			trapData.setDeviceName( deviceName );
			trapData.setSnmpTrapOID( trapVarBinds.getTrapOID() );
			trapData.setProviderId( trapVarBinds.getProviderId() );
			trapData.setTimestamp( 0L );
			
			EntityHandle parentHandle = null;
			// Unlike the live path, a missing device handle is not replaced by a RootHandle.
			if (deviceHandle != null)
			{
				EntityData data = TPUtil.getEntityData(trapData, deviceHandle);
				if (data != null)
				{
					parentHandle = data.getEntityHandle();
				}
			}
			
			// Handle wiring and the trap-code lookup below follow the same order as in the
			// live-trap method: the IPD8000 table first, then the inherited one.
			TrapEventHandle trapHandle = (TrapEventHandle)trapData.getHandle();
			trapHandle.setParentHandle( parentHandle );
			trapHandle.setGroupId( parentHandle.getGroupId().getCurrentValue() );
			
			// see if we recognize this trap type
			Integer trapCode = (Integer)IPD8000TrapCodes.get( trapName );
			
			// Falls back to the inherited trapCodes table when the name has no device-specific
			// code.
			if (trapCode == null)
			{
				trapCode = (Integer)trapCodes.get( trapName );
			}
			 
			if ( trapCode != null )
			{
					trapData.setTrapCode( trapCode );
					Debug.trace("FaultService", 3, "IPD8000V1EventProcessor.createTrapEventData(): " + trapName + " on "
							+ ((FSTrapV1VarBindsData)trapVarBinds).getSource() + " was assigned trapCode "
							+ trapCode + " and a handle of type " + parentHandle.getClass().getName() );
			}
			else
				Debug.trace("FaultService", 3, "IPD8000V1EventProcessor received an unknown trap type ("
						+ trapName
						+ ") on "
						+ ((FSTrapV1VarBindsData)trapVarBinds).getSource() );
		}
		catch ( Exception e )
		{
			// The trace names the resync device IP, since this path has no live trap host to
			// report.
			Debug.katch("FaultService", e);
			Debug.trace("FaultService", 1, "Alarm resync for '" + deviceIp
					+ "' received a trap that is unknown to ZMS");
			return null;
		}
		
		return trapData;
	}
	
	/**
	 * Takes the variable bindings of the live trap PDU as an array, so the live path and the
	 * resync path share one implementation.
	 */
	protected void initVarBinds( FSTrapEventData trapData )
	{
		SnmpPDU trapPDU = trap.getTrapPDU();
		Vector snmpVarBinds = trapPDU.getVariableBindings();
		// Passing an empty SnmpVarBind array makes toArray return a correctly typed array.
		SnmpVarBind[] svbArray = (SnmpVarBind[])snmpVarBinds.toArray( new SnmpVarBind[0] );
		initVarBinds( trapData, svbArray );		
	}
	
	/**
	 * Stores each varbind on trapData as "label=value" under a 1-based position, then snapshots
	 * trapVarBinds and runs the name, slot, port and severity extractors. Any exception is logged
	 * and swallowed, so a failure part-way leaves the later extractors unrun and the fields
	 * holding their previous values.
	 */
	protected void initVarBinds( FSTrapEventData trapData, SnmpVarBind[] varbinds )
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
			
			// resolve each varbind OID to its textual name through the loaded MIBs
			int i = 0;
			// i indexes the array and j is the 1-based varbind slot. Both advance together even
			// when a varbind is skipped, so a skipped varbind leaves a gap: with three varbinds
			// and the second unknown, positions 1 and 3 are filled.
			for ( int j = 1; i < numVarBinds; i++, j++ )
			{
				snmpVarBind = varbinds[ i ];
				mibNode = mibOper.getMibNode( snmpVarBind.getObjectID() );
				
				// A varbind whose OID is not in the loaded MIBs is traced and left out of the
				// record instead of aborting the trap.
				if (mibNode == null)
				{
					Debug.trace("FaultService", 1, "OID " + 
							snmpVarBind.getObjectID().toString() + 
									" not found in MIBs, ignoring this trap varbind");
					continue;
				}
				
				varBindName = mibNode.getLabel();
				
				leaf = mibNode.getSyntax();
				
				// For MIB syntax type 3, the value is rebuilt as an SnmpString and rendered with
				// toByteString. Every other type uses the variable's plain toString.
				if ( leaf.getType() == 3 )
				{
					str = new SnmpString( snmpVarBind.getVariable().toString() );
					varBindValue = str.toByteString();
				}
				else
					varBindValue = snmpVarBind.getVariable().toString();
				
				// The stored form is label=value, for example "ifIndex=5" for a varbind labelled
				// ifIndex with value 5.
				trapData.setVarBind(j, varBindName + "=" + varBindValue);
				Debug.trace("FaultService", 3, "VarBind" + j + ": " + varBindName
						+ " = " + varBindValue );
			}
			
			// Taken after all varbinds are stored, so the parsed view sees the full set before the
			// name and ifIndex extraction runs.
			trapVarBinds = trapData.getVarBindsAsData();
			
			// Name resolution reads enterprise and trap types from the processor's own trap field,
			// even when the varbinds were passed in by the resync path.
			setTrapNameAndIfIndex( trap, varbinds );
			
			// When the varbinds carried no ifIndex but one was derived from an OID, it is added as
			// an extra varbind one position past the last original one, for example position 4 for
			// three varbinds.
			if (trapVarBinds.getIfIndex() == 0 && trapIfIndex != -1)
			{
				trapData.setVarBind(numVarBinds + 1, "ifIndex" + "=" + trapIfIndex);
			}
			
			// setTrapSlotID can set trapIfIndex itself for the soft-switch trap, so the ifIndex
			// check runs again afterwards.
			setTrapSlotID( varbinds );
			
			// Writes to the same position as the first check, so a value derived during slot
			// extraction replaces the earlier one instead of adding another varbind.
			if (trapVarBinds.getIfIndex() == 0 && trapIfIndex != -1)
			{
				trapData.setVarBind(numVarBinds + 1, "ifIndex" + "=" + trapIfIndex);
			}
			
			// The port must be extracted before severity so that each extractor sees the name and
			// ifIndex already resolved.
			setTrapPortID( varbinds );
			setTrapSeverity( varbinds );
		}
	 	catch ( Exception e )
	 	{
	 		// Exceptions are only logged. Callers continue with whatever trapVarBinds and trap
	 		// fields were set before the failure.
	 		Debug.katch("FaultService", e);
	 	}
	}
	
	/**
	 * Two traps count as the same event only when they have the same runtime class, device IP
	 * string and trap name, and their parsed varbinds agree on shelf, slot, port type and port id.
	 * Any other difference, such as severity or time, is ignored.
	 */
	protected boolean eventsAreEqual( FSTrapEventData trap1, FSTrapEventData trap2 )
	{
		// compare one trap to another to determine if they contain the same information
		if (	trap1.getClass().equals( trap2.getClass() ) &&
				trap1.getDeviceIpAsString().equals( trap2.getDeviceIpAsString() ) &&
				trap1.getNameAsString().equals( trap2.getNameAsString() ) )
		{
			FSTrapVarBindsData vb1 = trap1.getVarBindsAsData();
			FSTrapVarBindsData vb2 = trap2.getVarBindsAsData();
			
			// These four location values are compared as primitives with ==, so every one must
			// match exactly.
			if (	vb1.getShelfId() == vb2.getShelfId() &&
					vb1.getSlotId() == vb2.getSlotId() &&
					vb1.getPortType() == vb2.getPortType() &&
					vb1.getPortId() == vb2.getPortId() )
			{
				return true;
			}
			else
				return false;
		}
		else
			return false;
	}
	
	/**
	 * Sets trapName from the enterprise OID with the generic or specific trap type. For most
	 * families it also sets trapIfIndex from the first varbind whose OID matches that family's
	 * prefix. Branches that test specificType in their condition fall through to later branches
	 * and finally to the trap-definition name when the type differs. Branches that test it only
	 * inside leave trapName unchanged for an unlisted type. trapIfIndex is changed only when a
	 * matching varbind is found, so otherwise it keeps its earlier value, which starts at -1.
	 */
	public void setTrapNameAndIfIndex( TrapEvent trap, SnmpVarBind[] varbinds )
	{
		// trapType 6 is enterpriseSpecific, use specific-type to get trap name
		String enterpriseOID = trap.getTrapPDU().getEnterprise().toString();
		int trapType = trap.getTrapType();
		int specificType = trap.getSpecificType();	
		int iVarBinds = varbinds.length;
		
		// The first OID is matched as a prefix and the other two exactly. For these three, the
		// generic trap type alone picks the name. Types outside 1 to 6, including 0, leave
		// trapName unchanged.
		if ( enterpriseOID.startsWith(".1.3.6.1.4.1.1795.1.14.9.14.5") || 
			 enterpriseOID.equals(".1.3.6.1.2.1.11") || 
			 enterpriseOID.equals(".1.3.6.1.6.3.1.1.5") )
		{
			if ( trapType == 1 ) trapName = "warmStart";
			else if ( trapType == 2 ) trapName = "linkDown";
			else if ( trapType == 3 ) trapName = "linkUp";
			else if ( trapType == 4 ) trapName = "authenticationFailure";
			else if ( trapType == 5 ) trapName = "egpNeighborLoss";
			else if ( trapType == 6 ) trapName = "enterpriseSpecific";
		}
		else if ( enterpriseOID.equals(".1.3.6.1.2.1.10.18.15") )
		{
			// Only specific type 1 is named in this branch, but the ifIndex scan below runs for
			// any specific type.
			if (specificType == 1)
				trapName = "dsx1LineStatusChange";
			
			String sVarBind;
			
			// The scan stops at the first varbind whose string form starts with the prefix, so a
			// later matching varbind is ignored.
			for ( int i=0; i < iVarBinds; i++ )
			{
				sVarBind = varbinds[i].toString();
				
				if ( sVarBind.startsWith(".1.3.6.1.2.1.2.2.1.8") ) 
				{
					// ZString.getOctetFromOID with position 11 extracts the ifIndex from the
					// varbind string. The same position is used for every family that shares this
					// prefix.
					trapIfIndex = ZString.getOctetFromOID(sVarBind, 11);
					
					break;
				}
			}
		}
		else if ( enterpriseOID.equals(".1.3.6.1.2.1.10.30.15") )
		{			
			if (specificType == 1)
				trapName = "dsx3LineStatusChange";
			
			String sVarBind;
			
			for ( int i=0; i < iVarBinds; i++ ) 
			{
				sVarBind = varbinds[i].toString();
				
				if ( sVarBind.startsWith(".1.3.6.1.2.1.2.2.1.8") ) 
				{
					trapIfIndex = ZString.getOctetFromOID(sVarBind, 11);
	
					break;
				}
			}
		}              		
		else if ( enterpriseOID.equals(".1.3.6.1.4.1.353.5.1.3.1.2") ) 
		{			
			if (specificType == 1)
				trapName = "atmfM4IfAisAlarm";
			else if (specificType == 2)
				trapName = "atmfM4IfLcdAlarm";
			else if (specificType == 3)
				trapName = "atmfM4IfLofAlarm";
			else if (specificType == 4)
				trapName = "atmfM4IfLopAlarm";
			else if (specificType == 5)
				trapName = "atmfM4IfLosAlarm";
			else if (specificType == 64)
				trapName = "atmfM4VclXConnCreated";
			else if (specificType == 65)
				trapName = "atmfM4VclXConnDeleted";
			else if (specificType == 74)
				trapName = "atmfM4VclXConnChanged";
			else if (specificType == 62)
				trapName = "atmfM4VplXConnCreated";
			else if (specificType == 63)
				trapName = "atmfM4VplXConnDeleted";
			else if (specificType == 73)
				trapName = "atmfM4VplXConnChanged";
			else if (specificType == 41)
				trapName = "atmfM4HwFanFailAlarm";
			else if (specificType == 56)
				trapName = "atmfM4AtmCellIfCreated";
			else if (specificType == 57)
				trapName = "atmfM4AtmCellIfDeleted";
			
			String sVarBind;
			
			for ( int i=0; i < iVarBinds; i++ )
			{
				sVarBind = varbinds[i].toString();
				
				if ( sVarBind.startsWith(".1.3.6.1.2.1.2.2.1.8") ) 
				{
					trapIfIndex = ZString.getOctetFromOID(sVarBind, 11);
	
					break;
				}
			}
		}

		else if ( enterpriseOID.equals(".1.3.6.1.2.1.1.47.2") && specificType == 1 )
		{
			trapName = "entConfigChange";
			
			String sVarBind;
			
			for ( int i=0; i < iVarBinds; i++ )
			{
				sVarBind = varbinds[i].toString();
				
				if ( sVarBind.startsWith(".1.3.6.1.2.1.2.2.1.8") ) 
				{
					trapIfIndex = ZString.getOctetFromOID(sVarBind, 11);
	
					break;
				}
			}
		}
		else if ( enterpriseOID.equals(".1.3.6.1.4.1.1795.2.24.12.24.2") ) // DORVOVAN-PROD-MIB::mpe
		{
			// Specific types not listed here leave trapName unchanged, but the ifIndex scan below
			// still runs.
			if (specificType == 7)								// DORVOVAN-PROD-MIB::mpeCcn
				trapName = "mpeCcn";
			else if (specificType == 23)						// DORVOVAN-PROD-MIB::mpeEntPhysicalExtEntityCreated
				trapName = "mpeEntPhysicalExtEntityCreated";	
			else if (specificType == 24)						// DORVOVAN-PROD-MIB::mpeEntPhysicalExtEntityDeleted
				trapName = "mpeEntPhysicalExtEntityDeleted";
			else if (specificType == 25)						// DORVOVAN-PROD-MIB::mpeEntPhysicalExtEntityChanged
				trapName = "mpeEntPhysicalExtEntityChanged";
			else if (specificType == 27)						// DORVOVAN-PROD-MIB::mpeFanEntityModuleFailure
				trapName = "mpeFanEntityModuleFailure";
			else if (specificType == 28)						// DORVOVAN-PROD-MIB::mpeFanEntityModuleOperational
				trapName = "mpeFanEntityModuleOperational";
			else if (specificType == 29)						// DORVOVAN-PROD-MIB::mpePowerSourceAFailure
				trapName = "mpePowerSourceAFailure";
			else if (specificType == 30)						// DORVOVAN-PROD-MIB::mpePowerSourceAOperational
				trapName = "mpePowerSourceAOperational";
			else if (specificType == 31)						// DORVOVAN-PROD-MIB::mpePowerSourceBFailure
				trapName = "mpePowerSourceBFailure";
			else if (specificType == 32)						// DORVOVAN-PROD-MIB::mpePowerSourceBOperational
				trapName = "mpePowerSourceBOperational";
			
			String sVarBind;
			
			for ( int i=0; i < iVarBinds; i++ )
			{
				sVarBind = varbinds[i].toString();
				
				if ( sVarBind.startsWith(".1.3.6.1.2.1.2.2.1.8") ) 
				{
					trapIfIndex = ZString.getOctetFromOID(sVarBind, 11);
	
					break;
				}
				else if ( sVarBind.startsWith(".1.3.6.1.2.1.47.1.1.1.1") )
				{
					// For this prefix, the ifIndex is the text after the first colon of the
					// varbind string, with spaces trimmed.
					String sIfIndex = sVarBind.substring( 
									  sVarBind.indexOf(":") + 1 ).trim();
					// Only values longer than four characters are taken as an ifIndex. For
					// example, "1020030000" is parsed, while "12" is ignored. The loop stops at
					// this varbind either way.
					if (sIfIndex.length() > 4)
					{
						// have ifIndex
						trapIfIndex = Integer.parseInt( sIfIndex );
					}
					break;
				}
			}
		}
		else if ( enterpriseOID.equals(".1.3.6.1.2.1.10.48") )  // HDSL2-SHDSL-LINE-MIB
		{						
			if (specificType == 1)
				trapName = "hdsl2ShdslLoopAttenCrossing";
			else if (specificType == 2)
				trapName = "hdsl2ShdslSNRMarginCrossing";
			else if (specificType == 3)
				trapName = "hdsl2ShdslPerfESThresh";
			else if (specificType == 4)
				trapName = "hdsl2ShdslPerfSESThresh";
			else if (specificType == 5)
				trapName = "hdsl2ShdslPerfCRCanomaliesThresh";
			else if (specificType == 6)
				trapName = "hdsl2ShdslPerfLOSWSThresh";
			else if (specificType == 7)
				trapName = "hdsl2ShdslPerfUASThresh";
			else if (specificType == 8)
				trapName = "hdsl2ShdslSpanInvalidNumRepeaters";
			else if (specificType == 9)
				trapName = "hdsl2ShdslLoopbackFailure";
			else if (specificType == 10)
				trapName = "hdsl2ShdslpowerBackoff";
			else if (specificType == 11)
				trapName = "hdsl2ShdsldeviceFault";
			else if (specificType == 12)
				trapName = "hdsl2ShdsldcContinuityFault";
			else if (specificType == 13)
				trapName = "hdsl2ShdslconfigInitFailure";
			else if (specificType == 14)
				trapName = "hdsl2ShdslprotocolInitFailure";
			else if (specificType == 15)
				trapName = "hdsl2ShdslnoNeighborPresent";
			else if (specificType == 16)
				trapName = "hdsl2ShdslLocalPowerLoss";
			
			String sVarBind;
			
			for ( int i=0; i < iVarBinds; i++ )
			{
				sVarBind = varbinds[i].toString();
				
				// Any one of the four HDSL2/SHDSL prefixes supplies the ifIndex, and the first
				// match wins.
				if ( sVarBind.startsWith(".1.3.6.1.2.1.10.48.1.1.1") ||
					 sVarBind.startsWith(".1.3.6.1.2.1.10.48.1.8.1") ||
					 sVarBind.startsWith(".1.3.6.1.2.1.10.48.1.3.1") ||
					 sVarBind.startsWith(".1.3.6.1.2.1.10.48.1.5.1") )
				{
					// These varbind OIDs are longer, so position 13 is passed instead of 11.
					trapIfIndex = ZString.getOctetFromOID(sVarBind, 13);
					
					break;
				}
			}
		}
		else if ( enterpriseOID.equals(".1.3.6.1.4.1.1795.2.24.12.7.2") && specificType == 1 )	// DORVOVAN-PROD-MIB::mpeSelfTestFailure
		{
			trapName = "mpeSelfTestFailure";
			
			String sVarBind;
			
			for ( int i=0; i < iVarBinds; i++ )
			{
				sVarBind = varbinds[i].toString();
				
				if ( sVarBind.startsWith(".1.3.6.1.2.1.2.2.1.8") ) 
				{
					trapIfIndex = ZString.getOctetFromOID(sVarBind, 11);
	
					break;
				}
			}
		}
		
		else if ( enterpriseOID.equals(".1.3.6.1.4.1.1795.2.24.2") && specificType == 5 )		// DORVOVAN-PROD-MIB::pdnDevFileXferEvent
		{
			// No ifIndex scan is run for this trap, so trapIfIndex keeps its previous value.
			trapName = "pdnDevFileXferEvent";
		}
		
		else if ( enterpriseOID.equals(".1.3.6.1.4.1.1795.2.24.2.41.1.2") )			// DORVOVAN-PROD-MIB::pdn
		{
			if (specificType == 1)													// DORVOVAN-PROD-MIB::pdnRedunEventNoActiveModule
				trapName = "pdnRedunEventNoActiveModule";
			else if (specificType == 2)												// DORVOVAN-PROD-MIB::pdnRedunEventHwIncompatible
				trapName = "pdnRedunEventHwIncompatible";
			else if (specificType == 3)												// DORVOVAN-PROD-MIB::pdnRedunEventStandbyAlarmOrReset
				trapName = "pdnRedunEventStandbyAlarmOrReset";
			else if (specificType == 4)												// DORVOVAN-PROD-MIB::pdnRedunEventFwIncompatible
				trapName = "pdnRedunEventFwIncompatible";
			else if (specificType == 5)												// DORVOVAN-PROD-MIB::pdnRedunEventCfgIncompatible
				trapName = "pdnRedunEventCfgIncompatible";
			else if (specificType == 6)												// DORVOVAN-PROD-MIB::pdnRedunEventLinkDefect
				trapName = "pdnRedunEventLinkDefect";
			else if (specificType == 7)												// DORVOVAN-PROD-MIB::pdnRedunEventHwFailure
				trapName = "pdnRedunEventHwFailure";
			else if (specificType == 8)												// DORVOVAN-PROD-MIB::pdnRedunEventHwMissingHwFailure
				trapName = "pdnRedunEventHwMissingHwFailure";
		}
		
		else if ( enterpriseOID.equals(".1.3.6.1.4.1.1795.2.24.14.3.2") )						
		{
			if (specificType == 1)												// DORVOVAN-PROD-MIB::sfpEventFaulty
				trapName = "sfpEventFaulty";
			else if (specificType == 2)											// DORVOVAN-PROD-MIB::sfpEventOperational 
				trapName = "sfpEventOperational";
			else if (specificType == 3)											// DORVOVAN-PROD-MIB::sfpEventInserted
				trapName = "sfpEventInserted";
			else if (specificType == 4)											// DORVOVAN-PROD-MIB::sfpEventRemoved
				trapName = "sfpEventRemoved";
			
			String sVarBind;
			
			for ( int i=0; i < iVarBinds; i++ ) 
			{
				sVarBind = varbinds[i].toString();
				
				if ( sVarBind.startsWith(".1.3.6.1.2.1.2.2.1.8") ) 
				{
					trapIfIndex = ZString.getOctetFromOID(sVarBind, 11);
	
					break;
				}
			
			}
		}

		else if ( enterpriseOID.equals(".1.3.6.1.2.1.10.94.1.2.1") )
		{
			
			if (specificType == 1)														// ADSL-LINE-MIB::adslAtucPerfLofsThreshTrap
				trapName = "adslAtucPerfLofsThreshTrap";
			else if (specificType == 2)													// ADSL-LINE-MIB::adslAtucPerfLossThreshTrap
				trapName = "adslAtucPerfLossThreshTrap";
			else if (specificType == 3)													// ADSL-LINE-MIB::adslAtucPerfLprsThreshTrap
				trapName = "adslAtucPerfLprsThreshTrap";
			else if (specificType == 4)													// ADSL-LINE-MIB::adslAtucPerfESsThreshTrap
				trapName = "adslAtucPerfESsThreshTrap";
			else if (specificType == 5)													// ADSL-LINE-MIB::adslAtucRateChangeTrap
				trapName = "adslAtucRateChangeTrap";
			else if (specificType == 6)													// ADSL-LINE-MIB::adslAtucPerfLolsThreshTrap
				trapName = "adslAtucPerfLolsThreshTrap";
			else if (specificType == 7)													// ADSL-LINE-MIB::adslAtucInitFailureTrap
				trapName = "adslAtucInitFailureTrap";
			
			String sVarBind;
			
			for ( int i=0; i < iVarBinds; i++ ) 
			{
				sVarBind = varbinds[i].toString();
				
				if ( sVarBind.startsWith(".1.3.6.1.2.1.10.94.1.1.6.1") ) 
				{
					// ADSL varbinds use position 14 for the ifIndex extraction.
					trapIfIndex = ZString.getOctetFromOID(sVarBind, 14);
	
					break;
				}
			
			}
		}

		else if ( enterpriseOID.equals(".1.3.6.1.2.1.10.94.1.2.2") )
		{
			if (specificType == 1)														// ADSL-LINE-MIB::adslAturPerfLofsThreshTrap
				trapName = "adslAturPerfLofsThreshTrap";
			else if (specificType == 2)													// ADSL-LINE-MIB::adslAturPerfLossThreshTrap
				trapName = "adslAturPerfLossThreshTrap";
			else if (specificType == 3)													// ADSL-LINE-MIB::adslAturPerfLprsThreshTrap
				trapName = "adslAturPerfLprsThreshTrap";
			else if (specificType == 4)													// ADSL-LINE-MIB::adslAturPerfESsThreshTrap
				trapName = "adslAturPerfESsThreshTrap";
			else if (specificType == 5)													// ADSL-LINE-MIB::adslAturRateChangeTrap
			trapName = "adslAturRateChangeTrap";
		
			String sVarBind;
			
			for ( int i=0; i < iVarBinds; i++ ) 
			{
				sVarBind = varbinds[i].toString();
				
				if ( sVarBind.startsWith(".1.3.6.1.2.1.10.94.1.1.7.1") ) 
				{
					trapIfIndex = ZString.getOctetFromOID(sVarBind, 14);
	
					break;
				}
			
			}
		}

		else if ( enterpriseOID.equals(".1.3.6.1.2.1.10.94.3.1.24.1") )  // ATUC CURRENT 15 MIN
		{
			
			// Specific types other than 2 and 3 leave trapName unchanged, while the ifIndex scan
			// still runs.
			if (specificType == 2)														// adslAtucCurr15MinSESLThresh
				trapName = "adslAtucSesLThreshTrap";
			else if (specificType == 3)													// adslAtucCurr15MinUASLThresh
				trapName = "adslAtucUasLThreshTrap";
			
			String sVarBind;
			
			for ( int i=0; i < iVarBinds; i++ ) 
			{
				sVarBind = varbinds[i].toString();
				
				if ( sVarBind.startsWith(".1.3.6.1.2.1.10.94.3.1.18.1") ) 
				{
					trapIfIndex = ZString.getOctetFromOID(sVarBind, 14);
	
					break;
				}
			
			}
		}
		
		else if ( enterpriseOID.equals(".1.3.6.1.2.1.10.94.3.1.24.2") )  // ATUR CURRENT 15 MIN
		{
			
			if (specificType == 1)														// adslAturCurr15MinSESLThresh
				trapName = "adslAturSesLThreshTrap";
			else if (specificType == 2)													// adslAturCurr15MinUASLThresh
				trapName = "adslAturUasLThreshTrap";
			
			String sVarBind;
			
			for ( int i=0; i < iVarBinds; i++ ) 
			{
				sVarBind = varbinds[i].toString();
				
				if ( sVarBind.startsWith(".1.3.6.1.2.1.10.94.3.1.20.1") ) 
				{
					trapIfIndex = ZString.getOctetFromOID(sVarBind, 14);
	
					break;
				}
			
			}
		}
		
		else if ( enterpriseOID.equals(".1.3.6.1.4.1.353.5.7.1.2") ) 
		{			
			if (specificType == 1)
				trapName = "imaFailureAlarm";
			
			String sVarBind;
			
			for ( int i=0; i < iVarBinds; i++ )
			{
				sVarBind = varbinds[i].toString();
				
				// For the IMA trap, the ifIndex is the varbind's value parsed as an integer, not a
				// piece of its OID. A non-numeric value throws, and the exception propagates to
				// initVarBinds.
				if ( sVarBind.startsWith(".1.3.6.1.2.1.2.2.1.1") ) 
				{
					// getVariable().toString() must be a plain decimal number for parseInt to
					// succeed.
					trapIfIndex = Integer.parseInt(varbinds[i].getVariable().toString());

					break;
				}
			}
		}
		else if(enterpriseOID.equals(".1.3.6.1.4.1.1795.2.24.2.53"))
		{
			if (specificType == 1)
				trapName = "pdnCpIwfIpActiveSoftSwitchChanged";
		}
		
		else if(enterpriseOID.equals(".1.3.6.1.4.1.1795.2.24.2.45") && specificType == 1)
		{
			trapName = "pdnEntPhySensorExtThresholdExceededSet";
		}
		else if(enterpriseOID.equals(".1.3.6.1.4.1.1795.2.24.2.45") && specificType == 2)
		{
			trapName = "pdnEntPhySensorExtThresholdExceededCleared";
		}
		else		// otherwise take the name from the trap definition
		{  
			// Any enterprise not matched above, including a listed enterprise whose specificType
			// condition failed, takes its name from the trap's MIB definition. A null definition
			// here throws.
			trapName = trap.getTrapDefinition().getName();
		}
	}
	
	/**
	 * Derives trapSlotID from the first varbind that matches one of the first two rules and stops
	 * there. The soft-switch rule does not break, so later matching varbinds overwrite it.
	 * trapSlotID is reset to 0 first, so a trap with no matching varbind reports slot 0.
	 */
	public void setTrapSlotID( SnmpVarBind[] varbinds )
	{
		int iVarBinds = varbinds.length;
		String sVarBind = "";
		String sVarBindValue = "";
		
		// Cleared on every call so a slot from a previous trap on this instance is not reused.
		trapSlotID = 0;
		
		 for ( int i=0; i < iVarBinds; i++ ) 
		 {
			sVarBind = varbinds[i].toString();
			sVarBindValue = varbinds[i].getVariable().toString();
			
			// For an ifIndex varbind, characters 1 to 3 of the value give the slot. For example,
			// the value "1020030000" gives "020", which is 20. That is above 14, so it is divided
			// by 10 to give 2. "1090100000" gives "090", which is 90, and the division makes it 9.
			if ( sVarBind.startsWith(".1.3.6.1.2.1.2.2.1.1.") )  // linkDown trap
			{
				// The value must be at least four characters and numeric in that range, or
				// substring or parseInt throws, and the exception reaches initVarBinds.
				trapSlotID = Integer.parseInt(sVarBindValue.substring(1,4));
				if ( trapSlotID > 14 )
					trapSlotID /= 10;
				
				break;
			}
			else if ( sVarBind.startsWith(".1.3.6.1.2.1.47.1.1.1.1") && (trapIfIndex / 1000) > 1 )  // entConfigChange trap
			{
				// Applies only when trapIfIndex is at least 2000, the first value for which
				// integer division by 1000 gives more than 1. Before slicing, the ifIndex is
				// left-filled with '0' by ZString.leftFill.
				String sIfIndex = Integer.toString(trapIfIndex);
				String sCompleteIfIndex = ZString.leftFill(sIfIndex,'0',(10-sIfIndex.length()));  						
				// Characters 4 and 5 of the filled string give the slot. For example, "1020030000"
				// gives "03", which is slot 3.
				trapSlotID = Integer.parseInt(sCompleteIfIndex.substring(4,6));
				
				break;
			}
			else if (trapName.equals( "pdnCpIwfIpActiveSoftSwitchChanged" ) && 
				sVarBind.startsWith(".1.3.6.1.4.1.1795.2.24.2.4.1.6"))
			{
				// The slot number is the text after the last space in the varbind string.
				String slotId = sVarBind.substring(sVarBind.lastIndexOf(" "));
				if(slotId != null)
					slotId = slotId.trim();
				if(slotId != null && slotId.length() > 0)
				{
					trapSlotID = Integer.parseInt(slotId );
					if(trapSlotID > 0)
					{
						// A positive slot is also turned into a synthetic ifIndex. Slot 3 gives
						// "0001030000", which parses to 1030000. Slot 12 gives "0001120000", which
						// parses to 1120000. Both strings have ten digits.
						if( trapSlotID <10)
							trapIfIndex = Integer.parseInt("00010" +slotId +"0000");
						else
							trapIfIndex = Integer.parseInt("0001" +slotId +"0000");
					}
				}
			}
		}
	}
	
	/**
	 * Sets trapPortID from characters 4 to 6 of the first ifIndex varbind's value, and otherwise
	 * leaves it at 0. For example, "1020030000" gives "030", which is port 30. A value shorter
	 * than seven characters throws, and the exception reaches initVarBinds.
	 */
	public void setTrapPortID( SnmpVarBind[] varbinds )
	{
		int iVarBinds = varbinds.length;
		String sVarBind = "";
		String sVarBindValue = "";
		
		trapPortID = 0;
		
		 for ( int i=0; i < iVarBinds; i++ ) 
		 {
			sVarBind = varbinds[i].toString();
			sVarBindValue = varbinds[i].getVariable().toString();
			
			if ( sVarBind.startsWith(".1.3.6.1.2.1.2.2.1.1." ) )
			{
				// Uses the same varbind as the first rule of setTrapSlotID, so slot and port come
				// from one ifIndex value.
				trapPortID = Integer.parseInt(sVarBindValue.substring(4,7));
				
				break;
			}
		}
	}
	
	/**
	 * Severity is 5 by default and becomes 1 only for a linkDown trap that carries an ifIndex
	 * varbind. An empty varbind array leaves it at 5 and skips the name check entirely.
	 */
	public void setTrapSeverity( SnmpVarBind[] varbinds )
	{
		int iVarBinds = varbinds.length;
		String sVarBind = "";
		
		// Reset on every call so a previous trap's severity does not carry over.
		trapSeverity = 5;
		
		 for ( int i=0; i < iVarBinds; i++ ) 
		 {
			sVarBind = varbinds[i].toString();
			
			// Ensures a name exists before the linkDown comparison by running name resolution
			// again when it is still unset.
			if ( trapName == null )
				setTrapNameAndIfIndex( trap, varbinds );
			
			// Both conditions must hold. A linkDown trap without an ifIndex varbind, or an ifIndex
			// varbind on any other trap, keeps severity 5.
			if ( sVarBind.startsWith(".1.3.6.1.2.1.2.2.1.1.") &&
				 trapName.equals( "linkDown" ) )  // linkDown trap
			{
				trapSeverity = 1;
				
				break;
			}
		}
	}    
    
	public void fetchAlarmsFromDevice( String deviceIp,
    								String deviceName,
    								String communityName,
    								BaseData device ) throws Exception
	{
	}
	
	protected boolean verifyAlarmExists( FSTrapEventData trapData ) throws Exception
	{
		boolean matchingAlarmExists = false;
		try
		{
		}
		catch ( Exception e )
		{
			Debug.katch("FaultService", e);
			throw e;
		}
		
		return matchingAlarmExists;
	}
	
	public boolean foundMatchingAlarmOnDevice( FSTrapEventData trapData ) throws Exception
	{
		return verifyAlarmExists( trapData );
	}
	
	/**
	 * Set by setTrapNameAndIfIndex, or by the resync createTrapEventData from the MIB trap
	 * definition. It is not cleared between traps, so a branch that leaves it unchanged keeps the
	 * previous value.
	 */
	String trapName = null;
	/**
	 * -1 means no ifIndex was derived, and initVarBinds adds an ifIndex varbind only when this is
	 * not -1. It is written only when a matching varbind or the soft-switch slot rule supplies a
	 * value.
	 */
	int trapIfIndex = -1;
	/**
	 * 0 means no slot was found. setTrapSlotID resets it on each call.
	 */
	int trapSlotID = 0;
	int trapPortID = 0;
	/**
	 * 5 is the default and 1 marks a linkDown with an ifIndex varbind, as set by setTrapSeverity.
	 */
	int trapSeverity = 5;

	/**
	 * Shared by all instances and filled once when the class loads. It maps a trap name to its
	 * Integer trap code and is consulted before the inherited trapCodes table.
	 */
	protected static Hashtable IPD8000TrapCodes;
	static
	{
		try
		{    
		    // Each name should appear once, because Hashtable.put replaces an earlier entry and
		    // the later code would silently win. The codes are not consecutive, for example 674
		    // and 677 to 681, so a new entry must not reuse a number already present.
		    IPD8000TrapCodes = new Hashtable();
					IPD8000TrapCodes.put( "authenticationFailure", new Integer( 601 ) );
					IPD8000TrapCodes.put( "warmStart", new Integer( 602 ) );
					IPD8000TrapCodes.put( "linkUp", new Integer( 604 ) );
					IPD8000TrapCodes.put( "linkDown", new Integer( 603 ) );
					IPD8000TrapCodes.put( "adslAtucPerfLofsThreshTrap", new Integer( 605 ) );
					IPD8000TrapCodes.put( "adslAtucPerfLossThreshTrap", new Integer( 606 ) );
					IPD8000TrapCodes.put( "adslAtucPerfESsThreshTrap", new Integer( 607 ) );
					IPD8000TrapCodes.put( "adslAtucRateChangeTrap", new Integer( 608 ) );
					IPD8000TrapCodes.put( "adslAtucPerfLolsThreshTrap", new Integer( 609 ) );
					IPD8000TrapCodes.put( "adslAtucInitFailureTrap", new Integer( 610 ) );
					IPD8000TrapCodes.put( "adslAturPerfLofsThreshTrap", new Integer( 611 ) );
					IPD8000TrapCodes.put( "adslAturPerfLossThreshTrap", new Integer( 612 ) );
					IPD8000TrapCodes.put( "adslAturPerfLprsThreshTrap", new Integer( 613 ) );
					IPD8000TrapCodes.put( "adslAturPerfESsThreshTrap", new Integer( 614 ) );
					IPD8000TrapCodes.put( "adslAturRateChangeTrap", new Integer( 615 ) );
					IPD8000TrapCodes.put( "adslAtucSesLThreshTrap", new Integer( 616 ) );
					IPD8000TrapCodes.put( "adslAtucUasLThreshTrap", new Integer( 617 ) );
					IPD8000TrapCodes.put( "adslAturSesLThreshTrap", new Integer( 618 ) );
					IPD8000TrapCodes.put( "adslAturUasLThreshTrap", new Integer( 619 ) );
					IPD8000TrapCodes.put( "devSecurityWebAuthenFailure", new Integer( 620 ) );
					IPD8000TrapCodes.put( "devSecurityTelnetAuthenFailure", new Integer( 621 ) );
					IPD8000TrapCodes.put( "dsx1LineStatusChange", new Integer( 622 ) );
					IPD8000TrapCodes.put( "dsx3LineStatusChange", new Integer( 623 ) );
					IPD8000TrapCodes.put( "hdsl2ShdslLoopAttenCrossing", new Integer( 624 ) );
					IPD8000TrapCodes.put( "hdsl2ShdslSNRMarginCrossing", new Integer( 625 ) );
					IPD8000TrapCodes.put( "hdsl2ShdslPerfESThresh", new Integer( 626 ) );
					IPD8000TrapCodes.put( "hdsl2ShdslPerfSESThresh", new Integer( 627 ) );
					IPD8000TrapCodes.put( "hdsl2ShdslPerfCRCanomaliesThresh", new Integer( 628 ) );
					IPD8000TrapCodes.put( "hdsl2ShdslPerfLOSWSThresh", new Integer( 629 ) );
					IPD8000TrapCodes.put( "hdsl2ShdslPerfUASThresh", new Integer( 630 ) );
					IPD8000TrapCodes.put( "hdsl2ShdslSpanInvalidNumRepeaters", new Integer( 631 ) );
					IPD8000TrapCodes.put( "hdsl2ShdslLoopbackFailure", new Integer( 632 ) );
					IPD8000TrapCodes.put( "hdsl2ShdslpowerBackoff", new Integer( 633 ) );
					IPD8000TrapCodes.put( "hdsl2ShdsldeviceFault", new Integer( 634 ) );
					IPD8000TrapCodes.put( "hdsl2ShdsldcContinuityFault", new Integer( 635 ) );
					IPD8000TrapCodes.put( "hdsl2ShdslconfigInitFailure", new Integer( 636 ) );
					IPD8000TrapCodes.put( "hdsl2ShdslprotocolInitFailure", new Integer( 637 ) );
					IPD8000TrapCodes.put( "hdsl2ShdslnoNeighborPresent", new Integer( 638 ) );
					IPD8000TrapCodes.put( "hdsl2ShdslLocalPowerLoss", new Integer( 639 ) );
					
					IPD8000TrapCodes.put( "atmfM4IfAisAlarm", new Integer( 640 ) );
					IPD8000TrapCodes.put( "atmfM4IfLcdAlarm", new Integer( 641 ) );
					IPD8000TrapCodes.put( "atmfM4IfLosAlarm", new Integer( 642 ) );
					IPD8000TrapCodes.put( "atmfM4IfLofAlarm", new Integer( 643 ) );
					IPD8000TrapCodes.put( "atmfM4VclXConnCreated", new Integer( 644 ) );
					IPD8000TrapCodes.put( "atmfM4VclXConnDeleted", new Integer( 645 ) );
					IPD8000TrapCodes.put( "atmfM4VclXConnChanged", new Integer( 646 ) );
					IPD8000TrapCodes.put( "atmfM4VplXConnCreated", new Integer( 647 ) );
					IPD8000TrapCodes.put( "atmfM4VplXConnDeleted", new Integer( 648 ) );
					IPD8000TrapCodes.put( "atmfM4VplXConnChanged", new Integer( 649 ) );
					IPD8000TrapCodes.put( "atmfM4HwFanFailAlarm", new Integer( 650 ) );
					IPD8000TrapCodes.put( "atmfM4AtmCellIfCreated", new Integer( 651 ) );
					IPD8000TrapCodes.put( "atmfM4AtmCellIfDeleted", new Integer( 652 ) );
					IPD8000TrapCodes.put( "entConfigChange", new Integer( 653 ) );
					IPD8000TrapCodes.put( "mpeEntPhysicalExtEntityCreated", new Integer( 654 ) );
					IPD8000TrapCodes.put( "mpeEntPhysicalExtEntityDeleted", new Integer( 655 ) );
					IPD8000TrapCodes.put( "mpeEntPhysicalExtEntityChanged", new Integer( 656 ) );
					IPD8000TrapCodes.put( "mpeSelfTestFailure", new Integer( 657 ) );
					IPD8000TrapCodes.put( "mpeCcn", new Integer( 658 ) );
					IPD8000TrapCodes.put( "devSonetStatusChange", new Integer( 659 ) );
					IPD8000TrapCodes.put( "pdnRedunEventNoActiveModule", new Integer( 660 ) );
					IPD8000TrapCodes.put( "pdnRedunEventHwIncompatible", new Integer( 661 ) );
					IPD8000TrapCodes.put( "pdnRedunEventStandbyAlarmOrReset", new Integer( 662 ) );
					IPD8000TrapCodes.put( "pdnRedunEventFwIncompatible", new Integer( 663 ) );
					IPD8000TrapCodes.put( "pdnRedunEventCfgIncompatible", new Integer( 664 ) );
					IPD8000TrapCodes.put( "pdnRedunEventLinkDefect", new Integer( 665 ) );
					IPD8000TrapCodes.put( "pdnRedunEventHwFailure", new Integer( 666 ) );
					IPD8000TrapCodes.put( "pdnRedunEventHwMissingHwFailure", new Integer( 667 ) );
					
					IPD8000TrapCodes.put( "sfpEventFaulty", new Integer( 668 ) );
					IPD8000TrapCodes.put( "sfpEventOperational", new Integer( 669 ) );
					IPD8000TrapCodes.put( "sfpEventInserted", new Integer( 670 ) );
					IPD8000TrapCodes.put( "sfpEventRemoved", new Integer( 671 ) );
					IPD8000TrapCodes.put( "adslAtucPerfLprsThreshTrap", new Integer( 672 ) );
					IPD8000TrapCodes.put( "imaFailureAlarm", new Integer( 673 ) );
					
					IPD8000TrapCodes.put( "mpeFanEntityModuleFailure", new Integer( 680 ) );
					IPD8000TrapCodes.put( "mpeFanEntityModuleOperational", new Integer( 681 ) );
					
					IPD8000TrapCodes.put( "mpePowerSourceAFailure", new Integer( 678 ) );
					IPD8000TrapCodes.put( "mpePowerSourceAOperational", new Integer( 679 ) );
					
					IPD8000TrapCodes.put( "mpePowerSourceBFailure", new Integer( 674 ) );
					IPD8000TrapCodes.put( "mpePowerSourceBOperational", new Integer( 677 ) );
					IPD8000TrapCodes.put( "pdnEntPhySensorExtThresholdExceededSet", 			new Integer( 543 ) );
					IPD8000TrapCodes.put( "pdnEntPhySensorExtThresholdExceededCleared", 			new Integer( 547 ) );
					IPD8000TrapCodes.put( "pdnCpIwfIpActiveSoftSwitchChanged", new Integer(675) );
					IPD8000TrapCodes.put( "devConfigChanged", new Integer(676) );
		}
		catch ( Exception e )
		{
			// A failure while filling the table is only logged, which would leave the entries
			// after the failing put missing.
			Debug.katch("FaultService", e);
		}
	}

}
