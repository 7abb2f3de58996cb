package com.dorvovan.zms.fm.tp.TpOper;

import com.adventnet.snmp.beans.SnmpTarget;
import com.adventnet.snmp.beans.TrapEvent;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.handles.PseudoDevice.PseudoDeviceHandle;
import com.dorvovan.zms.common.handles.TrapEventHandle;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.cs.CsData.PseudoDevice.CSPseudoDeviceData;
import com.dorvovan.zms.fm.fs.FsData.FSTrapEventData;
import com.dorvovan.zms.fm.fs.FsOper.FSUtil;

import java.util.ArrayList;
import java.util.Vector;

/**
 * This class transforms trap data from a pseudo device.
 * The data format is the FSTrapEventData class which is used by the Fault Service.
 */
public class DorvovanLinuxEventProcessor extends PseudoDeviceEventProcessor {

    /**
     * Create an object to process a trap.
     *
     * @param trap   So that trap fields can be retrieved.
     */
    public DorvovanLinuxEventProcessor(TrapEvent trap, CSPseudoDeviceData cpeData)
    {
        super(trap, cpeData);
    }

    /**
     * Fetch Dorvovan Linux alarm table entries from a device to be compared
     * against the FS database.
     */
    public void fetchAlarmsFromDevice(String deviceIp, String deviceName, String communityName, BaseData rootNode) throws Exception
    {
        // The root node must be a CSPseudoDeviceData. It replaces the inherited cpe, so later trap
        // creation uses this device.
        cpe = (CSPseudoDeviceData) rootNode;

        Vector existingTraps = new Vector();
        Vector newTraps      = new Vector();
        Vector trapsInDB;

        // If the walk fails this is null, and trapData.length below throws out of the method.
        FSTrapEventData[] trapData = retrieveAlarmsFromCPE(deviceIp, deviceName, communityName, cpe);
        trapsInDB  = getCpeTrapsFromDB((PseudoDeviceHandle)cpe.getHandle());

        // loop over the new traps to check if they exist in our DB
        for(int i=0; i < trapData.length; i++) {
            try {
               // A failure on one fetched trap is logged and the remaining traps are still
               // compared.
               this.checkTrapExists(trapsInDB, trapData[i], existingTraps, newTraps);             
            } catch (Exception e) {
                Debug.katch("FaultService", e);
            }
        }

        // DB traps that were not matched to a fetched trap are cleared before fetched traps are
        // processed. This is why the matches must be collected first.
        clearObsoleteTraps( cpe.getEntityHandle(), existingTraps );

        // Matched DB records are processed ahead of new ones, and they carry the trap codes copied
        // from the device.
        processFetchedTraps(existingTraps);
        processFetchedTraps(newTraps);
    }

    /**
     * Fetch Dorvovan Linux alarms table from the specified pseudo device.
     */
    private FSTrapEventData[] retrieveAlarmsFromCPE(String deviceIp, String deviceName, String communityName, CSPseudoDeviceData cpe) {

        String alarmTableEntryOID = mibOper.getMibNode("zhnSysMonAlarmEntry").getNumberedOIDString();
        SnmpTarget alarmTarget = new SnmpTarget();
        alarmTarget.setTargetHost(deviceIp);
        alarmTarget.setCommunity(communityName);
        alarmTarget.setTargetPort(getSnmpPort(cpe));
        alarmTarget.setSnmpVersion(SnmpTarget.VERSION1);
        alarmTarget.setObjectID(alarmTableEntryOID);

        // A table walk returns the rows column by column. Each inner array holds one varbind at
        // index 0.
        SnmpVarBind[][] allVars = alarmTarget.snmpGetAllVariableBindings();
        if (allVars==null)
        {
            Debug.trace("FaultService", 2, "Unable to retrieve zhnSysMonAlarmEntry from " + cpe.getCpeIdString());
            return null;
        }

        // Divide number of varbinds retrieved by the 5 columns to get number of rows.
        // First N number of records will be for column 0
        int rows = allVars.length/5;
        ArrayList trapList = new ArrayList(rows);

        for (int i=0; i<rows; i++)
        {
            // Each alarm contains 5 varbinds
            SnmpVarBind[] alarmVars = new SnmpVarBind[5];
            for (int j=0; j<alarmVars.length; j++)
            {
                // Each column contains N number of rows before starting the next column
                alarmVars[j] = allVars[j*rows + i][0];
            }

            FSTrapEventData td = createTrapEventData(deviceIp, deviceName, cpe.getEntityHandle(), alarmVars);
            if (td != null)
                trapList.add(td);
        }
        return (FSTrapEventData[])trapList.toArray(new FSTrapEventData[0]);
    }

