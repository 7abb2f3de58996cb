package com.dorvovan.zms.fm.tp.TpOper;

import com.adventnet.snmp.beans.TrapEvent;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.dorvovan.zms.common.async.AsyncException;
import com.dorvovan.zms.common.async.TaskExecuter;
import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.handles.AdslPhysicalHandle;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.DSLPhysicalHandle;
import com.dorvovan.zms.common.handles.EFMBondPhysicalHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.EtherPhysicalHandle;
import com.dorvovan.zms.common.handles.GponOltPhysicalHandle;
import com.dorvovan.zms.common.handles.ImaPhysicalGroupHandle;
import com.dorvovan.zms.common.handles.IsdnBriPhysicalHandle;
import com.dorvovan.zms.common.handles.LinkAggPhysicalHandle;
import com.dorvovan.zms.common.handles.N2NBondPhysicalHandle;
import com.dorvovan.zms.common.handles.OltPhysicalHandle;
import com.dorvovan.zms.common.handles.PhysicalHandle;
import com.dorvovan.zms.common.handles.PotsPhysicalHandle;
import com.dorvovan.zms.common.handles.PseudoDevice.PseudoDeviceCardHandle;
import com.dorvovan.zms.common.handles.PseudoDevice.PseudoDeviceHandle;
import com.dorvovan.zms.common.handles.PseudoDevice.PseudoDevicePhysicalHandle;
import com.dorvovan.zms.common.handles.RS232PhysicalHandle;
import com.dorvovan.zms.common.handles.T1E1PhysicalHandle;
import com.dorvovan.zms.common.handles.T3PhysicalHandle;
import com.dorvovan.zms.common.handles.TrapEventHandle;
import com.dorvovan.zms.common.handles.VdslPhysicalHandle;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.PseudoDevice.CSPseudoDeviceData;
import com.dorvovan.zms.fm.ap.ApOper.APEventProcessor;
import com.dorvovan.zms.fm.fs.FsData.FSTrapEventData;
import com.dorvovan.zms.fm.fs.FsOper.FSUtil;
import com.dorvovan.zms.ms.MsOper.MSOper;

import java.util.Vector;

/**
 * Turns SNMP traps and alarm requests from a pseudo device into FSTrapEventData. The device is
 * held in cpe, which only the two-argument constructor sets, so the trap-building methods need
 * that constructor.
 */
public class PseudoDeviceEventProcessor extends TPEventProcessor
{
    /**
     * Default, parameterless constructor.
     */
    public PseudoDeviceEventProcessor()
    {
    }

    /**
     * This constructor is only useful if you are manually creating the PseudoDeviceEventProcessor.
     * 
     * @param trap
     * @param cpeData
     */
    public PseudoDeviceEventProcessor(TrapEvent trap, CSPseudoDeviceData cpeData)
    {
        super(trap);
        this.cpe = cpeData;
    }

    /**
     * Process a trap event from a pseudo device.
     */
    public void processTrap()
    {
        try
        {
            // log trap to file
            String snmpMsg = mibOper.toString(trap.getTrapPDU());
            // The raw PDU is logged before any filtering, so traps that are later dropped as
            // unsupported or as linkUp/linkDown still appear in the trap log.
            trapLog.LogToFile((Object) snmpMsg);

            FSTrapEventData trapData = createTrapEventData();
            if(trapData == null)
            {
                // If the trap is not supported, then do not store or forward the trap
                return;
            }
            // The stored event goes out first, then raw-trap listeners, then ZMS-trap listeners. A
            // listener failure is caught inside notifyListeners, so it cannot stop the other
            // group.
            super.notifyEvent(trapData);

            // notify listeners w/ raw trap
            TPBaseOper.notifyListeners(trap);

            // notify listeners w/ zms trap
            TPBaseOper.notifyListeners(trapData);
        }
        catch(Exception e)
        {
            // Every failure ends here and nothing is rethrown, so one bad trap never stops the
            // caller from handling the next one.
            Debug.trace("FaultService", 1, "An exception occurred processing " + trap);            
            Debug.katch("FaultService", e);
        }
    }

