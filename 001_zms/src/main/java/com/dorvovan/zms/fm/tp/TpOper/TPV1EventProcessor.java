/*
 * Turns SNMPv1 traps from devices into FSTrapEventData records, and rebuilds such records from a
 * device's alarm table so stored alarms can be matched to what the device reports. For a live
 * trap, initVarBinds decodes each varbind through the MIB and calls setTrapName, and
 * createTrapEventData then fills in the record, its parent handle and a trap code from the static
 * gmTrapCodes table. For a resync, fetchAlarmsFromDevice walks the alarm table through
 * retrieveAlarmTable, which builds records from ten varbinds per row. It sorts them with
 * checkTrapExists, then clears obsolete traps and processes both lists. The fields trapName,
 * trapVarBinds and trapSequencer are shared between calls, so initVarBinds must run before those
 * fields are read.
 */
package com.dorvovan.zms.fm.tp.TpOper;

import com.adventnet.snmp.beans.SnmpTarget;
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
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.fm.fs.FsData.FSTrapEventData;
import com.dorvovan.zms.fm.fs.FsData.FSTrapV1VarBindsData;
import com.dorvovan.zms.fm.fs.FsData.FSTrapVarBindsData;
import com.dorvovan.zms.fm.fs.FsOper.FSUtil;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

/**
 * The fields used here but not declared, namely trap, trapVarBinds, trapSequencer, mibOper and
 * infoTrap, are inherited from TPEventProcessor, as are clearObsoleteTraps and
 * processFetchedTraps. Each call overwrites the per-trap fields trapName and trapVarBinds, so one
 * instance holds the state of only the trap it handled last.
 */
public class TPV1EventProcessor extends TPEventProcessor {

    /**
     * With no trap set, setTrapName returns at once, so this form fits only the paths that take
     * varbinds and device details as arguments: fetchAlarmsFromDevice, retrieveAlarmTable and the
     * four-argument createTrapEventData. The no-argument createTrapEventData reads trap directly
     * and needs the other constructor.
     */
    public TPV1EventProcessor() {
        super();
    }

    /**
     *
     * @param trap
     */
    public TPV1EventProcessor(TrapEvent trap) {
        // Stores the received trap for the superclass. The no-argument createTrapEventData,
        // initVarBinds and setTrapName all read their remote host, community, PDU, enterprise and
        // specific type from this object.
        super(trap);
    }

    /**
     * Sorts one fetched alarm into existingTraps or newTraps. Stored TrapEvent records with the
     * same SNMP trap OID are listed from the FS store under the parent of the trap's entity
     * handle. Each stored record whose handle FSUtil.handlesEqual matches goes into existingTraps,
     * so one fetched alarm can add several entries there. The fetched trap goes into newTraps only
     * when nothing matched. A failed or empty listing also counts as no match.
     */
    public void checkTrapExists(FSTrapEventData trapData, Vector existingTraps, Vector newTraps) throws Exception {

        // The query narrows the candidates only by the trap OID string. The precise identity check
        // is the handle comparison inside the loop below.
        BaseFilter filter = new BaseFilter("TrapEvent");
        filter.setQueryElement("snmpTrapOid",trapData.getSnmpTrapOIDAsString());
        CommonResponse response = FSUtil.listFromDS(trapData.getEntityHandle().getParentHandle(),filter,"FS");
        boolean foundTrap=false;
        // A null response, a non-SUCCESS status and a zero-size response all skip the loop, so
        // foundTrap stays false and the trap is treated as new.
        if(response!=null && response.getOverallStatus().getStatus()==OperationStatus.SUCCESS && 
                response.size()>0) {
            FSTrapEventData retrievedTrap = null;
            for(int i=0; i<response.size();i++){
                retrievedTrap = (FSTrapEventData)response.getCommonResponseElement(i).getData();
                // Every matching record is added without breaking out of the loop. The fetched
                // trap itself is never added to existingTraps; only the stored copies are,
                // carrying the fetched trap code.
                if (FSUtil.handlesEqual(trapData, retrievedTrap)){
                	
                    // Keep the trap code of the fetched trap on the stored trap for later processing.
                	retrievedTrap.setTrapCode(trapData.getTrapCode());
                   existingTraps.add(retrievedTrap);
                   foundTrap=true;
                }
            }
        }
        // An exception thrown by the listing call propagates to the caller before this point, so
        // the trap then lands in neither list.
        if(!foundTrap){
            newTraps.add(trapData);
        }
    }

    /**
     * Builds the record for the live trap held in trap. Varbinds are decoded first, because the
     * name, severity, description, OID and provider id all come from trapVarBinds and trapName.
     * The parent handle then comes from the device's entity, or from RootHandle for an unknown
     * device. Any exception is logged and null is returned, so callers must check for null.
     */
    protected FSTrapEventData createTrapEventData() {
        FSTrapEventData trapData = null;
        try {
            trapData = new FSTrapEventData();
            trapData.setVersion("1");

            // On a parse failure initVarBinds leaves trapVarBinds null and does not set trapName.
            // The check below catches a null name; a null trapVarBinds would fail on the severity
            // call and end in the catch block.
            initVarBinds(trapData);  // sets name, saves in trapVarBinds
            if (trapName == null){
               throw new NullPointerException("Could not retrieve trapName from the GigaMux Trap "+trap);
            }

            if (Debug.getLevel("FaultService") >= 3){
               Debug.trace("FaultService", 3, "Trap name: "+trapName);
               Debug.trace("FaultService", 3, "Trap originating device: "+trap.getRemoteHost());
            }

            // The remote host is the fallback device name. A trap sequencer found for this
            // processor replaces it with the stored device name and also supplies deviceHandle.
            // Without a sequencer deviceHandle stays null, and that selects the RootHandle branch
            // below.
            String deviceName = trap.getRemoteHost();
            BaseHandle deviceHandle = null;
            if (trapSequencer != null){
               deviceName = trapSequencer.getDeviceName();
               deviceHandle = trapSequencer.getDeviceHandle();
            }

            // Now set trap specific information.
            trapData.setName(trapName);
            trapData.setSeverity(trapVarBinds.getTrapSeverity());
            trapData.setDescription(((FSTrapV1VarBindsData)trapVarBinds).getDescription());
            // The event time is the local receive time in milliseconds, not a time taken from the
            // trap. Timestamp is zeroed separately below.
            trapData.setTimeOfEvent(System.currentTimeMillis());

            trapData.setDeviceIp(trap.getRemoteHost());
            trapData.setDeviceName(deviceName);

            // Set all SNMP trap specific information.
            trapData.setCommunity(trap.getCommunity());
            // Generic and specific trap types are copied as the trap reports them. The
            // four-argument createTrapEventData does not set them, because rows from the alarm
            // table carry no PDU header.
            trapData.setTrapType(trap.getTrapType());
            trapData.setSpecificType(trap.getSpecificType());
            trapData.setRemoteHost(trap.getRemoteHost());
            trapData.setRemotePort(trap.getRemotePort());

            // Both values come from the varbind data derived in initVarBinds, not from the trap
            // PDU header.
            trapData.setSnmpTrapOID(trapVarBinds.getTrapOID());
            trapData.setProviderId(trapVarBinds.getProviderId());

            // Timestamp and instanceKey are set to zero.
            trapData.setTimestamp(0);
            // Only this path sets instanceKey; the resync path sets timestamp alone.
            trapData.setInstanceKey(0);
            
            // Keep the enterprise OID from its last '.' onwards.
            String enterprise = trap.getEnterprise();
            // Example: an enterprise string "1.2.3" has its last '.' at index 3, so substring(3)
            // stores ".3" with the dot kept. A string with no dot, or whose only dot is at index
            // 0, is stored whole.
            int index = enterprise.lastIndexOf(".");
            if (index > 0){
               trapData.setEnterprise(enterprise.substring(index));
            } else{
               trapData.setEnterprise(enterprise);
            }

            EntityHandle parentHandle = null;
            // If getEntityData returns null, parentHandle stays null and the parent-handle calls
            // below throw. The catch block then turns that into a null result for this trap.
            if (deviceHandle != null){
               // Map event to an EntityData object and set the parent handle.
               EntityData data = TPUtil.getEntityData(trapData, deviceHandle);
               if (data != null){
                  parentHandle = data.getEntityHandle();
               }
            } else{
               // Trap from non-ZMS device.  Set RootHandle as parent handle.  No further processing will 
               // be performed on this trap.
               parentHandle = new RootHandle();
               infoTrap = true;

               Debug.trace("FaultService", 3, "Trap from non-ZMS device - "+deviceName+", "+trapData.getNameAsString()+
                           " trap will not be logged to database");
            }

            // getHandle is cast to TrapEventHandle, so the record's handle must be of that type.
            // Its group id is copied from the parent handle's current group id, tying the trap to
            // the same group as its device entity or root.
            TrapEventHandle trapHandle = (TrapEventHandle)trapData.getHandle();
            trapHandle.setParentHandle(parentHandle);
            trapHandle.setGroupId(parentHandle.getGroupId().getCurrentValue());

            // Set the trapCode value if we know what it is.
            int trapCode = getTrapCode();
            // getTrapCode returns -1 for names missing from gmTrapCodes. Every stored code is
            // positive, so this test separates known traps from unknown ones, and unknown ones
            // keep whatever default trap code the record had.
            if (trapCode > 0){
               trapData.setTrapCode(trapCode);
               if (Debug.getLevel("FaultService") >= 3){
                  Debug.trace("FaultService", 3, "TPV1EventProcessor.createTrapEventData(): "+trapName+
                                                     " on "+((FSTrapV1VarBindsData)trapVarBinds).getSource()+
                                                     " was assigned trapCode "+trapCode+
                                                     " and a handle of type "+parentHandle.getClass().getName());
               }
            } else{
               Debug.trace("FaultService", 2, "TPV1EventProcessor received an unknown trap type ("+trapName+
                           ") on "+((FSTrapV1VarBindsData)trapVarBinds).getSource());
            }
        } catch (Exception e){
           Debug.katch("FaultService", e);
           Debug.trace("FaultService", 1, "'"+trap.getRemoteHost()+"' received a trap that is unknown to ZMS: "+
                                              trap.getTrapDefinition().getName());
           // Returning null lets callers skip a trap that could not be built. The message names
           // the trap definition from the trap itself, because trapName may not have been set.
           return null;
        }
        return trapData;

    } // createTrapEventData()

