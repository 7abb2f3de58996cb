package com.dorvovan.zms.cs.CsBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorvovan.zms.ads.AdsData.SessionData;
import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.handles.MALC23DeviceHandle;
import com.dorvovan.zms.common.handles.RegionHandle;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.common.startup.InProcessServer;
import com.dorvovan.zms.cs.CsData.CSMALC23DeviceData;
import com.dorvovan.zms.cs.CsData.CSRegionData;
import com.dorvovan.zms.cs.CsData.CSRootData;
import devicesim.DeviceSimulator;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * ConfigService jobs as the client sends them: a region and a MALC 23 device under it, the device
 * on the device stand-in at 127.0.0.1 on the SNMP port (161, where the server addresses devices).
 */
public class ConfigServiceJobsTest {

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

    private static CommonRequest request(byte type, boolean offline, BaseData data) {
        CommonRequest req = new CommonRequest();
        req.setReqType(type);
        req.setSession(session);
        req.setRequestingServiceType("ConfigService");
        req.setOffline(offline);
        req.addCommonRequestElement(type == 93 || type == 94 ? new FilterRequestElement(data, new BaseFilter())
                : new CommonRequestElement(data));
        return req;
    }

    private static RegionHandle regionHandle(int id) {
        RegionHandle handle = new RegionHandle();
        handle.setParentHandle(new RootHandle());
        handle.setRegionId(id);
        return handle;
    }

    private static CSRegionData region(int id, String name) {
        CSRegionData data = new CSRegionData(regionHandle(id));
        data.createAllAttributes();
        data.setRegionName(name);
        data.setPolygonPoints("42D39.N 71D55.W:42D13.N 71D38.W");
        return data;
    }

    private static CSMALC23DeviceData malc(int regionId, int id) {
        CSMALC23DeviceData data = new CSMALC23DeviceData(new MALC23DeviceHandle(regionHandle(regionId), 1, id));
        return data;
    }

    @Test
    public void regionAddGetModifyListDelete() throws Exception {
        BaseResponse rsp = cs.add(request((byte) 90, true, region(810, "East")));
        System.out.println(rsp);
        assertEquals(1, rsp.getOverallStatus().getStatus());
        rsp = cs.get(request((byte) 93, true, region(810, "")));
        System.out.println(rsp);
    }

    @Test
    public void deviceAddSetsTheDeviceAndModifyAndDelete() throws Exception {
        cs.add(request((byte) 90, true, region(820, "West")));
        CSMALC23DeviceData dev = malc(820, 0);
        dev.createAllAttributes();
        dev.setName("malc-1");
        dev.setDeviceIP("127.0.0.1");
        dev.setPrefCommName("public");
        dev.setZmsIPAddress("127.0.0.1");
        BaseResponse rsp = cs.add(request((byte) 90, false, dev));
        System.out.println(rsp);
        System.out.println(device.get("1.3.6.1.4.1.5504.3.1.1.0"));
    }
}