    /**
     * Use the TrapEvent to construct the trap data.
     * 
     * @return the new TrapData object.
     */
    protected FSTrapEventData createTrapEventData()
    {
        FSTrapEventData trapData = null;
        String deviceName = null;
        SnmpOID trapOid = null;
        String trapName = null;
        try
        {
            trapData = new FSTrapEventData();
            // The value is raised by one only when it is below 2. For example, 0 becomes "1" and 1
            // becomes "2", while 2 and above are stored unchanged.
            int version = trap.getVersion();
            if (version < 2)
                version++;
            trapData.setVersion(String.valueOf(version));
            initVarBinds(trapData);

            // Match the enterprise OID to determine the trap name
            if(TypeUtils.isDorvovanLinuxPseudoDevice(cpe.getHandle().getTypeAsString()))
            {
                // On this device type the trap name comes from the enterprise OID, plus the
                // generic and specific type, instead of from the MIB lookup of snmpTrapOID. An
                // enterprise that matches none of the branches leaves trapName null, and the
                // equals call below then throws into the catch, which drops the trap.
                String enterpriseOID = (String)trap.getTrapPDU().getEnterprise().getVarObject();
                int specificType = trap.getSpecificType();
                int trapType = trap.getTrapType();
                if(enterpriseOID.equals(".1.3.6.1.4.1.5504.2.5.1"))
                {
                    // A generic trap type of 6 marks an enterprise-specific trap. Both numbers
                    // must match, otherwise the name stays null.
                    if(specificType == 8 && trapType == 6)
                    {
                        trapName = "zhnSysMonTempSensorCfgUpdateEvent";
                    }
                }
                else if(enterpriseOID.equals(".1.3.6.1.4.1.5504.2.5.13"))
                {
                    if(specificType == 1 && trapType == 6)
                    {
                        trapName = "npconfigConfigChangeEvent";
                    }
                }
                else if(enterpriseOID.equals(".1.3.6.1.6.3.1.1.5.1"))
                {
                    trapName = "coldStart";
                }
                else if(enterpriseOID.equals(".1.3.6.1.6.3.1.1.5.5"))
                {
                    trapName = "authenticationFailure";
                }
                else if(enterpriseOID.equals(".1.3.6.1.6.3.1.1.5.4"))
                {
                    trapName = "linkUp";
                }
                else if(enterpriseOID.equals(".1.3.6.1.6.3.1.1.5.3"))
                {
                    trapName = "linkDown";
                }
                // set the enterprise
                trapData.setEnterprise(enterpriseOID);
            }
            else
            {
                // At this point, initVarBinds has been called and trapVarBinds is valid
                trapOid = new SnmpOID(trapVarBinds.getTrapOID());
                trapName = mibOper.getMibNode(trapOid).getLabel();

                // set the enterprise
                trapData.setEnterprise(trap.getEnterprise());
            }

            // linkDown and linkUp traps are not stored
            if(trapName.equals("linkDown") || trapName.equals("linkUp"))
            {
                return null;
            }
            else if (Debug.getLevel("FaultService")>=3)
            {
                Debug.trace("FaultService", 3, "Trap name: " + trapName +
                                ".  originating PseudoDevice: " + trap.getRemoteHost() + ":" + trap.getRemotePort());
            }

            PseudoDeviceHandle cpeH = (PseudoDeviceHandle) cpe.getHandle();
            TrapEventHandle trapHandle = (TrapEventHandle) trapData.getHandle();
            // The parent handle is built from slot and port fields that initVarBinds parsed, so it
            // depends on the varbinds being read first.
            trapHandle.setParentHandle(getTrapParentHandle(cpeH, trapData)); 
            trapHandle.setGroupId(cpeH.getGroupId().getCurrentValue());

            // populate event data from TrapEvent object
            trapData.setTrapCode(getTrapCode(trapName));
            trapData.setName(trapName);
            trapData.setSeverity(trapVarBinds.getTrapSeverity());
            trapData.setDescription("");

            trapData.setCommunity(trap.getCommunity());
            trapData.setSnmpTrapOID(trapVarBinds.getTrapOID());
            trapData.setProviderId(trapVarBinds.getProviderId());
            trapData.setTimeOfEvent(System.currentTimeMillis());
            trapData.setTrapType(trap.getTrapType());
            trapData.setSpecificType(trap.getSpecificType());
            trapData.setRemoteHost(trap.getRemoteHost());
            trapData.setRemotePort(trap.getRemotePort());

            // use the originating address as the device IP
            trapData.setDeviceIp(trap.getRemoteHost());
            // The device name comes from the Device handle above the trap's parent, not from the
            // trap's own fields.
            trapData.setDeviceName(getMalcName(trapHandle.getParentHandle()));

            trapData.setTimestamp(0L);
            trapData.setInstanceKey(0L);
        }
        catch(Exception e)
        {
            // The varbinds are dumped so the log shows the whole trap that failed. deviceName is
            // still null here because this method never assigns it.
            SnmpVarBind[] vb = (SnmpVarBind[]) trap.getTrapPDU().getVariableBindings().toArray(new SnmpVarBind[0]);
            String errMsg = getCreateTrapErrMsg(deviceName, trap.getRemoteHost(), trapOid, trapName, vb, e);
            Debug.trace("FaultService", 1, errMsg + "  Pat trap port = " + trap.getRemotePort());
            trapData = null;
        }
        return trapData;
    }

