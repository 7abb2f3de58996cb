/*
 * Turns SNMPv1 traps from one device family into FSTrapEventData records, assigns each a numeric
 * trap code, and hands them on for storage and publishing. A trap first goes through initVarBinds.
 * That step reorders and labels the varbinds against the loaded MIBs, then sets the processor's
 * per-trap fields: trapName, trapSlotID and trapSeverity. createTrapEventData reads those fields
 * and the inherited trapVarBinds to fill the record and attach it to a parent entity. Other
 * methods deduplicate traps against stored ones, publish them, and ask a device to resend its
 * alarms through an SNMP SET.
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
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.datas.EntityData;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.LocationHandle;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.TrapEventHandle;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.fm.fs.FsData.FSTrapEventData;
import com.dorvovan.zms.fm.fs.FsData.FSTrapV1VarBindsData;
import com.dorvovan.zms.fm.fs.FsData.FSTrapVarBindsData;
import com.dorvovan.zms.fm.fs.FsOper.FSUtil;
import com.dorvovan.zms.nws.NwsMessage.NWSDeviceInfo;
import com.dorvovan.zms.nws.NwsOper.NwsProtocol.NWSProtocol;
import com.dorvovan.zms.nws.NwsOper.NwsProtocol.NWSSnmpProtocol;

import java.util.Hashtable;
import java.util.Vector;

/******************************************************************************
 * TPGM6400V1EventProcessor handles the SNMPv1 traps received from GM6400 devices.
 *
 ******************************************************************************/
public class TPGM6400V1EventProcessor extends TPV1EventProcessor {
  /**
   * Maps trap names to event codes for this device family; filled once in the static block and
   * checked before the inherited trapCodes table.
   */
  protected static Hashtable     GM6400GncTrapCodes;

  public TPGM6400V1EventProcessor() {
    
  }

  /**
   * Keeps the received TrapEvent via the superclass; most instance methods read it through the
   * inherited trap field.
   */
  public TPGM6400V1EventProcessor(TrapEvent trap) {
    super(trap);
  }

  /**
   *
   * notifyEvent
   *
   */
  public static void notifyEvent(FSTrapEventData trapData) {
    try {
      // Publishes the trap with status 1 through the inherited publisher and session.
      // otm32CardConfigChangedTrap goes out as MODIFY and every other name as ADD. An exception is
      // logged and not rethrown. The CommonResponse built here is not passed to sendEvent.
      CommonResponse response = new CommonResponse();
      CommonResponseElement crse = new CommonResponseElement(trapData);
      crse.setStatus(1);
      response.addCommonResponseElement(crse);

      if (trapData.getAttrValue("name").equals("otm32CardConfigChangedTrap")) {
        trapPublisher.sendEvent(session, crse, ZMSRequestTypes.MODIFY);
      }
      else {
        trapPublisher.sendEvent(session, crse, ZMSRequestTypes.ADD);
      }
    }
    catch (Exception e) {
      Debug.katch("FaultService", e);
    }
  }

  /**
   * Sorts the trap into the existing traps found in the database with the same trap OID,
   * or into the new traps if none matches.
   */
  public void checkTrapExists(FSTrapEventData trapData, Vector existingTraps, Vector newTraps) throws Exception {
    // Lists stored TrapEvent entries that share this trap's SNMP trap OID, searched under the
    // parent of the trap's entity handle in the FS datastore.
    BaseFilter filter = new BaseFilter("TrapEvent");
    filter.setQueryElement("snmpTrapOid", trapData.getSnmpTrapOIDAsString());
    CommonResponse response = FSUtil.listFromDS(trapData.getEntityHandle().getParentHandle(), filter, "FS");

    boolean foundTrap = false;

    // A null response, a non-SUCCESS status or an empty result leaves foundTrap false, so the trap
    // is treated as new.
    if (response != null && response.getOverallStatus().getStatus() == OperationStatus.SUCCESS && response.size() > 0) {
      FSTrapEventData retrievedTrap = null;

      for (int i = 0; i < response.size(); i++) {
        retrievedTrap = (FSTrapEventData) response.getCommonResponseElement(i).getData();

        // The loop does not stop at the first hit. Every stored trap whose handles match gets the
        // incoming trap code and is added to existingTraps, so one call can add several entries.
        if (FSUtil.handlesEqual(trapData, retrievedTrap)) {
          retrievedTrap.setTrapCode(trapData.getTrapCode());
          existingTraps.add(retrievedTrap);
          foundTrap = true;
        }
      }
    }

    // The incoming trap lands in newTraps only when no stored trap matched; it never goes into
    // both vectors.
    if (!foundTrap) {
      newTraps.add(trapData);
    }
  }

