package com.dorvovan.zms.css.CssBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dorvovan.zms.ads.AdsBean.AdminService;
import com.dorvovan.zms.ads.AdsBean.AdminServiceHome;
import com.dorvovan.zms.ads.AdsData.ADSOperatorData;
import com.dorvovan.zms.ads.AdsData.LoginData;
import com.dorvovan.zms.ads.AdsData.SessionData;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.OperatorHandle;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.utils.AdminUtils;
import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.events.EventManager;
import com.dorvovan.zms.common.events.EventSubscriber;
import com.dorvovan.zms.common.handles.MALC23DeviceHandle;
import com.dorvovan.zms.common.handles.RegionHandle;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.startup.InProcessServer;
import com.dorvovan.zms.cs.CsBean.ConfigService;
import com.dorvovan.zms.cs.CsBean.ConfigServiceHome;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSMALC23DeviceData;
import com.dorvovan.zms.cs.CsData.CSRegionData;
import com.dorvovan.zms.css.CssData.CSSUpdateStatusData;
import com.dorvovan.zms.css.CssMessage.CSSRequest;
import com.dorvovan.zms.css.CssOper.CSSScheduler;
import com.dorvovan.zms.cs.CsData.CSZmsParamsData;
import com.dorvovan.zms.nws.NwsOper.NwsException.NWSException;
import com.dorvovan.zms.css.CssAction.NonSlmsUpdateInfo;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssNonSLMS.CssNonSLMSParser;
import com.dorvovan.zms.css.CssNonSLMS.device.CssBaseDevice;
import com.dorvovan.zms.css.CssNonSLMS.device.CssGigaMuxDevice;
import com.dorvovan.zms.css.CssNonSLMS.entry.CssEntry;
import com.dorvovan.zms.css.CssNonSLMS.table.CssBaseTable;
import com.dorvovan.zms.cs.CsData.gigamux.CSGigaMuxDeviceData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGigaMuxSystemData;
import com.dorvovan.zms.css.CssOper.CSSStartup;
import com.dorvovan.zms.css.CssOper.CssTranslation.CSSTRUtils;
import com.dorvovan.zms.cs.CsData.CSRootData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.ds.DsBean.DataServiceHome;
import com.dorvovan.zms.fm.fs.FsBean.FaultServiceHome;
import com.dorvovan.zms.fm.fs.FsData.FSTrapEventData;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.messages.NotificationResponse;
import com.dorvovan.zms.css.CssOper.CssEventHandler.CSSEventReceiver;
import com.dorvovan.zms.common.handles.TrapEventHandle;
import com.dorvovan.zms.nws.NwsBean.NetworkServiceHome;
import com.dorvovan.zms.common.handles.PATHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSPATData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.css.CssAction.ActionOper;
import com.dorvovan.zms.css.CssOper.CSSBaseOper;
import com.dorvovan.zms.css.CssTree.card.RprGigECardNode;
import com.dorvovan.zms.css.CssTree.device.DeviceNode;
import com.dorvovan.zms.css.CssTree.device.DeviceNodeFactory;
import com.dorvovan.zms.css.CssUtil.reconciler.DeviceReconciler;
import devicesim.DeviceSimulator;

import java.lang.reflect.Method;

import java.util.List;
import java.util.Vector;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Full config sync as the client's full update dialog asks for it: request 123 on a MALC 23 device
 * of the device stand-in, which uploads its config file when told; the status events come back.
 * The device's change trap starts a partial sync; a GigaMux file goes through the non-SLMS parser.
 */
public class ConfigSyncJobsTest {

    private static SessionData session;
    private static ConfigService cs;
    private static ConfigSyncService css;
    private static DeviceSimulator device;
    private static final List<CSSUpdateStatusData> events = new Vector<CSSUpdateStatusData>();

