package com.dorvovan.zms.cs.CsBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorvovan.zms.ads.AdsBean.AdminService;
import com.dorvovan.zms.ads.AdsBean.AdminServiceHome;
import com.dorvovan.zms.ads.AdsData.ADSOperatorData;
import com.dorvovan.zms.ads.AdsData.LoginData;
import com.dorvovan.zms.ads.AdsData.SessionData;
import com.dorvovan.zms.common.handles.OperatorHandle;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.utils.AdminUtils;
import com.dorvovan.zms.css.CssBean.ConfigSyncServiceHome;
import com.dorvovan.zms.css.CssOper.CSSScheduler;
import com.dorvovan.zms.css.CssOper.CSSStartup;
import com.dorvovan.zms.ds.DsBean.DataServiceHome;
import com.dorvovan.zms.fm.fs.FsBean.FaultServiceHome;
import com.dorvovan.zms.nws.NwsBean.NetworkServiceHome;
import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.RegionHandle;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.gigamux.GigaMuxCrossConnHandle;
import com.dorvovan.zms.common.handles.gigamux.GigaMuxExtAlarmHandle;
import com.dorvovan.zms.common.handles.gigamux.GigaMuxImnStaticRouteHandle;
import com.dorvovan.zms.common.handles.gigamux.GigaMuxSystemHandle;
import com.dorvovan.zms.common.handles.gigamux.MuxCardHandle;
import com.dorvovan.zms.common.handles.gigamux.Ocm2CardHandle;
import com.dorvovan.zms.cs.CsData.CSRootData;
import com.dorvovan.zms.cs.CsData.CSTemplateData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGigaMuxCrossConnData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGigaMuxExtAlarmData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGigaMuxImnStaticRouteData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGigaMuxSystemData;
import com.dorvovan.zms.cs.CsData.gigamux.CSMuxCardData;
import com.dorvovan.zms.cs.CsData.gigamux.CSOcm2CardData;
import com.dorvovan.zms.common.handles.UnknownDeviceTypeHandle;
import com.dorvovan.zms.common.handles.gigamux.GigaMuxDeviceHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.common.startup.InProcessServer;
import com.dorvovan.zms.cs.CsData.CSRegionData;
import com.dorvovan.zms.cs.CsData.CSUnknownDeviceTypeData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGigaMuxDeviceData;
import devicesim.DeviceSimulator;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The optical devices through the ConfigService, each on the device stand-in with its own data file on the
 * SNMP port: a GigaMux (devicesim/gigamux.oids at 127.0.0.5) and a GM6400 (devicesim/gm6400.oids at 127.0.0.6).
 */
public class OpticalJobsTest {

    private static SessionData session;
    private static ConfigService cs;
    private static DeviceSimulator gigamux;

    @BeforeClass
    public static void connect() throws Exception {
        gigamux = new DeviceSimulator("devicesim/gigamux.oids");
        gigamux.start("127.0.0.5", 161);
        InProcessServer.start();
        session = syncOperatorSession();
        cs = ((ConfigServiceHome) InProcessServer.lookup("ConfigService")).create();
        // CSSStartup's own login has a hidden password and is refused: the config sync that a device
        // add queues runs on the session of an operator the test adds (one that sees all groups)
        CSSStartup.session = session;
        CSSStartup.cs = cs;
        CSSStartup.css = ((ConfigSyncServiceHome) InProcessServer.lookup("ConfigSyncService")).create();
        CSSStartup.ds = ((DataServiceHome) InProcessServer.lookup("DataService")).create();
        CSSStartup.nws = ((NetworkServiceHome) InProcessServer.lookup("NetworkService")).create();
        CSSStartup.fs = ((FaultServiceHome) InProcessServer.lookup("FaultService")).create();
    }

    private static CommonResponse login(AdminService ads, String name, String password) throws Exception {
        CommonRequest request = new CommonRequest();
        request.setReqType(ZMSRequestTypes.ADS_AUTHENTICATE);
        request.setRequestingServiceType("AdminService");
        request.addCommonRequestElement(new CommonRequestElement(new LoginData(name, AdminUtils.MD5(password))));
        return (CommonResponse) ads.authenticate(request);
    }

