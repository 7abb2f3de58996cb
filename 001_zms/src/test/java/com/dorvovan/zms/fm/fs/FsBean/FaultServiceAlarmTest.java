package com.dorvovan.zms.fm.fs.FsBean;

import static org.junit.Assert.assertEquals;

import com.dorvovan.zms.ads.AdsData.SessionData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.ATMLogicalHandle;
import com.dorvovan.zms.common.handles.AdslCardHandle;
import com.dorvovan.zms.common.handles.DeviceAlarmEventHandle;
import com.dorvovan.zms.common.handles.LogicalAlarmEventHandle;
import com.dorvovan.zms.common.handles.MALC23DeviceHandle;
import com.dorvovan.zms.common.handles.RegionHandle;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.TrapEventHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.common.startup.InProcessServer;
import com.dorvovan.zms.common.utils.ZMSHandleUtil;
import com.dorvovan.zms.fm.FaultJobs;
import com.dorvovan.zms.fm.fs.FsData.FSAlarmEventData;
import com.dorvovan.zms.fm.fs.FsData.FSDeviceAlarmEventData;
import com.dorvovan.zms.fm.fs.FsData.FSLogicalAlarmEventData;
import com.dorvovan.zms.fm.fs.FsData.FSRootData;
import com.dorvovan.zms.fm.fs.FsData.FSTrapEventData;
import com.dorvovan.zms.fm.fs.FsData.FSTrapVarBindsData;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Logs in to the server (InProcessServer) as the alarm operator and adds, lists, gets, modifies
 * (acknowledges) and deletes an alarm through the FaultService bean, as the alarm views do, and
 * has the varbinds of a trap named.
 */
public class FaultServiceAlarmTest {

    @BeforeClass
    public static void logIn() throws Exception {
        FaultJobs.session();
    }

    static void ok(CommonResponse rsp) {
        assertEquals(rsp.getOverallStatus().getErrorName() + " " + rsp, 1, rsp.getOverallStatus().getStatus());
    }

    @Test
    public void anAlarmIsAddedListedAcknowledgedAndDeleted() throws Exception {
        MALC23DeviceHandle device = new MALC23DeviceHandle(new RegionHandle(1, 1, new RootHandle()), 1, 1);
        CommonResponse rsp = FaultJobs.fault(ZMSRequestTypes.ADD, new CommonRequestElement(major(new FSDeviceAlarmEventData(new DeviceAlarmEventHandle(device, 1, 0)), "LINK_DOWN_ALARM")));
        ok(rsp);
        FSDeviceAlarmEventData added = (FSDeviceAlarmEventData) rsp.getCommonResponseElement(0).getData();

        rsp = FaultJobs.deviceAlarms("LINK_DOWN_ALARM");
        ok(rsp);
        assertEquals(1, rsp.size());
        // the device and its region count the open major alarm
        assertEquals(1, FaultJobs.alarmState(device).getMajorCounterAsInt());
        assertEquals(0, FaultJobs.alarmState(device).getCriticalCounterAsInt());
        assertEquals(1, FaultJobs.alarmState((RegionHandle) device.getParentHandle()).getMajorCounterAsInt());

        added.setAlarmState(3);
        added.setNotes("seen");
        rsp = FaultJobs.fault(ZMSRequestTypes.MODIFY, new CommonRequestElement(added));
        ok(rsp);
        rsp = FaultJobs.fault(ZMSRequestTypes.GET, new FilterRequestElement(added, new BaseFilter("Device_AlarmEvent")));
        assertEquals(3, ((FSDeviceAlarmEventData) rsp.getCommonResponseElement(0).getData()).getAlarmStateAsInt());
        assertEquals(0, FaultJobs.alarmState(device).getMajorCounterAsInt());
        assertEquals(1, FaultJobs.alarmState(device).getAckedMajorCounterAsInt());

        rsp = FaultJobs.fault(ZMSRequestTypes.DELETE, new CommonRequestElement(added));
        ok(rsp);
        assertEquals(0, FaultJobs.deviceAlarms("LINK_DOWN_ALARM").size());
        assertEquals(0, FaultJobs.alarmState(device).getAckedMajorCounterAsInt());
    }

    static FSAlarmEventData major(FSAlarmEventData alarm, String name) {
        alarm.setName(name);
        alarm.setSeverity(2);
        alarm.setDescription("Link down");
        alarm.setTimeOfEvent(System.currentTimeMillis());
        alarm.setDeviceIp("127.0.0.1");
        alarm.setDeviceName("device-1");
        alarm.setAlarmState(1);
        alarm.setAssignTo("");
        alarm.setNotes("");
        alarm.setAlarmCount(1);
        return alarm;
    }