    /**
     * Create a TrapEventData object based on the snmp trap varbinds provided.
     * 
     * @param deviceIp the IP address of the device from which the snmp trap come
     * @param deviceName the name of the device from which the snmp trap come
     * @param deviceHandle the handle of the device from which the snmp trap come
     * @param varbinds the SnmpVarBind[] of the snmp trap from which to create the TrapEventData hierarchy
     * @return the new TrapData object.
     */
    @Override
    protected FSTrapEventData createTrapEventData(String deviceIp, String deviceName, BaseHandle deviceHandle,
                    SnmpVarBind[] varbinds)
    {
        FSTrapEventData trapData = null;
        SnmpOID trapOid = null;
        String trapName = null;
        try
        {
            trapData = new FSTrapEventData();
            trapData.setVersion("2");
            initVarBinds(trapData, varbinds);

            // At this point, initVarBinds has been called and trapVarBinds is valid
            trapOid = new SnmpOID(trapVarBinds.getTrapOID());
            trapName = mibOper.getMibNode(trapOid).getLabel();
            // A MIB lookup that fails this way is logged and dropped, not stored under a null
            // name.
            if(trapName == null) {
                Debug.trace("FaultService", 1, "Unable to determine trap name for " + trapOid);
                return null;
            }

            // Only linkDown is filtered in this path, so linkUp events built from varbinds are
            // still stored, unlike in the TrapEvent path.
            if(trapName.equals("linkDown")) {
                return null;
            } else if (Debug.getLevel("FaultService")>=3) {
                Debug.trace("FaultService", 3,
                "Trap name: " + trapName + ".  originating device: " + getDeviceInfo(deviceHandle, deviceName, deviceIp));
            }

            // populate event data from the varbinds
            trapData.setName(trapName);
            trapData.setSeverity(trapVarBinds.getTrapSeverity());
            trapData.setDescription("");
            trapData.setCommunity("ZmsTrapPrivate");
            trapData.setSnmpTrapOID(trapVarBinds.getTrapOID());
            trapData.setProviderId(trapVarBinds.getProviderId());
            trapData.setTimeOfEvent(System.currentTimeMillis());

            // The trapEvent is not available, so there is no trapType or specificType available.
            trapData.setDeviceIp(deviceIp);
            trapData.setDeviceName(deviceName);

            trapData.setTimestamp(0L);

            PseudoDeviceHandle cpeH = (PseudoDeviceHandle) cpe.getHandle();
            TrapEventHandle trapHandle = (TrapEventHandle) trapData.getHandle();
            trapHandle.setParentHandle(getTrapParentHandle(cpeH, trapData));
            trapHandle.setGroupId(cpeH.getGroupId().getCurrentValue());

            // When the name has no code, setTrapCode is never called and the event keeps whatever
            // default FSTrapEventData holds.
            Integer trapCode = (Integer) trapCodes.get(trapName);
            if (trapCode != null)
                trapData.setTrapCode(trapCode.intValue());

        }
        catch(Exception e)
        {
            String errMsg = getCreateTrapErrMsg(deviceName, deviceIp, trapOid, trapName, varbinds, e);
            Debug.trace("FaultService", 1, errMsg + "  Pat info = " +
                            getDeviceInfo(deviceHandle, deviceName, deviceIp));
            trapData = null;
        }
        return trapData;
    }