    @BeforeClass
    public static void connect() throws Exception {
        device = new DeviceSimulator(DeviceSimulator.DEFAULT_DATA);
        device.start("127.0.0.2", 161);
        InProcessServer.start();
        session = syncOperatorSession();
        cs = ((ConfigServiceHome) InProcessServer.lookup("ConfigService")).create();
        css = ((ConfigSyncServiceHome) InProcessServer.lookup("ConfigSyncService")).create();
        // CSSStartup's own login (css_user, hidden password) is refused, so it keeps no session
        // and no services: the sync runs on the session of an operator the test adds (one that
        // sees every group, as the sync looks devices and locks up from the root) and the beans
        CSSStartup.session = session;
        CSSStartup.cs = cs;
        CSSStartup.css = css;
        CSSStartup.ds = ((DataServiceHome) InProcessServer.lookup("DataService")).create();
        CSSStartup.nws = ((NetworkServiceHome) InProcessServer.lookup("NetworkService")).create();
        CSSStartup.fs = ((FaultServiceHome) InProcessServer.lookup("FaultService")).create();
        EventSubscriber sub = new EventManager("t3://localhost:7001").createSubscriber("UpdateStatusEvent");
        sub.addEventListener(msg -> events.add((CSSUpdateStatusData) msg));
    }

    private static CommonResponse login(AdminService ads, String name, String password) throws Exception {
        CommonRequest request = new CommonRequest();
        request.setReqType(ZMSRequestTypes.ADS_AUTHENTICATE);
        request.setRequestingServiceType("AdminService");
        request.addCommonRequestElement(new CommonRequestElement(new LoginData(name, AdminUtils.MD5(password))));
        return (CommonResponse) ads.authenticate(request);
    }

    /** admin adds the operator "syncop" with every right and the view of all groups; its session */
    private static SessionData syncOperatorSession() throws Exception {
        AdminService ads = ((AdminServiceHome) InProcessServer.lookup("AdminService")).create();
        SessionData admin = (SessionData) login(ads, "admin", "admin").getCommonResponseElement(1).getData();
        ADSOperatorData op = new ADSOperatorData(new OperatorHandle(1, 0, new RootHandle(1, 1, null)));
        op.createAllAttributes();
        op.setOperatorName("syncop");
        op.setPassword(AdminUtils.MD5("syncop12"));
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
        return (SessionData) login(ads, "syncop", "syncop12").getCommonResponseElement(1).getData();
    }

    @AfterClass
    public static void stopDevice() throws Exception {
        device.stop();
    }

    private static CommonRequest request(BaseData data) {
        CommonRequest req = new CommonRequest();
        req.setReqType(ZMSRequestTypes.ADD);
        req.setSession(session);
        req.setRequestingServiceType("ConfigService");
        req.setOffline(false);
        req.addCommonRequestElement(new CommonRequestElement(data));
        return req;
    }

    private static CSMALC23DeviceData addDevice(int regionId, String name) throws Exception {
        RegionHandle region = new RegionHandle();
        region.setParentHandle(new RootHandle());
        region.setRegionId(regionId);
        CSRegionData reg = new CSRegionData(region);
        reg.createAllAttributes();
        reg.setRegionName("Sync" + regionId);
        reg.setPolygonPoints("42D39.N 71D55.W:42D13.N 71D38.W");
        CommonRequest req = request(reg);
        req.setOffline(true);
        cs.add(req);
        CSMALC23DeviceData dev = new CSMALC23DeviceData(new MALC23DeviceHandle(region, 1, 0));
        dev.createAllAttributes();
        dev.setName(name);
        dev.setDeviceIP("127.0.0.2");
        dev.setPrefCommName("public");
        dev.setZmsIPAddress("127.0.0.1");
        BaseResponse rsp = cs.add(request(dev));
        System.out.println(rsp);
        return (CSMALC23DeviceData) ((com.dorvovan.zms.common.messages.CommonResponse) rsp).getCommonResponseElement(0).getData();
    }

    private static BaseResponse sync(byte type, BaseData dev) throws Exception {
        CSSRequest req = new CSSRequest(type, false, session, 1);
        req.setRequestingServiceType("ConfigSyncService");
        req.addCommonRequestElement(new CommonRequestElement(dev));
        return css.processUpdate(req);
    }

    private static boolean statusSeen(int status) throws InterruptedException {
        for (int i = 0; i < 60; i++) {
            synchronized (events) {
                if (events.stream().anyMatch(e -> e.getStatus() == status)) {
                    return true;
                }
            }
            Thread.sleep(1000);
        }
        return false;
    }