  /**
   * Create a FSTrapEventData for this trap.
   */
  protected FSTrapEventData createTrapEventData() {
    FSTrapEventData trapData = null;

    try {
      trapData = new FSTrapEventData();
      trapData.setVersion("1");
      // Fills the varbinds and sets trapName, trapSlotID and trapSeverity from the received PDU;
      // the checks below depend on that state.
      initVarBinds(trapData);

      if (trapName == null) {
        throw new NullPointerException("Could not retrieve trapName from the GM6400Gnc Trap");
      }

      Debug.trace("FaultService", 3, "Trap name: " + trapName);
      Debug.trace("FaultService", 3, "Trap originating device: " + trap.getRemoteHost());

      // Defaults to the sender's address with no handle. A trap sequencer, when present, supplies
      // the known device name and handle instead.
      String deviceName = trap.getRemoteHost();
      BaseHandle deviceHandle = null;

      if (trapSequencer != null) {
        deviceName = trapSequencer.getDeviceName();
        deviceHandle = trapSequencer.getDeviceHandle();
      }

      trapData.setName(trapName);
      trapData.setSeverity(((FSTrapV1VarBindsData) trapVarBinds).getGM6400TrapSeverity());
      trapData.setDescription(((FSTrapV1VarBindsData) trapVarBinds).getGM6400TrapDescription());
      trapData.setSpecificInfo(((FSTrapV1VarBindsData) trapVarBinds).getGM6400TrapSpecificInfo());
      trapData.setTimeOfEvent(System.currentTimeMillis());
      trapData.setDeviceIp(trap.getRemoteHost());
      trapData.setDeviceName(deviceName);

      // The original snmp trap community, etc
      trapData.setCommunity(trap.getCommunity());
      // These values come straight from the raw PDU, so the stored record keeps the original SNMP
      // envelope next to the decoded fields.
      trapData.setEnterprise(trap.getTrapPDU().getEnterprise().toString());
      trapData.setTrapType(trap.getTrapType());
      trapData.setSpecificType(trap.getSpecificType());
      trapData.setRemoteHost(trap.getRemoteHost());
      trapData.setRemotePort(trap.getRemotePort());
      trapData.setSnmpTrapOID(trapVarBinds.getTrapOID());
      trapData.setProviderId(trapVarBinds.getProviderId());
      // Timestamp and instance key start at zero here and are left for later steps to assign.
      trapData.setTimestamp(0L);
      trapData.setInstanceKey(0L);

      EntityHandle parentHandle = null;

      // For a known device the parent is the entity that TPUtil resolves from the trap and device
      // handle. If that lookup returns null, parentHandle stays null.
      if (deviceHandle != null) {
        EntityData parentData = TPUtil.getEntityData(trapData, deviceHandle);

        if (parentData != null) {
          parentHandle = parentData.getEntityHandle();
        }
      }
      else { // an unknown device
        // An unknown sender is hung off a RootHandle and flagged through the inherited infoTrap,
        // so it is only reported and not stored.
        parentHandle = new RootHandle();
        infoTrap = true;

        Debug.trace("FaultService",
                    3,
                    "Trap from non-ZMS device - " +
                    deviceName + ", " +
                    trapData.getNameAsString() +
                    " trap will not be logged to database");
      }

      TrapEventHandle trapHandle = (TrapEventHandle) trapData.getHandle();
      trapHandle.setParentHandle(parentHandle);
      // The trap inherits the parent's group id, which is why a parent handle must be set before
      // this line.
      trapHandle.setGroupId(parentHandle.getGroupId().getCurrentValue());

      // Looks in the device table first and falls back to the shared table. For example,
      // otm32CardLostTrap yields 829 here. A name in neither table leaves the trap code unset but
      // still returns the record.
      Integer trapCode = (Integer) GM6400GncTrapCodes.get(trapName);

      if (trapCode == null) {
        trapCode = (Integer) trapCodes.get(trapName);
      }

      if (trapCode != null) {
        trapData.setTrapCode(trapCode);
        Debug.trace("FaultService",
                    2,
                    "GM6400GncV1EventProcessor.createTrapEventData(): " +
                    trapName + " on " +
                    ((FSTrapV1VarBindsData) trapVarBinds).getSource() +
                    " was assigned trapCode " +
                    trapCode +
                    " and a handle of type " +
                    parentHandle.getClass().getName());
      }
      else {
        Debug.trace("FaultService",
                    2,
                    "GM6400GncV1EventProcessor received an unknown trap type (" +
                    trapName + ") on " +
                    ((FSTrapV1VarBindsData) trapVarBinds).getSource());
      }

      return trapData;
    }
    catch (Exception e) {
      // Any failure while building, including a missing trapName, is logged and the method returns
      // null instead of throwing.
      Debug.katch("FaultService", e);
      Debug.trace("FaultService",
                  1,
                  "'" + trap.getRemoteHost() +
                  "' received a trap that is unknown to ZMS: " +
                  trapName);
    }

    return null;
  }

