package com.dorvovan.zms.cz.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorvovan.zms.ads.AdsData.SessionData;
import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.MALC23DeviceHandle;
import com.dorvovan.zms.common.handles.RegionHandle;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.common.handles.SubscriberHandle;
import com.dorvovan.zms.common.handles.SubscriberPortHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.common.startup.InProcessServer;
import com.dorvovan.zms.cs.CsBean.ConfigService;
import com.dorvovan.zms.cs.CsBean.ConfigServiceHome;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.CSRegionData;
import com.dorvovan.zms.cs.CsData.CSRootData;
import com.dorvovan.zms.cs.CsData.CSSubscriberData;
import com.dorvovan.zms.cs.CsData.CSSubscriberPortData;

import devicesim.DeviceSimulator;

import java.util.Vector;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The lists a subscriber's map views rest on, as the client's subscriber tree nodes send them
 * (CZFWSubscriber, CZFWSubscriberCOEContainer, CZFWSubscriberPathContainer), on the seeded MALC
 * malc-bridge (device 2) and the device stand-in.
 */
public class SubscriberViewJobsTest {

    private static SessionData session;
    private static ConfigService cs;
    private static DeviceSimulator device;

    @BeforeClass
    public static void connect() throws Exception {
        device = new DeviceSimulator(DeviceSimulator.DEFAULT_DATA);
        device.start(161);
        session = InProcessServer.start();
        cs = ((ConfigServiceHome) InProcessServer.lookup("ConfigService")).create();
    }

    @AfterClass
    public static void stopDevice() throws Exception {
        device.stop();
    }

    private static CommonRequest add(boolean offline, BaseData data) {
        CommonRequest req = new CommonRequest();
        req.setReqType(ZMSRequestTypes.ADD);
        req.setSession(session);
        req.setRequestingServiceType("ConfigService");
        req.setOffline(offline);
        req.addCommonRequestElement(new CommonRequestElement(data));
        req.getCommonRequestElement(0).setChildList(new Vector());
        return req;
    }

    /** a list under parent, of the type and query elements (name, value, ...) given */
    private static BaseResponse list(BaseData parent, String type, String... query) throws Exception {
        CommonRequest req = new CommonRequest();
        req.setReqType(ZMSRequestTypes.LIST);
        req.setSession(session);
        req.setRequestingServiceType("ConfigService");
        req.setOffline(true);
        BaseFilter filter = new BaseFilter(type);
        for (int i = 0; i < query.length; i += 2) {
            filter.setQueryElement(query[i], query[i + 1]);
        }
        req.addCommonRequestElement(new FilterRequestElement(parent, filter));
        return cs.list(req);
    }

    @Test
    public void subscriberPortLeadsToItsPhysicalRegionAndDevicesOnTheMap() throws Exception {
        CSSubscriberData sub = new CSSubscriberData(new SubscriberHandle(1, 0, new RootHandle()));
        sub.createAllAttributes();
        sub.setName("Frank");
        sub.setCpeType(1);
        sub = (CSSubscriberData) cs.add(add(true, sub)).getResponseElement(0).getObject();
        RegionHandle region = new RegionHandle();
        region.setParentHandle(new RootHandle());
        region.setRegionId(1);
        region.setGroupId(1);
        CSSubscriberPortData port = new CSSubscriberPortData(new SubscriberPortHandle(1, 0, new MALC23DeviceHandle(region, 1, 2)));
        port.setDeviceRole(2);
        port.setCpeType(1);
        port.setLgId(302);
        port.setMaxAllowedLineRate(15400);
        port.setMaxCapableLineRate(15400);
        port.setSubscriberKey(sub.getInstanceKey().getCurrentValue());
        BaseResponse rsp = cs.add(add(false, port));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());

        // expanding the subscriber: its ports by its key, then the physical port of the one found
        CSRootData root = new CSRootData(new RootHandle(1, 0, null));
        BaseResponse ports = list(root, "SubscriberPort", "subscriberKey", sub.getInstanceKey().getCurrentValueAsString());
        assertEquals(ports.toString(), 1, ports.size());
        EntityHandle portHandle = (EntityHandle) ((BaseData) ports.getResponseElement(0).getObject()).getHandle();
        assertEquals(2, ((DeviceHandle) portHandle.getHandle("Device")).getDeviceId().getCurrentValue());
        BaseResponse physicals = list(root, "Physical", "lineGroupId", "302", "Device_Id", "2", "Region_Id", "1");
        assertEquals(physicals.toString(), 1, physicals.size());
        assertEquals(302, ((CSPhysicalData) physicals.getResponseElement(0).getObject()).getLineGroupId().getCurrentValue());

        // the Central Office and Subscriber Path nodes: the port's region, then its devices with their map points
        BaseResponse regions = list(root, "Region", "Region_Id", "1");
        assertEquals(regions.toString(), 1, regions.size());
        BaseResponse devices = list(new CSRegionData(region), "Device");
        assertTrue(devices.toString(), devices.size() >= 2);
        for (int i = 0; i < devices.size(); i++) {
            assertEquals("42D39.N 71D55.W", ((CSDeviceData) devices.getResponseElement(i).getObject()).getPoint().getCurrentValue());
        }
    }
}