    /**
     * Builds a record from one alarm-table row instead of a live trap, with device details passed
     * in by retrieveAlarmTable. It fills fewer fields than the live-trap form: no community, trap
     * types, remote host or port, enterprise or instance key. It also never sets a RootHandle, so
     * without an entity for deviceHandle the group-id step throws and null is returned.
     */
    protected FSTrapEventData createTrapEventData(String deviceIp, String deviceName, 
                                                  BaseHandle deviceHandle, SnmpVarBind[] varbinds) {
        FSTrapEventData trapData = null;

        try {
            trapData = new FSTrapEventData();
            trapData.setVersion("1");

            initVarBinds(trapData, varbinds);  // sets name, saves in trapVarBinds
            // The first seven sub-identifiers of the first row varbind's OID are taken as the
            // enterprise OID. For example, an OID 1.2.3.4.5.6.7.8.9 gives 1.2.3.4.5.6.7. An OID
            // with fewer than seven parts throws here and the row yields null.
            int[] oid = varbinds[0].getObjectID().toIntArray();
            int[] entOidNum = {oid[0], oid[1], oid[2], oid[3], oid[4], oid[5], oid[6]};
            SnmpOID enterpriseOid = new SnmpOID(entOidNum);
            // Generic type 6 is the SNMPv1 enterprise-specific trap type. The specific type is the
            // trap OID string from the parsed varbinds read as an integer, so a non-numeric value
            // throws NumberFormatException and the row is dropped.
            MibTrap mibTrap = mibOper.getMibTrap(enterpriseOid, 6, Integer.parseInt(trapVarBinds.getTrapOID()));
            // This local variable hides the trapName field, so the field keeps its earlier value.
            // The gmTrapCodes lookup below uses the MIB name found here.
            String trapName = mibTrap.getName();

            // Now set trap specific information.
            trapData.setName(trapName);
            trapData.setSeverity(trapVarBinds.getTrapSeverity());
            trapData.setDescription(((FSTrapV1VarBindsData)trapVarBinds).getDescription());
            trapData.setTimeOfEvent(System.currentTimeMillis());

            trapData.setDeviceIp(deviceIp);
            trapData.setDeviceName(deviceName);

            trapData.setSnmpTrapOID(trapVarBinds.getTrapOID());
            trapData.setProviderId(trapVarBinds.getProviderId());

            // Timestamp is set to zero.
            trapData.setTimestamp(0);

            EntityHandle parentHandle = null;
            // Unlike the live-trap path, a null deviceHandle leaves parentHandle null here. The
            // group-id call then throws, and the catch returns null.
            if (deviceHandle != null){
               // Map event to an EntityData object and set the parent handle.
               EntityData data = TPUtil.getEntityData(trapData, deviceHandle);
               if (data != null){
                  parentHandle = data.getEntityHandle();
               }
            } 
            TrapEventHandle trapHandle = (TrapEventHandle)trapData.getHandle();
            trapHandle.setParentHandle(parentHandle);
            trapHandle.setGroupId(parentHandle.getGroupId().getCurrentValue());

            // Set the trapCode value if we know what it is.
            Integer trapCode = (Integer)gmTrapCodes.get(trapName);
            if (trapCode != null){
               trapData.setTrapCode(trapCode.intValue());
               Debug.trace("FaultService", 2, "TPGMEventProcessor.createTrapEventData(): "+trapName+
                                                  " on "+((FSTrapV1VarBindsData)trapVarBinds).getSource()+
                                                  " was assigned trapCode "+trapCode+
                                                  " and a handle of type "+parentHandle.getClass().getName());
            } else{
               Debug.trace("FaultService", 2, "TPGMEventProcessor received an unknown trap type ("+trapName+
                                                  ") on "+((FSTrapV1VarBindsData)trapVarBinds).getSource());
            }
        } catch (Exception e){
           Debug.katch("FaultService", e);
           Debug.trace("FaultService", 1, "Alarm resync for '"+deviceIp+
                                              "' received a trap that is unknown to ZMS");
           return null;
        }
        return trapData;

    } // createTrapEventData()

    /**
     *  Synchronizes the alarms set on the device with the traps stored for it.
     * 
     * @param deviceIp  String containing device IP address.
     * @param deviceName
     * @param communityName
     * @param rootNode  Used to get all the possible existing traps that were logged for this ZMS server.
     * @throws java.lang.Exception
     */
    public void fetchAlarmsFromDevice(String deviceIp, String deviceName, String communityName, BaseData rootNode) throws Exception {
        // Resyncs one device. Every alarm-table row is turned into a record, and each record is
        // sorted into existing or new. Stored traps missing from existingTraps can then be
        // cleared, and finally both lists are processed. The root node's handle is used both as
        // the query scope and as the deviceHandle passed to createTrapEventData for every row.
        EntityHandle rootHandle = (EntityHandle)rootNode.getHandle();

        // Traps that are found set on the device and on the ZMS server get stored in existingTraps,
        // the others in newTraps.
        Vector existingTraps = new Vector();
        Vector newTraps = new Vector();
        // retrieveAlarmTable does not catch its SNMP or parsing errors, so a device that cannot be
        // reached makes this method throw before any trap is cleared.
        FSTrapEventData[] trapData = retrieveAlarmTable(deviceIp, deviceName, communityName, rootHandle);
        for (int i=0;i<trapData.length;i++){
            try{
               // A failure on one trap is logged and the loop goes on. That trap then ends up in
               // neither list.
               checkTrapExists(trapData[i],existingTraps, newTraps); 
            } catch (Exception e) {
               Debug.katch("FaultService", e);
            }
        }

        // This runs after all rows are sorted, so existingTraps is complete when obsolete traps
        // are judged against it.
        clearObsoleteTraps(rootHandle, existingTraps);

        // Matched stored traps are processed before new ones.
        processFetchedTraps(existingTraps);
        processFetchedTraps(newTraps);
    }
    

    /**
     * This method is called by the createTrapEventData() method to set the name and
     * the trapVarBinds of the GigaMux Trap.
     */
    protected void initVarBinds(FSTrapEventData trapData) {
        // Converts the trap PDU's varbind vector to an array and reuses the array-based parser.
        // The live-trap and alarm-table paths therefore decode varbinds the same way.
        SnmpPDU trapPDU = trap.getTrapPDU();
        Vector snmpVarBinds = trapPDU.getVariableBindings();
        SnmpVarBind[] svbArray = (SnmpVarBind[])snmpVarBinds.toArray(new SnmpVarBind[0]);
        initVarBinds(trapData, svbArray);
    }
    
    /**
     * Clears trapVarBinds first, so a failure part-way leaves it null rather than keeping the
     * previous trap's data. Each varbind is stored on trapData as a one-based "label=value" slot.
     * The varbind data and trap name are derived only after the loop.
     */
    protected void initVarBinds(FSTrapEventData trapData, SnmpVarBind[] varbinds) {
        trapVarBinds = null;
        try {
            SnmpVarBind snmpVarBind = null;
            String varBindName = null;
            String varBindValue = null;
            MibNode mibNode = null;
            LeafSyntax leaf = null;
            SnmpString str = null;
            int numVarBinds = varbinds.length;

            // j runs one ahead of i and advances even when a varbind is skipped, so slot numbers
            // match array positions. For example, when the second varbind is unknown, the third is
            // still stored as slot 3 and slot 2 stays empty.
            for (int i=0,j=1; i<numVarBinds; i++,j++){
                snmpVarBind = varbinds[i];

                // An OID the loaded MIBs do not know is traced and skipped, not treated as a
                // failure, so a trap can still be built from the remaining varbinds.
                mibNode = mibOper.getMibNode(snmpVarBind.getObjectID());
                if (mibNode == null){
                   Debug.trace("FaultService", 1, "OID "+snmpVarBind.getObjectID().toString()+" not found in MIBs, ignoring this trap varbind");
                } else{
                   // Retrieve the varbind name
                   varBindName = mibNode.getLabel();

                   // See if we should display the varbind value as an OctetString or an integer.
                   leaf = mibNode.getSyntax();
                   // For syntax type 3 the value's text is wrapped in an SnmpString and rendered
                   // with toByteString. Every other type uses the variable's plain toString.
                   if (leaf.getType() == 3){
                      str = new SnmpString(snmpVarBind.getVariable().toString());
                      varBindValue = str.toByteString();
                   } else{
                      varBindValue = snmpVarBind.getVariable().toString();
                   }

                   // The stored text takes the form "label=value", for example "ifIndex=5".
                   // getVarBindsAsData later derives the structured varbind data from these slots.
                   trapData.setVarBind(j,varBindName+"="+varBindValue);
                   Debug.trace("FaultService", 3, "VarBind"+j+": "+varBindName+" = "+varBindValue);
                }
            }
            // Varbind data and the trap name are derived only after all varbinds are set. Any
            // exception while parsing leaves trapVarBinds null and trapName unchanged, and the
            // caller's null check on trapName catches that case.
            trapVarBinds = trapData.getVarBindsAsData();
            setTrapName();
        } catch (Exception e){
           Debug.katch("FaultService", e);
        }
        return;

    } // initVarBinds()

