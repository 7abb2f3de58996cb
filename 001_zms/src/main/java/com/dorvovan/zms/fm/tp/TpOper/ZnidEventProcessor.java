package com.dorvovan.zms.fm.tp.TpOper;

import com.adventnet.snmp.beans.TrapEvent;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.PhysicalHandle;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.common.handles.TrapEventHandle;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.cs.CsData.CSGponOnuPhysicalData;
import com.dorvovan.zms.cs.CsData.PseudoDevice.CSPseudoDeviceData;
import com.dorvovan.zms.fm.fs.FsData.FSTrapEventData;
import com.dorvovan.zms.fm.fs.FsOper.FSUtil;
import com.dorvovan.zms.ms.MsOper.MSOper;

import java.util.Vector;

/**
 * This class transforms trap data from a Znid to a standardized data format.
 * The data format is the FSTrapEventData class which is used by the Fault Service.
 */
public class ZnidEventProcessor extends TPEventProcessor
{
    /**
     * The empty constructor is used when fetching active alarms from a
     * device.
     */
    public ZnidEventProcessor()
    {
        super();
    }

    /**
     * Create an object to process a trap.
     *
     * @param trap   So that trap fields can be retrieved.
     */
    public ZnidEventProcessor(TrapEvent trap)
    {
        super(trap);
    }

    /**
     * Create an object to process a trap.
     *
     * @param trap   So that trap fields can be retrieved.
     * @param cpeData The CSPseudoDeviceData for the znid on which the trap originated.
     */
    public ZnidEventProcessor(TrapEvent trap, CSPseudoDeviceData cpeData)
    {
        super(trap);
        cpe = cpeData;
    }

    /**
     * Process the raw trap data. The FSTrapEventData object is used by the
     * Fault Service.
     */
    public void processTrap() {
        String snmpMsg;
        FSTrapEventData trapData;

        try {
            snmpMsg = mibOper.toString(trap.getTrapPDU());
            trapLog.LogToFile((Object) snmpMsg);
            // A null record means no ONU could be matched or building it failed; the trap is then
            // logged but not reported.
            if ((trapData = createTrapEventData()) == null) {
                return;
            }

            // Raw-trap listeners are notified after notifyEvent, and FSTrapEventData listeners are
            // notified after that.
            notifyEvent(trapData);
            TPBaseOper.notifyListeners(trap);

            // notify listeners of a FSTrapEventData event
            TPBaseOper.notifyListeners(trapData);

        } catch (Exception e) {
            Debug.trace("FaultService", 1, "An exception occurred processing " + trap);
            Debug.katch("FaultService", e);
        }
    }

    /**
     * Create a FSTrapEventData object used by the Fault Service from data
     * included in the trap.
     *
     * @return FSTrapEventData
     */
    protected FSTrapEventData createTrapEventData() {
        String       trapName = null;
        SnmpOID      trapOid = null;
        FSTrapEventData trapData = null;
        String       deviceName = null;

        try
        {
            trapData = new FSTrapEventData();
            int version = trap.getVersion();
            // TrapEvent versions below 2 are incremented, so version 0 is stored as "1" and 1 as
            // "2"; versions 2 and above are stored as they are.
            if (version < 2)
                version++;
            trapData.setVersion(String.valueOf(version));

            initVarBinds(trapData);

            // get the oid of the trap from the varbind
            trapOid = new SnmpOID(trapVarBinds.getTrapOID());

            // determine the name of the trap from the oid
            trapName = mibOper.getMibNode(trapOid).getLabel();
            if(Debug.getLevel("FaultService") >= 3) {
                Debug.trace("FaultService", 3, "Trap name: " + trapName +".  originating zNid: " + trap.getRemoteHost());
            }

            //find the phys entity handle
            PhysicalHandle phyH = null;
            // When this processor was built with the pseudo device, its Physical handle is used
            // directly and no serial-number lookup is made.
            if(cpe != null) {
                //the processor was instantiated with the cpe already known
                phyH = (PhysicalHandle)cpe.getEntityHandle().getHandle("Physical");
            } else {
                //attempt to find a matching onu using information in the trap
                CSGponOnuPhysicalData onuData = getZnidsOnu(trapData);
                if(onuData == null) {
                    return null;
                }
                phyH = (PhysicalHandle)onuData.getHandle();
            }

            TrapEventHandle trapHandle = (TrapEventHandle)trapData.getHandle();
            //set the trap's parent to be the ONU
            trapHandle.setParentHandle( phyH );
            trapHandle.setGroupId( phyH.getGroupId().getCurrentValue() );
            // getTrapCode never returns null, so every trap gets a code, and that code is 0 unless
            // the name matches.
            Integer trapCode = getTrapCode(trapName);
            if(trapCode != null)
                trapData.setTrapCode(trapCode.intValue());
            trapData.setName(trapName);
            trapData.setSeverity(trapVarBinds.getTrapSeverity());
            String descr = "";
            trapData.setDescription(descr);
            trapData.setCommunity(trap.getCommunity());
            trapData.setSnmpTrapOID(trapVarBinds.getTrapOID());
            trapData.setProviderId(trapVarBinds.getProviderId());
            trapData.setTimeOfEvent(System.currentTimeMillis());
            trapData.setEnterprise(trap.getEnterprise());
            trapData.setTrapType(trap.getTrapType());
            trapData.setSpecificType(trap.getSpecificType());
            trapData.setRemoteHost(trap.getRemoteHost());
            trapData.setRemotePort(trap.getRemotePort());
            trapData.setDeviceIp(trap.getRemoteHost());
            // The device name comes from the Device handle above the ONU's physical handle.
            trapData.setDeviceName(getMalcName(phyH));
            trapData.setTimestamp(0);
            trapData.setInstanceKey(0);
        } catch(Exception e) {
            // The error message is built from the raw PDU varbinds, because the parsed fields may
            // be incomplete.
            SnmpVarBind[] vb = (SnmpVarBind[])trap.getTrapPDU().getVariableBindings().toArray(new SnmpVarBind[0]);
            String errMsg = getCreateTrapErrMsg(deviceName, trap.getRemoteHost(), trapOid, trapName, vb, e);
            Debug.trace("FaultService", 1, errMsg);
            trapData = null;
        }

        return trapData;
    }

