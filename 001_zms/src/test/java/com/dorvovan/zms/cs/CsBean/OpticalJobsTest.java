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
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.gigamux.GM6400DeviceHandle;
import com.dorvovan.zms.common.handles.gigamux.GM6400GmdcmCardHandle;
import com.dorvovan.zms.common.handles.gigamux.GM6400Gmcr10gCardHandle;
import com.dorvovan.zms.common.handles.gigamux.GM6400NtpHandle;
import com.dorvovan.zms.common.handles.gigamux.GM6400TrapConfigHandle;
import com.dorvovan.zms.common.handles.gigamux.GigaMuxCrossConnHandle;
import com.dorvovan.zms.common.handles.gigamux.GigaMuxExtAlarmHandle;
import com.dorvovan.zms.common.handles.gigamux.GigaMuxImnStaticRouteHandle;
import com.dorvovan.zms.common.handles.gigamux.GigaMuxSystemHandle;
import com.dorvovan.zms.common.handles.gigamux.MuxCardHandle;
import com.dorvovan.zms.common.handles.gigamux.Ocm2CardHandle;
import com.dorvovan.zms.cs.CsData.CSRootData;
import com.dorvovan.zms.cs.CsData.CSTemplateData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400DeviceData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400GmdcmCardData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400Gmcr10gCardData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400NtpData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400TrapConfigData;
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
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.ps.PsBean.PerformanceService;
import com.dorvovan.zms.ps.PsBean.PerformanceServiceHome;
import com.dorvovan.zms.ps.PsData.PSData;

import java.util.Hashtable;
import com.dorvovan.zms.cs.CsData.gigamux.CSGigaMuxDeviceData;
import devicesim.DeviceSimulator;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The optical devices through the ConfigService, each on the device stand-in with its own data file on the
 * SNMP port: a GigaMux (devicesim/gigamux.oids at 127.0.0.5) and a GM6400 (devicesim/gm6400.oids at 127.0.0.6), each
 * added by address after the device seeded there is taken out of the database.
 */
public class OpticalJobsTest {

    private static SessionData session;
    private static ConfigService cs;
    private static PerformanceService ps;
    private static DeviceSimulator gigamux;
    private static DeviceSimulator gm6400;

