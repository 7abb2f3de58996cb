package com.dorvovan.zms.cs.CsBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dorvovan.zms.ads.AdsData.SessionData;
import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.IpRoutingDomainHandle;
import com.dorvovan.zms.common.handles.MALC23DeviceHandle;
import com.dorvovan.zms.common.handles.RegionHandle;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.common.startup.InProcessServer;
import com.dorvovan.zms.fm.fs.FsData.FSTrapEventData;
import com.dorvovan.zms.fm.tp.TpOper.TPGM3200V1EventProcessor;
import com.dorvovan.zms.ps.PsBean.PerformanceService;
import com.dorvovan.zms.ps.PsBean.PerformanceServiceHome;
import com.dorvovan.zms.ps.PsData.PSData;
import devicesim.DeviceSimulator;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Device readings that the screens take from the device stand-in: through the performance service (device 2 of
 * the seed, malc-bridge, devicesim/device.oids at 127.0.0.1) and from the GigaMux's alarm log (gigamux-1 of the
 * seed, devicesim/gigamux.oids at 127.0.0.5).
 */
public class DeviceReadingsJobsTest {

    private static SessionData session;
    private static ConfigService cs;
    private static PerformanceService ps;
    private static DeviceSimulator malc;
    private static DeviceSimulator gigamux;

    private static final MALC23DeviceHandle MALC = new MALC23DeviceHandle(regionHandle(1), 1, 2);

    @BeforeClass
    public static void connect() throws Exception {
        malc = new DeviceSimulator(DeviceSimulator.DEFAULT_DATA);
        malc.start(161);
        gigamux = new DeviceSimulator("devicesim/gigamux.oids");
        gigamux.start("127.0.0.5", 161);
        session = InProcessServer.start();
        cs = ((ConfigServiceHome) InProcessServer.lookup("ConfigService")).create();
        ps = ((PerformanceServiceHome) InProcessServer.lookup("PerformanceService")).create();
    }

    @AfterClass
    public static void stopDevices() throws Exception {
        malc.stop();
        gigamux.stop();
    }

    private static RegionHandle regionHandle(int id) {
        RegionHandle handle = new RegionHandle();
        handle.setParentHandle(new RootHandle());
        handle.setRegionId(id);
        handle.setGroupId(1);
        return handle;
    }

    /** the rows of the filter's type under parent that a performance list panel asks the device for */
    private static CommonResponse psList(EntityHandle parent, BaseFilter filter) throws Exception {
        CommonRequest list = new CommonRequest(ZMSRequestTypes.LIST, session);
        list.addCommonRequestElement(new FilterRequestElement(new PSData(parent, null), filter));
        CommonResponse rsp = ps.sendRequest(list);
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        return rsp;
    }

    private static BaseFilter filter(String type, String... attrs) {
        BaseFilter filter = new BaseFilter(type);
        for (String attr : attrs) {
            filter.addAttrElement(attr);
        }
        return filter;
    }

    /** the routing domain dialog's CIDR route list, with all the attributes its panel asks for */
    @Test
    public void ipCidrRoutesListedThroughThePerformanceService() throws Exception {
        CommonResponse routes = psList(new IpRoutingDomainHandle(1, 1, MALC), filter("IpCidrRoute", "age", "cidrDest", "cidrInfo",
                "cidrMask", "cidrNextHop", "ifIndex", "metric1", "metric2", "metric3", "metric4", "metric5", "nextHopAS", "protocol",
                "rdIndex", "routeType"));
        assertEquals(routes.toString(), 2, routes.size());
        BaseData first = routes.getCommonResponseElement(0).getData();
        assertEquals("10.0.0.0", first.getAttrValue("cidrDest"));
        assertEquals("255.0.0.0", first.getAttrValue("cidrMask"));
        assertEquals("127.0.0.1", first.getAttrValue("cidrNextHop"));
        assertEquals(routes.toString(), "120", first.getAttrValue("age"));
    }

    /** an alarm of the GigaMux as a trap or the alarm refresh records it: its first date and time and its tag */
    private static FSTrapEventData gigaMuxAlarm(String firstDateTime, int tag) {
        FSTrapEventData alarm = new FSTrapEventData();
        alarm.setVersion("1");
        alarm.setDeviceIp("127.0.0.5");
        alarm.setCommunity("public");
        alarm.setVarBind(1, "alarmFirstDateTime=" + firstDateTime);
        alarm.setVarBind(2, "alarmTag=" + tag);
        return alarm;
    }

    /**
     * The alarm viewer's check before it acknowledges or clears a GigaMux alarm: whether the alarm is still set
     * on the device, a row of its alarm log (GIGAMUX-MIB alarmLogEntry, by first date and time and tag)
     */
    @Test
    public void gigaMuxAlarmStillSetOnTheDevice() throws Exception {
        TPGM3200V1EventProcessor gigaMux = new TPGM3200V1EventProcessor();
        assertTrue(gigaMux.foundMatchingAlarmOnDevice(gigaMuxAlarm("03/01/2024 08:00:00", 1)));
        assertTrue(gigaMux.foundMatchingAlarmOnDevice(gigaMuxAlarm("03/02/2024 09:30:00", 2)));
        assertFalse(gigaMux.foundMatchingAlarmOnDevice(gigaMuxAlarm("03/01/2024 08:00:00", 9)));
    }
}
