package com.dorvovan.zms.fm.tp.TpOper;

import com.adventnet.snmp.beans.SnmpTarget;
import com.adventnet.snmp.beans.TrapEvent;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.TrapEventHandle;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.fm.fs.FsData.FSTrapEventData;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * This class transforms trap data from a Valere Power controller to a standardized data format.
 * The data format is the FSTrapEventData class which is used by the Fault Service.
 */
public class VpsV1EventProcessor extends TPV1EventProcessor
{
    protected static Hashtable trapOids;

    /**
     * The empty constructor is used when fetching active alarms from a Valere Power
     * controller.
     */
    public VpsV1EventProcessor()
    {
        super();
    }

    public VpsV1EventProcessor(TrapEvent trap)
    {
        super(trap);
    }

    @Override
    protected int getTrapCode() {
        // The generic trap's specific type is shifted by 700 so Valere codes occupy 700-799;
        // specific type 3 becomes trap code 703.
        int trapCode = trap.getSpecificType();
        // store the Valere alarm codes in the 700-799 range
        trapCode += 700;
        return trapCode;
    }

    /**
     * Extract info from the received variable bindings.
     *
     * @param trapData Trap data to be filled in from the variable bindings.
     * @param varbinds  Variable bindings associated with the trap.
     */
    @Override
    protected void initVarBinds(FSTrapEventData trapData, SnmpVarBind[] varbinds)
    {
        super.initVarBinds(trapData, varbinds);
        String trapDescr = trapData.getVarBindAsString(1);
        // A description containing "Cleared" sets alarm action 2, and any other text sets 1. The
        // match is case-sensitive, and a null description at varbind 1 throws here.
        if (trapDescr.indexOf("Cleared") >= 0)
            trapData.setAlarmAction(2);
        else
            trapData.setAlarmAction(1);
    }

    /**
     * Fetch the FSTrapEventData contents from the specified Valere Power controller.
     */
    @Override
    protected FSTrapEventData[] retrieveAlarmTable(String deviceIp, String deviceName, String communityName, EntityHandle deviceHandle) {
        //retrieve the CSDeviceData for the device at deviceIp in order to get the read Community String if necessary.
        if (communityName == null || communityName.length() == 0) {
            // This is reached only when no community string was passed. The sequencer cached for
            // this address supplies the read community.
            trapSequencer = TrapSequencerCache.get(deviceIp);
            if (trapSequencer == null) {
                //It's possible that there is no trapSequencer available if the device hasn't generated any traps yet.
                CSDeviceData deviceData = TPUtil.getDeviceData(deviceIp);
                if (deviceData != null) {
                    trapSequencer = new TPTrapSequencer(deviceData);
                    TrapSequencerCache.add(deviceIp, trapSequencer);
                }
            }
            // If there was no cached sequencer and no device data was found, trapSequencer is
            // still null at this point and the call throws.
            communityName = trapSequencer.getCommunityName();
        }
        ArrayList trapList = new ArrayList();
        // The walk starts at the sysAlarmOperStatus column, and its OID doubles as the subtree
        // bound checked on each step.
        String alarmTableEntry = mibOper.getMibNode("sysAlarmOperStatus").getNumberedOIDString();
        SnmpOID sysAlarmOperStatusOID = new SnmpOID(alarmTableEntry);
        SnmpTarget alarmTarget = new SnmpTarget();
        alarmTarget.setTargetHost(deviceIp);
        alarmTarget.setCommunity(communityName);
        // This is a fixed SNMP agent port 161 with version value 0, so the device is polled with
        // an SNMPv1 GET-NEXT walk.
        alarmTarget.setTargetPort(161);
        alarmTarget.setSnmpVersion(SnmpTarget.VERSION1);
        alarmTarget.setObjectID(alarmTableEntry);

        // The loop walks the column with GET-NEXT until a null response or the first OID outside
        // sysAlarmOperStatus. An empty column yields an empty array, never null.
        while(true) {
            SnmpVarBind alarmStatus = alarmTarget.snmpGetNextVariableBinding();
            if (alarmStatus == null || !alarmTarget.isInSubTree(sysAlarmOperStatusOID, alarmStatus.getObjectID()))
                break;
            // A non-numeric value throws NumberFormatException out of this method, because the
            // loop has no catch.
            int alarmState = Integer.parseInt(alarmStatus.getVariable().toString());
            // Only rows whose status is 1 are turned into alarms, and every other state is
            // skipped.
            if (alarmState == 1) {
                // The single status varbind is passed on its own, so its OID instance selects the
                // trap code.
                FSTrapEventData td = createTrapEventData(deviceIp, deviceName, deviceHandle, new SnmpVarBind[] {alarmStatus});
                if (td != null)
                    trapList.add(td);
            }
        }
        return (FSTrapEventData[])trapList.toArray(new FSTrapEventData[0]);
    }

