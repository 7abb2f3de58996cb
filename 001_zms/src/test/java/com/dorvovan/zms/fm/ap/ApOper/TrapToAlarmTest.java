package com.dorvovan.zms.fm.ap.ApOper;

import static org.junit.Assert.assertEquals;

import com.dorvovan.zms.fm.FaultJobs;
import com.dorvovan.zms.fm.fs.FsData.FSDeviceAlarmEventData;
import com.dorvovan.zms.fm.tp.TpOper.TPStartup;

import devicesim.DeviceSimulator;

import java.util.Collections;
import java.util.ResourceBundle;

import org.junit.Test;

/**
 * The device stand-in (device 1 of db/zms-fault.sql, 127.0.0.1) sends linkDown to the trap receiver
 * of the running server; the rules of rules.ilr raise LINK_DOWN_ALARM on the device, which the
 * alarm view lists through the FaultService bean.
 */
public class TrapToAlarmTest {

    @Test
    public void linkDownRaisesALinkDownAlarmOnTheDevice() throws Exception {
        FaultJobs.session();
        int port = Integer.parseInt(ResourceBundle.getBundle(TPStartup.fsFile).getString("trapReceiverPort").trim());
        // the device's traps come from its agent port, as a device's do
        DeviceSimulator device = new DeviceSimulator(DeviceSimulator.DEFAULT_DATA);
        device.start(1161);
        try {
            device.sendTrap("127.0.0.1", port, "public", ".1.3.6.1.6.3.1.1.5.3", Collections.emptyList());
            int alarms = 0;
            for (int i = 0; i < 100 && alarms == 0; i++) {
                Thread.sleep(100);
                alarms = FaultJobs.deviceAlarms("LINK_DOWN_ALARM").size();
            }
            assertEquals(1, alarms);
            FSDeviceAlarmEventData alarm = (FSDeviceAlarmEventData)
                    FaultJobs.deviceAlarms("LINK_DOWN_ALARM").getCommonResponseElement(0).getData();
            assertEquals("127.0.0.1", alarm.getDeviceIpAsString());
            assertEquals(2, alarm.getSeverityAsInt());
        } finally {
            device.stop();
        }
    }
}