    @BeforeClass
    public static void connect() throws Exception {
        gigamux = new DeviceSimulator("devicesim/gigamux.oids");
        gigamux.start("127.0.0.5", 161);
        gm6400 = new DeviceSimulator("devicesim/gm6400.oids");
        gm6400.start("127.0.0.6", 161);
        InProcessServer.start();
        session = syncOperatorSession();
        cs = ((ConfigServiceHome) InProcessServer.lookup("ConfigService")).create();
        ps = ((PerformanceServiceHome) InProcessServer.lookup("PerformanceService")).create();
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

    /** the optical cross connects whose two sides are on the device (the cross connect list's filter) */
    private static CommonRequest crossConnects(CSDeviceData dev, int deviceType) {
        CommonRequest xcs = request(ZMSRequestTypes.LIST, true, dev);
        BaseFilter onDevice = new BaseFilter("GigaMuxCrossConn");
        onDevice.setQueryElement("deviceType", deviceType);
        onDevice.setQueryElement("deviceIdA", dev.getHandle().getHandleId());
        onDevice.setQueryElement("deviceIdB", dev.getHandle().getHandleId());
        ((FilterRequestElement) xcs.getCommonRequestElement(0)).setFilter(onDevice);
        return xcs;
    }

    /** a cross connect under the device from port portA of slotA to port portB of slotB (bay and shelf 1) */
    private static CSGigaMuxCrossConnData crossConnect(CSDeviceData dev, int deviceType, int slotA, int portA, int slotB, int portB) {
        CSGigaMuxCrossConnData xc = new CSGigaMuxCrossConnData(new GigaMuxCrossConnHandle((EntityHandle) dev.getHandle(), 1, 0));
        xc.createAllAttributes();
        String id = "" + dev.getHandle().getHandleId(), name = dev.getName().getCurrentValue();
        String[][] values = { { "circuitId", "7" }, { "deviceA", name }, { "bayA", "1" }, { "shelfA", "1" }, { "slotA", "" + slotA },
                { "portA", "" + portA }, { "deviceB", name }, { "bayB", "1" }, { "shelfB", "1" }, { "slotB", "" + slotB }, { "portB", "" + portB },
                { "dataRate", "10G" }, { "deviceType", "" + deviceType }, { "deviceIdA", id }, { "deviceIdB", id } };
        for (String[] v : values) {
            xc.setAttrValue(v[0], v[1]);
        }
        return xc;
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
        gm6400.stop();
    }

    private static CommonRequest request(byte type, boolean offline, BaseData data) {
        return InProcessServer.request(session, type, offline, data);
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

    /**
     * the seeded device at the address (db/zms-optical.sql) leaves the database first: a second device at one
     * address is refused (CS_DEVICE_ALREADY_EXISTS)
     */
    private static void unseed(String address) throws Exception {
        CommonRequest atAddress = request(ZMSRequestTypes.LIST, true, new CSRootData(new RootHandle(1, 0, null)));
        BaseFilter filter = new BaseFilter("Device");
        filter.setQueryElement("deviceIP", address);
        ((FilterRequestElement) atAddress.getCommonRequestElement(0)).setFilter(filter);
        BaseResponse seeded = cs.list(atAddress);
        assertEquals(seeded.toString(), 1, seeded.size());
        BaseResponse rsp = cs.delete(request(ZMSRequestTypes.DELETE, true, (BaseData) seeded.getResponseElement(0).getObject()));
        assertEquals(rsp.toString(), 1, status(rsp));
    }

    /** a performance read of the named attributes of an object, as a card panel or device dialog sends it */
    private static BaseData read(EntityHandle handle, String... attrs) throws Exception {
        Hashtable ht = new Hashtable();
        for (String a : attrs) {
            ht.put(a, new ZString(a));
        }
        CommonRequest req = new CommonRequest(ZMSRequestTypes.PS_GET_OPER_INFO, session);
        req.addCommonRequestElement(new CommonRequestElement(new PSData(handle, ht)));
        CommonResponse rsp = ps.sendRequest(req);
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        return rsp.getCommonResponseElement(0).getData();
    }

    /** the tree's Add Device: the address only; the type and name come from the device */
    private static CSDeviceData addByAddress(int regionId, String address) throws Exception {
        unseed(address);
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
     * routes, power supplies, cards (a MUX card of two slots with its place holder) and ports, the OCM2 card's
     * panel values read from the device through the performance service; a card is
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
        // its card panel's device values (PSOcm2Card, by location.shelf.slot)
        BaseData inventory = read((EntityHandle) ocm2.getHandle(), "fwVersionID", "perfStatus");
        assertEquals("4.1.2", inventory.getAttrValue("fwVersionID"));
        assertEquals("4", inventory.getAttrValue("perfStatus"));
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

        // an optical cross connect from OCM2 port 1 to MUX port 1 (kept in the database), listed and deleted;
        // the wizard opens with the default template
        fromTemplate("GigaMuxCrossConnTemplate", "GigaMux Cross Connect Default");
        rsp = cs.add(request(ZMSRequestTypes.ADD, false, crossConnect(dev, 3200, 3, 1, 5, 1)));
        assertEquals(rsp.toString(), 1, status(rsp));
        BaseData xc = (BaseData) rsp.getResponseElement(0).getObject();
        assertEquals(1, cs.list(crossConnects(dev, 3200)).size());
        assertEquals(1, status(cs.delete(request(ZMSRequestTypes.DELETE, true, xc))));
        assertEquals(0, cs.list(crossConnects(dev, 3200)).size());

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
        assertEquals("127.0.0.5", system.getAttrValue("deviceIP"));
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

    /**
     * A GM6400 added by its address: its first config sync brings its system, NTP and spanning tree settings,
     * its trap host, its bay, its cards by bay, shelf and slot (the GNC card with two place holders, a GMCR10G
     * card with one) and their facility ports, the GMCR10G card's panel values read from the device through the
     * performance service; a GMCR10G card is added from its template and deleted with its place
     * holder, a cross connect joins two ports, NTP and a trap host are set on the device, and values outside
     * their ranges are refused; the device delete takes its rows.
     */
    @Test
    public void aGM6400() throws Exception {
        CSGM6400DeviceData dev = (CSGM6400DeviceData) addByAddress(541, "127.0.0.6");
        assertEquals("gm6400-1", dev.getName().getCurrentValue());
        // taken under management: the server's address and the first free trap host (host 1 is taken)
        assertEquals("127.0.0.1", gm6400.get("1.3.6.1.4.1.2522.1.102.1.1.21.0").toString());
        assertEquals("127.0.0.1", gm6400.get("1.3.6.1.4.1.2522.1.102.1.2.1.1.2.2").toString());
        synced(dev);
        GM6400DeviceHandle devH = (GM6400DeviceHandle) dev.getHandle();
        ShelfHandle shelf = new ShelfHandle(1, 1, devH);

        // its bay, beside the seeded GM6400's bay 1
        assertEquals(1, list(dev, "Location").size());
        BaseResponse cards = list(dev, "GM6400_Card");
        assertEquals(cards.toString(), 5, cards.size());
        CSGM6400Gmcr10gCardData gmcr = (CSGM6400Gmcr10gCardData) get(new CSGM6400Gmcr10gCardData(new GM6400Gmcr10gCardHandle(shelf, 1, 5, 1)));
        assertEquals("LW", gmcr.getSubType().getCurrentValue());
        assertEquals(2, list(gmcr, "GM6400_Port").size());
        assertEquals(2, list(gmcr, "GM6400Gmcr10gFac_Port").size());
        // its card panel's device values (PSGM6400Gmcr10gCard, by bay.shelf.slot)
        BaseData running = read((EntityHandle) gmcr.getHandle(), "currentPrimaryState", "swVersion");
        assertEquals("1", running.getAttrValue("currentPrimaryState"));
        assertEquals("6.2", running.getAttrValue("swVersion"));

        // a GMCR10G card added in slot 8 from its template (gncSysAddCard), with its place holder in slot 9; deleted
        CSGM6400Gmcr10gCardData card = (CSGM6400Gmcr10gCardData) fromTemplate("GM6400CardTemplate", "GM6400 GMCR10G Card");
        card.setHandle(new GM6400Gmcr10gCardHandle(shelf, 1, 8, 1));
        card.setName("gmcr-8");
        card.setCardShelfIndex(1);
        card.setSlotIndex(8);
        card.setCardLocationIndex(1);
        BaseResponse rsp = cs.add(request(ZMSRequestTypes.ADD, false, card));
        assertEquals(rsp.toString(), 1, status(rsp));
        assertEquals("1-1-8-Gmcr10g,LW,21", gm6400.get("1.3.6.1.4.1.2522.1.102.1.1.19.0").toString());
        assertEquals(7, list(dev, "GM6400_Card").size());
        rsp = cs.delete(request(ZMSRequestTypes.DELETE, false, new CSGM6400Gmcr10gCardData(new GM6400Gmcr10gCardHandle(shelf, 1, 8, 1))));
        assertEquals(rsp.toString(), 1, status(rsp));
        assertEquals(5, list(dev, "GM6400_Card").size());
        // a GMDCM card in slot 7 (its place holder in 8) beside the GMCR10G card re-added in slot 9: its delete
        // takes its one place holder, not the GMCR10G card
        CSGM6400GmdcmCardData dcm = new CSGM6400GmdcmCardData(new GM6400GmdcmCardHandle(shelf, 1, 7, 1));
        dcm.createAllAttributes();
        dcm.setName("gmdcm-7");
        dcm.setCardDorvovanType(49);
        dcm.setCardShelfIndex(1);
        dcm.setSlotIndex(7);
        dcm.setCardLocationIndex(1);
        rsp = cs.add(request(ZMSRequestTypes.ADD, false, dcm));
        assertEquals(rsp.toString(), 1, status(rsp));
        card = (CSGM6400Gmcr10gCardData) fromTemplate("GM6400CardTemplate", "GM6400 GMCR10G Card");
        card.setHandle(new GM6400Gmcr10gCardHandle(shelf, 1, 9, 1));
        card.setName("gmcr-9");
        card.setCardShelfIndex(1);
        card.setSlotIndex(9);
        card.setCardLocationIndex(1);
        assertEquals(1, status(cs.add(request(ZMSRequestTypes.ADD, false, card))));
        assertEquals(9, list(dev, "GM6400_Card").size());
        assertEquals(1, status(cs.delete(request(ZMSRequestTypes.DELETE, false, new CSGM6400GmdcmCardData(new GM6400GmdcmCardHandle(shelf, 1, 7, 1))))));
        assertEquals(7, list(dev, "GM6400_Card").size());

        // an optical cross connect between the two facility ports of the GMCR10G card
        rsp = cs.add(request(ZMSRequestTypes.ADD, false, crossConnect(dev, 6400, 5, 1, 5, 2)));
        assertEquals(rsp.toString(), 1, status(rsp));
        BaseData xc = (BaseData) rsp.getResponseElement(0).getObject();
        assertEquals(1, cs.list(crossConnects(dev, 6400)).size());
        assertEquals(1, status(cs.delete(request(ZMSRequestTypes.DELETE, true, xc))));
        assertEquals(0, cs.list(crossConnects(dev, 6400)).size());

        // NTP: the interval set on the device, one outside 1..1440 minutes refused
        CSGM6400NtpData ntp = (CSGM6400NtpData) get(new CSGM6400NtpData(new GM6400NtpHandle(devH)));
        assertEquals("10.0.0.1", ntp.getAttrValue("ntpServer"));
        ntp.setNtpInterval(30);
        rsp = cs.modify(request(ZMSRequestTypes.MODIFY, false, ntp));
        assertEquals(rsp.toString(), 1, status(rsp));
        assertEquals("30", gm6400.get("1.3.6.1.4.1.2522.1.102.1.1.14.0").toString());
        ntp = (CSGM6400NtpData) get(ntp);
        ntp.setNtpInterval(2000);
        assertEquals("CS_INVALID_RANGE", refusal(cs.modify(request(ZMSRequestTypes.MODIFY, false, ntp)), "ntpInterval"));

        // trap hosts: the synced one listed; host 3 added on the device, then deleted (its address 0.0.0.0);
        // a port outside 0..65535 refused
        assertEquals(1, list(dev, "GM6400TrapConfig").size());
        CSGM6400TrapConfigData host = new CSGM6400TrapConfigData(new GM6400TrapConfigHandle(devH, 1, 0));
        host.createAllAttributes();
        host.setHostIndex(3);
        host.setDestination("10.0.0.7");
        host.setCommunityName("public");
        host.setHostPort(70000);
        assertEquals("CS_INVALID_RANGE", refusal(cs.add(request(ZMSRequestTypes.ADD, false, host)), "hostPort"));
        host.setHostPort(162);
        rsp = cs.add(request(ZMSRequestTypes.ADD, false, host));
        assertEquals(rsp.toString(), 1, status(rsp));
        assertEquals("10.0.0.7", gm6400.get("1.3.6.1.4.1.2522.1.102.1.2.1.1.2.3").toString());
        host = (CSGM6400TrapConfigData) rsp.getResponseElement(0).getObject();
        rsp = cs.delete(request(ZMSRequestTypes.DELETE, false, host));
        assertEquals(rsp.toString(), 1, status(rsp));
        assertEquals("0.0.0.0", gm6400.get("1.3.6.1.4.1.2522.1.102.1.2.1.1.2.3").toString());

        // the device delete clears its trap host and takes its rows with it
        rsp = cs.delete(request(ZMSRequestTypes.DELETE, false, dev));
        assertEquals(rsp.toString(), 1, status(rsp));
        assertEquals("0.0.0.0", gm6400.get("1.3.6.1.4.1.2522.1.102.1.2.1.1.2.2").toString());
        assertEquals(0, list(dev, "GM6400_Card").size());
        assertEquals(2, status(cs.get(request(ZMSRequestTypes.GET, true, ntp))));
    }
}