    /** a card's Alarms view (AlarmEvent on the card) lists the alarms of the logicals on its ports too, another card's not */
    @Test
    public void aCardsAlarmsHoldThoseOfItsLogicals() throws Exception {
        MALC23DeviceHandle device = new MALC23DeviceHandle(new RegionHandle(1, 1, new RootHandle()), 1, 2);
        CommonResponse rsp = FaultJobs.fault(ZMSRequestTypes.ADD, new CommonRequestElement(major(new FSLogicalAlarmEventData(
                new LogicalAlarmEventHandle(new ATMLogicalHandle(device, 1, 944), 1, 0)), "ATM_LOGICAL_DOWN")));
        ok(rsp);
        FSAlarmEventData added = (FSAlarmEventData) rsp.getCommonResponseElement(0).getData();
        // the logical counts it, and its event names the logical's port (FSNotificationFilter)
        assertEquals(1, FaultJobs.alarmState(added.getEntityHandle().getParentHandle()).getMajorCounterAsInt());
        assertEquals("Root:Region:MALC23Device:Shelf:AdslCard:AdslPhysical", new ZMSHandleUtil().getRedundantPhysicalHandle(added.getEntityHandle()).getTypeString());
        for (int slot = 5; slot <= 7; slot += 2) {
            FSRootData card = new FSRootData();
            card.setHandle(new AdslCardHandle(new ShelfHandle(1, 1, device), 1, slot));
            rsp = FaultJobs.fault(ZMSRequestTypes.LIST, new FilterRequestElement(card, new BaseFilter("AlarmEvent")));
            ok(rsp);
            int found = 0;
            for (int i = 0; i < rsp.size(); i++) {
                found += ((FSAlarmEventData) rsp.getCommonResponseElement(i).getData()).getNameAsString().equals("ATM_LOGICAL_DOWN") ? 1 : 0;
            }
            assertEquals(slot == 7 ? 1 : 0, found);
        }
        ok(FaultJobs.fault(ZMSRequestTypes.DELETE, new CommonRequestElement(added)));
    }

    @Test
    public void theVarbindsOfATrapAreNamedByTheMibs() throws Exception {
        MALC23DeviceHandle device = new MALC23DeviceHandle(new RegionHandle(1, 1, new RootHandle()), 1, 1);
        FSTrapEventData trap = new FSTrapEventData(new TrapEventHandle(device, 1, 1));
        trap.setVarBind(1, "snmpTrapOID.0=.1.3.6.1.6.3.1.1.5.3");
        trap.setVarBind(2, "ifOperStatus.2=2");
        trap.setVarBind(3, "dorvovanTrapsSeverity.0=9");
        FaultService fs = ((FaultServiceHome) InProcessServer.lookup("FaultService")).create();
        CommonRequest request = new CommonRequest(ZMSRequestTypes.GET, FaultJobs.session());
        request.setRequestingServiceType("FaultService");
        request.addCommonRequestElement(new CommonRequestElement(trap));
        FSTrapVarBindsData varbinds = (FSTrapVarBindsData)
                ((CommonResponse) fs.getEnumeratedVarBinds(request)).getCommonResponseElement(0).getData();
        assertEquals("linkDown", varbinds.getValueAsString("snmpTrapOID"));
        assertEquals("down(2)", varbinds.getValueAsString("ifOperStatus"));
        // a value the MIB does not enumerate stays a number
        assertEquals("9", varbinds.getValueAsString("dorvovanTrapsSeverity"));
    }

    /** what the fault service reads after a card delete: the alarm state of the card's shelf and the cleared alarms */
    @Test
    public void theShelfStateAndTheClearedAlarmsAreListed() throws Exception {
        ShelfHandle shelf = new ShelfHandle(1, 1, new MALC23DeviceHandle(new RegionHandle(1, 1, new RootHandle()), 1, 2));
        assertEquals(0, FaultJobs.alarmState(shelf).getCriticalCounterAsInt());
        ok(FaultJobs.fault(ZMSRequestTypes.LIST, new FilterRequestElement(new FSRootData(), new BaseFilter("AlarmClear"))));
    }

    @Test
    public void aRequestOfNoSessionIsRefused() throws Exception {
        FaultService fs = ((FaultServiceHome) InProcessServer.lookup("FaultService")).create();
        CommonRequest request = new CommonRequest(ZMSRequestTypes.LIST, new SessionData(12345.0, "nobody"));
        request.setRequestingServiceType("FaultService");
        request.addCommonRequestElement(new FilterRequestElement(new FSRootData(), new BaseFilter("Device_AlarmEvent")));
        assertEquals(2, ((CommonResponse) fs.list(request)).getOverallStatus().getStatus());
    }
}
