package com.dorvovan.zms.cs.CsBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dorvovan.zms.ads.AdsData.SessionData;
import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.EtherPhysicalHandle;
import com.dorvovan.zms.common.handles.IpRoutingDomainHandle;
import com.dorvovan.zms.common.handles.LeaControllerHandle;
import com.dorvovan.zms.common.handles.MALC23DeviceHandle;
import com.dorvovan.zms.common.handles.RegionHandle;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.common.handles.RprTopoImageHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.T1Oc12GigEUplinkCardHandle;
import com.dorvovan.zms.common.types.ZBitSet;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.common.startup.InProcessServer;
import com.dorvovan.zms.cs.CsData.CSLeaControllerData;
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
 * the seed, malc-bridge, devicesim/device.oids at 127.0.0.1), from an LEA controller (devicesim/lea.oids at
 * 127.0.0.7) and from the GigaMux's alarm log (gigamux-1 of the seed, devicesim/gigamux.oids at 127.0.0.5).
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

    private static CommonRequest request(byte type, boolean offline, BaseData data) {
        return InProcessServer.request(session, type, offline, data);
    }

    /** an add, modify or delete as the dialogs send it (online); its response */
    private static BaseResponse send(byte type, BaseData data) throws Exception {
        CommonRequest req = request(type, false, data);
        return type == ZMSRequestTypes.ADD ? cs.add(req) : type == ZMSRequestTypes.MODIFY ? cs.modify(req) : cs.delete(req);
    }

    private static BaseData ok(byte type, BaseData data) throws Exception {
        BaseResponse rsp = send(type, data);
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        return (BaseData) rsp.getResponseElement(0).getObject();
    }

    private static BaseData get(BaseData data) throws Exception {
        BaseResponse rsp = cs.get(request(ZMSRequestTypes.GET, false, data));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        return (BaseData) rsp.getResponseElement(0).getObject();
    }

    private static BaseResponse list(BaseData parent, String type) throws Exception {
        CommonRequest req = request(ZMSRequestTypes.LIST, true, parent);
        ((FilterRequestElement) req.getCommonRequestElement(0)).setFilter(new BaseFilter(type));
        return cs.list(req);
    }

    private static CSLeaControllerData leaController(String address) {
        CSLeaControllerData ctrl = new CSLeaControllerData(new LeaControllerHandle(regionHandle(1), 1, 0));
        ctrl.createAllAttributes();
        ctrl.setName("lea-" + address);
        ctrl.setIpAddr(address);
        ctrl.setCommName("public");
        return ctrl;
    }

    /**
     * A region's LEA controller as its dialog adds it (address and community): the add reads the controller's
     * location, contact, active duration and reset status and makes its 48 relay ports; a modify writes the
     * active duration on the controller. A controller at an address where none answers is refused.
     */
    @Test
    public void leaControllerAdded() throws Exception {
        DeviceSimulator lea = new DeviceSimulator("devicesim/lea.oids");
        lea.start("127.0.0.7", 161);
        try {
            CSLeaControllerData ctrl = (CSLeaControllerData) ok(ZMSRequestTypes.ADD, leaController("127.0.0.7"));
            assertEquals("co-1", ctrl.getSysLocation().getCurrentValue());
            assertEquals("noc@lea", ctrl.getSysContact().getCurrentValue());
            assertEquals(30, ctrl.getActiveDuration().getCurrentValue());
            assertEquals(48, list(ctrl, "LeaRelayPort").size());
            ctrl = (CSLeaControllerData) get(ctrl);
            ctrl.setActiveDuration(60);
            ok(ZMSRequestTypes.MODIFY, ctrl);
            assertEquals("60", lea.get("1.3.6.1.4.1.5504.3.70.6.1.0").toString());
            ok(ZMSRequestTypes.DELETE, ctrl);
        } finally {
            lea.stop();
        }
        BaseResponse refused = send(ZMSRequestTypes.ADD, leaController("127.0.0.8"));
        assertEquals(refused.toString(), 2, refused.getOverallStatus().getStatus());
        assertTrue(refused.toString(), refused.toString().contains("CS_OPER_ERROR"));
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

    /**
     * Lists that screens read from the device through the performance service: the routing domain dialog's CIDR
     * routes, with all the attributes its panel asks for, and an RPR port's spans and ring stations
     */
    @Test
    public void ipCidrRoutesAndRprRingListedThroughThePerformanceService() throws Exception {
        CommonResponse routes = psList(new IpRoutingDomainHandle(1, 1, MALC), filter("IpCidrRoute", "age", "cidrDest", "cidrInfo",
                "cidrMask", "cidrNextHop", "ifIndex", "metric1", "metric2", "metric3", "metric4", "metric5", "nextHopAS", "protocol",
                "rdIndex", "routeType"));
        assertEquals(routes.toString(), 2, routes.size());
        BaseData first = routes.getCommonResponseElement(0).getData();
        assertEquals("10.0.0.0", first.getAttrValue("cidrDest"));
        assertEquals("255.0.0.0", first.getAttrValue("cidrMask"));
        assertEquals("127.0.0.1", first.getAttrValue("cidrNextHop"));
        assertEquals(routes.toString(), "120", first.getAttrValue("age"));

        // the Ethernet port dialog's RPR span status and topology image lists (port 1-1-1, ifIndex 101)
        EtherPhysicalHandle port = new EtherPhysicalHandle(new T1Oc12GigEUplinkCardHandle(new ShelfHandle(1, 1, MALC), 1, 1), 1, 10);
        CommonResponse spans = psList(port, filter("RprSpan", "rprSpanCurrentStatus"));
        assertEquals(spans.toString(), 2, spans.size());
        assertFalse(((ZBitSet) spans.getCommonResponseElement(0).getData().makeAttrList().get("rprSpanCurrentStatus")).getCurrentValueBit(3));
        assertTrue(((ZBitSet) spans.getCommonResponseElement(1).getData().makeAttrList().get("rprSpanCurrentStatus")).getCurrentValueBit(3));
        CommonResponse stations = psList(port, filter("RprTopoImage", "rprTopoImageInetAddress", "rprTopoImageRinglet0Hops", "rprTopoImageRinglet1Hops"));
        assertEquals(stations.toString(), 2, stations.size());
        BaseData second = stations.getCommonResponseElement(1).getData();
        assertEquals("10.0.0.2", second.getAttrValue("rprTopoImageInetAddress"));
        assertEquals("2", second.getAttrValue("rprTopoImageRinglet1Hops"));
        assertEquals("0.1.71.0.0.2", ((RprTopoImageHandle) second.getHandle()).getMacAddress().getCurrentValueAsString());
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