    private static String[] updateFiles() {
        String[] files = new java.io.File("zmsftp").list((d, n) -> n.startsWith("127.0.0.2_4_"));
        return files == null ? new String[0] : files;
    }

    @Test
    public void fullSyncHasTheDeviceUploadItsConfigFile() throws Exception {
        // the online device add queues the device's first full sync
        CSMALC23DeviceData dev = addDevice(830, "malc-sync");
        BaseResponse again = sync(ZMSRequestTypes.CSS_FULL_UPDATE, dev);
        assertEquals("CSS_FULL_SYNC_ALREADY_RUNNING", again.getOverallStatus().getErrorName());
        assertTrue(statusSeen(5));
        assertTrue(events.stream().anyMatch(e -> "Update started for malc-sync (127.0.0.2)".equals(e.getDescription())));
        // no failure status: the file was read and reconciled into the database
        assertTrue(events.stream().noneMatch(e -> e.getStatus() == CSSUpdateStatusData.CSS_ERROR && "127.0.0.2".equals(e.getDeviceIP())));
        // the device, told by SNMP, put its config file where updateFileLocation points
        assertTrue(updateFiles().length > 0);
        // its master card (slot 1) is in the database with the running version read from the device
        BaseFilter slot1 = new BaseFilter("Card");
        slot1.setQueryElement("slotIndex", "1");
        CSCardData master = (CSCardData) CSSTRUtils.submitListRequest(dev, slot1, 0);
        assertEquals("Release 1.13.2", master.getSwRunningVersion().getCurrentValue());
        // so the sync ended cleanly, the SNMP error codes step after the commit included: its
        // completion status carries the summary (a sync that failed there sends a bare "Update Complete")
        assertTrue(events.stream().anyMatch(e -> e.getStatus() == CSSUpdateStatusData.UPDATE_COMPLETE && "127.0.0.2".equals(e.getDeviceIP())
                && e.getDescription().contains("Summary of High Level Objects")));
        // that step stored the device's own SNMP error codes, under the device version they came from,
        // and the network service now names such an error status by the device's text
        BaseFilter version = new BaseFilter("ZmsParams");
        version.setQueryElement("paramName", "devVersion");
        CSZmsParamsData stored = (CSZmsParamsData) CSSTRUtils.submitListRequest(new CSRootData(), version, 0);
        assertEquals("1.13.2", stored.getParamValue().getCurrentValue());
        assertEquals("Card type does not match the slot", NWSException.mapError(102));
        assertEquals("UNKNOWN_ERROR", NWSException.mapError(199));

        // the device's change trap, as the event manager hands it to the receiver (the trap
        // processor's own publishing needs FSUtil's hidden login), starts a partial sync: the
        // device uploads its changes file
        int before = updateFiles().length;
        FSTrapEventData trap = new FSTrapEventData(new TrapEventHandle(dev.getEntityHandle(), 1, 1));
        trap.setVersion("2");
        trap.setVarBind(1, "snmpTrapOID=.1.3.6.1.4.1.5504.3.8.2.0.1");
        trap.setVarBind(2, "sysObjectID.0=.1.3.6.1.4.1.5504.1.2");
        trap.setVarBind(3, "dorvovanConfigSyncAction.0=2");
        trap.setName("dorvovanTrapConfigSyncChange");
        trap.setDeviceIp("127.0.0.2");
        trap.setDeviceName("malc-sync");
        NotificationResponse event = new NotificationResponse(ZMSRequestTypes.ADD);
        event.addCommonResponseElement(new CommonResponseElement(trap));
        new CSSEventReceiver().onEvent(event);
        for (int i = 0; i < 30 && updateFiles().length == before; i++) {
            Thread.sleep(1000);
        }
        assertEquals(before + 1, updateFiles().length);
        String key = dev.getInstanceKey().getCurrentValueAsString();
        for (int i = 0; i < 30 && CSSScheduler.getCurrentUpdate(key) != null; i++) {
            Thread.sleep(1000);
        }
        assertNull(CSSScheduler.getCurrentUpdate(key));
        // the change the device reported (its System_Profile) is in the database
        BaseFilter filter = new BaseFilter("Device");
        filter.setQueryElement("deviceIP", "127.0.0.2");
        CSMALC23DeviceData synced = (CSMALC23DeviceData) CSSTRUtils.submitListRequest(new CSRootData(), filter, 0);
        assertEquals("rack 2 row 7", synced.getSysLocation().getCurrentValue());
    }