  /**
   * Create a FSTrapEventData for this trap.
   */
  protected FSTrapEventData createTrapEventData(String deviceIp, String deviceName, BaseHandle deviceHandle,
                                                SnmpVarBind[] varbinds) {
    FSTrapEventData trapData = null;

    try {
      trapData = new FSTrapEventData();
      trapData.setVersion("1");
      // Used during alarm resync. Device IP, name and handle come from the caller instead of a
      // received TrapEvent, and the varbind array is labelled directly.
      initVarBinds(trapData, varbinds);

      // get the trapName
      int[] oid = varbinds[0].getObjectID().toIntArray();
      // Takes the first seven arcs of the first varbind's OID as the enterprise OID, so that OID
      // must have at least seven arcs.
      int[] entOidNum = { oid[0], oid[1], oid[2], oid[3], oid[4], oid[5], oid[6] };
      SnmpOID enterpriseOid = new SnmpOID(entOidNum);
      // Looks up the MIB trap as generic type 6 (enterprise-specific in SNMPv1), using the
      // specific type parsed as an integer from the trap OID varbind. The MIB name then replaces
      // whatever trapName initVarBinds set.
      MibTrap mibTrap = mibOper.getMibTrap(enterpriseOid, 6, Integer.parseInt(trapVarBinds.getTrapOID()));

      trapName = mibTrap.getName();

      if (trapName == null) {
        throw new NullPointerException("Could not retrieve trap name from the GM6400Gnc Trap");
      }

      trapData.setName(trapName);
      trapData.setSeverity(((FSTrapV1VarBindsData) trapVarBinds).getGM6400TrapSeverity());
      trapData.setDescription(((FSTrapV1VarBindsData) trapVarBinds).getGM6400TrapDescription());
      trapData.setSpecificInfo(((FSTrapV1VarBindsData) trapVarBinds).getGM6400TrapSpecificInfo());
      trapData.setTimeOfEvent(System.currentTimeMillis());
      trapData.setDeviceIp(deviceIp);
      trapData.setDeviceName(deviceName);
      trapData.setSnmpTrapOID(trapVarBinds.getTrapOID());
      trapData.setProviderId(trapVarBinds.getProviderId());
      trapData.setTimestamp(0L);

      EntityHandle parentHandle = null;

      // There is no RootHandle fallback here. The caller is expected to pass a handle that
      // resolves to an entity.
      if (deviceHandle != null) {
        EntityData parentData = TPUtil.getEntityData(trapData, deviceHandle);

        if (parentData != null) {
          parentHandle = parentData.getEntityHandle();
        }
      }

      TrapEventHandle trapHandle = (TrapEventHandle) trapData.getHandle();
      trapHandle.setParentHandle(parentHandle);
      trapHandle.setGroupId(parentHandle.getGroupId().getCurrentValue());

      // Uses the same two-table lookup as the received-trap variant.
      Integer trapCode = (Integer) GM6400GncTrapCodes.get(trapName);

      if (trapCode == null) {
        trapCode = (Integer) trapCodes.get(trapName);
      }

      if (trapCode != null) {
        trapData.setTrapCode(trapCode);
        Debug.trace("FaultService",
                    2,
                    "GM6400GncV1EventProcessor.createTrapEventData(): " +
                    trapName + " on " +
                    ((FSTrapV1VarBindsData) trapVarBinds).getSource() +
                    " was assigned trapCode " +
                    trapCode +
                    " and a handle of type " +
                    parentHandle.getClass().getName());
      }
      else {
        Debug.trace("FaultService",
                    2,
                    "GM6400GncV1EventProcessor received an unknown trap type (" +
                    trapName + ") on " +
                    ((FSTrapV1VarBindsData) trapVarBinds).getSource());
      }

      return trapData;
    }
    catch (Exception e) {
      Debug.katch("FaultService", e);
      Debug.trace("FaultService",
                  1,
                  "Alarm resync for '" +
                  deviceIp +
                  "' received a trap that is unknown to ZMS");
    }

    return null;
  }