    /**
     * Use the attributes in the trap to find the ONU's CSGponOnuPhysicalData.
     *
     * @param trapData Contains information used to find the ONU.
     * @return CSGponOnuPhysicalData
     */
    CSGponOnuPhysicalData getZnidsOnu(FSTrapEventData trapData) {

        try {
            //find the onu which sent the trap by searching for its serial number in the database
            String vendorId = "ZNTS";
            String serialNo = trapData.getValueAsString("znidSerialNumber");

            BaseFilter filter = new BaseFilter("GponOnu_Physical");
            filter.setQueryElement("serialNoVendorId", vendorId);
            filter.setQueryElement("serialNoVendorSpecific", serialNo);

            CommonResponse rsp = FSUtil.listFromDS(new RootHandle(), filter, null);

            if( ! ((rsp == null) || !rsp.getOverallStatus().isSuccess()|| rsp.size() == 0) ) {

                // got a match
                CSGponOnuPhysicalData onuData = null;
                // When several ONUs match, the first one in the response is used.
                onuData = (CSGponOnuPhysicalData)rsp.getCommonResponseElement(0).getData();
                return onuData;
            }
            Debug.trace("FaultService", 3, "Unable to find matching ONU for zNid : " + serialNo );
        } catch(Exception e) {
            Debug.katch("FaultService", e);
        }
        return null;
    }
    /**
     * Translate the snmpTrapName in the trap to the corresponding trap code.
     *
     * @param trapName Name of the trap.
     */
    protected Integer getTrapCode(String trapName) {

        // A substring match gives code 73 for battery status notifications; every other name gets
        // 0.
        if (trapName.indexOf("znidBatteryStatusNotification")>=0)
        return new Integer(73);
    return new Integer(0);
        
    }

    private String getMalcName(EntityHandle phyH)
    {
        int deviceId = phyH.getHandle("Device").getHandleId();
        return MSOper.getDeviceName(deviceId);
    }
    /**
     * This method is not used by ZnidEventProcessor but the method is inherited by a different
     * trap processor which is used to pad an ONU.
     *
     * @param trapData The trap to compare.
     * @param existingTraps List of retrieved traps which already exist in the DB and therefore will not be cleared.
     * @param newTraps List of retrieved traps which do not exist in the DB and therefore will need to be added to the DB
     * and passed to listeners.
     *
     */
    @Override
    public void checkTrapExists(FSTrapEventData trapData, Vector existingTraps, Vector newTraps) throws Exception {
        Debug.trace("FaultService", 3, "ZnidEventProcessor.checkTrapExists is not implemented.");
    }

    /**
     * This method is not used by ZnidEventProcessor but the method is inherited by a different
     * trap processor which is used to pad an ONU.
     *
     * @param deviceData The device to perform the resync on.
     */
    @Override
    public void fetchAlarmsFromDevice(BaseData deviceData) throws Exception {
        Debug.trace("FaultService", 3, "ZnidEventProcessor.fetchAlarmsFromDevice is not implemented.");
    }

    /**
     * This method is not used by ZnidEventProcessor but the method is inherited by a different
     * trap processor which is used to pad an ONU.
     *
     * @param trapData        The trap to look for on the device.
     * @return boolean whether or not there is an alarm currently set that matches the passed in trap.
     */
    @Override
    public boolean foundMatchingAlarmOnDevice(FSTrapEventData trapData) throws Exception {
        Debug.trace("FaultService", 3, "ZnidEventProcessor.foundMatchingAlarmOnDevice is not implemented.");
        return false;
    }

    /**
     * This method is not used by ZnidEventProcessor but the method is inherited by a different
     * trap processor which is used to pad an ONU.
     */
    @Override
    public void fetchAlarmsFromDevice(String deviceIp, String deviceName, String communityName, BaseData cpe) throws Exception {
        Debug.trace("FaultService", 3, "ZnidEventProcessor.fetchAlarmsFromDevice is not implemented.");
    }

    // info about the pseudo device on which the trap originated
    protected CSPseudoDeviceData cpe = null;

}