    @Test
    public void aGigaMuxFileIsReadTableByTableAndItsBadLinesDropped() throws Exception {
        java.io.File dir = new java.io.File("zmsftp/gigamux");
        dir.mkdirs();
        java.io.File file = new java.io.File(dir, "127.0.0.3_4_1");
        java.nio.file.Files.write(file.toPath(), java.util.Arrays.asList(
                "File Name: 127.0.0.3_4_1", "Date: 01/15/2024", "Time: 10:30:00", "CS Type: full",
                "Device Version: 4.1", "MIB File: gigamux.mib", "MIB Version: 1.0",
                "System OID: .1.3.6.1.4.1.4253.1.1", "Device IP: 127.0.0.3", "",
                "[systemConfig]", "sysName: \"gm one\"", "sysLocation: lab", "noColonHere", "",
                "[unknownTable]", "a b", "1 2", ""));
        CSSActiveUpdateData update = new CSSActiveUpdateData();
        update.setDeviceData(new CSGigaMuxDeviceData());
        update.setFilename(file.getPath());
        NonSlmsUpdateInfo info = new NonSlmsUpdateInfo(update);
        CssBaseDevice parsed = (CssBaseDevice) new CssNonSLMSParser(info).parse();
        info.closeLogFiles();
        assertTrue(parsed instanceof CssGigaMuxDevice);
        assertEquals(1, parsed.getCssTables().size());
        CssBaseTable system = (CssBaseTable) parsed.getCssTables().get("systemConfig");
        CSGigaMuxSystemData data = (CSGigaMuxSystemData) ((CssEntry) system.getEntries().get(0)).getCsData();
        assertEquals("gm one", data.getName().getCurrentValue()); // the device's sysName is the system row's name
        assertEquals("lab", data.getSysLocation().getCurrentValue());
        // the line that is no name:value and the table the device does not know are dropped
        String dropped = new String(java.nio.file.Files.readAllBytes(new java.io.File(dir, "record-drop.log").toPath()));
        assertTrue(dropped.contains("noColonHere"));
        assertTrue(dropped.contains("1 2"));
    }

    /**
     * a pat-bind that the device's file no longer has, whose local address names ADSL port 1-7-1 of the seeded
     * malc-bridge (slot 7, port 1): the port whose CPE the reconciler clears is that of the card in slot 7
     */
    @Test
    public void anUnmatchedPatBindsPortIsLookedUpOnTheCardOfItsSlot() throws Exception {
        CSSActiveUpdateData update = new CSSActiveUpdateData();
        ActionOper oper = new ActionOper(new CSSBaseOper() {
            public CSSActiveUpdateData getUpdate() { return update; }
        });
        DeviceNode malc = DeviceNodeFactory.createDeviceNode(".1.3.6.1.4.1.5504.1.6.2");
        malc.data = new CSMALC23DeviceData(new MALC23DeviceHandle(new RegionHandle(1, 1, new RootHandle()), 1, 2));
        RprGigECardNode card = new RprGigECardNode();
        card.slot = 7;
        malc.cardNodes[6] = card;
        CSPATData pat = new CSPATData(new PATHandle());
        pat.createAllAttributes();
        pat.setLocalAddr("10.7.0.1");
        Method lookup = DeviceReconciler.class.getDeclaredMethod("getCpeMgrPhysicalData", CSEntityData.class, DeviceNode.class);
        lookup.setAccessible(true);
        CSPhysicalData port = (CSPhysicalData) lookup.invoke(new DeviceReconciler(oper, malc), pat, malc);
        assertEquals(711, port.getIfIndex().getCurrentValue());
    }

    @Test
    public void anotherRequestTypeIsRefused() throws Exception {
        BaseResponse rsp = sync(ZMSRequestTypes.MS_REFRESH, new CSMALC23DeviceData(new MALC23DeviceHandle(new RegionHandle(), 1, 1)));
        assertEquals("CSS_UNKNOWN_REQUEST", rsp.getOverallStatus().getErrorName());
    }
}