  /**
   * Initialize the varbinds from the trap PDU.  Set the trapName as well.
   */
  protected void initVarBinds(FSTrapEventData trapData) {
    SnmpPDU trapPDU = trap.getTrapPDU();
    Vector snmpVarBinds = trapPDU.getVariableBindings();
    // Copies the PDU's varbind vector into an array so the array overload can reorder it in place.
    SnmpVarBind[] svbArray = (SnmpVarBind[]) snmpVarBinds.toArray(new SnmpVarBind[0]);

    initVarBinds(trapData, svbArray);
  }

  /**
   * Reorder the varbinds and initialize the trap varbinds data.
   * Set the trapName, slot and severity as well.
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

      // swap a TL1 message in the 1st varbind with the 3rd varbind
      if (varbinds[0].getVariable().toString().indexOf("TL1") >= 0) {
        // When the first varbind's value contains "TL1", it swaps places with the third. This
        // reorders the caller's array, which setTrapSlotID and setTrapSeverity then scan.
        SnmpVarBind tempVarBind = varbinds[0];
        varbinds[0] = varbinds[2];
        varbinds[2] = tempVarBind;
      }

      // Stored varbinds are numbered from 1, and skipped ones use no number. With four varbinds
      // and an unknown second OID, the stored names are 1, 2 and 3.
      int j = 1;

      for (int i = 0; i < numVarBinds; i++) {
        snmpVarBind = varbinds[i];
        mibNode = mibOper.getMibNode(snmpVarBind.getObjectID());

        // An OID missing from the loaded MIBs is only logged; the remaining varbinds are still
        // processed.
        if (mibNode == null) {
          Debug.trace("FaultService", 1, "OID " + snmpVarBind.getObjectID().toString() + " not found in MIBs, ignoring this trap varbind");
        }
        else {
          varBindName = mibNode.getLabel();
          leaf = mibNode.getSyntax();

          // Leaves of syntax type 3 are rebuilt as an SnmpString and rendered with toByteString.
          // All other syntaxes use the variable's plain string form.
          if (leaf.getType() == 3) {
            str = new SnmpString(snmpVarBind.getVariable().toString());
            varBindValue = str.toByteString();
          }
          else {
            varBindValue = snmpVarBind.getVariable().toString();
          }

          // Each stored varbind reads "label=value", using the MIB label instead of the numeric
          // OID.
          trapData.setVarBind(j, varBindName + "=" + varBindValue);
          Debug.trace("FaultService",
                      3,
                      "VarBind" +
                      j + ": " + varBindName +
                      " = " +
                      varBindValue);
          j++;
        }
      }

      // Re-reads the parsed varbinds into the inherited trapVarBinds. createTrapEventData casts
      // that object to read severity, description and specific info.
      trapVarBinds = trapData.getVarBindsAsData();
      // Sets trapName from the PDU's specific type and must run before the code-table lookup. A
      // type with no mapping keeps the previous trapName value.
      setTrapNameAndIfIndex(trap, varbinds);

      // Adds an ifIndex varbind after the last numbered slot only when the parsed data has none
      // and trapIfIndex is not its default -1.
      if ((trapVarBinds.getIfIndex() == 0) && (trapIfIndex != -1)) {
        trapData.setVarBind(numVarBinds + 1, "ifIndex=" + trapIfIndex);
      }

      // Reads the slot number; it stays 0 if no slot varbind is present.
      setTrapSlotID(varbinds);
      if ((trapVarBinds.getIfIndex() == 0) && (trapIfIndex != -1)) {
        trapData.setVarBind(numVarBinds + 1, "ifIndex=" + trapIfIndex);
      }

      // Runs last so that trapName is already set.
      setTrapSeverity(varbinds);
      
      
    }
    catch (Exception e) {
      Debug.katch("FaultService", e);
    }

  }


  /**
     * Test to see if two alarms are equal.
     */
    protected boolean eventsAreEqual(FSTrapEventData trap1, FSTrapEventData trap2) {
        // Two traps match only when class, device IP and trap name are equal, and then shelf,
        // slot, port type and port id from their varbinds are also equal.
        if (trap1.getClass().equals(trap2.getClass()) &&
            trap1.getDeviceIpAsString().equals(trap2.getDeviceIpAsString()) &&
            trap1.getNameAsString().equals(trap2.getNameAsString())) {
            FSTrapVarBindsData vb1 = trap1.getVarBindsAsData();
            FSTrapVarBindsData vb2 = trap2.getVarBindsAsData();

            if ((vb1.getShelfId() == vb2.getShelfId()) &&
                (vb1.getSlotId() == vb2.getSlotId()) &&
                (vb1.getPortType() == vb2.getPortType()) &&
                (vb1.getPortId() == vb2.getPortId())) {
                return true;
            }
        }

        return false;
    }

