package com.dorvovan.zms.fm.tp.TpOper;

import com.adventnet.snmp.beans.TrapEvent;
import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.cs.CsData.PseudoDevice.CSPseudoDeviceData;

/**
 * This class transforms trap data from a pseudo device.
 * The data format is the FSTrapEventData class which is used by the Fault Service.
 */
public class ZnidNextGenEventProcessor extends PseudoDeviceEventProcessor {

    /**
     * Create an object to process a trap.
     *
     * @param trap   So that trap fields can be retrieved.
     */
    public ZnidNextGenEventProcessor(TrapEvent trap, CSPseudoDeviceData cpeData)
    {
        super(trap, cpeData);
    }

    /**
     * This method is not used by ZnidNextGenEventProcessor but the method is inherited by a different
     * trap processor which is used to pad an ONU.
     *
     * @param deviceData The device to perform the resync on.
     */
    @Override
    public void fetchAlarmsFromDevice(BaseData deviceData) throws Exception {
        Debug.trace("FaultService", 3, "ZnidNextGenEventProcessor.fetchAlarmsFromDevice is not implemented.");
    }

    /**
     * This method is not used by ZnidNextGenEventProcessor but the method is inherited by a different
     * trap processor which is used to pad an ONU.
     */
    @Override
    public void fetchAlarmsFromDevice(String deviceIp, String deviceName, String communityName, BaseData cpe) throws Exception {
        Debug.trace("FaultService", 3, "ZnidNextGenEventProcessor.fetchAlarmsFromDevice is not implemented.");
    }
}
