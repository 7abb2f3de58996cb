package com.dorvovan.zms.cs.CsBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorvovan.zms.ads.AdsData.SessionData;
import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.MALC23DeviceHandle;
import com.dorvovan.zms.common.handles.Pots24PortCardHandle;
import com.dorvovan.zms.common.handles.RegionHandle;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.common.startup.InProcessServer;
import com.dorvovan.zms.cs.CsData.CSMALC23DeviceData;
import com.dorvovan.zms.cs.CsData.CSPots24PortCardData;
import com.dorvovan.zms.cs.CsData.CSPotsPhysicalData;
import com.dorvovan.zms.cs.CsData.CSRegionData;
import com.dorvovan.zms.cs.CsData.CSRootData;
import com.dorvovan.zms.cs.CsData.CSTemplateData;
import com.dorvovan.zms.fm.fs.FsBean.FaultService;
import com.dorvovan.zms.fm.fs.FsBean.FaultServiceHome;
import com.dorvovan.zms.fm.fs.FsData.FSCardAlarmStateData;
import com.dorvovan.zms.fm.fs.FsData.FSRootData;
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
        handle.setGroupId(1);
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

    private static CSRegionData stored(BaseResponse rsp) {
        return (CSRegionData) rsp.getResponseElement(0).getObject();
    }

    @Test
    public void regionAddGetModifyListDelete() throws Exception {
        assertEquals(1, cs.add(request((byte) 90, true, region(810, "East"))).getOverallStatus().getStatus());
        assertEquals(1, cs.add(request((byte) 90, true, region(811, "North"))).getOverallStatus().getStatus());

        CSRegionData east = stored(cs.get(request((byte) 93, true, region(810, ""))));
        assertEquals("East", east.getName().getCurrentValue());
        east.setRegionName("East-1");
        BaseResponse rsp = cs.modify(request((byte) 91, true, east));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        assertEquals("East-1", stored(cs.get(request((byte) 93, true, region(810, "")))).getName().getCurrentValue());

        CommonRequest list = request((byte) 94, true, new CSRootData(new RootHandle(1, 0, null)));
        ((FilterRequestElement) list.getCommonRequestElement(0)).setFilter(new BaseFilter("Region"));
        String listed = cs.list(list).toString();
        assertTrue(listed, listed.contains("East-1") && listed.contains("North"));

        assertEquals(1, cs.delete(request((byte) 92, true, region(811, ""))).getOverallStatus().getStatus());
        assertEquals(2, cs.get(request((byte) 93, true, region(811, ""))).getOverallStatus().getStatus());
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
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        // the device is taken under management by SNMP sets
        assertEquals("1", device.get("1.3.6.1.4.1.5504.3.1.1.0").toString());
        assertEquals("127.0.0.1", device.get("1.3.6.1.4.1.5504.3.1.2.0").toString());
        int id = ((CSMALC23DeviceData) rsp.getResponseElement(0).getObject()).getEntityHandle().getHandleId();

        BaseResponse g = cs.get(request((byte) 93, true, malc(820, id)));
        CSMALC23DeviceData got = (CSMALC23DeviceData) g.getResponseElement(0).getObject();
        assertEquals(g.toString(), 1, g.getOverallStatus().getStatus());
        assertEquals("malc-1", got.getName().getCurrentValue());
        got.setSysContact("noc@west");
        rsp = cs.modify(request((byte) 91, false, got));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        assertEquals("noc@west", device.get("1.3.6.1.2.1.1.4.0").toString());

        // a value outside the metadata range is refused before the database or the device
        got = (CSMALC23DeviceData) cs.get(request((byte) 93, true, malc(820, id))).getResponseElement(0).getObject();
        got.setBgColor(20000000);
        rsp = cs.modify(request((byte) 91, false, got));
        assertEquals(2, rsp.getOverallStatus().getStatus());

        rsp = cs.delete(request((byte) 92, true, malc(820, id)));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        assertEquals(2, cs.get(request((byte) 93, true, malc(820, id))).getOverallStatus().getStatus());
    }

    private static CSPots24PortCardData card(int regionId, int deviceId, int slot) {
        MALC23DeviceHandle dev = new MALC23DeviceHandle(regionHandle(regionId), 1, deviceId);
        return new CSPots24PortCardData(new Pots24PortCardHandle(new ShelfHandle(1, 1, dev), 1, slot));
    }

    private static int addDevice(int regionId, String name) throws Exception {
        cs.add(request((byte) 90, true, region(regionId, "R" + regionId)));
        CSMALC23DeviceData dev = malc(regionId, 0);
        dev.createAllAttributes();
        dev.setName(name);
        dev.setDeviceIP("127.0.0.1");
        dev.setPrefCommName("public");
        dev.setZmsIPAddress("127.0.0.1");
        BaseResponse rsp = cs.add(request((byte) 90, false, dev));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        return ((CSMALC23DeviceData) rsp.getResponseElement(0).getObject()).getEntityHandle().getHandleId();
    }

    @Test
    public void cardsAndPortsOfAMalc23() throws Exception {
        int id = addDevice(830, "malc-cards");
        for (int slot = 3; slot <= 4; slot++) {
            CSPots24PortCardData c = card(830, id, slot);
            c.createAllAttributes();
            c.setName("pots-" + slot);
            c.setSlotsRequired(1);
            c.setSlotIndex(slot);
            c.setCardShelfIndex(1);
            c.setCardSpecificSwFileName("malcpots.bin");
            c.setCardLineType(1);
            c.setAdminStatus(1);
            c.setAtmConfiguration(1);
            c.setCardSwEnable(1);
            BaseResponse rsp = cs.add(request((byte) 90, false, c));
            assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
            // the card profile row is made on the device
            assertEquals("malcpots.bin", device.get("1.3.6.1.4.1.5504.3.2.5.1.1.1." + slot).toString());
        }
        BaseResponse g = cs.get(request((byte) 93, true, card(830, id, 3)));
        assertEquals(g.toString(), 1, g.getOverallStatus().getStatus());
        CSPots24PortCardData got = (CSPots24PortCardData) g.getResponseElement(0).getObject();
        assertEquals("pots-3", got.getName().getCurrentValue());
        got.setAdminStatus(2);
        BaseResponse rsp = cs.modify(request((byte) 91, false, got));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        assertEquals("2", device.get("1.3.6.1.4.1.5504.3.2.5.1.3.1.3").toString());

        // a line type outside the metadata range is refused
        got = (CSPots24PortCardData) cs.get(request((byte) 93, true, card(830, id, 3))).getResponseElement(0).getObject();
        got.setCardLineType(99);
        assertEquals(2, cs.modify(request((byte) 91, false, got)).getOverallStatus().getStatus());

        // each card came with its 24 ports
        CommonRequest list = request((byte) 94, true, card(830, id, 4));
        ((FilterRequestElement) list.getCommonRequestElement(0)).setFilter(new BaseFilter("Pots_Physical"));
        BaseResponse ports = cs.list(list);
        assertEquals(ports.toString(), 24, ports.size());
        // a port gets the ifIndex the device gave it, then its admin state goes to the device
        CSPotsPhysicalData port = (CSPotsPhysicalData) ports.getResponseElement(4).getObject();
        port.setIfIndex(405);
        rsp = cs.modify(request((byte) 91, true, port));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        port = (CSPotsPhysicalData) cs.get(request((byte) 93, true, port)).getResponseElement(0).getObject();
        port.setIfAdminStatus(2);
        rsp = cs.modify(request((byte) 91, false, port));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        assertEquals("2", device.get("1.3.6.1.2.1.2.2.1.7.405").toString());

        rsp = cs.delete(request((byte) 92, true, card(830, id, 4)));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        assertEquals(2, cs.get(request((byte) 93, true, card(830, id, 4))).getOverallStatus().getStatus());
        assertEquals(1, cs.get(request((byte) 93, true, card(830, id, 3))).getOverallStatus().getStatus());
    }

    /** what the client's tree and Add Card wizard list for a MALC 23 device */
    @Test
    public void theTreeListsOfAMalc23() throws Exception {
        int id = addDevice(850, "malc-tree");
        CSPots24PortCardData c = card(850, id, 3);
        c.createAllAttributes();
        c.setName("pots-3");
        c.setSlotIndex(3);
        c.setCardShelfIndex(1);
        c.setCardSpecificSwFileName("malcpots.bin");
        c.setCardLineType(1);
        c.setAdminStatus(1);
        c.setSlotsRequired(1);
        c.setAtmConfiguration(1);
        c.setCardSwEnable(1);
        BaseResponse rsp = cs.add(request((byte) 90, false, c));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());

        // the wizard's card templates: the built-in POTS card one
        CommonRequest list = request((byte) 94, true, new CSRootData(new RootHandle(1, 0, null)));
        ((FilterRequestElement) list.getCommonRequestElement(0)).setFilter(new BaseFilter("CardTemplate"));
        BaseResponse templates = cs.list(list);
        assertEquals(templates.toString(), 1, templates.size());
        assertTrue(((CSTemplateData) templates.getResponseElement(0).getObject()).getEntityData() instanceof CSPots24PortCardData);

        // the device's GR303 interface groups: none
        list = request((byte) 94, true, malc(850, id));
        ((FilterRequestElement) list.getCommonRequestElement(0)).setFilter(new BaseFilter("Gr303_Ig"));
        BaseResponse igs = cs.list(list);
        assertEquals(igs.toString(), 1, igs.getOverallStatus().getStatus());
        assertEquals(0, igs.size());

        // the alarm states of the shelf's cards: the card's, no alarms
        FSRootData shelf = new FSRootData();
        shelf.setHandle(new ShelfHandle(1, 1, new MALC23DeviceHandle(regionHandle(850), 1, id)));
        FilterRequestElement states = new FilterRequestElement(shelf, new BaseFilter("Card_AlarmState"));
        states.setRequestingServiceType("FS");
        states.setRequestedServiceType("FS");
        CommonRequest fsList = new CommonRequest((byte) 94, session);
        fsList.setRequestingServiceType("FaultService");
        fsList.addCommonRequestElement(states);
        FaultService fs = ((FaultServiceHome) InProcessServer.lookup("FaultService")).create();
        CommonResponse cards = (CommonResponse) fs.list(fsList);
        assertEquals(cards.toString(), 1, cards.size());
        FSCardAlarmStateData state = (FSCardAlarmStateData) cards.getCommonResponseElement(0).getData();
        assertEquals(3, ((EntityHandle) state.getHandle()).getParentHandle().getHandleId());
        assertEquals(0, state.getCriticalCounter().getCurrentValue());
    }

    @Test
    public void transactionCommitsAndRollsBack() throws Exception {
        long tx = cs.beginTransaction();
        assertTrue(tx != 0);
        assertEquals(1, cs.add(request((byte) 90, true, region(840, "Tx-1")), tx).getOverallStatus().getStatus());
        assertEquals(1, cs.add(request((byte) 90, true, region(841, "Tx-2")), tx).getOverallStatus().getStatus());
        cs.commitTransaction(tx);
        assertEquals("Tx-2", stored(cs.get(request((byte) 93, true, region(841, "")))).getName().getCurrentValue());

        tx = cs.beginTransaction();
        CSRegionData r = stored(cs.get(request((byte) 93, true, region(840, "")), tx));
        r.setRegionName("Tx-1b");
        assertEquals(1, cs.modify(request((byte) 91, true, r), tx).getOverallStatus().getStatus());
        assertEquals(1, cs.delete(request((byte) 92, true, region(841, "")), tx).getOverallStatus().getStatus());
        cs.rollbackTransaction(tx);
        assertEquals("Tx-1", stored(cs.get(request((byte) 93, true, region(840, "")))).getName().getCurrentValue());
        assertEquals(1, cs.get(request((byte) 93, true, region(841, ""))).getOverallStatus().getStatus());
    }
}