    /** admin adds the operator "optop" with every right and the view of all groups; its session */
    private static SessionData syncOperatorSession() throws Exception {
        AdminService ads = ((AdminServiceHome) InProcessServer.lookup("AdminService")).create();
        SessionData admin = (SessionData) login(ads, "admin", "admin").getCommonResponseElement(1).getData();
        ADSOperatorData op = new ADSOperatorData(new OperatorHandle(1, 0, new RootHandle(1, 1, null)));
        op.createAllAttributes();
        op.setOperatorName("optop");
        op.setPassword(AdminUtils.MD5("optop123"));
        op.setState(ADSOperatorData.OPER_ACTIVE);
        op.setAnyDayEnable(1);
        op.setAnyTimeEnable(1);
        op.setDefaultGroup(1);
        op.setCurrentGroup(1);
        op.setRegionPermission(2);
        op.setEquipmentPermission(2);
        op.setResourcePermission(2);
        op.setSubscriberPermission(2);
        op.setAlarmPermission(2);
        op.setDiagnosticsPermission(2);
        op.setViewAllGroups(1);
        CommonRequestElement elem = new CommonRequestElement(op);
        elem.setRequestingServiceType("ADS");
        elem.setRequestedServiceType("ADS");
        CommonRequest add = new CommonRequest(ZMSRequestTypes.ADD, admin);
        add.addCommonRequestElement(elem);
        assertEquals(1, ads.makeRequest(add).getOverallStatus().getStatus());
        return (SessionData) login(ads, "optop", "optop123").getCommonResponseElement(1).getData();
    }

    /** a list request of the objects under parent that the filter names, as the tree's containers send it */
    private static BaseResponse list(BaseData parent, String type) throws Exception {
        CommonRequest list = request(ZMSRequestTypes.LIST, true, parent);
        ((FilterRequestElement) list.getCommonRequestElement(0)).setFilter(new BaseFilter(type));
        return cs.list(list);
    }

    /** waits for the full config sync that the device add queued */
    private static void synced(CSDeviceData dev) throws Exception {
        String key = dev.getInstanceKey().getCurrentValueAsString();
        for (int i = 0; i < 5 && CSSScheduler.getCurrentUpdate(key) == null; i++) {
            Thread.sleep(1000);
        }
        for (int i = 0; i < 60 && CSSScheduler.getCurrentUpdate(key) != null; i++) {
            Thread.sleep(1000);
        }
    }

    @AfterClass
    public static void stop() throws Exception {
        gigamux.stop();
    }

    private static CommonRequest request(byte type, boolean offline, BaseData data) {
        CommonRequest req = new CommonRequest();
        req.setReqType(type);
        req.setSession(session);
        req.setRequestingServiceType("ConfigService");
        req.setOffline(offline);
        req.addCommonRequestElement(type == ZMSRequestTypes.GET || type == ZMSRequestTypes.LIST ? new FilterRequestElement(data, new BaseFilter())
                : new CommonRequestElement(data));
        return req;
    }

    private static RegionHandle regionHandle(int id) {
        RegionHandle handle = new RegionHandle();
        handle.setParentHandle(new RootHandle());
        handle.setRegionId(id);
        handle.setGroupId(1);
        return handle;
    }

    private static void region(int id) throws Exception {
        CSRegionData data = new CSRegionData(regionHandle(id));
        data.createAllAttributes();
        data.setRegionName("R" + id);
        data.setPolygonPoints("42D39.N 71D55.W:42D13.N 71D38.W");
        cs.add(request(ZMSRequestTypes.ADD, true, data));
    }

    /** the tree's Add Device: the address only; the type and name come from the device */
    private static CSDeviceData addByAddress(int regionId, String address) throws Exception {
        region(regionId);
        CSUnknownDeviceTypeData dev = new CSUnknownDeviceTypeData(new UnknownDeviceTypeHandle(regionHandle(regionId)));
        dev.createAllAttributes();
        dev.setDeviceIP(address);
        dev.setPrefCommName("public");
        dev.setZmsServerIP("127.0.0.1");
        BaseResponse rsp = cs.add(request(ZMSRequestTypes.ADD, false, dev));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        CSDeviceData typed = (CSDeviceData) rsp.getResponseElement(0).getObject();
        rsp = cs.add(request(ZMSRequestTypes.ADD, false, typed));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        return (CSDeviceData) rsp.getResponseElement(0).getObject();
    }

    /** the template of the given name among the templates of the type (as the Add Card wizard lists them) */
    private static BaseData fromTemplate(String type, String name) throws Exception {
        BaseResponse templates = list(new CSRootData(new RootHandle(1, 0, null)), type);
        for (int i = 0; i < templates.size(); i++) {
            CSTemplateData t = (CSTemplateData) templates.getResponseElement(i).getObject();
            if (name.equals(t.getTemplateName().getCurrentValue())) {
                return t.getEntityData();
            }
        }
        throw new AssertionError(name + " not in " + templates);
    }

    private static int status(BaseResponse rsp) {
        return rsp.getOverallStatus().getStatus();
    }

    /** the error a refused request gives the attribute */
    private static String refusal(BaseResponse rsp, String attr) {
        assertEquals(rsp.toString(), 2, status(rsp));
        return ((OperationStatus) rsp.getResponseElement(0).getErrAttrList().get(attr)).getErrorName();
    }

