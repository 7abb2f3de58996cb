package com.dorvovan.zms.nws.NwsBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorvovan.zms.ads.AdsData.SessionData;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.events.EventListenerItf;
import com.dorvovan.zms.common.events.EventManager;
import com.dorvovan.zms.common.events.EventSubscriber;
import com.dorvovan.zms.common.handles.Pots24PortCardHandle;
import com.dorvovan.zms.common.handles.MALC23DeviceHandle;
import com.dorvovan.zms.common.handles.RegionHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.startup.InProcessServer;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSMALC23DeviceData;
import com.dorvovan.zms.cs.CsData.CSPots24PortCardData;
import com.dorvovan.zms.nws.NwsMessage.NWSDeviceInfo;
import com.dorvovan.zms.nws.NwsMessage.NWSPollRequest;
import com.dorvovan.zms.nws.NwsMessage.NWSRequest;
import devicesim.DeviceSimulator;

import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * NetworkService set and get through the bean, on a MALC 23 device whose attributes the metadata
 * maps to MIB objects, answered by the device stand-in on 127.0.0.1:161.
 */
public class NetworkServiceJobsTest {

    private static SessionData session;
    private static NetworkService nws;
    private static DeviceSimulator device;

    @BeforeClass
    public static void connect() throws Exception {
        device = new DeviceSimulator(DeviceSimulator.DEFAULT_DATA);
        device.start(161);
        session = InProcessServer.start();
        nws = ((NetworkServiceHome) InProcessServer.lookup("NetworkService")).create();
    }

    @AfterClass
    public static void stopDevice() throws Exception {
        device.stop();
    }

    private static NWSDeviceInfo stand_in() {
        ZIPAddress ip = new ZIPAddress("ipAddress");
        ip.setCurrentValue("127.0.0.1");
        ZString read = new ZString("commName");
        read.setCurrentValue("public");
        ZString write = new ZString("writeCommName");
        write.setCurrentValue("private");
        return new NWSDeviceInfo(ip, read, write);
    }

    private static CommonResponse send(byte type, CSEntityData data, String... attrs) throws Exception {
        NWSRequest req = new NWSRequest(type, session, stand_in());
        data.setNwsAttrList(new Vector(Arrays.asList(attrs)));
        req.addCommonRequestElement(new CommonRequestElement(data));
        return nws.sendRequest(req);
    }

    private static CSMALC23DeviceData malc() {
        CSMALC23DeviceData data = new CSMALC23DeviceData(new MALC23DeviceHandle(new RegionHandle(), 1, 1));
        data.createAllAttributes();
        return data;
    }

    @Test
    public void aSetValueIsReadBack() throws Exception {
        CSMALC23DeviceData data = malc();
        data.setSysLocation("rack 7");
        data.setSysContact("noc@east");
        CommonResponse rsp = send(ZMSRequestTypes.NWS_CONFIGURE_DEVICE, data, "sysLocation", "sysContact");
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        assertEquals("rack 7", device.get("1.3.6.1.2.1.1.6.0").toString());

        rsp = send(ZMSRequestTypes.NWS_GET_FROM_DEVICE, malc(), "sysLocation", "sysContact", "sysObjectID");
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        CSMALC23DeviceData got = (CSMALC23DeviceData) rsp.getCommonResponseElement(0).getData();
        assertEquals("rack 7", got.getSysLocation().getCurrentValue());
        assertEquals("noc@east", got.getSysContact().getCurrentValue());
        assertEquals(".1.3.6.1.4.1.5504.1.6.2", got.getSysObjectID().getCurrentValue());
    }

    @Test
    public void anAttributeWithoutAnOidIsRefused() throws Exception {
        CommonResponse rsp = send(ZMSRequestTypes.NWS_GET_FROM_DEVICE, malc(), "bgColor");
        assertEquals("NWS_NULL_OID", rsp.getCommonResponseElement(0).getErrAttrList().get("bgColor") == null ? null
                : ((com.dorvovan.zms.common.basics.OperationStatus) rsp.getCommonResponseElement(0).getErrAttrList().get("bgColor")).getErrorName());
    }

    private static CSPots24PortCardData card(int slot) {
        MALC23DeviceHandle dev = new MALC23DeviceHandle(new RegionHandle(), 1, 1);
        CSPots24PortCardData card = new CSPots24PortCardData(new Pots24PortCardHandle(new ShelfHandle(1, 1, dev), 1, slot));
        card.createAllAttributes();
        card.setCardShelfIndex(1);
        card.setSlotIndex(slot);
        return card;
    }

    @Test
    public void getNextWalksTheCardsOfTheShelf() throws Exception {
        for (int slot = 5; slot <= 6; slot++) {
            CSPots24PortCardData card = card(slot);
            card.setCardSpecificSwFileName("card" + slot + ".bin");
            assertEquals(1, send(ZMSRequestTypes.NWS_CONFIGURE_DEVICE, card, "sysCardSpecificSwFileName").getOverallStatus().getStatus());
        }
        CommonResponse rsp = send(ZMSRequestTypes.NWS_GET_NEXT_FROM_DEVICE, card(0), "sysCardSpecificSwFileName");
        assertEquals(rsp.toString(), 2, rsp.size());
        CSPots24PortCardData second = (CSPots24PortCardData) rsp.getCommonResponseElement(1).getData();
        assertEquals(6, second.getEntityHandle().getHandleId());
        assertEquals("card6.bin", second.getCardSpecificSwFileName().getCurrentValue());
    }

    @Test
    public void aPollPublishesTheValuesUntilStopped() throws Exception {
        EventSubscriber subscriber = new EventManager("t3://localhost:7001").createTemporarySubscriber();
        final List results = new Vector();
        subscriber.addEventListener(new EventListenerItf() {
            public void onEvent(Object o) {
                results.add(o);
            }
        });
        String topic = subscriber.getTopicName();
        NWSPollRequest start = new NWSPollRequest(ZMSRequestTypes.NWS_POLL_DEVICE, session, stand_in(), 1, topic);
        CSMALC23DeviceData data = malc();
        data.setNwsAttrList(new Vector(Arrays.asList("sysContact", "sysLocation")));
        start.addCommonRequestElement(new CommonRequestElement(data));
        assertEquals(1, nws.sendRequest(start).getOverallStatus().getStatus());
        Thread.sleep(3500);
        assertTrue(results.size() > 1);
        CSMALC23DeviceData polled = (CSMALC23DeviceData) ((CommonResponse) results.get(0)).getCommonResponseElement(0).getData();
        assertEquals(device.get("1.3.6.1.2.1.1.6.0").toString(), polled.getSysLocation().getCurrentValue());
        assertEquals(1, nws.sendRequest(new NWSPollRequest(ZMSRequestTypes.NWS_STOP_POLL, session, null, 0, topic)).getOverallStatus().getStatus());
        Thread.sleep(1500);
        int seen = results.size();
        Thread.sleep(2000);
        assertEquals(seen, results.size());
        subscriber.close();
    }
}