    /**
     *  Checks whether the GigaMux has a matching alarm that is set on the device, or if it has been cleared.  
     * 
     * @param trapData 
     * @return boolean containing whether the alarm is active or cleared on the device
     * @throws java.lang.Exception
     */
    public boolean foundMatchingAlarmOnDevice(FSTrapEventData trapData) throws Exception {
        // Delegates to verifyAlarmExists, so its SNMP errors propagate to the caller.
        return verifyAlarmExists(trapData);
    }

    /**
     * Reads the whole alarm table of one device over SNMPv1 on port 161. It first reads the alarm
     * count and then walks all columns of the table entry. Each row is rebuilt as ten varbinds and
     * handed to createTrapEventData. Rows that fail to build are left out, so the returned array
     * can be shorter than the count.
     */
    protected FSTrapEventData[] retrieveAlarmTable(String deviceIp, String deviceName, 
                                                   String communityName, EntityHandle deviceHandle) {
        // If no community is passed in, get it from the trapSequencerCache.

        if (communityName == null || communityName.length()==0){
            // A missing community is looked up from the cached sequencer for this IP. Failing
            // that, a sequencer is built from stored device data and cached for later calls. This
            // also leaves trapSequencer set as a side effect.
            trapSequencer = TrapSequencerCache.get(deviceIp);
            if (trapSequencer == null){
               CSDeviceData deviceData = TPUtil.getDeviceData(deviceIp);
               if(deviceData != null) {
            	   trapSequencer = new TPTrapSequencer(deviceData);
            	   TrapSequencerCache.add(deviceIp, trapSequencer);
               }
            }
            // If no device data exists, trapSequencer is still null here and this call throws.
            // Unlike getCommunityFromTrapSequencer, this path has no "public" fallback.
            communityName = trapSequencer.getCommunityName();
        }

        // Walk the alarm table to get the alarm list.
        String gmAlarmLogEntryOID = mibOper.getMibNode("alarmLogEntry").getNumberedOIDString();
        SnmpTarget alarmTarget = new SnmpTarget();
        alarmTarget.setTargetHost(deviceIp);
        alarmTarget.setCommunity(communityName);
        alarmTarget.setTargetPort(161);
        alarmTarget.setSnmpVersion(SnmpTarget.VERSION1);
        alarmTarget.setObjectID(gmAlarmLogEntryOID);

        // Get alarmNumEvents to determine number of events to retrieve for each alarmLog entry.
        String countOID = mibOper.getMibNode("alarmNumEvents").getNumberedOIDString();
        alarmTarget.setObjectID(countOID);
        // A GETNEXT on the count object returns its first instance. The value's text is parsed as
        // the number of rows, and a non-numeric value throws NumberFormatException.
        SnmpVarBind countVar = alarmTarget.snmpGetNextVariableBinding();
        int alarmCount = Integer.parseInt(countVar.getVariable().toString());

        // Get all the events in the alarm table.
        alarmTarget.setObjectID(gmAlarmLogEntryOID);
        // The walk returns one varbind array per column instance, ordered column by column. Each
        // row's value sits in slot 0 of its array.
        SnmpVarBind[][] allVars = alarmTarget.snmpGetAllVariableBindings();

        // Now build up the TrapEventData objects.
        ArrayList trapList = new ArrayList(alarmCount);
        // Ten is the number of columns per alarm row. This layout assumes the walk returned
        // exactly ten columns of alarmCount entries each. A larger count than the table holds
        // makes the index below run past the array and throw out of this method.
        int numVarBinds = 10;  // varbinds for one table entry
        for (int i=0; i<alarmCount; i++){
            // Create array of varbinds for trap object.
            SnmpVarBind[] alarmVars = new SnmpVarBind[numVarBinds];
            for (int j=0; j<alarmVars.length; j++){
                // The column-major index j*alarmCount+i picks column j of row i. Example: with
                // alarmCount 3, row i=1 takes entries 1, 4, 7, … 28 for columns 0 to 9.
                alarmVars[j] = allVars[j*alarmCount+i][0];
            }
            // The same device handle is passed for every row, so all rows of one device resolve
            // their entity against the same handle.
            FSTrapEventData td = createTrapEventData(deviceIp, deviceName, deviceHandle, alarmVars);
            if (td != null){
               trapList.add(td);
            }
        }
        // The list holds only successfully built records, in row order.
        return (FSTrapEventData[])trapList.toArray(new FSTrapEventData[0]);

    } // retrieveAlarmTable()

    /** 
     *  Used to compare two events fetched from the GigaMux alarm table to see if
     *  they are equal.
     * @param trap1
     * @param trap2
     * @return true if the traps are equivalent or false otherwise.
     */
    protected boolean eventsAreEqual(FSTrapEventData trap1, FSTrapEventData trap2) {
        // Two events count as equal when they share a runtime class, device IP text and trap name,
        // and their varbind data has the same shelf, slot, port type and port id, each compared
        // with ==. Time, severity and description are not compared.
        if (trap1.getClass().equals(trap2.getClass()) &&
            trap1.getDeviceIpAsString().equals(trap2.getDeviceIpAsString()) &&
            trap1.getNameAsString().equals(trap2.getNameAsString())){

            FSTrapVarBindsData vb1 = trap1.getVarBindsAsData();
            FSTrapVarBindsData vb2 = trap2.getVarBindsAsData();
            // Both traps must return non-null varbind data here, or this line throws.
            if (vb1.getShelfId() == vb2.getShelfId() &&
                vb1.getSlotId() == vb2.getSlotId() &&
                vb1.getPortType() == vb2.getPortType() &&
                vb1.getPortId() == vb2.getPortId()){
               return true;
            }
        }
        return false;
    }


    /**
     * Asks the device directly whether one alarm is still present. The alarmEventId column OID
     * gets an instance suffix built from the trap's varbind date-time and sequence number. A
     * non-null GET result means the alarm exists. Exceptions are logged and rethrown.
     */
    protected boolean verifyAlarmExists(FSTrapEventData trapData) throws Exception {
        try {
            String deviceIp = trapData.getDeviceIpAsString();
            String communityName = trapData.getCommunityAsString();

            // Try to get the community from the trapSequencer and use "public" as a last resort.
            if (communityName == null || communityName.length()==0){
            	// An empty or null stored community falls back to the sequencer's community, and
            	// to "public" when no sequencer can be built.
            	communityName = getCommunityFromTrapSequencer(deviceIp);
            }
            SnmpTarget alarmTarget = new SnmpTarget();
            alarmTarget.setTargetHost(deviceIp);
            alarmTarget.setCommunity(communityName);
            alarmTarget.setTargetPort(161);
            alarmTarget.setSnmpVersion(SnmpTarget.VERSION1);

            FSTrapV1VarBindsData vb = (FSTrapV1VarBindsData)trapData.getVarBindsAsData();
            String gmAlarmEventOID = mibOper.getMibNode("alarmEventId").getNumberedOIDString();
            // The instance suffix is the date-time with separators turned into dots, then the
            // sequence number. This assumes the date-time text holds only digits and those
            // separators, so that the result is a valid OID.
            String instanceOid = getInstanceOID(vb.getDateTime(), vb.getTrapSequence());
            String gmAlarmInstanceOID = gmAlarmEventOID+"."+instanceOid;
            alarmTarget.setObjectID(gmAlarmInstanceOID);

            // snmpGet returns null when no value comes back for the instance, and that case is
            // reported as the alarm no longer being set.
            String eventId = alarmTarget.snmpGet();
            if (eventId == null){
               return false;
            } else{
               return true;
            }

        } catch (Exception e){
           Debug.katch("FaultService", e);
           // The exception is logged before it is rethrown, so callers that log it again will
           // record it twice.
           throw e;
        }
    }

    /**
     * Looks up the current trapName field in gmTrapCodes. A missing name, or a trapName still
     * null, gives -1. Hashtable rejects null keys, so a null trapName would throw instead, but
     * createTrapEventData checks trapName before calling this.
     */
    protected int getTrapCode() {
        Integer trapCode = (Integer)gmTrapCodes.get(trapName);
        if (trapCode != null){
            return trapCode.intValue();
        }
        return -1;

    } // getTrapCode()

    /**
     * Same lookup-or-create as in retrieveAlarmTable: the cache for this IP is tried first, then a
     * new sequencer is built from stored device data and cached. The trapSequencer field is
     * overwritten either way, including with null when neither source has this IP.
     */
    private String getCommunityFromTrapSequencer(String deviceIp){
    	trapSequencer = TrapSequencerCache.get(deviceIp);
        if (trapSequencer == null){
           CSDeviceData deviceData = TPUtil.getDeviceData(deviceIp);
           if(deviceData != null) {
        	   trapSequencer = new TPTrapSequencer(deviceData);
        	   TrapSequencerCache.add(deviceIp, trapSequencer);
           }
    	}
    	// The literal "public" is the fallback community when no sequencer exists for the IP.
    	if (trapSequencer == null){
    		Debug.trace("FaultService", 3, "Unable to retrieve community name from trapSequencer.  Using 'public'.");
    		return "public";
    	} else{
    		return trapSequencer.getCommunityName();
    	}
    }
    /**
     * Example: dateTime "10/20 30:40" with seqId 5 gives "10.20.30.40.5". Each '/', ':' or space
     * becomes one dot, so two separators in a row produce an empty OID part.
     */
    private String getInstanceOID(String dateTime, int seqId) {

        // To create the OID, replace each '/', ':' and space in dateTime with a '.'.

        StringBuffer instanceBuf = new StringBuffer(dateTime.length()+5);
        for (int i=0; i<dateTime.length(); i++){
            char c = dateTime.charAt(i); 
            // Only these three characters are replaced. Any other character, including '-', is
            // copied unchanged into the OID.
            if ((c == '/') || (c == ':') || (c == ' ')){
                instanceBuf.append('.');
            } else{
                instanceBuf.append(c);
            }
        }


        // Add an additional . and the sequence id to the end of the OID.
        instanceBuf.append('.');
        instanceBuf.append(seqId);

        return instanceBuf.toString();

    } // getInstanceOID()