  /**
   * set trap name, matched upon the trap's specific type
   */
  public void setTrapNameAndIfIndex(TrapEvent trap, SnmpVarBind[] varbinds) {
    // Maps the SNMPv1 specific type to a trap name. For example, 106 gives
    // otm32CardConfigChangedTrap, which is published as MODIFY and has code 832. Types outside 1
    // to 25 and 100 to 106 leave trapName unchanged.
    int specificType = trap.getSpecificType();
    if (specificType == 1){    trapName = "otm32TL1AutonomousTrap";} 
    else if (specificType == 2){    trapName = "otm32SysNameChangedTrap";} 
    else if (specificType == 3){    trapName = "otm32SysDateChangedTrap";} 
    else if (specificType == 4){    trapName = "otm32SysTimeChangedTrap";} 
    else if (specificType == 5){    trapName = "otm32IpAddressChangedTrap";} 
    else if (specificType == 6){    trapName = "otm32NetmaskChangedTrap";} 
    else if (specificType == 7){    trapName = "otm32DefaultGateChangedTrap";} 
    else if (specificType == 8){    trapName = "otm32VlanChangedTrap";} 
    else if (specificType == 9){    trapName = "otm32NtpServerChangedTrap";} 
    else if (specificType == 10){    trapName = "otm32NtpEnabledTrap";} 
    else if (specificType == 11){    trapName = "otm32NtpDisabledTrap";} 
    else if (specificType == 12){    trapName = "otm32NtpIntervalChangedTrap";} 
    else if (specificType == 13){    trapName = "otm32NtpForceSetChangedTrap";} 
    else if (specificType == 14){    trapName = "otm32SpanningTreePriorityChangedTrap";} 
    else if (specificType == 15){    trapName = "otm32SpanningTreeHellotimeChangedTrap";} 
    else if (specificType == 16){    trapName = "otm32TraphostAddedTrap";} 
    else if (specificType == 17){    trapName = "otm32traphostDeletedTrap";} 
    else if (specificType == 18){    trapName = "otm32TraphostPortChangedTrap";} 
    else if (specificType == 19){    trapName = "otm32TraphostCommunityChangedTrap";} 
    else if (specificType == 20){    trapName = "otm32SoftwareDownloadStartedTrap";} 
    else if (specificType == 21){    trapName = "otm32SoftwareDownloadCompletedTrap";} 
    else if (specificType == 22){    trapName = "otm32SoftwareDownloadFailedTrap";} 
    else if (specificType == 23){    trapName = "otm32ModuleDownloadStartedTrap";} 
    else if (specificType == 24){    trapName = "otm32ModuleDownloadCompletedTrap";} 
    else if (specificType == 25){    trapName = "otm32ModuleDownloadFailedTrap";} 
    else if (specificType == 100){    trapName = "otm32CardDetectTrap";} 
    else if (specificType == 101){    trapName = "otm32CardAddedTrap";} 
    else if (specificType == 102){    trapName = "otm32CardDeletedTrap";} 
    else if (specificType == 103){    trapName = "otm32CardLostTrap";} 
    else if (specificType == 104){    trapName = "otm32CardResetTrap";} 
    else if (specificType == 105){    trapName = "otm32CardMismatchTrap";} 
    else if (specificType == 106){    trapName = "otm32CardConfigChangedTrap";} 
  }