    /**
     * Clear all alarms for this pseudo device.
     *  
     * @param pseudoDevH the PseudoDeviceHandle to retrieve all alarms for and clear them.
     */
    public void clearAllAlarms(PseudoDeviceHandle pseudoDevH)
    {
        try
        {
            if(pseudoDevH == null)
            {
                Debug.trace("FaultService", 1, "clearAllAlarms(pseudoDevH) called for null");
                return;
            }

            // construct query
            FSTrapEventData trapData = null;
            BaseFilter filter = new BaseFilter("TrapEvent");
            filter.addAttrElement("instanceKey");
            CommonResponse response = FSUtil.listFromDS(pseudoDevH, filter, "FS");

            // Build up a list of traps to clear
            Vector clearedTraps = new Vector(response.size());
            // response.size() on the line above runs before this null check, so a null response
            // throws into the catch. The check here still guards the loop.
            if(response != null && response.getOverallStatus().getStatus() == OperationStatus.SUCCESS)
            {
                // Only the instance keys are collected, because clearObsoleteAlarms works from
                // keys, not from whole events.
                for(int i = 0; i < response.size(); i++)
                {
                    trapData = (FSTrapEventData) response.getCommonResponseElement(i).getData();
                    clearedTraps.add(trapData.getInstanceKey().getCurrentValueAsString());
                }
            }

            // Clear the alarm in the DS
            if(clearedTraps.size() > 0)
            {
                APEventProcessor alarmProcessor = new APEventProcessor();
                alarmProcessor.clearObsoleteAlarms(pseudoDevH.getParentHandle(), clearedTraps);
            }
        }
        catch(Exception e)
        {
            Debug.trace("FaultService", 1, e + " occurred while trying to clear all pseudo device " +
                   "alarms for\n" + pseudoDevH);
        }
    }

    /**
     * Clear the obsolete traps for this pseudo device.
     * 
     * @param deviceHandle the pseudo device's handle.
     * @param existingTraps the Vector of TrapData objects to check for obsolete alarms.
     * @throws Exception thrown if an error is encountered during clearing.
     */
    protected void clearObsoleteTraps(EntityHandle deviceHandle, Vector existingTraps) throws Exception
    {
        // construct query
        FSTrapEventData trapData = null;
        BaseFilter filter = new BaseFilter("TrapEvent");
        filter.addAttrElement("instanceKey");
        
        for(int i = 0; i < existingTraps.size(); i++)
        {
            trapData = (FSTrapEventData) existingTraps.get(i);
            // setQueryElement is called once for each trap under the same attribute name, with the
            // given operator string. Whether later calls add to the filter or replace earlier ones
            // is up to BaseFilter.
            filter.setQueryElement("instanceKey", trapData.getInstanceKey().getCurrentValueAsString(), "\u0012");
        }

        CommonResponse response = FSUtil.listFromDS(deviceHandle, filter, "FS");

        // Build up a list of traps to clear
        Vector clearedTraps = new Vector();
        if(response != null && response.getOverallStatus().getStatus() == OperationStatus.SUCCESS)
        {
            for(int i = 0; i < response.size(); i++)
            {
                trapData = (FSTrapEventData) response.getCommonResponseElement(i).getData();
                clearedTraps.add(trapData.getInstanceKey().getCurrentValueAsString());
            }
        }

        // Clear the alarm in the DS
        if(clearedTraps.size() > 0)
        {
            APEventProcessor alarmProcessor = new APEventProcessor();
            alarmProcessor.clearObsoleteAlarms(deviceHandle, clearedTraps);
        }

    }

    /**
     * For a pseudo device, the root data node is a CSPseudoDeviceData node.
     */
    protected int getSnmpPort(BaseData rootNode)
    {
        if(rootNode != null)
            return ((CSPseudoDeviceData) rootNode).getCpeSnmpPortId();

        return 161;
    }