    /**
     * Create a FSTrapEventData object used by the Fault Service from variable bindings
     * retrieved from an SNMP response.
     *
     * @param deviceIp    IP address of the device that reported the alarm.
     * @param varbinds  Variable bindings associated with the trap.
     * @return FSTrapEventData
     */
    protected FSTrapEventData createTrapEventData(String deviceIp, String deviceName, BaseHandle deviceHandle, SnmpVarBind[] varbinds) {
        // Any exception while building the record is logged and turned into a null return, so the
        // caller simply skips that row.
        FSTrapEventData trapData = null;
        try
        {
            trapData = new FSTrapEventData();
            trapData.setVersion("1");

            // initVarBinds runs before the trap code is resolved, so its alarm action is already
            // set when an unknown instance causes a null return.
            initVarBinds(trapData, varbinds);

            int[] oid = varbinds[0].getObjectID().toIntArray();
            // The last OID sub-identifier is the table instance; for example, instance 4 maps to
            // trap code 707.
            int trapCode = getTrapCode(oid[oid.length-1]);
            if(trapCode == -1) {
                return null;
            }
            trapData.setTrapCode(trapCode);
            String trapName = getTrapName(trapCode);
            trapData.setName(trapName);
            trapData.setSnmpTrapOID(trapName);
            trapData.setTimeOfEvent(System.currentTimeMillis());
            trapData.setDeviceIp(deviceIp);
            trapData.setDeviceName(deviceName);
            // A timestamp of 0 marks this record as produced by a resync poll rather than by a
            // received trap.
            trapData.setTimestamp(0);
            TrapEventHandle trapHandle = (TrapEventHandle)trapData.getHandle();
            // deviceHandle must be an EntityHandle, otherwise this cast throws and the row is
            // dropped.
            trapHandle.setParentHandle((EntityHandle)deviceHandle);
            trapHandle.setGroupId(deviceHandle.getGroupId().getCurrentValue());
            Debug.trace("FaultService", 3, "VPS.retrieveAlarmTable created " + trapName + " trap with trapCode " + trapCode);
        } catch(Exception e) {
            Debug.katch("FaultService", e);
            Debug.trace("FaultService", 1, e + " occurred during Valere alarm resync for " + deviceIp);
            return null;
        }
        return trapData;
    }

    /**
     * Translate the instance of the sysAlarmOperStatus entry to the corresponding
     * trap code in the 700 range.
     *
     * @return int trap code, or -1 if the instance is unknown
     */
    private int getTrapCode(int operStatusInstance)
    {
        int trapCode;
        
        switch(operStatusInstance) {
        case 0:
            trapCode = 703;
            break;
        case 1:
            trapCode = 704;
            break;
        case 2:
            trapCode = 705;
            break;
        case 3:
            trapCode = 706;
            break;
        case 4:
            trapCode = 707;
            break;
        case 5:
            trapCode = 708;
            break;
        case 6:
            trapCode = 709;
            break;
        case 7:
            trapCode = 710;
            break;
        case 8:
            trapCode = 711;
            break;
        case 9:
            trapCode = 712;
            break;
        case 10:
            trapCode = 713;
            break;
        case 11:
            trapCode = 714;
            break;
        case 12:
            trapCode = 715;
            break;
        case 13:
            trapCode = 716;
            break;
        default:
            trapCode = -1;
        }
        return trapCode;
    }

    /**
     * Return the name of the trap as a string.
     *
     * @param trapCode Trap Code used for conversion.
     */
    private String getTrapName(int trapCode) {
        String trapName;

        switch (trapCode) {
            case 703:
                trapName = "vpwrTrapACFAlarm";
                break;
            case 704:
                trapName = "vpwrTrapHVAlarm";
                break;
            case 705:
                trapName = "vpwrTrapHVSDAlarm";
                break;
            case 706:
                trapName = "vpwrTrapBDAlarm";
                break;
            case 707:
                trapName = "vpwrTrapLVDWarningAlarm";
                break;
            case 708:
                trapName = "vpwrTrapLVDOpenAlarm";
                break;
            case 709:
                trapName = "vpwrTrapDistAlarm";
                break;
            case 710:
                trapName = "vpwrTrapAuxAlarm";
                break;
            case 711:
                trapName = "vpwrTrapSystemRedundancyAlarm";
                break;
            case 712:
                trapName = "vpwrTrapIShareAlarm";
                break;
            case 713:
                trapName = "vpwrTrapModuleFailAlarm";
                break;
            case 714:
                trapName = "vpwrTrapMultipleModuleFailAlarm";
                break;
            case 715:
                trapName = "vpwrTrapModuleCommAlarm";
                break;
            case 716:
                trapName = "vpwrTrapSystemOverTemperatureAlarm";
                break;
            default:
                trapName = "Unknown - Trap Code = " + trapCode;
        }
        return trapName;
    }
}