    /**
     * Sets the trapName field for the live trap. A trap whose enterprise OID starts with the fixed
     * prefix uses the MIB trap definition when one exists, and otherwise the specific type mapped
     * through the chain below. Other traps always use the trap definition's name. With no trap set
     * it returns without changing trapName.
     */
    protected void setTrapName() {
        if (trap == null){
           return;
        }

        // The enterprise comes from the PDU and is compared as text. It must carry the leading dot
        // for the prefix test to match.
        String enterpriseOID = trap.getTrapPDU().getEnterprise().toString();
        int specType = trap.getSpecificType();

        if (enterpriseOID.startsWith(".1.3.6.1.4.1.4253")){
           // Enterprise-specific trap of this vendor.

           MibTrap mibTrap = trap.getTrapDefinition();
           if (mibTrap != null){
               trapName = mibTrap.getName();
               return;
           }

           // No MIB definition was found for the trap.  Map the specific type to the trap name manually.
           if (specType == 2165){
              trapName = "luxNvoadmMuxSetPointOutOfRange";
           } else if (specType == 2166){
              trapName = "luxNvoadmDemuxForceConfig";
           } else if (specType == 1001){
              trapName = "luxNvoadmDetectorFailureTrap";
           } else if (specType == 1002){
              trapName = "luxNvoadmDetectorFailureResolvedTrap";
           } else if (specType == 1003){
              trapName = "luxNvoadmOutOfRangeTrap";
           } else if (specType == 1004){
              trapName = "luxNvoadmOutOfRangeResolvedTrap";
           } else if (specType == 1005){
              trapName = "luxNsignalStrengthHighTrap";
           } else if (specType == 1006){
              trapName = "luxNsignalStrengthLowTrap";
           } else if (specType == 1007){
              trapName = "luxNsignalStrengthNormalTrap";
           } else if (specType == 1008){
              trapName = "luxNlaserPowerOutOfRangeTrap";
           } else if (specType == 1009){
              trapName = "luxNlaserPowerNormalTrap";
           } else if (specType == 1010){
              trapName = "luxNberHighThresholdExceeded";
           } else if (specType == 1011){
              trapName = "luxNberHighThresholdExceededNormal";
           } else if (specType == 1012){
              trapName = "luxNberModerateThresholdExceeded";
           } else if (specType == 1013){
              trapName = "luxNberModerateThresholdExceededNormal";
           } else if (specType == 2000){
              trapName = "luxNSNMPKeepalive";
           } else if (specType == 2001){
              trapName = "luxNSNMPKeepalivesEnabled";
           } else if (specType == 2002){
              trapName = "luxNSNMPKeepalivesDisabled";
           } else if (specType == 2003){
              trapName = "luxNSNMPKeepaliveIntervalChanged";
           } else if (specType == 2017){
              trapName = "luxNsnmpAuthenticationFailureTrap";
           } else if (specType == 2018){
              trapName = "luxNcoldStartTrap";
           } else if (specType == 2019){
              trapName = "luxNwarmStartTrap";
           } else if (specType == 2021){
              trapName = "luxNlossOfLightResolvedTrap";
           } else if (specType == 2022){
              trapName = "luxNlossOfLightDetectedTrap";
           } else if (specType == 2023){
              trapName = "luxNntpEnableTrap";
           } else if (specType == 2024){
              trapName = "luxNntpDisableTrap";
           } else if (specType == 2025){
              trapName = "luxNntpTimeServerChangedTrap";
           } else if (specType == 2026){
              trapName = "luxNntpUpdateIntervalChangedTrap";
           } else if (specType == 2027){
              trapName = "luxNtimeZoneChangedTrap";
           } else if (specType == 2030){
              trapName = "luxNspiConnectionUpTrap";
           } else if (specType == 2031){
              trapName = "luxNcardLostTrap";
           } else if (specType == 2034){
              trapName = "luxNConfigChangeTrap";
           } else if (specType == 2035){
              trapName = "luxNstatsPollFailedTrap";
           } else if (specType == 2040){
              trapName = "luxNCardFoundTrap";
           } else if (specType == 2041){
              trapName = "luxNlocalLoopbackEnabledTrap";
           } else if (specType == 2042){
              trapName = "luxNremoteLoopbackEnabledTrap";
           } else if (specType == 2043){
              trapName = "luxNlocalLoopbackDisabledTrap";
           } else if (specType == 2044){
              trapName = "luxNremoteLoopbackDisabledTrap";
           } else if (specType == 2047){
              trapName = "luxNftpSessionInitiatedTrap";
           } else if (specType == 2050){
              trapName = "luxNuserResetStatusTrap";
           } else if (specType == 2051){
              trapName = "luxNprotectionSwitchTrap";
           } else if (specType == 2052){
              trapName = "luxNipAddressErrorTrap";
           } else if (specType == 2053){
              trapName = "luxNipNetmaskErrorTrap";
           } else if (specType == 2054){
              trapName = "luxNdefaultGatewayErrorTrap";
           } else if (specType == 2055){
              trapName = "luxNlossOfSignalTrap";
           } else if (specType == 2056){
              trapName = "luxNlossOfSignalNormalTrap";
           } else if (specType == 2057){
              trapName = "luxNlossOfFrameTrap";
           } else if (specType == 2058){
              trapName = "luxNlossOfFrameNormalTrap";
           } else if (specType == 2059){
              trapName = "luxNrecvAISTrap";
           } else if (specType == 2060){
              trapName = "luxNrecvAISNormalTrap";
           } else if (specType == 2061){
              trapName = "luxNrecvYellowAlarmTrap";
           } else if (specType == 2062){
              trapName = "luxNrecvYellowAlarmNormalTrap";
           } else if (specType == 2063){
              trapName = "luxNlineCodeViolationTrap";
           } else if (specType == 2064){
              trapName = "luxNlineCodeViolationNormalTrap";
           } else if (specType == 2065){
              trapName = "luxNframingAlarmTrap";
           } else if (specType == 2066){
              trapName = "luxNframingAlarmNormalTrap";
           } else if (specType == 2067){
              trapName = "luxNlossOfTimingTrap";
           } else if (specType == 2068){
              trapName = "luxNlossOfTimingNormalTrap";
           } else if (specType == 2073){
              trapName = "luxNselfTestFailTrap";
           } else if (specType == 2074){
              trapName = "luxNselfTestPassTrap";
           } else if (specType == 2077){
              trapName = "luxNnearendCardLoopbackEnabledTrap";
           } else if (specType == 2078){
              trapName = "luxNnearendCardLoopbackDisabledTrap";
           } else if (specType == 2079){
              trapName = "luxNnetworkPortLoopbackEnabledTrap";
           } else if (specType == 2080){
              trapName = "luxNnetworkPortLoopbackDisabledTrap";
           } else if (specType == 2081){
              trapName = "luxNnetworkCardLoopbackEnabledTrap";
           } else if (specType == 2082){
              trapName = "luxNnetworkCardLoopbackDisabledTrap";
           } else if (specType == 2083){
              trapName = "luxNnearendPortLoopbackEnabledTrap";
           } else if (specType == 2084){
              trapName = "luxNnearendPortLoopbackDisabledTrap";
           } else if (specType == 2085){
              trapName = "luxNpowerSupplyNotPresentTrap";
           } else if (specType == 2086){
              trapName = "luxNpowerSupplyOKTrap";
           } else if (specType == 2087){
              trapName = "luxNpowerSupplyDegradedTrap";
           } else if (specType == 2088){
              trapName = "luxNpowerSupplyFailureTrap";
           } else if (specType == 2089){
              trapName = "luxNfanOKTrap";
           } else if (specType == 2090){
              trapName = "luxNfanFailureTrap";
           } else if (specType == 2091){
              trapName = "luxNcsimDataUnavailableTrap";
           } else if (specType == 2092){
              trapName = "luxNcsimDataAvailableTrap";
           } else if (specType == 2093){
              trapName = "luxNcsimModuleFailureTrap";
           } else if (specType == 2094){
              trapName = "luxNethernetLossOfCarrierTrap";
           } else if (specType == 2095){
              trapName = "luxNethernetCarrierDetectedTrap";
           } else if (specType == 2096){
              trapName = "luxNtimingPriorityChangedTrap";
           } else if (specType == 2097){
              trapName = "luxNopenFiberCPEAlarmTrap";
           } else if (specType == 2098){
              trapName = "luxNopenFiberCPEAlarmResolvedTrap";
           } else if (specType == 2099){
              trapName = "luxNstandbyMPMDetectedTrap";
           } else if (specType == 2100){
              trapName = "luxNstandbyMPMLostTrap";
           } else if (specType == 2101){
              trapName = "luxNprotectionLinkFailureTrap";
           } else if (specType == 2102){
              trapName = "luxNprotectionLinkFailureResolvedTrap";
           } else if (specType == 2103){
              trapName = "luxNtopologyDatabaseChangedTrap";
           } else if (specType == 2104){
              trapName = "luxNredundantDatabaseCopyComplete";
           } else if (specType == 2105){
              trapName = "luxNredundantDatabaseCopyFailed";
           } else if (specType == 2109){
              trapName = "luxNunknownCardTypeDetectedTrap";
           } else if (specType == 2110){
              trapName = "luxNosamBiasCurrentOverLimitTrap";
           } else if (specType == 2111){
              trapName = "luxNosamBiasCurrentNormal";
           } else if (specType == 2112){
              trapName = "luxNosamTecCurrentOverLimit";
           } else if (specType == 2113){
              trapName = "luxNosamTecCurrentNormal";
           } else if (specType == 2114){
              trapName = "luxNosamLaserTemperatureDrift";
           } else if (specType == 2115){
              trapName = "luxNosamLaserTemperatureStable";
           } else if (specType == 2116){
              trapName = "luxNosamMaxInputPowerReached";
           } else if (specType == 2117){
              trapName = "luxNosamInputPowerBackDownNormal";
           } else if (specType == 2118){
              trapName = "luxNosamMaxOutputPowerReached";
           } else if (specType == 2119){
              trapName = "luxNosamOutputPowerNormal";
           } else if (specType == 2120){
              trapName = "luxNosamOpticalGainDeltaExceeded";
           } else if (specType == 2121){
              trapName = "luxNosamOpticalGainDeltaNormal";
           } else if (specType == 2122){
              trapName = "luxNosamMinInputPowerBelowLimit";
           } else if (specType == 2123){
              trapName = "luxNosamInputPowerBackUpNormal";
           } else if (specType == 2124){
              trapName = "luxNosamSingleAprSensorFailed";
           } else if (specType == 2125){
              trapName = "luxNosamSingleAprSensorNormal";
           } else if (specType == 2126){
              trapName = "luxNosamDualAprSensorFailed";
           } else if (specType == 2127){
              trapName = "luxNosamDualAprSensorNormal";
           } else if (specType == 2128){
              trapName = "luxNosamFiberDisconnected";
           } else if (specType == 2129){
              trapName = "luxNosamFiberConnected";
           } else if (specType == 2130){
              trapName = "luxNosamControlChanged";
           } else if (specType == 2131){
              trapName = "luxNosamLaserModuleOn";
           } else if (specType == 2132){
              trapName = "luxNosamLaserModuleOff";
           } else if (specType == 2133){
              trapName = "luxNipAuthenticationFailure";
           } else if (specType == 2134){
              trapName = "luxNftpCompletedTrap";
           } else if (specType == 2135){
              trapName = "luxNftpHostFailedTrap";
           } else if (specType == 2136){
              trapName = "luxNimageUpdateInProgressTrap";
           } else if (specType == 2137){
              trapName = "luxNimageUpdateSuccessTrap";
           } else if (specType == 2138){
              trapName = "luxNimageUpdateFailedTrap";
           } else if (specType == 2139){
              trapName = "luxNmoduleUpdateInProgressTrap";
           } else if (specType == 2140){
              trapName = "luxNmoduleUpdateSuccessTrap";
           } else if (specType == 2141){
              trapName = "luxNmoduleUpdateFailedTrap";
           } else if (specType == 2142){
              trapName = "luxNethernetLinkFailure";
           } else if (specType == 2143){
              trapName = "luxNethernetLinkFailureResolved";
           } else if (specType == 2145){
              trapName = "luxNcardMismatchTrap";
           } else if (specType == 2146){
              trapName = "luxNpwrFeedLowVoltageTrap";
           } else if (specType == 2147){
              trapName = "luxNpwrFeedLowVoltageRecoveryTrap";
           } else if (specType == 2148){
              trapName = "luxNpwrFeedOKTrap";
           } else if (specType == 2149){
              trapName = "luxNpwrFeedFailureTrap";
           } else if (specType == 2150){
              trapName = "luxNpwrFeedBrkOpenTrap";
           } else if (specType == 2151){
              trapName = "luxNextCritAlmInpTrap";
           } else if (specType == 2152){
              trapName = "luxNextMajAlmInpTrap";
           } else if (specType == 2153){
              trapName = "luxNextMinorAlmInpTrap";
           } else if (specType == 2154){
              trapName = "luxNextClearAlmInpTrap";
           } else if (specType == 2155){
              trapName = "luxNpwrFeedOverVoltageTrap";
           } else if (specType == 2156){
              trapName = "luxNpwrFeedOverVoltageRecoveryTrap";
           } else if (specType == 2157){
              trapName = "luxNstandbySWMismatchTrap";
           } else if (specType == 2158){
              trapName = "luxNstandbyDBNotSupportedTrap";
           } else if (specType == 2159){
              trapName = "luxNactiveStandbySWAlignedTrap";
           } else if (specType == 2160){
              trapName = "luxNactiveStandbyDBAlignedTrap";
           } else if (specType == 2161){
              trapName = "luxNmcmescTestSequenceOnTrap";
           } else if (specType == 2162){
              trapName = "luxNmcmescTestSequenceOffTrap";
           } else if (specType == 2163){
              trapName = "luxNselfTestStartedTrap";
           } else if (specType == 2164){
              trapName = "luxNselfTestEndedTrap";
           } else if (specType == 3001){
              trapName = "luxNlineRateNotSuppoted";
           } else if (specType == 3002){
              trapName = "luxNmpmBootImageChangedTrap";
           } else if (specType == 3003){
              trapName = "luxNdateTimeSetTrap";
           } else if (specType == 3004){
              trapName = "luxNuserAddedTrap";
           } else if (specType == 3005){
              trapName = "luxNuserDeletedTrap";
           } else if (specType == 3006){
              trapName = "luxNuserPasswordChangeTrap";
           } else if (specType == 3007){
              trapName = "luxNuserLevelModifiedTrap";
           } else if (specType == 3008){
              trapName = "luxNsystemNameChangeTrap";
           } else if (specType == 3009){
              trapName = "luxNcardAddedTrap";
           } else if (specType == 3010){
              trapName = "luxNcardDeletedTrap";
           } else if (specType == 3011){
              trapName = "luxNmpmRedundancySwitchOverTrap";
           } else if (specType == 3012){
              trapName = "luxNconnectionAddedTrap";
           } else if (specType == 3013){
              trapName = "luxNconnectionDeletedTrap";
           } else if (specType == 3014){
              trapName = "luxNipAddressChangedTrap";
           } else if (specType == 3015){
              trapName = "luxNipNetmaskChangedTrap";
           } else if (specType == 3016){
              trapName = "luxNdefaultGatewayChangedTrap";
           } else if (specType == 3017){
              trapName = "luxNGetCommunityChangeTrap";
           } else if (specType == 3018){
              trapName = "luxNSetCommunityChangeTrap";
           } else if (specType == 3019){
              trapName = "luxNModuleResetTrap";
           } else if (specType == 3020){
              trapName = "luxNtopologyRediscoveredTrap";
           } else if (specType == 3021){
              trapName = "luxNcolorsimEnabledTrap";
           } else if (specType == 3022){
              trapName = "luxNcolorsimDisabledTrap";
           } else if (specType == 3023){
              trapName = "luxNautoCutoffEnabledTrap";
           } else if (specType == 3024){
              trapName = "luxNautoCutoffDisabledTrap";
           } else if (specType == 3025){
              trapName = "luxNextAlarmsEnabledTrap";
           } else if (specType == 3026){
              trapName = "luxNextAlarmsDisabledTrap";
           } else if (specType == 3027){
              trapName = "luxNdlModuleActivatedTrap";
           } else if (specType == 3032){
              trapName = "luxNhttpEnabledTrap";
           } else if (specType == 3033){
              trapName = "luxNhttpDisabledTrap";
           } else if (specType == 3034){
              trapName = "luxNstaticRouteAddedTrap";
           } else if (specType == 3035){
              trapName = "luxNstaticRouteDeletedTrap";
           } else if (specType == 3036){
              trapName = "luxNupsrProtectionSwitchOverSrc";
           } else if (specType == 3037){
              trapName = "luxNupsrProtectionSwitchOverDest";
           } else if (specType == 3038){
              trapName = "luxNimnIpAddressChanged";
           } else if (specType == 3039){
              trapName = "luxNupsrNormal";
           } else if (specType == 3040){
              trapName = "luxNupsrDegraded";
           } else if (specType == 3041){
              trapName = "luxNusrOneAlarmAction";
           } else if (specType == 3042){
              trapName = "luxNusrAllAlarmAction";
           } else if (specType == 3047){
              trapName = "luxNringConfigurationChanged";
           } else if (specType == 3048){
              trapName = "luxNeventLogCleared";
           } else if (specType == 3049){
              trapName = "luxNextAlarmInpTrap";
           } else if (specType == 3050){
              trapName = "luxNextAudioAlarmTrap";
           } else if (specType == 3051){
              trapName = "luxNTrapHostConfigChangeTrap";
           } else if (specType == 3052){
              trapName = "luxNTrapHostImnRouteEnabled";
           } else if (specType == 3053){
              trapName = "luxNTrapHostImnRouteDisabled";
           } else if (specType == 3054){
              trapName = "luxNTrapHostAutoUpdateEnabled";
           } else if (specType == 3055){
              trapName = "luxNTrapHostAutoUpdateDisabled";
           } else if (specType == 3056){
              trapName = "luxNTrapPathAdded";
           } else if (specType == 3057){
              trapName = "luxNTrapPathDeleted";
           } else if (specType == 3058){
              trapName = "luxNdlModuleActivateFailedTrap";
           } else if (specType == 4000){
              trapName = "luxNlogonIntruderTrap";
           } else if (specType == 4001){
              trapName = "luxNlogonSessionStarted";
           } else if (specType == 4002){
              trapName = "luxNlogonSessionClosed";
           } else if (specType == 4003){
              trapName = "luxNcpAuthenticationErrorTrap";
           } else if (specType == 2106){
              trapName = "luxNimageExportInProgressTrap";
           } else if (specType == 2107){
              trapName = "luxNimageExportSuccessTrap";
           } else if (specType == 2108){
              trapName = "luxNimageExportFailedTrap";
           } else if (specType == 3070){
              trapName = "luxNSshEnabledTrap";
           } else if (specType == 3071){
              trapName = "luxNSshDisabledTrap";
           } else if (specType == 3072){
              trapName = "luxNSshKeySizeSetTrap";
           } else if (specType == 3073){
              trapName = "luxNSshMaxSessionsSetTrap";
           } else if (specType == 3074){
              trapName = "luxNSshKeyGeneratedTrap";
           } else if (specType == 2004){
              trapName = "luxNTelnetClientEnabled";
           } else if (specType == 2005){
              trapName = "luxNTelnetClientDisabled";
           } else if (specType == 2144){
              trapName = "luxNfanNotPresentTrap";
           } else if (specType == 2167){
              trapName = "luxNSfpNotPresent";
           } else if (specType == 2168){
              trapName = "luxNSfpPresent";
           } else if (specType == 2169){
              trapName = "luxNSfpFailure";
           } else if (specType == 2170){
              trapName = "luxNSfpFailureResolved";
           } else if (specType == 2171){
              trapName = "luxNSfpNotAuthorized";
           } else if (specType == 2172){
              trapName = "luxNSfpAuthorized";
           } else if (specType == 2173){
              trapName = "luxNSfpRateMismatch";
           } else if (specType == 2174){
              trapName = "luxNSfpRateMismatchResolved";
           } else if (specType == 2175){
              trapName = "luxNLinkRxSignalDegraded";
           } else if (specType == 2176){
              trapName = "luxNLinkRxSignalDegradedResolved";
           } else if (specType == 2177){
              trapName = "luxNLinkTxFault";
           } else if (specType == 2178){
              trapName = "luxNLinkTxFaultResolved";
           } else if (specType == 2179){
              trapName = "luxNPortTxFault";
           } else if (specType == 2180){
              trapName = "luxNPortTxFaultResolved";
           } else if (specType == 2181){
              trapName = "luxNXfpNotPresent";
           } else if (specType == 2182){
              trapName = "luxNXfpPresent";
           } else if (specType == 2183){
              trapName = "luxNXfpFailure";
           } else if (specType == 2184){
              trapName = "luxNXfpFailureResolved";
           } else if (specType == 2185){
              trapName = "luxNXfpNotAuthorized";
           } else if (specType == 2186){
              trapName = "luxNXfpAuthorized";
           } else if (specType == 2187){
              trapName = "luxNXfpRateMismatch";
           } else if (specType == 2188){
              trapName = "luxNXfpRateMismatchResolved";
           } else if (specType == 2189){
              trapName = "luxNCpeXfpNotPresent";
           } else if (specType == 2190){
              trapName = "luxNCpeXfpPresent";
           } else if (specType == 2191){
              trapName = "luxNCpeXfpFailure";
           } else if (specType == 2192){
              trapName = "luxNCpeXfpFailureResolved";
           } else if (specType == 2193){
              trapName = "luxNCpeXfpNotAuthorized";
           } else if (specType == 2194){
              trapName = "luxNCpeXfpAuthorized";
           } else if (specType == 2195){
              trapName = "luxNCpeXfpRateMismatch";
           } else if (specType == 2196){
              trapName = "luxNCpeXfpRateMismatchResolved";
           } else if (specType == 2197){
              trapName = "luxNOutOfFrame";
           } else if (specType == 2198){
              trapName = "luxNOutOfFrameResolved";
           } else if (specType == 2199){
              trapName = "luxNCpeLossOfFrame";
           } else if (specType == 2200){
              trapName = "luxNCpeLossOfFrameResolved";
           } else if (specType == 2201){
              trapName = "luxNCpeOutOfFrame";
           } else if (specType == 2202){
              trapName = "luxNCpeOutOfFrameResolved";
           } else if (specType == 2203){
              trapName = "luxNCdrFailure";
           } else if (specType == 2204){
              trapName = "luxNCdrFailureResolved";
           } else if (specType == 2205){
              trapName = "luxNBitError10Em3";
           } else if (specType == 2206){
              trapName = "luxNBitError10Em3Resolved";
           } else if (specType == 2207){
              trapName = "luxNBitError10Em4";
           } else if (specType == 2208){
              trapName = "luxNBitError10Em4Resolved";
           } else if (specType == 2209){
              trapName = "luxNBitError10Em6";
           } else if (specType == 2210){
              trapName = "luxNBitError10Em6Resolved";
           } else if (specType == 2211){
              trapName = "luxNBitError10Em7";
           } else if (specType == 2212){
              trapName = "luxNBitError10Em7Resolved";
           } else if (specType == 2213){
              trapName = "luxNAisReceived";
           } else if (specType == 2214){
              trapName = "luxNAisReceivedResolved";
           } else if (specType == 2215){
              trapName = "luxNAisTransmitted";
           } else if (specType == 2216){
              trapName = "luxNAisTransmittedResolved";
           } else if (specType == 3059){
              trapName = "luxNLogServerAddedTrap";
           } else if (specType == 3060){
              trapName = "luxNLogServerDeletedTrap";
           } else if (specType == 3061){
              trapName = "luxNLogMaskChangedTrap";
           } else if (specType == 3062){
              trapName = "luxNRadiusAuthChangedTrap";
           } else if (specType == 3063){
              trapName = "luxNRadiusDefaultRealmChangedTrap";
           } else if (specType == 3064){
              trapName = "luxNRadiusNasIdChangedTrap";
           } else if (specType == 3065){
              trapName = "luxNRadiusRetriesChangedTrap";
           } else if (specType == 3066){
              trapName = "luxNRadiusServerAddedTrap";
           } else if (specType == 3067){
              trapName = "luxNRadiusServerDeletedTrap";
           } else if (specType == 3068){
              trapName = "luxNRadiusServerModifiedTrap";
           } else if (specType == 3069){
              trapName = "luxNRadiusTimeoutChangedTrap";
           }
        } else{
           // This branch calls getName on the trap definition with no null check. A trap with no
           // definition throws here, and initVarBinds catches and logs that.
           trapName = trap.getTrapDefinition().getName();
        }
    }