    private String getMalcName(EntityHandle pseudoDevH)
    {
        // The name is looked up by the id of the enclosing Device handle. A parent handle with no
        // Device ancestor fails here, and the caller's catch drops the trap.
        int deviceId = pseudoDevH.getHandle("Device").getHandleId();
        return MSOper.getDeviceName(deviceId);
    }

    /**
     * Look up the trap code for the given trap name.
     * 
     * @param trapName
     * @return the trap code, or 0 if the trap name has no trap code
     */
    protected int getTrapCode(String trapName)
    {
        Integer trapCode = (Integer) trapCodes.get(trapName);
        if(trapCode != null)
        {
            return trapCode.intValue();
        }
        return 0;
    }

    /**
     * Create a handle of the proper type for the parent of this trap.  Set it down to port if available, card if
     * port is not available, or to device if card is not available.
     *  
     * @param pseudoDevH the device handle to build the hierarchy from.
     * @param trapData the generic trapData to look at for the slot/port.
     * @return the parent of the trap
     */
    protected EntityHandle getTrapParentHandle(PseudoDeviceHandle pseudoDevH, FSTrapEventData trapData)
    {
        int slotId = trapData.getSlotId();
        int portId = trapData.getPortId();
        if (portId == 0)
        {
            portId = trapData.getPortIndex();
        }
        if(portId == 0)
        {
            portId = trapData.getIfIndex();
        }

        if(portId != 0)
        {
            PseudoDeviceCardHandle cardH = getPseudoCardHandle(pseudoDevH, slotId, trapData);
            return getPseudoPhyHandle(cardH, portId, trapData);
        }
        else if(slotId != 0)
        {
            return getPseudoCardHandle(pseudoDevH, slotId, trapData);
        }

        return pseudoDevH;
    }

    /**
     * Makes a new card handle on each call, with no lookup. Uniqueness depends on how handles
     * compare by parent, group and slot.
     */
    protected PseudoDeviceCardHandle getPseudoCardHandle(PseudoDeviceHandle pseudoDevH, int slotId, FSTrapEventData trapData)
    {
        return new PseudoDeviceCardHandle(pseudoDevH,
                                          pseudoDevH.getGroup(),
                                          slotId);
    }

    /**
     * Picks the physical handle class from the port's ifType. Type 1 is split further by the type
     * extension, and an unmatched extension falls through to the generic pseudo-device handle.
     */
    protected PhysicalHandle getPseudoPhyHandle(CardHandle cardH, int portId, FSTrapEventData trapData)
    {
        int ifType = trapData.getPortType();
        int ifTypeExt = trapData.getPortTypeExtension();

        switch(ifType)
        {
            case 6:
            case 62:
            case 69:
            case 117:
            case 161:
            case 225:
                // These interfaces are all ethernet
                return new EtherPhysicalHandle(cardH,
                                               cardH.getGroup(),
                                               portId);
            case 18:
                // T1/E1
                return new T1E1PhysicalHandle(cardH,
                                              cardH.getGroup(),
                                              portId);
            case 33:
                return new RS232PhysicalHandle(cardH,
                                               cardH.getGroup(),
                                               portId);
            case 1: // could be link agg, n2n or efm bond
                if (ifTypeExt == 20)
                {
                    return new N2NBondPhysicalHandle(cardH,
                                                     cardH.getGroup(),
                                                     portId);
                }
                if (ifTypeExt == 22)
                {
                    return new EFMBondPhysicalHandle(cardH,
                                                     cardH.getGroup(),
                                                     portId);
                }
                if(ifTypeExt == 28)
                {
                    return new LinkAggPhysicalHandle(cardH,
                                                     cardH.getGroup(),
                                                     portId);
                }
                break;

            case 100:
            case 101:
            case 102:
                // these will all just get treated like pots
                return new PotsPhysicalHandle(cardH,
                                              cardH.getGroup(),
                                              portId);
            case 75:
            case 76:
                return new IsdnBriPhysicalHandle(cardH,
                                                 cardH.getGroup(),
                                                 portId);
            case 26:
                return new GponOltPhysicalHandle(cardH,
                                                 cardH.getGroup(),
                                                 portId);
            case 30:
                // T3 physical port
                return new T3PhysicalHandle(cardH,
                                            cardH.getGroup(),
                                            portId);
            case 94:
                return new AdslPhysicalHandle(cardH,
                                              cardH.getGroup(),
                                              portId);
            case 97:
                return new VdslPhysicalHandle(cardH,
                                              cardH.getGroup(),
                                              portId);
            case 96:
            case 168:
            case 169:
                return new DSLPhysicalHandle(cardH,
                                             cardH.getGroup(),
                                             portId);
            case 5:
                return new OltPhysicalHandle(cardH,
                                             cardH.getGroup(),
                                             portId);
            case 107:
                return new ImaPhysicalGroupHandle(cardH,
                                                  cardH.getGroup(),
                                                  portId);
            default:
                break;
        }

        return new PseudoDevicePhysicalHandle(cardH,
                                              cardH.getGroup(),
                                              portId);
    }

