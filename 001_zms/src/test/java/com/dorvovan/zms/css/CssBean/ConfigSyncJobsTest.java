package com.dorvovan.zms.css.CssBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorvovan.zms.ads.AdsData.SessionData;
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
import com.dorvovan.zms.cs.CsData.CSMALC23DeviceData;
import com.dorvovan.zms.cs.CsData.CSRegionData;
import com.dorvovan.zms.css.CssData.CSSUpdateStatusData;
import com.dorvovan.zms.css.CssMessage.CSSRequest;
import com.dorvovan.zms.css.CssOper.CSSStartup;
import com.dorvovan.zms.ds.DsBean.DataServiceHome;
import com.dorvovan.zms.fm.fs.FsBean.FaultServiceHome;
import com.dorvovan.zms.nws.NwsBean.NetworkServiceHome;
import devicesim.DeviceSimulator;

import java.util.List;
import java.util.Vector;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Full config sync as the client's full update dialog asks for it: request 123 on a MALC 23 device
 * of the device stand-in, which uploads its config file when told; the status events come back.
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
        device.start(161);
        session = InProcessServer.start();
        cs = ((ConfigServiceHome) InProcessServer.lookup("ConfigService")).create();
        css = ((ConfigSyncServiceHome) InProcessServer.lookup("ConfigSyncService")).create();
        // CSSStartup's own login (css_user, hidden password) is refused, so it keeps no session
        // and no services: the sync runs on the sysadmin session of the test and the same beans
        CSSStartup.session = session;
        CSSStartup.cs = cs;
        CSSStartup.css = css;
        CSSStartup.ds = ((DataServiceHome) InProcessServer.lookup("DataService")).create();
        CSSStartup.nws = ((NetworkServiceHome) InProcessServer.lookup("NetworkService")).create();
        CSSStartup.fs = ((FaultServiceHome) InProcessServer.lookup("FaultService")).create();
        EventSubscriber sub = new EventManager("t3://localhost:7001").createSubscriber("UpdateStatusEvent");
        sub.addEventListener(msg -> events.add((CSSUpdateStatusData) msg));
    }

    @AfterClass
    public static void stopDevice() throws Exception {
        device.stop();
    }

    private static CommonRequest request(BaseData data) {
        CommonRequest req = new CommonRequest();
        req.setReqType((byte) 90);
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
        reg.getRegionName();
        CommonRequest req = request(reg);
        req.setOffline(true);
        cs.add(req);
        CSMALC23DeviceData dev = new CSMALC23DeviceData(new MALC23DeviceHandle(region, 1, 0));
        dev.createAllAttributes();
        dev.setName(name);
        dev.setDeviceIP("127.0.0.1");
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

    @Test
    public void fullSyncHasTheDeviceUploadItsConfigFile() throws Exception {
        // the online device add queues the device's first full sync
        CSMALC23DeviceData dev = addDevice(830, "malc-sync");
        BaseResponse again = sync((byte) 123, dev);
        assertEquals("CSS_FULL_SYNC_ALREADY_RUNNING", again.getOverallStatus().getErrorName());
        assertTrue(statusSeen(5));
        assertTrue(events.stream().anyMatch(e -> "Update started for malc-sync (127.0.0.1)".equals(e.getDescription())));
        // the device, told by SNMP, put its config file where updateFileLocation points
        String[] files = new java.io.File("zmsftp").list((d, n) -> n.startsWith("127.0.0.1_4_"));
        assertTrue(files != null && files.length > 0);
    }

    @Test
    public void anotherRequestTypeIsRefused() throws Exception {
        BaseResponse rsp = sync((byte) 124, new CSMALC23DeviceData(new MALC23DeviceHandle(new RegionHandle(), 1, 1)));
        assertEquals("CSS_UNKNOWN_REQUEST", rsp.getOverallStatus().getErrorName());
    }
}
