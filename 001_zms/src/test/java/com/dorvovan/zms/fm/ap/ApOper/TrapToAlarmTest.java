package com.dorvovan.zms.fm.ap.ApOper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.fm.FaultJobs;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.fm.fs.FsData.FSAlarmEventData;
import com.dorvovan.zms.fm.fs.FsData.FSDeviceAlarmEventData;
import com.dorvovan.zms.fm.fs.FsData.FSPhysicalAlarmEventData;
import com.dorvovan.zms.fm.fs.FsData.FSRootData;
import com.dorvovan.zms.fm.fs.FsData.FSTrapEventData;
import com.dorvovan.zms.fm.tp.TpOper.TPStartup;

import devicesim.DeviceSimulator;

import ilog.rules.engine.IlrContext;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.ResourceBundle;

import org.junit.Test;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.VariableBinding;

/**
 * The device stand-in (device 1 of db/zms-fault.sql, 127.0.0.1) sends linkDown to the trap receiver
 * of the running server; the rules of rules.ilr raise LINK_DOWN_ALARM on the device, which the
 * alarm view lists through the FaultService bean, and linkUp clears it.
 */
public class TrapToAlarmTest {

    /** the trap, from the device's agent port as a device's traps come; back when the alarms number n */
    static CommonResponse trap(String oid, int n, VariableBinding... bindings) throws Exception {
        FaultJobs.session();
        int port = Integer.parseInt(ResourceBundle.getBundle(TPStartup.fsFile).getString("trapReceiverPort").trim());
        DeviceSimulator device = new DeviceSimulator(DeviceSimulator.DEFAULT_DATA);
        device.start(1161);
        try {
            device.sendTrap("127.0.0.1", port, "public", oid, Arrays.asList(bindings));
            CommonResponse alarms = FaultJobs.deviceAlarms("LINK_DOWN_ALARM");
            for (int i = 0; i < 100 && alarms.size() != n; i++) {
                Thread.sleep(100);
                alarms = FaultJobs.deviceAlarms("LINK_DOWN_ALARM");
            }
            return alarms;
        } finally {
            device.stop();
        }
    }

    @Test
    public void linkDownRaisesALinkDownAlarmOnTheDevice() throws Exception {
        FaultJobs.session();
        int before = FaultJobs.deviceAlarms("LINK_DOWN_ALARM").size();
        CommonResponse alarms = trap(".1.3.6.1.6.3.1.1.5.3", before + 1);
        assertEquals(before + 1, alarms.size());
        FSDeviceAlarmEventData alarm = (FSDeviceAlarmEventData) alarms.getCommonResponseElement(before).getData();
        assertEquals("127.0.0.1", alarm.getDeviceIpAsString());
        assertEquals(2, alarm.getSeverityAsInt());
        // the device counts the open major alarm (its alarm state)
        assertEquals(before + 1, FaultJobs.alarmState(alarm.getEntityHandle().getParentHandle()).getMajorCounterAsInt());
        // the trap the alarm came from is kept (trap history)
        BaseFilter filter = new BaseFilter("TrapEvent");
        filter.setQueryElement("instanceKey", alarm.getEventKey().getCurrentValue());
        CommonResponse traps = FaultJobs.fault(ZMSRequestTypes.LIST, new FilterRequestElement(new FSRootData(), filter));
        assertEquals(1, traps.size());
        assertEquals("linkDown", ((FSTrapEventData) traps.getCommonResponseElement(0).getData()).getNameAsString());
    }

    /**
     * The alarms a linkDown left are outstanding in the rules' memory (as APStartup.loadAlarms puts them
     * there at start; a new alarm gets there only after its AlarmEvent is published, which takes the
     * fault service's own session): linkUp deletes them.
     */
    @Test
    public void linkUpClearsTheOutstandingLinkDownAlarms() throws Exception {
        FaultJobs.session();
        CommonResponse alarms = trap(".1.3.6.1.6.3.1.1.5.3", FaultJobs.deviceAlarms("LINK_DOWN_ALARM").size() + 1);
        assertTrue(alarms.size() > 0);
        EntityHandle device = ((FSDeviceAlarmEventData) alarms.getCommonResponseElement(0).getData()).getEntityHandle().getParentHandle();
        Field field = APStartup.class.getDeclaredField("context");
        field.setAccessible(true);
        IlrContext rules = (IlrContext) field.get(null);
        for (int i = 0; i < alarms.size(); i++) {
            rules.assertLogical(alarms.getCommonResponseElement(i).getData());
        }
        assertEquals(0, trap(".1.3.6.1.6.3.1.1.5.4", 0).size());
        assertEquals(0, FaultJobs.alarmState(device).getMajorCounterAsInt());
    }

    /**
     * A linkDown naming a port (the shelf, slot and port varbinds: Ethernet 1-1-2 of the device at
     * 127.0.0.1) raises LINK_DOWN_ALARM on the port, which the port's alarm state counts (not its
     * card's or shelf's); deleted as the alarm view deletes it, it leaves the count.
     */
    @Test
    public void linkDownOnAPortRaisesThePortsAlarm() throws Exception {
        FaultJobs.session();
        int before = FaultJobs.deviceAlarms("LINK_DOWN_ALARM").size();
        String trapVarbind = "1.3.6.1.4.1.5504.3.5.";
        CommonResponse alarms = trap(".1.3.6.1.6.3.1.1.5.3", before + 1, new VariableBinding(new OID(trapVarbind + "2.0"), new Integer32(1)),
                new VariableBinding(new OID(trapVarbind + "3.0"), new Integer32(1)), new VariableBinding(new OID(trapVarbind + "4.0"), new Integer32(2)));
        FSAlarmEventData alarm = null;
        for (int i = 0; i < alarms.size(); i++) {
            if (alarms.getCommonResponseElement(i).getData() instanceof FSPhysicalAlarmEventData) {
                alarm = (FSAlarmEventData) alarms.getCommonResponseElement(i).getData();
            }
        }
        EntityHandle port = alarm.getEntityHandle().getParentHandle();
        assertEquals("Ether_Physical", port.getTypeAsString());
        assertEquals(1, FaultJobs.alarmState(port).getMajorCounterAsInt());
        assertEquals(0, FaultJobs.alarmState(port.getParentHandle()).getMajorCounterAsInt());
        assertEquals(0, FaultJobs.alarmState(port.getHandle("Shelf")).getMajorCounterAsInt());
        assertEquals(1, FaultJobs.fault(ZMSRequestTypes.DELETE, new CommonRequestElement(alarm)).getOverallStatus().getStatus());
        assertEquals(0, FaultJobs.alarmState(port).getMajorCounterAsInt());
    }
}