  /**
   * Scans the varbinds' string forms for the first one whose text starts with the card-slot OID
   * prefix and parses its value as the slot number.
   */
  public void setTrapSlotID(SnmpVarBind[] varbinds) {
    int iVarBinds = varbinds.length;
    String sVarBind = "";
    String sVarBindValue = "";
    // Resets to 0 on every call, so a trap without a slot varbind never keeps the previous trap's
    // slot.
    trapSlotID = 0;
    for (int i=0; i < iVarBinds; i++) {
      sVarBind = varbinds[i].toString();
      if(sVarBind.startsWith(".1.3.6.1.4.1.2522.1.102.1.4.1.1.3")) {
        sVarBindValue = varbinds[i].getVariable().toString();
        // A non-numeric value throws NumberFormatException. The exception propagates to
        // initVarBinds, which logs it and skips the severity step.
        trapSlotID = Integer.parseInt(sVarBindValue.trim());
        break;
      }
    }
  }

  /**
   * Takes the severity from the first varbind whose text starts with the severity OID prefix; a
   * trap without one keeps the default of 5.
   */
  public void setTrapSeverity(SnmpVarBind[] varbinds) {
    int iVarBinds = varbinds.length;
    String sVarBind = "";
    trapSeverity = 5;
    for (int i=0; i < iVarBinds; i++) {
      sVarBind = varbinds[i].toString();
      
      // this needs to run first
      if (trapName == null) setTrapNameAndIfIndex(trap, varbinds);  
      // only the severity varbind is used
      if(sVarBind.startsWith(".1.3.6.1.4.1.2522.1.102.4.2")) {
        String sVarBindValue = varbinds[i].getVariable().toString();
        // The value is trimmed and parsed, so " 3 " gives 3.
        trapSeverity = Integer.parseInt(sVarBindValue.trim());
        // severity 6 is mapped back to 5
        if(trapSeverity == 6) trapSeverity--;
        break;
      }
    }
  }