    private static BaseData get(BaseData data) throws Exception {
        BaseResponse rsp = cs.get(request(ZMSRequestTypes.GET, true, data));
        assertEquals(rsp.toString(), 1, status(rsp));
        return (BaseData) rsp.getResponseElement(0).getObject();
    }

    /**
     * A GigaMux added by its address: its first config sync brings its system settings, alarm inputs,
     * routes, power supplies, cards (a MUX card of two slots with its place holder) and ports; a card is
     * added from its template and deleted with its place holder, a cross connect joins two ports, the
     * alarm inputs, routes and system settings are modified on the device; the device delete takes its rows.
     */
    @Test
    public void aGigaMux() throws Exception {
        CSGigaMuxDeviceData dev = (CSGigaMuxDeviceData) addByAddress(540, "127.0.0.5");
        assertEquals("gigamux-1", dev.getName().getCurrentValue());
        // taken under management: the server's address and the first free trap host slot on the device
        assertEquals("127.0.0.1", gigamux.get("1.3.6.1.4.1.4253.2.1.50.0").toString());
        assertEquals("127.0.0.1", gigamux.get("1.3.6.1.4.1.4253.2.1.19.0").toString());
        synced(dev);
        GigaMuxDeviceHandle devH = (GigaMuxDeviceHandle) dev.getHandle();
        ShelfHandle shelf = new ShelfHandle(1, 1, devH);

        // the cards as the tree lists them: the OCM2 card, the MUX card and its place holder in slot 6
        BaseResponse cards = list(dev, "GigaMuxCard");
        assertEquals(cards.toString(), 3, cards.size());
        CSOcm2CardData ocm2 = (CSOcm2CardData) get(new CSOcm2CardData(new Ocm2CardHandle(shelf, 1, 3, 1)));
        assertEquals("path-a", ocm2.getAttrValue("pathID"));
        assertEquals(4, ocm2.getSetState().getCurrentValue());
        assertEquals(2, list(ocm2, "Physical").size());
        assertEquals(2, list(get(new CSMuxCardData(new MuxCardHandle(shelf, 1, 5, 1))), "Physical").size());
        assertEquals(2, list(dev, "GigaMuxPowerSupply").size());
        assertEquals(1, list(dev, "GigaMuxImnDynamicRoute").size());

        // a MUX card (type 42: two slots) added in slot 8 from its template: on the device by sysAddCard,
        // in the database with its place holder in slot 9; deleted with it
        CSMuxCardData mux = (CSMuxCardData) fromTemplate("GigaMuxCardTemplate", "GigaMux MUX Card");
        mux.setHandle(new MuxCardHandle(shelf, 1, 8, 1));
        mux.setName("mux-8");
        mux.setCardShelfIndex(1);
        mux.setSlotIndex(8);
        mux.setCardLocationIndex(1);
        BaseResponse rsp = cs.add(request(ZMSRequestTypes.ADD, false, mux));
        assertEquals(rsp.toString(), 1, status(rsp));
        assertEquals("42,1,8", gigamux.get("1.3.6.1.4.1.4253.2.1.51.0").toString());
        assertEquals(5, list(dev, "GigaMuxCard").size());
        rsp = cs.delete(request(ZMSRequestTypes.DELETE, false, new CSMuxCardData(new MuxCardHandle(shelf, 1, 8, 1))));
        assertEquals(rsp.toString(), 1, status(rsp));
        assertEquals(3, list(dev, "GigaMuxCard").size());

        // an optical cross connect from OCM2 port 1 to MUX port 1 (kept in the database), listed and deleted
        CSGigaMuxCrossConnData xc = new CSGigaMuxCrossConnData(new GigaMuxCrossConnHandle(devH, 1, 0));
        xc.createAllAttributes();
        String[][] values = { { "circuitId", "7" }, { "deviceA", "gigamux-1" }, { "cardA", "OCM2" }, { "bayA", "1" }, { "shelfA", "1" },
                { "slotA", "3" }, { "portA", "1" }, { "deviceB", "gigamux-1" }, { "cardB", "MUX" }, { "bayB", "1" }, { "shelfB", "1" },
                { "slotB", "5" }, { "portB", "1" }, { "dataRate", "OC-48" }, { "deviceType", "3200" },
                { "deviceIdA", "" + devH.getHandleId() }, { "deviceIdB", "" + devH.getHandleId() } };
        for (String[] v : values) {
            xc.setAttrValue(v[0], v[1]);
        }
        rsp = cs.add(request(ZMSRequestTypes.ADD, false, xc));
        assertEquals(rsp.toString(), 1, status(rsp));
        xc = (CSGigaMuxCrossConnData) rsp.getResponseElement(0).getObject();
        CommonRequest xcs = request(ZMSRequestTypes.LIST, true, dev);
        BaseFilter onDevice = new BaseFilter("GigaMuxCrossConn");
        onDevice.setQueryElement("deviceIdA", devH.getHandleId());
        onDevice.setQueryElement("deviceIdB", devH.getHandleId());
        ((FilterRequestElement) xcs.getCommonRequestElement(0)).setFilter(onDevice);
        assertEquals(1, cs.list(xcs).size());
        assertEquals(1, status(cs.delete(request(ZMSRequestTypes.DELETE, true, xc))));
        assertEquals(0, cs.list(xcs).size());

        // an external alarm input modified on the device (sysExtAlarmInput by input id)
        CSGigaMuxExtAlarmData alarm = (CSGigaMuxExtAlarmData) get(new CSGigaMuxExtAlarmData(new GigaMuxExtAlarmHandle(devH, 1, devH.getHandleId(), 2)));
        alarm.setSysExtAlarmInput(2);
        rsp = cs.modify(request(ZMSRequestTypes.MODIFY, false, alarm));
        assertEquals(rsp.toString(), 1, status(rsp));
        assertEquals("2", gigamux.get("1.3.6.1.4.1.4253.2.3.3.1.3.2").toString());

        // an IMN static route added by sysImnAddRoute, its metric modified, one outside 1..15 refused, deleted
        CSGigaMuxImnStaticRouteData route = new CSGigaMuxImnStaticRouteData(new GigaMuxImnStaticRouteHandle(devH, "10.3.0.0"));
        route.createAllAttributes();
        route.setImnStaticRouteIpDest("10.3.0.0");
        route.setImnStaticRouteMask("255.255.0.0");
        route.setImnStaticRouteMetric(4);
        rsp = cs.add(request(ZMSRequestTypes.ADD, false, route));
        assertEquals(rsp.toString(), 1, status(rsp));
        assertEquals("10.3.0.0,255.255.0.0,4", gigamux.get("1.3.6.1.4.1.4253.2.1.52.0").toString());
        assertEquals(2, list(dev, "GigaMuxImnStaticRoute").size());
        route = (CSGigaMuxImnStaticRouteData) get(route);
        route.setImnStaticRouteMetric(5);
        rsp = cs.modify(request(ZMSRequestTypes.MODIFY, false, route));
        assertEquals(rsp.toString(), 1, status(rsp));
        route = (CSGigaMuxImnStaticRouteData) get(route);
        route.setImnStaticRouteMetric(16);
        rsp = cs.modify(request(ZMSRequestTypes.MODIFY, false, route));
        assertEquals(rsp.toString(), "CS_INVALID_RANGE", refusal(rsp, "imnStaticRouteMetric"));
        rsp = cs.delete(request(ZMSRequestTypes.DELETE, false, route));
        assertEquals(rsp.toString(), 1, status(rsp));
        assertEquals("10.3.0.0,255.255.0.0", gigamux.get("1.3.6.1.4.1.4253.2.1.53.0").toString());

        // the system settings (the device's Modify dialog): a value set on the device, and the system name
        // and address given there passed on to the device and its row; a trap port outside 0..65535 refused
        CSGigaMuxSystemData system = (CSGigaMuxSystemData) get(new CSGigaMuxSystemData(new GigaMuxSystemHandle(devH)));
        assertEquals("hub", system.getSysLocation().getCurrentValue());
        system.setAttrValue("cpTimezone", "-5");
        system.setName("gigamux-one");
        system.setDeviceIP("127.0.0.5");
        rsp = cs.modify(request(ZMSRequestTypes.MODIFY, false, system));
        assertEquals(rsp.toString(), 1, status(rsp));
        assertEquals("-5", gigamux.get("1.3.6.1.4.1.4253.2.1.33.0").toString());
        assertEquals("gigamux-one", gigamux.get("1.3.6.1.2.1.1.5.0").toString());
        assertEquals("gigamux-one", ((CSDeviceData) get(dev)).getName().getCurrentValue());
        system = (CSGigaMuxSystemData) get(system);
        assertEquals("-5", system.getAttrValue("cpTimezone"));
        system.setAttrValue("cpSNMPTrapHostPort2", "70000");
        rsp = cs.modify(request(ZMSRequestTypes.MODIFY, false, system));
        assertEquals(rsp.toString(), "CS_INVALID_RANGE", refusal(rsp, "cpSNMPTrapHostPort2"));

        // the device delete clears its trap host slot and takes its rows with it
        rsp = cs.delete(request(ZMSRequestTypes.DELETE, false, dev));
        assertEquals(rsp.toString(), 1, status(rsp));
        assertEquals("0.0.0.0", gigamux.get("1.3.6.1.4.1.4253.2.1.19.0").toString());
        assertEquals(0, list(dev, "GigaMuxCard").size());
        assertEquals(0, list(dev, "GigaMuxPowerSupply").size());
        assertEquals(2, status(cs.get(request(ZMSRequestTypes.GET, true, system))));
    }
}