    protected FSTrapEventData createTrapEventData(String deviceIp, String deviceName, BaseHandle deviceHandle, SnmpVarBind[] varbinds) {
        String trapName = null;
        FSTrapEventData trapData = null;

        try
        {
            trapData = new FSTrapEventData();
            // Resynced Dorvovan Linux alarms are recorded as version "2" with the fixed name
            // zhnSysMonAlarmSetEvent.
            trapData.setVersion("2");
            initVarBinds(trapData, varbinds);
            trapName = "zhnSysMonAlarmSetEvent";
            trapData.setName(trapName);
            trapData.setSeverity(trapVarBinds.getTrapSeverity());
            // The fourth varbind, column index 3, is used as the alarm description.
            String description = varbinds[3].getVariable().toString().trim();
            trapData.setDescription(description);
            trapData.setCommunity("ZmsTrapPrivate");
            trapData.setSnmpTrapOID(null);
            trapData.setProviderId(trapVarBinds.getProviderId());
            trapData.setTimeOfEvent(System.currentTimeMillis());
            trapData.setDeviceIp(deviceIp);
            trapData.setDeviceName(deviceName);
            trapData.setTimestamp(0);

            PseudoDeviceHandle cpeH = (PseudoDeviceHandle)cpe.getHandle();
            TrapEventHandle trapHandle = (TrapEventHandle)trapData.getHandle();
            trapHandle.setParentHandle(getTrapParentHandle(cpeH, trapData));
            trapHandle.setGroupId(cpeH.getGroupId().getCurrentValue());

            // the trap code is needed to be able to clear the trap in the DS
            Integer trapCode = (Integer)trapCodes.get(trapName);
            if(trapCode != null) {
                trapData.setTrapCode(trapCode.intValue());
            }

            Debug.trace("FaultService", 3, "zhnSysMonAlarmSetEvent trap was created on " + cpe.getCpeIdString());
        } catch(Exception e) {
            // On any failure the record is logged with the device ID and discarded by returning
            // null.
            String errMsg = getCreateTrapErrMsg(deviceName, deviceIp, null, trapName, varbinds, e);
            Debug.trace("FaultService", 1, errMsg + "  " + "Pat info = " + cpe.getCpeIdString());
            trapData = null;
        }

        return trapData;
    }


    /** Compare a trap retrieved from the pseudo device to the pseudo device traps from the DB.
     *  If the trap is found, the equivalent trap in the DB is given the trapCode value of the retrieved trap
     *  and added to the existing traps; otherwise the retrieved trap is added to the new traps.
     *
     * @param trapsInDB     List of traps which were retrieved from the DB.
     * @param trapData    Trap retrieved from the pseudo device which will be checked against those in the DB.
     * @param existingTraps    List of traps from the DB which were also found on the pseudo device.
     * @param newTraps    List of retrieved traps which do not yet exist in the DB.
     */
    private void checkTrapExists(Vector trapsInDB, FSTrapEventData trapData, Vector existingTraps, Vector newTraps) throws Exception {
        boolean foundTrap = false;
        FSTrapEventData retrievedTrap = null;
        for (int i = 0; i < trapsInDB.size(); i++)
        {
            retrievedTrap = (FSTrapEventData)trapsInDB.get(i);
            // A match needs both the same name and the same sysMonAlarmType. Only the first
            // matching DB trap is taken.
            if (retrievedTrap.getNameAsString().equals(trapData.getNameAsString()) &&
                (retrievedTrap.getSysMonAlarmType() == trapData.getSysMonAlarmType() ))
            {
                // give the trap from the DS the trap code of the trap retrieved from the pseudo device so that
                // we will be able to clear the trap via the DS if it disappears from the pseudo device
                retrievedTrap.setTrapCode(trapData.getTrapCode());
       
                existingTraps.add(retrievedTrap);
                foundTrap = true;
                break;
            }
        }

        if(!foundTrap) {
            newTraps.add(trapData);
        }
    }

    private Vector getCpeTrapsFromDB(PseudoDeviceHandle pDevH) throws Exception {
        Vector traps = new Vector();
        BaseFilter filter = new BaseFilter("TrapEvent");

        CommonResponse response = FSUtil.listFromDS(pDevH, filter, "FS");
        // Traps are read only when a response exists and its overall status is 1; otherwise an
        // empty Vector is returned.
        if( !(response == null || response.getOverallStatus().getStatus() != OperationStatus.SUCCESS) ) {
            
            for(int i=0; i<response.size(); i++) {
                traps.add( response.getCommonResponseElement(i).getData() );
            }
        }

        return traps;
    }
}