  /**
   * Ask the device to resend its alarms, for a single GM6400 card or for the whole device.
   */
  public void fetchAlarmsFromDevice(String deviceIp, String deviceName, String communityName, BaseData rootNode)
      throws Exception {
    // The SET goes to instance 0 of this MIB object, resolved by name through the protocol layer.
    String gncAlarmRecover = "gncSysRecoverCardAlarm";
    Vector nwsAttrList = new Vector();
    EntityHandle handle = (EntityHandle) rootNode.getHandle();
    nwsAttrList.add("zmsIPAddress");

    try {
      ZIPAddress deviceIP1 = new ZIPAddress(deviceIp);
      ZString communityName1 = new ZString(communityName);
      // Both wrappers are set again after construction so the current value holds the caller's
      // strings; the community serves as both read and write community.
      deviceIP1.setCurrentValue(deviceIp);
      communityName1.setCurrentValue(communityName);
      NWSDeviceInfo deviceInfo = new NWSDeviceInfo(deviceIP1, communityName1, communityName1);
      String snmpOid = new String(gncAlarmRecover + ".0");
      NWSSnmpProtocol snmp = new NWSSnmpProtocol(deviceInfo);

      // A card handle asks for only that card's alarms; any other root node asks for every alarm
      // by sending the value ALL.
      if (TypeUtils.isGM6400Card(handle.getTypeAsString())) {
        CardHandle cardHandle = (CardHandle) handle;
        ShelfHandle shelfHandle = (ShelfHandle) cardHandle.getHandle("Shelf");
        LocationHandle locationHandle = (LocationHandle) cardHandle.getHandle("Location");

        // location-shelf-card-cardType
        String snmpset = "" + locationHandle.getLocationId();
        // Builds location-shelf-card-type. For location 1, shelf 2, card handle id 3 and type
        // "ABCDEFxyz_1", the value is "1-2-3-xyz".
        snmpset = snmpset + "-" + shelfHandle.getShelfId();
        snmpset = snmpset + "-" + cardHandle.getHandleId();
        String cardName = cardHandle.getType().getCurrentValue();
        int index = cardName.indexOf("_");
        // Keeps the part of the type name from index 6 up to the first underscore, so the type
        // must have an underscore at index 6 or later.
        snmpset = snmpset + "-" + cardName.substring(6, index);
        snmp.addToDeviceRep(snmpOid, snmpset);
      }
      else {
        snmp.addToDeviceRep(snmpOid, "ALL");
      }

      // Only one value is queued, so this issues a single SNMP SET. The device then resends its
      // alarms as traps.
      snmp.sendToDevice(NWSProtocol.SET);

      if (Debug.getLevel("FaultService") >= 3) {
        Debug.trace("FaultService",
                    3,
                    "Alarm Synchronization for " + deviceName + ", " +
                    " is done sucessfully");
      }
    }
    catch (Exception ex) {
      // Errors are logged at level 1 and swallowed, so callers never learn that the resync request
      // failed.
      Debug.trace("FaultService", 1, ex);
    }
  }

  /**
   * Always returns false, so this class never reports an alarm as present on the device.
   */
  protected boolean verifyAlarmExists(FSTrapEventData trapData) throws Exception {
    return false;
  }

  /**
   * Public entry point that delegates to verifyAlarmExists.
   */
  public boolean foundMatchingAlarmOnDevice(FSTrapEventData trapData) throws Exception {
    return verifyAlarmExists(trapData);
  }