    /**
     * The name of the live trap, written by setTrapName and read by createTrapEventData and
     * getTrapCode. It is not reset between traps, so it may still hold an earlier trap's name.
     */
    protected String trapName = null;
    /**
     * Static table from trap name to integer trap code, shared by all instances and filled once
     * when the class loads. Lookups use the exact name, case included.
     */
    protected static Hashtable gmTrapCodes;

    static {
        // Each put maps one name to its code. A later put with a key already present replaces the
        // earlier value. An exception here is logged, and the table keeps whatever entries were
        // added before it.
        try {
            gmTrapCodes = new Hashtable();
            // The codes from here run upward by one per entry in listing order: 100 for this
            // entry, 101 for the next, and so on to 237.
            gmTrapCodes.put("luxNsignalStrengthHighTrap", new Integer(100));
            gmTrapCodes.put("luxNsignalStrengthLowTrap", new Integer(101));
            gmTrapCodes.put("luxNsignalStrengthNormalTrap", new Integer(102));
            gmTrapCodes.put("luxNlaserPowerOutOfRangeTrap", new Integer(103));
            gmTrapCodes.put("luxNlaserPowerNormalTrap", new Integer(104));
            gmTrapCodes.put("luxNberHighThresholdExceeded", new Integer(105));
            gmTrapCodes.put("luxNberHighThresholdExceededNormal", new Integer(106));
            gmTrapCodes.put("luxNberModerateThresholdExceeded", new Integer(107));
            gmTrapCodes.put("luxNberModerateThresholdExceededNormal", new Integer(108));
            gmTrapCodes.put("luxNSNMPKeepalive", new Integer(109));
            gmTrapCodes.put("luxNSNMPKeepalivesEnabled", new Integer(110));
            gmTrapCodes.put("luxNSNMPKeepalivesDisabled", new Integer(111));
            gmTrapCodes.put("luxNSNMPKeepaliveIntervalChanged", new Integer(112));
            gmTrapCodes.put("luxNsnmpAuthenticationFailureTrap", new Integer(113));
            gmTrapCodes.put("luxNcoldStartTrap", new Integer(114));
            gmTrapCodes.put("luxNwarmStartTrap", new Integer(115));
            gmTrapCodes.put("luxNlossOfLightResolvedTrap", new Integer(116));
            gmTrapCodes.put("luxNlossOfLightDetectedTrap", new Integer(117));
            gmTrapCodes.put("luxNntpEnableTrap", new Integer(118));
            gmTrapCodes.put("luxNntpDisableTrap", new Integer(119));
            gmTrapCodes.put("luxNntpTimeServerChangedTrap", new Integer(120));
            gmTrapCodes.put("luxNntpUpdateIntervalChangedTrap", new Integer(121));
            gmTrapCodes.put("luxNtimeZoneChangedTrap", new Integer(122));
            gmTrapCodes.put("luxNspiConnectionUpTrap", new Integer(123));
            gmTrapCodes.put("luxNcardLostTrap", new Integer(124));
            gmTrapCodes.put("luxNConfigChangeTrap", new Integer(125));
            gmTrapCodes.put("luxNstatsPollFailedTrap", new Integer(126));
            gmTrapCodes.put("luxNCardFoundTrap", new Integer(127));
            gmTrapCodes.put("luxNlocalLoopbackEnabledTrap", new Integer(128));
            gmTrapCodes.put("luxNremoteLoopbackEnabledTrap", new Integer(129));
            gmTrapCodes.put("luxNlocalLoopbackDisabledTrap", new Integer(130));
            gmTrapCodes.put("luxNremoteLoopbackDisabledTrap", new Integer(131));
            gmTrapCodes.put("luxNftpSessionInitiatedTrap", new Integer(132));
            gmTrapCodes.put("luxNuserResetStatusTrap", new Integer(133));
            gmTrapCodes.put("luxNprotectionSwitchTrap", new Integer(134));
            gmTrapCodes.put("luxNipAddressErrorTrap", new Integer(135));
            gmTrapCodes.put("luxNipNetmaskErrorTrap", new Integer(136));
            gmTrapCodes.put("luxNdefaultGatewayErrorTrap", new Integer(137));
            gmTrapCodes.put("luxNlossOfSignalTrap", new Integer(138));
            gmTrapCodes.put("luxNlossOfSignalNormalTrap", new Integer(139));
            gmTrapCodes.put("luxNlossOfFrameTrap", new Integer(140));
            gmTrapCodes.put("luxNlossOfFrameNormalTrap", new Integer(141));
            gmTrapCodes.put("luxNrecvAISTrap", new Integer(142));
            gmTrapCodes.put("luxNrecvAISNormalTrap", new Integer(143));
            gmTrapCodes.put("luxNrecvYellowAlarmTrap", new Integer(144));
            gmTrapCodes.put("luxNrecvYellowAlarmNormalTrap", new Integer(145));
            gmTrapCodes.put("luxNlineCodeViolationTrap", new Integer(146));
            gmTrapCodes.put("luxNlineCodeViolationNormalTrap", new Integer(147));
            gmTrapCodes.put("luxNframingAlarmTrap", new Integer(148));
            gmTrapCodes.put("luxNframingAlarmNormalTrap", new Integer(149));
            gmTrapCodes.put("luxNlossOfTimingTrap", new Integer(150));
            gmTrapCodes.put("luxNlossOfTimingNormalTrap", new Integer(151));
            gmTrapCodes.put("luxNselfTestFailTrap", new Integer(152));
            gmTrapCodes.put("luxNselfTestPassTrap", new Integer(153));
            gmTrapCodes.put("luxNnearendCardLoopbackEnabledTrap", new Integer(154));
            gmTrapCodes.put("luxNnearendCardLoopbackDisabledTrap", new Integer(155));
            gmTrapCodes.put("luxNnetworkPortLoopbackEnabledTrap", new Integer(156));
            gmTrapCodes.put("luxNnetworkPortLoopbackDisabledTrap", new Integer(157));
            gmTrapCodes.put("luxNnetworkCardLoopbackEnabledTrap", new Integer(158));
            gmTrapCodes.put("luxNnetworkCardLoopbackDisabledTrap", new Integer(159));
            gmTrapCodes.put("luxNnearendPortLoopbackEnabledTrap", new Integer(160));
            gmTrapCodes.put("luxNnearendPortLoopbackDisabledTrap", new Integer(161));
            gmTrapCodes.put("luxNpowerSupplyNotPresentTrap", new Integer(162));
            gmTrapCodes.put("luxNpowerSupplyOKTrap", new Integer(163));
            gmTrapCodes.put("luxNpowerSupplyDegradedTrap", new Integer(164));
            gmTrapCodes.put("luxNpowerSupplyFailureTrap", new Integer(165));
            gmTrapCodes.put("luxNfanOKTrap", new Integer(166));
            gmTrapCodes.put("luxNfanFailureTrap", new Integer(167));
            gmTrapCodes.put("luxNcsimDataUnavailableTrap", new Integer(168));
            gmTrapCodes.put("luxNcsimDataAvailableTrap", new Integer(169));
            gmTrapCodes.put("luxNcsimModuleFailureTrap", new Integer(170));
            gmTrapCodes.put("luxNethernetLossOfCarrierTrap", new Integer(171));
            gmTrapCodes.put("luxNethernetCarrierDetectedTrap", new Integer(172));
            gmTrapCodes.put("luxNtimingPriorityChangedTrap", new Integer(173));
            gmTrapCodes.put("luxNopenFiberCPEAlarmTrap", new Integer(174));
            gmTrapCodes.put("luxNopenFiberCPEAlarmResolvedTrap", new Integer(175));
            gmTrapCodes.put("luxNstandbyMPMDetectedTrap", new Integer(176));
            gmTrapCodes.put("luxNstandbyMPMLostTrap", new Integer(177));
            gmTrapCodes.put("luxNprotectionLinkFailureTrap", new Integer(178));
            gmTrapCodes.put("luxNprotectionLinkFailureResolvedTrap", new Integer(179));
            gmTrapCodes.put("luxNtopologyDatabaseChangedTrap", new Integer(180));
            gmTrapCodes.put("luxNredundantDatabaseCopyComplete", new Integer(181));
            gmTrapCodes.put("luxNredundantDatabaseCopyFailed", new Integer(182));
            gmTrapCodes.put("luxNunknownCardTypeDetectedTrap", new Integer(183));
            gmTrapCodes.put("luxNosamBiasCurrentOverLimitTrap", new Integer(184));
            gmTrapCodes.put("luxNosamBiasCurrentNormal", new Integer(185));
            gmTrapCodes.put("luxNosamTecCurrentOverLimit", new Integer(186));
            gmTrapCodes.put("luxNosamTecCurrentNormal", new Integer(187));
            gmTrapCodes.put("luxNosamLaserTemperatureDrift", new Integer(188));
            gmTrapCodes.put("luxNosamLaserTemperatureStable", new Integer(189));
            gmTrapCodes.put("luxNosamMaxInputPowerReached", new Integer(190));
            gmTrapCodes.put("luxNosamInputPowerBackDownNormal", new Integer(191));
            gmTrapCodes.put("luxNosamMaxOutputPowerReached", new Integer(192));
            gmTrapCodes.put("luxNosamOutputPowerNormal", new Integer(193));
            gmTrapCodes.put("luxNosamOpticalGainDeltaExceeded", new Integer(194));
            gmTrapCodes.put("luxNosamOpticalGainDeltaNormal", new Integer(195));
            gmTrapCodes.put("luxNosamMinInputPowerBelowLimit", new Integer(196));
            gmTrapCodes.put("luxNosamInputPowerBackUpNormal", new Integer(197));
            gmTrapCodes.put("luxNosamSingleAprSensorFailed", new Integer(198));
            gmTrapCodes.put("luxNosamSingleAprSensorNormal", new Integer(199));
            gmTrapCodes.put("luxNosamDualAprSensorFailed", new Integer(200));
            gmTrapCodes.put("luxNosamDualAprSensorNormal", new Integer(201));
            gmTrapCodes.put("luxNosamFiberDisconnected", new Integer(202));
            gmTrapCodes.put("luxNosamFiberConnected", new Integer(203));
            gmTrapCodes.put("luxNosamControlChanged", new Integer(204));
            gmTrapCodes.put("luxNosamLaserModuleOn", new Integer(205));
            gmTrapCodes.put("luxNosamLaserModuleOff", new Integer(206));
            gmTrapCodes.put("luxNipAuthenticationFailure", new Integer(207));
            gmTrapCodes.put("luxNftpCompletedTrap", new Integer(208));
            gmTrapCodes.put("luxNftpHostFailedTrap", new Integer(209));
            gmTrapCodes.put("luxNimageUpdateInProgressTrap", new Integer(210));
            gmTrapCodes.put("luxNimageUpdateSuccessTrap", new Integer(211));
            gmTrapCodes.put("luxNimageUpdateFailedTrap", new Integer(212));
            gmTrapCodes.put("luxNmoduleUpdateInProgressTrap", new Integer(213));
            gmTrapCodes.put("luxNmoduleUpdateSuccessTrap", new Integer(214));
            gmTrapCodes.put("luxNmoduleUpdateFailedTrap", new Integer(215));
            gmTrapCodes.put("luxNethernetLinkFailure", new Integer(216));
            gmTrapCodes.put("luxNethernetLinkFailureResolved", new Integer(217));
            gmTrapCodes.put("luxNcardMismatchTrap", new Integer(218));
            gmTrapCodes.put("luxNpwrFeedLowVoltageTrap", new Integer(219));
            gmTrapCodes.put("luxNpwrFeedLowVoltageRecoveryTrap", new Integer(220));
            gmTrapCodes.put("luxNpwrFeedOKTrap", new Integer(221));
            gmTrapCodes.put("luxNpwrFeedFailureTrap", new Integer(222));
            gmTrapCodes.put("luxNpwrFeedBrkOpenTrap", new Integer(223));
            gmTrapCodes.put("luxNextCritAlmInpTrap", new Integer(224));
            gmTrapCodes.put("luxNextMajAlmInpTrap", new Integer(225));
            gmTrapCodes.put("luxNextMinorAlmInpTrap", new Integer(226));
            gmTrapCodes.put("luxNextClearAlmInpTrap", new Integer(227));
            gmTrapCodes.put("luxNpwrFeedOverVoltageTrap", new Integer(228));
            gmTrapCodes.put("luxNpwrFeedOverVoltageRecoveryTrap", new Integer(229));
            gmTrapCodes.put("luxNstandbySWMismatchTrap", new Integer(230));
            gmTrapCodes.put("luxNstandbyDBNotSupportedTrap", new Integer(231));
            gmTrapCodes.put("luxNactiveStandbySWAlignedTrap", new Integer(232));
            gmTrapCodes.put("luxNactiveStandbyDBAlignedTrap", new Integer(233));
            gmTrapCodes.put("luxNmcmescTestSequenceOnTrap", new Integer(234));
            gmTrapCodes.put("luxNmcmescTestSequenceOffTrap", new Integer(235));
            gmTrapCodes.put("luxNselfTestStartedTrap", new Integer(236));
            gmTrapCodes.put("luxNselfTestEndedTrap", new Integer(237));
            // These two entries carry codes 293 and 294 and sit out of the ascending sequence. The
            // codes that follow resume at 238.
            gmTrapCodes.put("luxNvoadmMuxSetPointOutOfRange", new Integer(293));
            gmTrapCodes.put("luxNvoadmDemuxForceConfig", new Integer(294));
            gmTrapCodes.put("luxNlineRateNotSuppoted", new Integer(238));
            gmTrapCodes.put("luxNmpmBootImageChangedTrap", new Integer(239));
            gmTrapCodes.put("luxNdateTimeSetTrap", new Integer(240));
            gmTrapCodes.put("luxNuserAddedTrap", new Integer(241));
            gmTrapCodes.put("luxNuserDeletedTrap", new Integer(242));
            gmTrapCodes.put("luxNuserPasswordChangeTrap", new Integer(243));
            gmTrapCodes.put("luxNuserLevelModifiedTrap", new Integer(244));
            gmTrapCodes.put("luxNsystemNameChangeTrap", new Integer(245));
            gmTrapCodes.put("luxNcardAddedTrap", new Integer(246));
            gmTrapCodes.put("luxNcardDeletedTrap", new Integer(247));
            gmTrapCodes.put("luxNmpmRedundancySwitchOverTrap", new Integer(248));
            gmTrapCodes.put("luxNconnectionAddedTrap", new Integer(249));
            gmTrapCodes.put("luxNconnectionDeletedTrap", new Integer(250));
            gmTrapCodes.put("luxNipAddressChangedTrap", new Integer(251));
            gmTrapCodes.put("luxNipNetmaskChangedTrap", new Integer(252));
            gmTrapCodes.put("luxNdefaultGatewayChangedTrap", new Integer(253));
            gmTrapCodes.put("luxNGetCommunityChangeTrap", new Integer(254));
            gmTrapCodes.put("luxNSetCommunityChangeTrap", new Integer(255));
            gmTrapCodes.put("luxNModuleResetTrap", new Integer(256));
            gmTrapCodes.put("luxNtopologyRediscoveredTrap", new Integer(257));
            gmTrapCodes.put("luxNcolorsimEnabledTrap", new Integer(258));
            gmTrapCodes.put("luxNcolorsimDisabledTrap", new Integer(259));
            gmTrapCodes.put("luxNautoCutoffEnabledTrap", new Integer(260));
            gmTrapCodes.put("luxNautoCutoffDisabledTrap", new Integer(261));
            gmTrapCodes.put("luxNextAlarmsEnabledTrap", new Integer(262));
            gmTrapCodes.put("luxNextAlarmsDisabledTrap", new Integer(263));
            gmTrapCodes.put("luxNdlModuleActivatedTrap", new Integer(264));
            gmTrapCodes.put("luxNhttpEnabledTrap", new Integer(265));
            gmTrapCodes.put("luxNhttpDisabledTrap", new Integer(266));
            gmTrapCodes.put("luxNstaticRouteAddedTrap", new Integer(267));
            gmTrapCodes.put("luxNstaticRouteDeletedTrap", new Integer(268));
            gmTrapCodes.put("luxNupsrProtectionSwitchOverSrc", new Integer(269));
            gmTrapCodes.put("luxNupsrProtectionSwitchOverDest", new Integer(270));
            gmTrapCodes.put("luxNimnIpAddressChanged", new Integer(271));
            gmTrapCodes.put("luxNupsrNormal", new Integer(272));
            gmTrapCodes.put("luxNupsrDegraded", new Integer(273));
            gmTrapCodes.put("luxNusrOneAlarmAction", new Integer(274));
            gmTrapCodes.put("luxNusrAllAlarmAction", new Integer(275));
            gmTrapCodes.put("luxNringConfigurationChanged", new Integer(276));
            gmTrapCodes.put("luxNeventLogCleared", new Integer(277));
            gmTrapCodes.put("luxNextAlarmInpTrap", new Integer(278));
            gmTrapCodes.put("luxNextAudioAlarmTrap", new Integer(279));
            gmTrapCodes.put("luxNTrapHostConfigChangeTrap", new Integer(280));
            gmTrapCodes.put("luxNTrapHostImnRouteEnabled", new Integer(281));
            gmTrapCodes.put("luxNTrapHostImnRouteDisabled", new Integer(282));
            gmTrapCodes.put("luxNTrapHostAutoUpdateEnabled", new Integer(283));
            gmTrapCodes.put("luxNTrapHostAutoUpdateDisabled", new Integer(284));
            gmTrapCodes.put("luxNTrapPathAdded", new Integer(285));
            gmTrapCodes.put("luxNTrapPathDeleted", new Integer(286));
            gmTrapCodes.put("luxNdlModuleActivateFailedTrap", new Integer(287));
            gmTrapCodes.put("luxNlogonIntruderTrap", new Integer(288));
            gmTrapCodes.put("luxNlogonSessionStarted", new Integer(289));
            gmTrapCodes.put("luxNlogonSessionClosed", new Integer(290));
            gmTrapCodes.put("luxNcpAuthenticationErrorTrap", new Integer(291));
            gmTrapCodes.put("luxNTelnetClientEnabled", new Integer(301));
            gmTrapCodes.put("luxNTelnetClientDisabled", new Integer(302));
            gmTrapCodes.put("luxNimageExportInProgressTrap", new Integer(304));
            gmTrapCodes.put("luxNimageExportSuccessTrap", new Integer(305));
            gmTrapCodes.put("luxNimageExportFailedTrap", new Integer(306));
            gmTrapCodes.put("luxNfanNotPresentTrap", new Integer(307));
            gmTrapCodes.put("luxNSfpNotPresent", new Integer(308));
            gmTrapCodes.put("luxNSfpPresent", new Integer(309));
            gmTrapCodes.put("luxNSfpFailure", new Integer(310));
            gmTrapCodes.put("luxNSfpFailureResolved", new Integer(311));
            gmTrapCodes.put("luxNSfpNotAuthorized", new Integer(312));
            gmTrapCodes.put("luxNSfpAuthorized", new Integer(313));
            gmTrapCodes.put("luxNSfpRateMismatch", new Integer(314));
            gmTrapCodes.put("luxNSfpRateMismatchResolved", new Integer(315));
            gmTrapCodes.put("luxNLinkRxSignalDegraded", new Integer(316));
            gmTrapCodes.put("luxNLinkRxSignalDegradedResolved", new Integer(317));
            gmTrapCodes.put("luxNLinkTxFault", new Integer(318));
            gmTrapCodes.put("luxNLinkTxFaultResolved", new Integer(319));
            gmTrapCodes.put("luxNPortTxFault", new Integer(320));
            gmTrapCodes.put("luxNPortTxFaultResolved", new Integer(321));
            gmTrapCodes.put("luxNXfpNotPresent", new Integer(322));
            gmTrapCodes.put("luxNXfpPresent", new Integer(323));
            gmTrapCodes.put("luxNXfpFailure", new Integer(324));
            gmTrapCodes.put("luxNXfpFailureResolved", new Integer(325));
            gmTrapCodes.put("luxNXfpNotAuthorized", new Integer(326));
            gmTrapCodes.put("luxNXfpAuthorized", new Integer(327));
            gmTrapCodes.put("luxNXfpRateMismatch", new Integer(328));
            gmTrapCodes.put("luxNXfpRateMismatchResolved", new Integer(329));
            gmTrapCodes.put("luxNCpeXfpNotPresent", new Integer(330));
            gmTrapCodes.put("luxNCpeXfpPresent", new Integer(331));
            gmTrapCodes.put("luxNCpeXfpFailure", new Integer(332));
            gmTrapCodes.put("luxNCpeXfpFailureResolved", new Integer(333));
            gmTrapCodes.put("luxNCpeXfpNotAuthorized", new Integer(334));
            gmTrapCodes.put("luxNCpeXfpAuthorized", new Integer(335));
            gmTrapCodes.put("luxNCpeXfpRateMismatch", new Integer(336));
            gmTrapCodes.put("luxNCpeXfpRateMismatchResolved", new Integer(337));
            gmTrapCodes.put("luxNOutOfFrame", new Integer(338));
            gmTrapCodes.put("luxNOutOfFrameResolved", new Integer(339));
            gmTrapCodes.put("luxNCpeLossOfFrame", new Integer(340));
            gmTrapCodes.put("luxNCpeLossOfFrameResolved", new Integer(341));
            gmTrapCodes.put("luxNCpeOutOfFrame", new Integer(342));
            gmTrapCodes.put("luxNCpeOutOfFrameResolved", new Integer(343));
            gmTrapCodes.put("luxNCdrFailure", new Integer(344));
            gmTrapCodes.put("luxNCdrFailureResolved", new Integer(345));
            gmTrapCodes.put("luxNBitError10Em3", new Integer(346));
            gmTrapCodes.put("luxNBitError10Em3Resolved", new Integer(347));
            gmTrapCodes.put("luxNBitError10Em4", new Integer(348));
            gmTrapCodes.put("luxNBitError10Em4Resolved", new Integer(349));
            gmTrapCodes.put("luxNBitError10Em6", new Integer(350));
            gmTrapCodes.put("luxNBitError10Em6Resolved", new Integer(351));
            gmTrapCodes.put("luxNBitError10Em7", new Integer(352));
            gmTrapCodes.put("luxNBitError10Em7Resolved", new Integer(353));
            gmTrapCodes.put("luxNAisReceived", new Integer(354));
            gmTrapCodes.put("luxNAisReceivedResolved", new Integer(355));
            gmTrapCodes.put("luxNAisTransmitted", new Integer(356));
            gmTrapCodes.put("luxNAisTransmittedResolved", new Integer(357));
            gmTrapCodes.put("luxNlineRateNotSuppoted", new Integer(358));
            gmTrapCodes.put("luxNLogServerAddedTrap", new Integer(360));
            gmTrapCodes.put("luxNLogServerDeletedTrap", new Integer(361));
            gmTrapCodes.put("luxNLogMaskChangedTrap", new Integer(362));
            gmTrapCodes.put("luxNRadiusAuthChangedTrap", new Integer(363));
            gmTrapCodes.put("luxNRadiusDefaultRealmChangedTrap", new Integer(364));
            gmTrapCodes.put("luxNRadiusNasIdChangedTrap", new Integer(365));
            gmTrapCodes.put("luxNRadiusRetriesChangedTrap", new Integer(366));
            gmTrapCodes.put("luxNRadiusServerAddedTrap", new Integer(367));
            gmTrapCodes.put("luxNRadiusServerDeletedTrap", new Integer(368));
            gmTrapCodes.put("luxNRadiusServerModifiedTrap", new Integer(369));
            gmTrapCodes.put("luxNRadiusTimeoutChangedTrap", new Integer(370));
        }
        catch( Exception e ) {
        	 // Errors are only logged, so the class still loads with a partly filled table and
        	 // later lookups for missing names return -1.
        	 Debug.katch("FaultService", e);
        }
    }

} // TPV1EventProcessor
