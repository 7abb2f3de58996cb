package com.dorvovan.zms.fm.fs.FsBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.dorvovan.zms.ads.AdsBean.AdminService;
import com.dorvovan.zms.ads.AdsBean.AdminServiceHome;
import com.dorvovan.zms.ads.AdsData.LoginData;
import com.dorvovan.zms.ads.AdsData.SessionData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.handles.DeviceAlarmEventHandle;
import com.dorvovan.zms.common.handles.MALC23DeviceHandle;
import com.dorvovan.zms.common.handles.RegionHandle;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.common.startup.StartZMS;
import com.dorvovan.zms.common.utils.AdminUtils;
import com.dorvovan.zms.fm.fs.FsData.FSDeviceAlarmEventData;
import com.dorvovan.zms.fm.fs.FsData.FSRootData;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.InitialContext;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Starts the server in this JVM as the README command does, logs in as an operator and adds, lists, gets,
 * modifies (acknowledges) and deletes an alarm through the FaultService bean, as the alarm views do.
 */
public class FaultServiceAlarmTest {

    private static Hashtable env = new Hashtable();
    private static SessionData session;

    @BeforeClass
    public static void startServerAndLogIn() throws Exception {
        Thread server = new Thread(() -> {
            try {
                StartZMS.main(new String[0]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, "StartZMS");
        server.setDaemon(true);
        server.start();

        env.put(Context.INITIAL_CONTEXT_FACTORY, "weblogic.jndi.T3InitialContextFactory");
        env.put(Context.PROVIDER_URL, "t3://localhost:7001");
        AdminServiceHome home = null;
        for (int i = 0; i < 60 && home == null; i++) {
            try {
                home = (AdminServiceHome) new InitialContext(env).lookup("AdminService");
            } catch (Exception e) {
                Thread.sleep(1000);
            }
        }
        AdminService ads = home.create();
        // the startup classes run 5 s after the host is up
        for (int i = 0; i < 120 && session == null; i++) {
            CommonRequest request = new CommonRequest();
            request.setReqType((byte) 57);
            request.setRequestingServiceType("AdminService");
            request.addCommonRequestElement(new CommonRequestElement(new LoginData("faultop", AdminUtils.MD5("faultop"))));
            CommonResponse rsp = (CommonResponse) ads.authenticate(request);
            if (rsp.getOverallStatus().getStatus() == 1) {
                for (int k = 0; k < rsp.size(); k++) {
                    if (rsp.getCommonResponseElement(k).getData() instanceof SessionData) {
                        session = (SessionData) rsp.getCommonResponseElement(k).getData();
                    }
                }
            } else {
                Thread.sleep(1000);
            }
        }
        assertNotNull("faultop did not log in", session);
    }

    private static CommonResponse call(byte type, CommonRequestElement element) throws Exception {
        FaultService fs = ((FaultServiceHome) new InitialContext(env).lookup("FaultService")).create();
        CommonRequest request = new CommonRequest(type, session);
        request.setRequestingServiceType("FaultService");
        element.setRequestingServiceType("FS");
        element.setRequestedServiceType("FS");
        request.addCommonRequestElement(element);
        switch (type) {
        case 90: return (CommonResponse) fs.add(request);
        case 91: return (CommonResponse) fs.modify(request);
        case 92: return (CommonResponse) fs.delete(request);
        case 93: return (CommonResponse) fs.get(request);
        default: return (CommonResponse) fs.list(request);
        }
    }

    private static CommonResponse listDeviceAlarms(String name) throws Exception {
        BaseFilter filter = new BaseFilter("Device_AlarmEvent");
        filter.setQueryElement("name", name);
        return call((byte) 94, new FilterRequestElement(new FSRootData(), filter));
    }

    private static void ok(CommonResponse rsp) {
        assertEquals(rsp.getOverallStatus().getErrorName() + " " + rsp, 1, rsp.getOverallStatus().getStatus());
    }

    @Test
    public void anAlarmIsAddedListedAcknowledgedAndDeleted() throws Exception {
        MALC23DeviceHandle device = new MALC23DeviceHandle(new RegionHandle(1, 1, new RootHandle()), 1, 1);
        FSDeviceAlarmEventData alarm = new FSDeviceAlarmEventData(new DeviceAlarmEventHandle(device, 1, 0));
        alarm.setName("LINK_DOWN_ALARM");
        alarm.setSeverity(2);
        alarm.setDescription("Link down");
        alarm.setTimeOfEvent(System.currentTimeMillis());
        alarm.setDeviceIp("127.0.0.1");
        alarm.setDeviceName("device-1");
        alarm.setAlarmState(1);
        alarm.setAssignTo("");
        alarm.setNotes("");
        alarm.setAlarmCount(1);

        CommonResponse rsp = call((byte) 90, new CommonRequestElement(alarm));
        ok(rsp);
        FSDeviceAlarmEventData added = (FSDeviceAlarmEventData) rsp.getCommonResponseElement(0).getData();

        rsp = listDeviceAlarms("LINK_DOWN_ALARM");
        ok(rsp);
        assertEquals(1, rsp.size());

        added.setAlarmState(3);
        added.setNotes("seen");
        rsp = call((byte) 91, new CommonRequestElement(added));
        ok(rsp);
        rsp = call((byte) 93, new FilterRequestElement(added, new BaseFilter("Device_AlarmEvent")));
        assertEquals(3, ((FSDeviceAlarmEventData) rsp.getCommonResponseElement(0).getData()).getAlarmStateAsInt());

        rsp = call((byte) 92, new CommonRequestElement(added));
        ok(rsp);
        assertEquals(0, listDeviceAlarms("LINK_DOWN_ALARM").size());
    }

    @Test
    public void aRequestOfNoSessionIsRefused() throws Exception {
        FaultService fs = ((FaultServiceHome) new InitialContext(env).lookup("FaultService")).create();
        CommonRequest request = new CommonRequest((byte) 94, new SessionData(12345.0, "nobody"));
        request.setRequestingServiceType("FaultService");
        request.addCommonRequestElement(new FilterRequestElement(new FSRootData(), new BaseFilter("Device_AlarmEvent")));
        assertEquals(2, ((CommonResponse) fs.list(request)).getOverallStatus().getStatus());
    }
}