  /***************************************************************************
   * Other variables
   **************************************************************************/
  String     trapName = null;
  /**
   * The value -1 means no ifIndex is known, and initVarBinds then adds no ifIndex varbind.
   */
  int        trapIfIndex = -1;
  /**
   * Card slot parsed from the slot varbind, reset to 0 on each scan.
   */
  int        trapSlotID = 0;
  int        trapPortID = 0;
  /**
   * Severity from the severity varbind after its 6 to 5 mapping, defaulting to 5.
   */
  int        trapSeverity = 5;

  static {
    try {
      // event codes
      GM6400GncTrapCodes = new Hashtable(50);
      GM6400GncTrapCodes.put("otm32CardAddedTrap", new Integer(827));
      GM6400GncTrapCodes.put("otm32CardDeletedTrap", new Integer(828));
      GM6400GncTrapCodes.put("otm32CardDetectTrap", new Integer(826));
      GM6400GncTrapCodes.put("otm32CardLostTrap", new Integer(829));
      GM6400GncTrapCodes.put("otm32CardResetTrap", new Integer(830));
      GM6400GncTrapCodes.put("otm32CardMismatchTrap", new Integer(831));
      GM6400GncTrapCodes.put("otm32CardConfigChangedTrap", new Integer(832));      

      GM6400GncTrapCodes.put("otm32DefaultGateChangedTrap", new Integer(807));
      GM6400GncTrapCodes.put("otm32SoftwareDownloadStartedTrap", new Integer(820));
      GM6400GncTrapCodes.put("otm32SoftwareDownloadCompletedTrap", new Integer(821));
      GM6400GncTrapCodes.put("otm32SoftwareDownloadFailedTrap", new Integer(822));
      GM6400GncTrapCodes.put("otm32ModuleDownloadStartedTrap", new Integer(823));
      GM6400GncTrapCodes.put("otm32ModuleDownloadCompletedTrap", new Integer(824));
      GM6400GncTrapCodes.put("otm32ModuleDownloadFailedTrap", new Integer(825));
      GM6400GncTrapCodes.put("otm32IpAddressChangedTrap", new Integer(805));
      GM6400GncTrapCodes.put("otm32NetmaskChangedTrap", new Integer(806));
      GM6400GncTrapCodes.put("otm32NtpDisabledTrap", new Integer(811));
      GM6400GncTrapCodes.put("otm32NtpEnabledTrap", new Integer(810));
      GM6400GncTrapCodes.put("otm32NtpForceSetChangedTrap", new Integer(813));
      GM6400GncTrapCodes.put("otm32NtpIntervalChangedTrap", new Integer(812));
      GM6400GncTrapCodes.put("otm32NtpServerChangedTrap", new Integer(809));
      GM6400GncTrapCodes.put("otm32SpanningTreeHellotimeChangedTrap", new Integer(815));
      GM6400GncTrapCodes.put("otm32SpanningTreePriorityChangedTrap", new Integer(814));
      GM6400GncTrapCodes.put("otm32SysNameChangedTrap", new Integer(802));
      GM6400GncTrapCodes.put("otm32SysDateChangedTrap", new Integer(803));
      GM6400GncTrapCodes.put("otm32SysTimeChangedTrap", new Integer(804));
      GM6400GncTrapCodes.put("otm32TL1AutonomousTrap", new Integer(801));
      GM6400GncTrapCodes.put("otm32TraphostAddedTrap", new Integer(816));
      GM6400GncTrapCodes.put("otm32TraphostCommunityChangedTrap", new Integer(819));
      GM6400GncTrapCodes.put("otm32traphostDeletedTrap", new Integer(817));
      GM6400GncTrapCodes.put("otm32TraphostPortChangedTrap", new Integer(818));
      GM6400GncTrapCodes.put("otm32VlanChangedTrap", new Integer(808));
    }
    catch (Exception e) {
      Debug.katch("FaultService", e);
    }
  }

}