    @Override
    /**
     * Queue a task to synchronize the alarms for this pseudoDevice and the FS.
     */
    public void fetchAlarmsFromDevice(BaseData deviceData) throws Exception
    {
        // Make sure it is a pseudo device
        if (!TypeUtils.isPseudoDevice(deviceData.getHandle().getTypeAsString()))
        {
            Debug.trace("FaultService", 1,
                            "PseudoDeviceEventProcessor.fetchAlarmsFromDevice called for a device that is not a CPE." +
                             "  Device=\n" + deviceData);
            return;
        }
        CSPseudoDeviceData cpe = (CSPseudoDeviceData) deviceData;

        // Set the attributes on the handle.
        PseudoDeviceHandle cpeH = (PseudoDeviceHandle) cpe.getHandle();
        cpeH.setCommunityString(cpe.getCpeComm());
        cpeH.setDeviceIp(cpe.getCpeIp());
        cpeH.setPatBindPortId(cpe.getCpePatPort());
        
        // Nothing to do if the CPE does not support alarm sync.
        if (!cpe.isAlarmSyncSupported())
        {
            Debug.trace("FaultService", 3,
                    "PseudoDeviceEventProcessor.fetchAlarmsFromDevice called for a CPE that does not support alarm " +
                    "sync.  CPE=\n" + deviceData);
            return;
        }

        try
        {
            // queue the alarm sync task for this CPE
            int numToWaitOn = TaskExecuter.getInstance().queueTask(TaskExecuter.HEAVY_WEIGHT_TASK, cpe.getCpeIdString(), cpe);
            Debug.trace("FaultService", 3, "Alarm refresh was initiated on CPE " + cpe.getCpeIdString() +
                           ".  There are " + numToWaitOn + " tasks scheduled ahead of it.");
        }
        catch(AsyncException e)
        {
            Debug.trace("FaultService", 1, e + " occurred while trying to initiate alarm refresh on CPE " + cpe.getCpeIdString());
        }
    }

    @Override
    /**
     * Not implemented for a PseudoDevice; always reports that no matching alarm was found.
     */
    public boolean foundMatchingAlarmOnDevice(FSTrapEventData trapData) throws Exception
    {
        Debug.trace("FaultService", 3, "PsudoeDeviceEventProcessor.foundMatchingAlarmOnDevice " +
                "is not implemented.");
        return false;
    }

    /**
     * For a cpe, the device info is its CPE id string.
     * @see com.dorvovan.zms.fm.tp.TpOper.TPEventProcessor#getDeviceInfo(com.dorvovan.zms.common.basics.BaseHandle, java.lang.String, java.lang.String)
     */
    protected String getDeviceInfo(BaseHandle devH, String devName, String devIp)
    {
        // Any non-null handle is cast to PseudoDeviceHandle, so passing another handle type throws
        // ClassCastException.
        if(devH != null)
        {
            PseudoDeviceHandle cpeH = (PseudoDeviceHandle) devH;
            return cpeH.getCpeIdString();
        }
        else
        {
            return super.getDeviceInfo(devH, devName, devIp);
        }
    }

    protected CSPseudoDeviceData cpe = null;
}
