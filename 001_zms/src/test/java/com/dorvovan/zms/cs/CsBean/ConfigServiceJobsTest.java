package com.dorvovan.zms.cs.CsBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dorvovan.zms.ads.AdsData.SessionData;
import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.filters.CustomQueryFilter;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.BridgeLogicalHandle;
import com.dorvovan.zms.common.handles.BridgePathHandle;
import com.dorvovan.zms.common.handles.BulkBridgeCfgHandle;
import com.dorvovan.zms.cs.CsData.CSBridgeCfgData;
import com.dorvovan.zms.cs.CsData.CSBridgeCfgGroupData;
import com.dorvovan.zms.cs.CsData.CSBulkBridgeCfgData;
import com.dorvovan.zms.common.handles.T1Oc12GigEUplinkCardHandle;
import com.dorvovan.zms.common.handles.OC3MultiModeCardHandle;
import com.dorvovan.zms.common.handles.SonetOC3PhysicalHandle;
import com.dorvovan.zms.cs.CsData.CSSonetOC3PhysicalData;
import com.dorvovan.zms.common.handles.SonetOc12PhysicalHandle;
import com.dorvovan.zms.cs.CsData.CSSonetOc12PhysicalData;
import com.dorvovan.zms.cs.CsData.CSSonetPhysicalData;
import com.dorvovan.zms.common.handles.DHCPSubnetHandle;
import com.dorvovan.zms.common.handles.IpHostHandle;
import com.dorvovan.zms.common.handles.IpLogicalHandle;
import com.dorvovan.zms.cs.CsData.CSBridgeLogicalData;
import com.dorvovan.zms.cs.CsData.CSBridgePathData;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSCpeMgrGroupData;
import com.dorvovan.zms.cs.CsData.CST1Oc12GigEUplinkCardData;
import com.dorvovan.zms.cs.CsData.CSDHCPSubnetData;
import com.dorvovan.zms.cs.CsData.CSIpHostData;
import com.dorvovan.zms.cs.CsData.CSEtherPhysicalData;
import com.dorvovan.zms.cs.CsData.CSIpLogicalData;
import com.dorvovan.zms.ds.DsBean.DataService;
import com.dorvovan.zms.ds.DsBean.DataServiceHome;
import com.dorvovan.zms.common.handles.MALC23DeviceHandle;
import com.dorvovan.zms.common.handles.MulticastMapHandle;
import com.dorvovan.zms.cs.CsData.CSMulticastMapData;
import com.dorvovan.zms.common.handles.NTPConfigHandle;
import com.dorvovan.zms.common.handles.BulkStatsConfigHandle;
import com.dorvovan.zms.cs.CsData.CSNTPConfigData;
import com.dorvovan.zms.cs.CsData.CSBulkStatsConfigData;
import com.dorvovan.zms.common.handles.BulkStatsCollectionHandle;
import com.dorvovan.zms.cs.CsData.CSBulkStatsCollectionData;
import com.dorvovan.zms.common.handles.Pots24PortCardHandle;
import com.dorvovan.zms.common.handles.RegionHandle;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.SipDialPlanHandle;
import com.dorvovan.zms.common.handles.SubscriberHandle;
import com.dorvovan.zms.common.handles.SubscriberPortHandle;
import com.dorvovan.zms.common.handles.TemplateHandle;
import com.dorvovan.zms.common.handles.VoipServerHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.common.startup.InProcessServer;
import com.dorvovan.zms.cs.CsData.CSMALC23DeviceData;
import com.dorvovan.zms.cs.CsData.CSPots24PortCardData;
import com.dorvovan.zms.cs.CsData.CSPotsPhysicalData;
import com.dorvovan.zms.cs.CsData.CSPotsFxsConfigData;
import com.dorvovan.zms.common.handles.PotsFxsConfigHandle;
import com.dorvovan.zms.common.handles.PotsPhysicalHandle;
import com.dorvovan.zms.cs.CsData.CSRegionData;
import com.dorvovan.zms.cs.CsData.CSRootData;
import com.dorvovan.zms.cs.CsData.CSSipDialPlanData;
import com.dorvovan.zms.cs.CsData.CSBulkVcCrossConnData;
import com.dorvovan.zms.cs.CsData.CSATMVcCrossConnData;
import com.dorvovan.zms.cs.CsData.CSOtherVclAtmEndPointData;
import com.dorvovan.zms.common.handles.OtherVclAtmEndPointHandle;
import com.dorvovan.zms.common.handles.ATMLogicalHandle;
import com.dorvovan.zms.common.handles.BulkCrossConnHandle;
import com.dorvovan.zms.cs.CsData.CSTemplateData;
import com.dorvovan.zms.cs.CsData.CSVoipServerData;
import com.dorvovan.zms.fm.fs.FsBean.FaultService;
import com.dorvovan.zms.fm.fs.FsBean.FaultServiceHome;
import com.dorvovan.zms.fm.fs.FsData.FSCardAlarmStateData;
import com.dorvovan.zms.fm.fs.FsData.FSRootData;
import com.dorvovan.zms.cs.CsData.CSSubscriberData;
import com.dorvovan.zms.cs.CsData.CSUnknownDeviceTypeData;
import com.dorvovan.zms.common.handles.UnknownDeviceTypeHandle;
import com.dorvovan.zms.cs.CsData.CSSubscriberPortData;
import com.dorvovan.zms.cs.CsData.CSXdslPhysicalData;
import com.dorvovan.zms.common.handles.ATMTrafficDescHandle;
import com.dorvovan.zms.common.handles.BridgeInterfaceHandle;
import com.dorvovan.zms.cs.CsData.CSATMTrafficDescData;
import com.dorvovan.zms.cs.CsData.CSAal5VclAtmEndPointData;
import com.dorvovan.zms.cs.CsData.CSATMLogicalData;
import com.dorvovan.zms.cs.CsData.CSBridgeInterfaceData;
import com.dorvovan.zms.cs.CsData.CSIpInterfaceData;
import com.dorvovan.zms.common.handles.IpInterfaceHandle;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;
import com.dorvovan.zms.cs.CsProv.components.ip.entity.IpEntity;
import com.dorvovan.zms.cs.CsProv.components.ip.validator.IpOetherValidator;
import com.dorvovan.zms.cs.CsProv.exceptions.ValidationException;
import devicesim.DeviceSimulator;

import java.util.Vector;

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
    /** the stand-in of the seeded device-1, at an address of its own */
    private static DeviceSimulator device1;

    @BeforeClass
    public static void connect() throws Exception {
        device = new DeviceSimulator(DeviceSimulator.DEFAULT_DATA);
        device.start(161);
        device1 = new DeviceSimulator(DeviceSimulator.DEFAULT_DATA);
        device1.start("127.0.0.10", 161);
        session = InProcessServer.start();
        cs = ((ConfigServiceHome) InProcessServer.lookup("ConfigService")).create();
    }

    @AfterClass
    public static void stopDevice() throws Exception {
        device.stop();
        device1.stop();
    }

    private static CommonRequest request(byte type, boolean offline, BaseData data) {
        return InProcessServer.request(session, type, offline, data);
    }

    /** a list request (type 94, offline) of the objects under parent that the filter names */
    private static CommonRequest listRequest(BaseData parent, BaseFilter filter) {
        CommonRequest list = request(ZMSRequestTypes.LIST, true, parent);
        ((FilterRequestElement) list.getCommonRequestElement(0)).setFilter(filter);
        return list;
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
        return new CSMALC23DeviceData(new MALC23DeviceHandle(regionHandle(regionId), 1, id));
    }

    private static CSRegionData stored(BaseResponse rsp) {
        return (CSRegionData) rsp.getResponseElement(0).getObject();
    }

    @Test
    public void regionAddGetModifyListDelete() throws Exception {
        assertEquals(1, cs.add(request(ZMSRequestTypes.ADD, true, region(810, "East"))).getOverallStatus().getStatus());
        assertEquals(1, cs.add(request(ZMSRequestTypes.ADD, true, region(811, "North"))).getOverallStatus().getStatus());

        CSRegionData east = stored(cs.get(request(ZMSRequestTypes.GET, true, region(810, ""))));
        assertEquals("East", east.getName().getCurrentValue());
        east.setRegionName("East-1");
        BaseResponse rsp = cs.modify(request(ZMSRequestTypes.MODIFY, true, east));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        assertEquals("East-1", stored(cs.get(request(ZMSRequestTypes.GET, true, region(810, "")))).getName().getCurrentValue());

        CommonRequest list = listRequest(new CSRootData(new RootHandle(1, 0, null)), new BaseFilter("Region"));
        String listed = cs.list(list).toString();
        assertTrue(listed, listed.contains("East-1") && listed.contains("North"));

        assertEquals(1, cs.delete(request(ZMSRequestTypes.DELETE, true, region(811, ""))).getOverallStatus().getStatus());
        assertEquals(2, cs.get(request(ZMSRequestTypes.GET, true, region(811, ""))).getOverallStatus().getStatus());
    }

    @Test
    public void deviceAddSetsTheDeviceAndModifyAndDelete() throws Exception {
        cs.add(request(ZMSRequestTypes.ADD, true, region(820, "West")));
        CSMALC23DeviceData dev = malc(820, 0);
        dev.createAllAttributes();
        dev.setName("malc-1");
        dev.setDeviceIP("127.0.0.1");
        dev.setPrefCommName("public");
        dev.setZmsIPAddress("127.0.0.1");
        BaseResponse rsp = cs.add(request(ZMSRequestTypes.ADD, false, dev));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        // the device is taken under management by SNMP sets
        assertEquals("1", device.get("1.3.6.1.4.1.5504.3.1.1.0").toString());
        assertEquals("127.0.0.1", device.get("1.3.6.1.4.1.5504.3.1.2.0").toString());
        int id = ((CSMALC23DeviceData) rsp.getResponseElement(0).getObject()).getEntityHandle().getHandleId();

        BaseResponse g = cs.get(request(ZMSRequestTypes.GET, true, malc(820, id)));
        CSMALC23DeviceData got = (CSMALC23DeviceData) g.getResponseElement(0).getObject();
        assertEquals(g.toString(), 1, g.getOverallStatus().getStatus());
        assertEquals("malc-1", got.getName().getCurrentValue());
        got.setSysContact("noc@west");
        rsp = cs.modify(request(ZMSRequestTypes.MODIFY, false, got));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        assertEquals("noc@west", device.get("1.3.6.1.2.1.1.4.0").toString());

        // a value outside the metadata range is refused before the database or the device
        got = (CSMALC23DeviceData) cs.get(request(ZMSRequestTypes.GET, true, malc(820, id))).getResponseElement(0).getObject();
        got.setBgColor(20000000);
        rsp = cs.modify(request(ZMSRequestTypes.MODIFY, false, got));
        assertEquals(2, rsp.getOverallStatus().getStatus());

        rsp = cs.delete(request(ZMSRequestTypes.DELETE, true, malc(820, id)));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        assertEquals(2, cs.get(request(ZMSRequestTypes.GET, true, malc(820, id))).getOverallStatus().getStatus());
    }

    /** a device add makes the server's trap destination row on the device (by the ZMS address); the device delete destroys it */
    @Test
    public void deviceAddAndDeleteMakeAndDestroyItsTrapDestination() throws Exception {
        int id = addDevice(860, "malc-traps");
        assertEquals("public", device.get("1.3.6.1.4.1.5504.3.15.1.1.2.127.0.0.1").toString());
        BaseResponse rsp = cs.delete(request(ZMSRequestTypes.DELETE, false, malc(860, id)));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        assertEquals(null, device.get("1.3.6.1.4.1.5504.3.15.1.1.2.127.0.0.1"));
    }

    /** The tree's Add Region and Modify send online requests: no device behind a region, but the add reads its Instance_Attr row. */
    @Test
    public void regionAddAndModifyOnlineAsTheTreeSendsThem() throws Exception {
        BaseResponse rsp = cs.add(request(ZMSRequestTypes.ADD, false, region(812, "Online")));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        CSRegionData r = stored(cs.get(request(ZMSRequestTypes.GET, true, region(812, ""))));
        r.setRegionName("Online-1");
        rsp = cs.modify(request(ZMSRequestTypes.MODIFY, false, r));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        assertEquals("Online-1", stored(cs.get(request(ZMSRequestTypes.GET, true, region(812, "")))).getName().getCurrentValue());
    }

    /** The tree's Add Device gives only the address: the type (its default template) and the name (sysName) come from the device. */
    @Test
    public void deviceAddedByAddressTakesItsTypeAndNameFromTheDevice() throws Exception {
        cs.add(request(ZMSRequestTypes.ADD, true, region(830, "South")));
        DeviceSimulator second = new DeviceSimulator(DeviceSimulator.DEFAULT_DATA);
        second.start("127.0.0.2", 161);
        try {
            CSUnknownDeviceTypeData dev = new CSUnknownDeviceTypeData(new UnknownDeviceTypeHandle(regionHandle(830)));
            dev.createAllAttributes();
            dev.setDeviceIP("127.0.0.2");
            dev.setPrefCommName("public");
            dev.setZmsServerIP("127.0.0.1");
            BaseResponse rsp = cs.add(request(ZMSRequestTypes.ADD, false, dev));
            BaseData added = (BaseData) rsp.getResponseElement(0).getObject();
            assertTrue(rsp.toString(), added instanceof CSMALC23DeviceData);
            assertEquals("device-1", ((CSMALC23DeviceData) added).getName().getCurrentValue());
            assertEquals("127.0.0.2", ((CSMALC23DeviceData) added).getDeviceIP().getCurrentValue());
        } finally {
            second.stop();
        }
    }

    /** The add's check of the device's active card: its processor usage above the threshold (CSS 90) comes back as the status tags the Add Device dialog warns with. */
    @Test
    public void deviceAddReportsAProcessorUsageAboveTheThreshold() throws Exception {
        cs.add(request(ZMSRequestTypes.ADD, true, region(831, "Busy")));
        java.io.File oids = java.io.File.createTempFile("busy", ".oids");
        oids.deleteOnExit();
        String seed = new String(getClass().getClassLoader().getResourceAsStream(DeviceSimulator.DEFAULT_DATA).readAllBytes(), "UTF-8");
        java.nio.file.Files.write(oids.toPath(), seed.replace("1.3.6.1.4.1.5504.3.2.2.1.5.1.1 i 20", "1.3.6.1.4.1.5504.3.2.2.1.5.1.1 i 95").getBytes("UTF-8"));
        DeviceSimulator busy = new DeviceSimulator(oids.getPath());
        busy.start("127.0.0.3", 161);
        try {
            CSUnknownDeviceTypeData dev = new CSUnknownDeviceTypeData(new UnknownDeviceTypeHandle(regionHandle(831)));
            dev.createAllAttributes();
            dev.setDeviceIP("127.0.0.3");
            dev.setPrefCommName("public");
            dev.setZmsServerIP("127.0.0.1");
            BaseResponse rsp = cs.add(request(ZMSRequestTypes.ADD, false, dev));
            assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
            assertEquals(new Vector(java.util.Arrays.asList(90, 95)), rsp.getOverallStatus().getTagList());
        } finally {
            busy.stop();
        }
    }

    private static CSSubscriberData subscriber(int id, String name) {
        CSSubscriberData data = new CSSubscriberData(new SubscriberHandle(1, id, new RootHandle()));
        data.createAllAttributes();
        data.setName(name);
        data.setCpeType(2);
        data.setMaxAllowedLineRate(56000);
        data.setMaxCapableLineRate(190000);
        data.setCity("Boston");
        return data;
    }

    /** a subscriber as the subscriber dialog sends it: no subscriber ports yet */
    private static CommonRequest subscriberRequest(byte type, CSSubscriberData data) {
        CommonRequest req = request(type, true, data);
        req.getCommonRequestElement(0).setChildList(new Vector());
        return req;
    }

    @Test
    public void subscriberAddGetModifyListDelete() throws Exception {
        BaseResponse rsp = cs.add(subscriberRequest(ZMSRequestTypes.ADD, subscriber(0, "Alice")));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        int alice = ((CSSubscriberData) rsp.getResponseElement(0).getObject()).getEntityHandle().getHandleId();
        rsp = cs.add(subscriberRequest(ZMSRequestTypes.ADD, subscriber(0, "Bob")));
        int bob = ((CSSubscriberData) rsp.getResponseElement(0).getObject()).getEntityHandle().getHandleId();

        BaseResponse g = cs.get(request(ZMSRequestTypes.GET, true, subscriber(alice, "")));
        CSSubscriberData got = (CSSubscriberData) g.getResponseElement(0).getObject();
        assertEquals(g.toString(), "Alice", got.getName().getCurrentValue());
        got.setCity("Salem");
        rsp = cs.modify(subscriberRequest(ZMSRequestTypes.MODIFY, got));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        got = (CSSubscriberData) cs.get(request(ZMSRequestTypes.GET, true, subscriber(alice, ""))).getResponseElement(0).getObject();
        assertEquals("Salem", got.getCity().getCurrentValue());

        CommonRequest list = listRequest(new CSRootData(new RootHandle(1, 0, null)), new BaseFilter("Subscriber"));
        String listed = cs.list(list).toString();
        assertTrue(listed, listed.contains("Alice") && listed.contains("Bob"));

        // the line rate rule of the subscriber, and a CPE type outside its metadata range
        got.setMaxAllowedLineRate(200000);
        assertEquals(2, cs.modify(subscriberRequest(ZMSRequestTypes.MODIFY, got)).getOverallStatus().getStatus());
        got.setMaxAllowedLineRate(56000);
        got.setCpeType(9);
        assertEquals(2, cs.modify(subscriberRequest(ZMSRequestTypes.MODIFY, got)).getOverallStatus().getStatus());

        CSSubscriberData b = (CSSubscriberData) cs.get(request(ZMSRequestTypes.GET, true, subscriber(bob, ""))).getResponseElement(0).getObject();
        rsp = cs.delete(subscriberRequest(ZMSRequestTypes.DELETE, b));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        assertEquals(2, cs.get(request(ZMSRequestTypes.GET, true, subscriber(bob, ""))).getOverallStatus().getStatus());
    }

    private static CSPots24PortCardData card(int regionId, int deviceId, int slot) {
        MALC23DeviceHandle dev = new MALC23DeviceHandle(regionHandle(regionId), 1, deviceId);
        return new CSPots24PortCardData(new Pots24PortCardHandle(new ShelfHandle(1, 1, dev), 1, slot));
    }

    private static int addDevice(int regionId, String name) throws Exception {
        cs.add(request(ZMSRequestTypes.ADD, true, region(regionId, "R" + regionId)));
        CSMALC23DeviceData dev = malc(regionId, 0);
        dev.createAllAttributes();
        dev.setName(name);
        dev.setDeviceIP("127.0.0.1");
        dev.setPrefCommName("public");
        dev.setZmsIPAddress("127.0.0.1");
        BaseResponse rsp = cs.add(request(ZMSRequestTypes.ADD, false, dev));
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
            BaseResponse rsp = cs.add(request(ZMSRequestTypes.ADD, false, c));
            assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
            // the card profile row is made on the device
            assertEquals("malcpots.bin", device.get("1.3.6.1.4.1.5504.3.2.5.1.1.1." + slot).toString());
        }
        BaseResponse g = cs.get(request(ZMSRequestTypes.GET, true, card(830, id, 3)));
        assertEquals(g.toString(), 1, g.getOverallStatus().getStatus());
        CSPots24PortCardData got = (CSPots24PortCardData) g.getResponseElement(0).getObject();
        assertEquals("pots-3", got.getName().getCurrentValue());
        got.setAdminStatus(2);
        BaseResponse rsp = cs.modify(request(ZMSRequestTypes.MODIFY, false, got));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        assertEquals("2", device.get("1.3.6.1.4.1.5504.3.2.5.1.3.1.3").toString());

        // its line type within the metadata range goes to the device, one outside it is refused
        got = (CSPots24PortCardData) cs.get(request(ZMSRequestTypes.GET, true, card(830, id, 3))).getResponseElement(0).getObject();
        got.setCardLineType(2);
        rsp = cs.modify(request(ZMSRequestTypes.MODIFY, false, got));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        assertEquals("2", device.get("1.3.6.1.4.1.5504.3.2.5.1.2.1.3").toString());
        got = (CSPots24PortCardData) cs.get(request(ZMSRequestTypes.GET, true, card(830, id, 3))).getResponseElement(0).getObject();
        got.setCardLineType(99);
        assertEquals(2, cs.modify(request(ZMSRequestTypes.MODIFY, false, got)).getOverallStatus().getStatus());
        assertEquals("2", device.get("1.3.6.1.4.1.5504.3.2.5.1.2.1.3").toString());

        // a port the device holds down (402) keeps its own admin state when the ports are synced
        CSMALC23DeviceData at = malc(830, id);
        at.createAllAttributes();
        at.setDeviceIP("127.0.0.1");
        at.setPrefCommName("public");
        CSBLOper.performSnmpSet(at, "ifAdminStatus.402", "2");

        // card 4 comes up on the device: the monitoring service marks it inserted (as MSUtil.updateCardData
        // sends it), and its ports are added with the ifIndex the device gave each
        CSPots24PortCardData up = (CSPots24PortCardData) cs.get(request(ZMSRequestTypes.GET, true, card(830, id, 4))).getResponseElement(0).getObject();
        up.getCardInserted().setOldValue(2);
        up.getCardInserted().setCurrentValue(1);
        up.setAdminStatus(1);
        CommonRequest inserted = request(ZMSRequestTypes.MODIFY, true, up);
        inserted.setRequestingServiceType("CSS");
        rsp = cs.modify(inserted);
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());

        // each card came with its 24 ports
        CommonRequest list = listRequest(card(830, id, 4), new BaseFilter("Pots_Physical"));
        BaseResponse ports = cs.list(list);
        assertEquals(ports.toString(), 24, ports.size());
        assertEquals(401, ((CSPotsPhysicalData) ports.getResponseElement(0).getObject()).getIfIndex().getCurrentValue());
        assertEquals(424, ((CSPotsPhysicalData) ports.getResponseElement(23).getObject()).getIfIndex().getCurrentValue());
        assertEquals(1, ((CSPotsPhysicalData) ports.getResponseElement(0).getObject()).getIfAdminStatus().getCurrentValue());
        assertEquals(2, ((CSPotsPhysicalData) ports.getResponseElement(1).getObject()).getIfAdminStatus().getCurrentValue());
        // then a port's admin state goes to the device by its ifIndex
        CSPotsPhysicalData port = (CSPotsPhysicalData) ports.getResponseElement(4).getObject();
        assertEquals(405, port.getIfIndex().getCurrentValue());
        port.setIfAdminStatus(2);
        rsp = cs.modify(request(ZMSRequestTypes.MODIFY, false, port));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        assertEquals("2", device.get("1.3.6.1.2.1.2.2.1.7.405").toString());
        // its name is kept as the interface's alias on the device; an admin state outside the range is refused
        port = (CSPotsPhysicalData) cs.get(request(ZMSRequestTypes.GET, true, port)).getResponseElement(0).getObject();
        assertEquals(2, port.getIfAdminStatus().getCurrentValue());
        port.setName("line 4-5");
        rsp = cs.modify(request(ZMSRequestTypes.MODIFY, false, port));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        assertEquals("line 4-5", device.get("1.3.6.1.2.1.31.1.1.1.18.405").toString());
        port = (CSPotsPhysicalData) cs.get(request(ZMSRequestTypes.GET, true, port)).getResponseElement(0).getObject();
        port.setIfAdminStatus(7);
        assertEquals(2, cs.modify(request(ZMSRequestTypes.MODIFY, false, port)).getOverallStatus().getStatus());
        assertEquals("2", device.get("1.3.6.1.2.1.2.2.1.7.405").toString());

        // the provisioned card is deleted once it is taken down on the device, not before
        rsp = cs.delete(request(ZMSRequestTypes.DELETE, false, card(830, id, 4)));
        assertEquals(rsp.toString(), "CS_CHANGE_CARD_ADMIN_STATUS_TO_MAINT", rsp.getOverallStatus().getErrorName());
        up = (CSPots24PortCardData) cs.get(request(ZMSRequestTypes.GET, true, card(830, id, 4))).getResponseElement(0).getObject();
        up.setAdminStatus(2);
        rsp = cs.modify(request(ZMSRequestTypes.MODIFY, false, up));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        assertEquals("2", device.get("1.3.6.1.4.1.5504.3.2.5.1.3.1.4").toString());
        // nor while a bulk statistics collection of the device names one of its ports
        CSBulkStatsCollectionData stats = new CSBulkStatsCollectionData(new BulkStatsCollectionHandle((MALC23DeviceHandle) malc(830, id).getEntityHandle(), 1, 0));
        stats.createAllAttributes();
        stats.setStatInstance("405");
        stats.setStatEnabled(1);
        stats.getIncludeChildren().setCurrentValue(2);
        rsp = cs.add(request(ZMSRequestTypes.ADD, true, stats));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        stats = (CSBulkStatsCollectionData) rsp.getResponseElement(0).getObject();
        rsp = cs.delete(request(ZMSRequestTypes.DELETE, false, card(830, id, 4)));
        assertEquals(rsp.toString(), "CS_MUST_DELETE_PHYSICAL_BULK_STATS_COLLECTION", rsp.getOverallStatus().getErrorName());
        assertEquals(1, cs.delete(request(ZMSRequestTypes.DELETE, true, stats)).getOverallStatus().getStatus());
        rsp = cs.delete(request(ZMSRequestTypes.DELETE, false, card(830, id, 4)));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        assertEquals(2, cs.get(request(ZMSRequestTypes.GET, true, card(830, id, 4))).getOverallStatus().getStatus());
        assertEquals(1, cs.get(request(ZMSRequestTypes.GET, true, card(830, id, 3))).getOverallStatus().getStatus());
    }

    /**
     * A POTS port's line settings (ZMS-VOICE-MIB dorvovanVaIfCfgTable, by ifIndex): read from the device when its card
     * comes up, and a new impedance set there by the port's modify.
     */
    @Test
    public void potsPortLineSettings() throws Exception {
        int id = addDevice(895, "malc-pots-lines");
        BaseResponse rsp = cs.add(request(ZMSRequestTypes.ADD, false, potsCard(895, id, 4, 1)));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        CSPots24PortCardData up = (CSPots24PortCardData) cs.get(request(ZMSRequestTypes.GET, true, card(895, id, 4))).getResponseElement(0).getObject();
        up.getCardInserted().setOldValue(2);
        up.getCardInserted().setCurrentValue(1);
        CommonRequest inserted = request(ZMSRequestTypes.MODIFY, true, up);
        inserted.setRequestingServiceType("CSS");
        rsp = cs.modify(inserted);
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        CSPotsPhysicalData port = (CSPotsPhysicalData) cs.list(listRequest(card(895, id, 4), new BaseFilter("Pots_Physical"))).getResponseElement(9).getObject();
        assertEquals(410, port.getIfIndex().getCurrentValue());
        assertEquals(2, port.getImpedance().getCurrentValue());
        assertEquals(1, port.getLineType().getCurrentValue());
        assertEquals(10, port.getReceiveTlp().getCurrentValue());
        port.setImpedance(3);
        rsp = cs.modify(request(ZMSRequestTypes.MODIFY, false, port));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        assertEquals("3", device.get("1.3.6.1.4.1.5504.3.50.30.1.1.410").toString());
        PotsFxsConfigHandle fxsH = new PotsFxsConfigHandle(1, port.getEntityHandle().getHandleId(), (PotsPhysicalHandle) port.getEntityHandle());
        rsp = cs.get(request(ZMSRequestTypes.GET, true, new CSPotsFxsConfigData(fxsH)));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        CSPotsFxsConfigData fxs = (CSPotsFxsConfigData) rsp.getResponseElement(0).getObject();
        assertEquals(410, fxs.getIfIndex().getCurrentValue());
        assertEquals(3, fxs.getRingFrequency().getCurrentValue());
        fxs.setSignalType(2);
        rsp = cs.modify(request(ZMSRequestTypes.MODIFY, false, fxs));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        assertEquals("2", device.get("1.3.6.1.4.1.5504.3.50.24.1.1.410").toString());
        up = (CSPots24PortCardData) cs.get(request(ZMSRequestTypes.GET, true, card(895, id, 4))).getResponseElement(0).getObject();
        up.setAdminStatus(2);
        assertEquals(1, cs.modify(request(ZMSRequestTypes.MODIFY, false, up)).getOverallStatus().getStatus());
        rsp = cs.delete(request(ZMSRequestTypes.DELETE, false, card(895, id, 4)));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        rsp = cs.add(request(ZMSRequestTypes.ADD, false, potsCard(895, id, 4, 1)));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        assertEquals("1", device.get("1.3.6.1.4.1.5504.3.2.5.1.3.1.4").toString());
    }

    /** a device delete takes its shelf, cards and ports with it (the keys of their tables) */
    @Test
    public void deviceDeleteTakesItsShelfCardsAndPorts() throws Exception {
        int id = addDevice(860, "malc-gone");
        CSPots24PortCardData c = card(860, id, 3);
        c.createAllAttributes();
        c.setSlotsRequired(1);
        c.setSlotIndex(3);
        c.setCardShelfIndex(1);
        c.setCardSpecificSwFileName("malcpots.bin");
        c.setCardLineType(1);
        c.setAdminStatus(1);
        c.setAtmConfiguration(1);
        c.setCardSwEnable(1);
        BaseResponse rsp = cs.add(request(ZMSRequestTypes.ADD, false, c));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        BaseData[] parents = {malc(860, id), malc(860, id), card(860, id, 3)};
        String[] children = {"IpRoutingDomain", "Shelf", "Pots_Physical"};
        for (int i = 0; i < children.length; i++) {
            assertTrue(children[i], cs.list(listRequest(parents[i], new BaseFilter(children[i]))).size() > 0);
        }
        rsp = cs.delete(request(ZMSRequestTypes.DELETE, false, malc(860, id)));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        for (int i = 0; i < children.length; i++) {
            assertEquals(children[i], 0, cs.list(listRequest(parents[i], new BaseFilter(children[i]))).size());
        }
        assertEquals(2, cs.get(request(ZMSRequestTypes.GET, true, card(860, id, 3))).getOverallStatus().getStatus());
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
        BaseResponse rsp = cs.add(request(ZMSRequestTypes.ADD, false, c));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());

        // the wizard's card templates: among them the built-in POTS card one and the uplink card one (slots 1 and 2)
        CommonRequest list = listRequest(new CSRootData(new RootHandle(1, 0, null)), new BaseFilter("CardTemplate"));
        BaseResponse templates = cs.list(list);
        assertTrue(templates.toString(), templates.size() >= 2);
        String kinds = "";
        for (int i = 0; i < templates.size(); i++) {
            kinds += ((CSTemplateData) templates.getResponseElement(i).getObject()).getEntityData().getClass().getSimpleName() + " ";
        }
        assertTrue(kinds, kinds.contains("CSPots24PortCardData") && kinds.contains("CST1Oc12GigEUplinkCardData"));

        // the device's GR303 interface groups: none
        list = listRequest(malc(850, id), new BaseFilter("Gr303_Ig"));
        BaseResponse igs = cs.list(list);
        assertEquals(igs.toString(), 1, igs.getOverallStatus().getStatus());
        assertEquals(0, igs.size());

        // the alarm states of the shelf's cards: the card's, no alarms
        FSRootData shelf = new FSRootData();
        shelf.setHandle(new ShelfHandle(1, 1, new MALC23DeviceHandle(regionHandle(850), 1, id)));
        FilterRequestElement states = new FilterRequestElement(shelf, new BaseFilter("Card_AlarmState"));
        states.setRequestingServiceType("FS");
        states.setRequestedServiceType("FS");
        CommonRequest fsList = new CommonRequest(ZMSRequestTypes.LIST, session);
        fsList.setRequestingServiceType("FaultService");
        fsList.addCommonRequestElement(states);
        FaultService fs = ((FaultServiceHome) InProcessServer.lookup("FaultService")).create();
        CommonResponse cards = (CommonResponse) fs.list(fsList);
        assertEquals(cards.toString(), 1, cards.size());
        FSCardAlarmStateData state = (FSCardAlarmStateData) cards.getCommonResponseElement(0).getData();
        assertEquals(3, ((EntityHandle) state.getHandle()).getParentHandle().getHandleId());
        assertEquals(0, state.getCriticalCounter().getCurrentValue());
    }

    /** a data service request, as the config sync records what the device reports */
    private static CommonRequest dsRequest(byte type, BaseData data) {
        CommonRequest req = request(type, true, data);
        req.getCommonRequestElement(0).setRequestedServiceType("CS");
        req.getCommonRequestElement(0).setRequestingServiceType("CS");
        return req;
    }

    private static CSBridgeLogicalData bridge(MALC23DeviceHandle dev, int id) {
        return new CSBridgeLogicalData(new BridgeLogicalHandle(1, id, dev));
    }

    /** device 2 of the seed, the line group key of its Ethernet port made once for the bridge jobs */
    private static final MALC23DeviceHandle BRIDGE_DEVICE = new MALC23DeviceHandle(regionHandle(1), 1, 2);
    private static long portLineGroupKey;

    /**
     * The first Ethernet port of the uplink card in slot 1 of device 2 of the seed (the stand-in at
     * 127.0.0.1), with its ifIndex and line group as a config sync records them; the MALC takes its
     * software version from that card (the card list joins the monitoring state of the slots, which the
     * monitoring service records for the devices of the database at its start, see README).
     */
    private static synchronized long ethernetPort() throws Exception {
        if (portLineGroupKey != 0) {
            return portLineGroupKey;
        }
        CST1Oc12GigEUplinkCardData card = new CST1Oc12GigEUplinkCardData(new T1Oc12GigEUplinkCardHandle(new ShelfHandle(1, 1, BRIDGE_DEVICE), 1, 1));
        BaseResponse rsp = cs.get(request(ZMSRequestTypes.GET, true, card));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        card = (CST1Oc12GigEUplinkCardData) rsp.getResponseElement(0).getObject();
        assertEquals("Release 1.13.2", card.getSwRunningVersion().getCurrentValue());
        CommonRequest list = listRequest(card, new BaseFilter("Ether_Physical"));
        BaseResponse ports = cs.list(list);
        assertEquals(ports.toString(), 2, ports.size());
        CSEtherPhysicalData port = (CSEtherPhysicalData) ports.getResponseElement(0).getObject();
        assertEquals(101, port.getIfIndex().getCurrentValue());
        assertEquals(201, port.getLineGroupId().getCurrentValue());
        portLineGroupKey = port.getLineGroupKey().getCurrentValue();
        return portLineGroupKey;
    }

    /**
     * The uplink cards of device 2 as the client's device dialogs ask for them (cards in slot 1 or 2) to
     * learn the MALC's software version: the seeded uplink card, admin up, with the version the device runs.
     */
    @Test
    public void theSwVersionOfAMalcIsItsUplinkCards() throws Exception {
        BaseFilter uplinks = new BaseFilter("Card");
        uplinks.setQueryElement("slotIndex", "1", "\t");
        uplinks.setQueryElement("slotIndex", "2", "\t");
        BaseResponse cards = cs.list(listRequest(new CSMALC23DeviceData(BRIDGE_DEVICE), uplinks));
        assertEquals(cards.toString(), 1, cards.size());
        CSCardData uplink = (CSCardData) cards.getResponseElement(0).getObject();
        assertTrue(uplink.toString(), uplink instanceof CST1Oc12GigEUplinkCardData);
        assertEquals(1, uplink.getSlotIndex().getCurrentValue());
        assertEquals(1, uplink.getAdminStatus().getCurrentValue());
        assertEquals(device.get("1.3.6.1.4.1.5504.3.2.2.1.4.1.1").toString(), uplink.getSwRunningVersion().getCurrentValue());
        // a device with no card in those slots has none to give its version
        int id = addDevice(870, "malc-no-uplink");
        assertEquals(0, cs.list(listRequest(malc(870, id), uplinks)).size());
    }

    /** the uplink card of a MALC as the Add Card wizard adds it from its template in slot 1, once with a line type out of range */
    @Test
    public void uplinkCardFromItsTemplate() throws Exception {
        int id = addDevice(880, "malc-uplink");
        BaseResponse templates = cs.list(listRequest(new CSRootData(new RootHandle(1, 0, null)), new BaseFilter("CardTemplate")));
        CST1Oc12GigEUplinkCardData card = null;
        for (int i = 0; i < templates.size(); i++) {
            BaseData data = ((CSTemplateData) templates.getResponseElement(i).getObject()).getEntityData();
            if (data instanceof CST1Oc12GigEUplinkCardData) {
                card = (CST1Oc12GigEUplinkCardData) data;
            }
        }
        card.setHandle(new T1Oc12GigEUplinkCardHandle(new ShelfHandle(1, 1, new MALC23DeviceHandle(regionHandle(880), 1, id)), 1, 1));
        card.setName("uplink-1");
        card.setSlotIndex(1);
        card.setCardLineType(99);
        BaseResponse rsp = cs.add(request(ZMSRequestTypes.ADD, false, card));
        assertEquals(rsp.toString(), 2, rsp.getOverallStatus().getStatus());
        card.setCardLineType(1);
        rsp = cs.add(request(ZMSRequestTypes.ADD, false, card));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        assertEquals("malcuplink.bin", device.get("1.3.6.1.4.1.5504.3.2.5.1.1.1.1").toString());
        // its ports, as the card adapter makes them: 8 T1, an OC12, 2 Ethernet and an RS232 port
        card = (CST1Oc12GigEUplinkCardData) cs.get(request(ZMSRequestTypes.GET, true, card)).getResponseElement(0).getObject();
        assertEquals(8, cs.list(listRequest(card, new BaseFilter("T1_Physical"))).size());
        assertEquals(2, cs.list(listRequest(card, new BaseFilter("Ether_Physical"))).size());
        assertEquals(1, cs.list(listRequest(card, new BaseFilter("RS232_Physical"))).size());
    }

    @Test
    public void bridgeOnAnEthernetPort() throws Exception {
        MALC23DeviceHandle dev = BRIDGE_DEVICE;
        long lgKey = ethernetPort();
        // a downlink bridge on the port, as the bridge dialog sends it
        CSBridgeLogicalData b = bridge(dev, 0);
        b.createAllAttributes();
        b.setLineGroupId(201);
        b.setLineGroupKey(lgKey);
        b.setIfIndex(101);
        b.setIfAdminStatus(1);
        b.setBridgeType(2);
        b.setVlanId(100);
        b.setStripInsert(1);
        BaseResponse rsp = cs.add(request(ZMSRequestTypes.ADD, false, b));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        b = (CSBridgeLogicalData) rsp.getResponseElement(0).getObject();
        int ifIndex = b.getIfIndex().getCurrentValue();
        assertEquals("1", device.get("1.3.6.1.4.1.5504.3.4.2.1.18." + ifIndex).toString());
        assertEquals("100", device.get("1.3.6.1.4.1.5504.3.4.2.1.5." + ifIndex).toString());
        int bridgeId = b.getEntityHandle().getHandleId();

        BaseResponse g = cs.get(request(ZMSRequestTypes.GET, true, bridge(dev, bridgeId)));
        assertEquals(g.toString(), 1, g.getOverallStatus().getStatus());
        CSBridgeLogicalData got = (CSBridgeLogicalData) g.getResponseElement(0).getObject();
        got.setVlanId(200);
        rsp = cs.modify(request(ZMSRequestTypes.MODIFY, false, got));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        assertEquals("200", device.get("1.3.6.1.4.1.5504.3.4.2.1.5." + ifIndex).toString());

        CommonRequest list = listRequest(new CSMALC23DeviceData(dev), new BaseFilter("Bridge_Logical"));
        BaseResponse bridges = cs.list(list);
        assertEquals(bridges.toString(), 1, bridges.size());

        // a static MAC address on the bridge (a bridge path, by the bridge's ifIndex), made and removed
        CSBridgePathData path = new CSBridgePathData(new BridgePathHandle(1, 0, dev));
        path.createAllAttributes();
        path.setBridgeIfIndex(ifIndex);
        path.setPathType(1);
        path.setVlanId(200);
        path.setIpOrMacAddr("00:01:02:03:04:05");
        path.setUnicastAging(300);
        path.setIgmpCustomIP("0.0.0.0");
        rsp = cs.add(request(ZMSRequestTypes.ADD, false, path));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        String pathRow = "1.3.6.1.4.1.5504.3.4.3.1.4." + ifIndex + ".1.200.0.1.2.3.4.5.0";
        assertEquals("1", device.get(pathRow).toString());
        path = (CSBridgePathData) rsp.getResponseElement(0).getObject();
        // a default path (type 3) beside it on the same bridge, VLAN and SLAN; a second default path is refused
        CSBridgePathData def = new CSBridgePathData(new BridgePathHandle(1, 0, dev));
        def.createAllAttributes();
        def.setBridgeIfIndex(ifIndex);
        def.setPathType(3);
        def.setVlanId(200);
        def.setIpOrMacAddr(null);
        def.setUnicastAging(300);
        def.setIgmpCustomIP("0.0.0.0");
        BaseResponse defRsp = cs.add(request(ZMSRequestTypes.ADD, false, def));
        assertEquals(defRsp.toString(), 1, defRsp.getOverallStatus().getStatus());
        assertEquals(2, cs.add(request(ZMSRequestTypes.ADD, false, def)).getOverallStatus().getStatus());
        defRsp = cs.delete(request(ZMSRequestTypes.DELETE, false, (CSBridgePathData) defRsp.getResponseElement(0).getObject()));
        assertEquals(defRsp.toString(), 1, defRsp.getOverallStatus().getStatus());
        rsp = cs.delete(request(ZMSRequestTypes.DELETE, false, path));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        assertEquals(null, device.get(pathRow));

        got = (CSBridgeLogicalData) cs.get(request(ZMSRequestTypes.GET, true, bridge(dev, bridgeId))).getResponseElement(0).getObject();
        rsp = cs.delete(request(ZMSRequestTypes.DELETE, false, got));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        assertEquals(null, device.get("1.3.6.1.4.1.5504.3.4.2.1.18." + ifIndex));
        assertEquals(2, cs.get(request(ZMSRequestTypes.GET, true, bridge(dev, bridgeId))).getOverallStatus().getStatus());
    }


    /** a packet rule group with one member of it (a new group when groupIndex is 0), as the Vlan Bridging dialog sends it */
    private static CSBulkBridgeCfgData packetRule(String group, int groupIndex, int memberIndex, int cfgType, String value) {
        CSBulkBridgeCfgData bulk = new CSBulkBridgeCfgData(new BulkBridgeCfgHandle(BRIDGE_DEVICE, 1, 0));
        bulk.setNewGroup(groupIndex == 0);
        bulk.getCfgGroup().setName(group);
        if (groupIndex != 0) {
            bulk.getCfgGroup().setGroupIndex(groupIndex);
            bulk.getCfg().setMemberIndex(memberIndex);
        }
        CSBridgeCfgData cfg = bulk.getCfg();
        cfg.setCfgType(cfgType);
        cfg.setCfgValue(value);
        cfg.setPacketRule2Value("");
        cfg.setPacketRule3Value("");
        cfg.setPacketRule4Value("");
        cfg.setPacketRule5Value("");
        return bulk;
    }

    private static CSTemplateData template(String type, String name, com.dorvovan.zms.cs.CsData.CSEntityData values) {
        CSTemplateData t = new CSTemplateData();
        t.createAllAttributes();
        t.setHandle(new TemplateHandle(type, 0, 0));
        t.setEntityData(values);
        t.setTemplateName(name);
        t.setDescription(name);
        t.setTemplateCategory(2);
        return t;
    }

    /** the first object of the response of that class (a bulk add answers the request, the group and the member) */
    private static Object element(BaseResponse rsp, Class<?> type) {
        for (int i = 0; i < rsp.size(); i++) {
            if (type.isInstance(rsp.getResponseElement(i).getObject())) {
                return rsp.getResponseElement(i).getObject();
            }
        }
        return null;
    }

    /**
     * The Vlan Bridging dialog's packet rule groups of device 2 (the stand-in): two groups, each added
     * with its first member at the device's next indexes, a member and its group's name modified, a
     * rename to a name in use or to none refused, member and group templates (a member template's cfg type
     * out of its range refused), and a group deleted with its member.
     */
    @Test
    public void packetRuleGroupsOfADevice() throws Exception {
        BaseResponse rsp = cs.add(request(ZMSRequestTypes.ADD, false, packetRule("filters-a", 0, 0, 97, "1")));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        int a = ((CSBridgeCfgGroupData) element(rsp, CSBridgeCfgGroupData.class)).getGroupIndex().getCurrentValue();
        CSBridgeCfgData member = (CSBridgeCfgData) element(rsp, CSBridgeCfgData.class);
        String row = "1.3.6.1.4.1.5504.3.4.6.1.8." + a + "." + member.getMemberIndex().getCurrentValue();
        assertEquals("1", device.get(row).toString());
        rsp = cs.add(request(ZMSRequestTypes.ADD, false, packetRule("filters-b", 0, 0, 100, "2000")));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        int b = ((CSBridgeCfgGroupData) element(rsp, CSBridgeCfgGroupData.class)).getGroupIndex().getCurrentValue();
        assertTrue(a + " " + b, b > a);

        CommonRequest list = listRequest(new CSMALC23DeviceData(BRIDGE_DEVICE), new BaseFilter("BridgeCfgGroup"));
        assertEquals(2, cs.list(list).size());

        rsp = cs.modify(request(ZMSRequestTypes.MODIFY, false, packetRule("filters-a1", a, member.getMemberIndex().getCurrentValue(), 97, "2")));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        assertEquals("2", device.get("1.3.6.1.4.1.5504.3.4.6.1.3." + a + "." + member.getMemberIndex().getCurrentValue()).toString());
        String listed = cs.list(list).toString();
        assertTrue(listed, listed.contains("filters-a1") && listed.contains("filters-b"));

        // a group renamed to another group's name, or to none, is refused (these BLs check no ranges)
        rsp = cs.modify(request(ZMSRequestTypes.MODIFY, false, packetRule("filters-b", a, member.getMemberIndex().getCurrentValue(), 97, "3")));
        assertEquals("CS_BRIDGE_CONFIG_GROUP_NAME_NOT_UNIQUE_ERROR", rsp.getOverallStatus().getErrorName());
        rsp = cs.modify(request(ZMSRequestTypes.MODIFY, false, packetRule("", a, member.getMemberIndex().getCurrentValue(), 97, "3")));
        assertEquals("CS_BRIDGE_CONFIG_GROUP_NAME_IS_NULL", rsp.getOverallStatus().getErrorName());
        assertEquals("2", device.get("1.3.6.1.4.1.5504.3.4.6.1.3." + a + "." + member.getMemberIndex().getCurrentValue()).toString());

        // member and group templates as the template dialogs send them; a cfg type outside its metadata range is refused
        CSBridgeCfgData rule = new CSBridgeCfgData();
        rule.createAllAttributes();
        rule.setCfgType(45);
        rule.setCfgValue("100");
        rsp = cs.add(request(ZMSRequestTypes.ADD, true, template("BridgeCfgTemplate", "vlan-100", rule)));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        CSBridgeCfgGroupData group = new CSBridgeCfgGroupData();
        group.createAllAttributes();
        group.setMemberTemplates(new String[] {"vlan-100"});
        rsp = cs.add(request(ZMSRequestTypes.ADD, true, template("BridgeCfgGroupTemplate", "vlans", group)));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        rule.setCfgType(200);
        rsp = cs.add(request(ZMSRequestTypes.ADD, true, template("BridgeCfgTemplate", "bad type", rule)));
        assertEquals(2, rsp.getOverallStatus().getStatus());
        assertTrue(rsp.toString(), rsp.toString().contains("cfgType=OperationStatus: Failure, errorName: CS_INVALID_RANGE"));
        assertEquals("The value of cfgType, 200, is out of range (1 to 120)",
                ((OperationStatus) rsp.getResponseElement(0).getErrAttrList().get("cfgType")).getDescription());
        listed = cs.list(listRequest(new CSRootData(new RootHandle(99999, 0, null)), new BaseFilter("BridgeCfgTemplate"))).toString();
        assertTrue(listed, listed.contains("vlan-100") && !listed.contains("bad type"));

        BaseResponse groups = cs.list(list);
        CSBridgeCfgGroupData first = (CSBridgeCfgGroupData) groups.getResponseElement(0).getObject();
        rsp = cs.delete(request(ZMSRequestTypes.DELETE, false, first));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        assertEquals(1, cs.list(list).size());
        assertEquals(null, device.get("1.3.6.1.4.1.5504.3.4.6.1.8." + first.getGroupIndex().getCurrentValue() + ".1"));
    }

    /**
     * A bridge added with a packet rule group template whose one member differs from a group of the
     * device only in packet rule 5 gets a group of its own, not that group.
     */
    @Test
    public void packetRuleGroupTemplateDifferingInRule5() throws Exception {
        long lgKey = ethernetPort();
        BaseResponse rsp = cs.add(request(ZMSRequestTypes.ADD, false, packetRule("rule5-a", 0, 0, 97, "7")));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        int a = ((CSBridgeCfgGroupData) element(rsp, CSBridgeCfgGroupData.class)).getGroupIndex().getCurrentValue();
        CSBridgeCfgData rule = new CSBridgeCfgData();
        rule.createAllAttributes();
        rule.setCfgType(97);
        rule.setCfgValue("7");
        rule.setPacketRule2Value("");
        rule.setPacketRule3Value("");
        rule.setPacketRule4Value("");
        rule.setPacketRule5Value("5");
        rsp = cs.add(request(ZMSRequestTypes.ADD, true, template("BridgeCfgTemplate", "rule5-x", rule)));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        CSBridgeCfgGroupData group = new CSBridgeCfgGroupData();
        group.createAllAttributes();
        group.setMemberTemplates(new String[] {"rule5-x"});
        rsp = cs.add(request(ZMSRequestTypes.ADD, true, template("BridgeCfgGroupTemplate", "rule5-g", group)));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());

        CSBridgeLogicalData b = bridge(BRIDGE_DEVICE, 0);
        b.createAllAttributes();
        b.setLineGroupId(201);
        b.setLineGroupKey(lgKey);
        b.setIfIndex(101);
        b.setIfAdminStatus(1);
        b.setBridgeType(2);
        b.setVlanId(300);
        b.setStripInsert(1);
        b.setGroupTemplate("rule5-g");
        rsp = cs.add(request(ZMSRequestTypes.ADD, false, b));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        b = (CSBridgeLogicalData) rsp.getResponseElement(0).getObject();
        int got = b.getGroupIndex().getCurrentValue();
        assertTrue(a + " " + got, got > 0 && got != a);

        rsp = cs.delete(request(ZMSRequestTypes.DELETE, false, b));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        BaseResponse groups = cs.list(listRequest(new CSMALC23DeviceData(BRIDGE_DEVICE), new BaseFilter("BridgeCfgGroup")));
        for (int i = 0; i < groups.size(); i++) {
            CSBridgeCfgGroupData g = (CSBridgeCfgGroupData) groups.getResponseElement(i).getObject();
            int index = g.getGroupIndex().getCurrentValue();
            if (index == a || index == got) {
                rsp = cs.delete(request(ZMSRequestTypes.DELETE, false, g));
                assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
            }
        }
    }

    /**
     * Template Admin's VC cross-connect templates: two added as the template dialog sends them (a line VCI
     * outside its metadata range refused), listed, one deleted.
     */
    @Test
    public void vcCrossConnectTemplates() throws Exception {
        int[] ids = new int[2];
        for (int i = 0; i < 2; i++) {
            CSBulkVcCrossConnData xc = new CSBulkVcCrossConnData();
            xc.createAllAttributes();
            xc.setAdminStatus(1);
            xc.setAutoCreation(1);
            xc.setLineVpi(0);
            xc.setLineVci(35 + i);
            BaseResponse rsp = cs.add(request(ZMSRequestTypes.ADD, true, template("BulkVcCrossConnTemplate", "xc-" + i, xc)));
            assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
            ids[i] = ((CSTemplateData) rsp.getResponseElement(0).getObject()).getHandle().getHandleId();
        }
        CSBulkVcCrossConnData bad = new CSBulkVcCrossConnData();
        bad.createAllAttributes();
        bad.setAdminStatus(1);
        bad.setAutoCreation(1);
        bad.setLineVci(70000);
        BaseResponse rsp = cs.add(request(ZMSRequestTypes.ADD, true, template("BulkVcCrossConnTemplate", "xc-bad", bad)));
        assertTrue(rsp.toString(), rsp.toString().contains("lineVci=OperationStatus: Failure, errorName: CS_INVALID_RANGE"));
        CommonRequest list = listRequest(new CSRootData(new RootHandle(99999, 0, null)), new BaseFilter("BulkVcCrossConnTemplate"));
        String listed = cs.list(list).toString();
        assertTrue(listed, listed.contains("xc-0") && listed.contains("xc-1") && !listed.contains("xc-bad"));
        CSTemplateData t = template("BulkVcCrossConnTemplate", "", new CSBulkVcCrossConnData());
        t.setHandle(new TemplateHandle("BulkVcCrossConnTemplate", 0, ids[1]));
        assertEquals(1, cs.delete(request(ZMSRequestTypes.DELETE, true, t)).getOverallStatus().getStatus());
        listed = cs.list(list).toString();
        assertTrue(listed, listed.contains("xc-0") && !listed.contains("xc-1"));
    }

    /**
     * a PVC (VPI 0) to cross-connect on the ATM logical of an ADSL port of malc-bridge, as the PVC dialog sends it,
     * then as the cross-connect wizard lists it under its ATM logical
     */
    private static CSOtherVclAtmEndPointData pvc(int atmLogicalId, int ifIndex, int lgId, int vci, int tdIndex) throws Exception {
        ATMLogicalHandle atm = new ATMLogicalHandle(BRIDGE_DEVICE, 1, atmLogicalId);
        CSOtherVclAtmEndPointData vcl = new CSOtherVclAtmEndPointData();
        vcl.createAllAttributes();
        vcl.setHandle(new OtherVclAtmEndPointHandle(atm, 1, 0));
        vcl.setLogicalIfIndex(ifIndex);
        vcl.setLineGroupId(lgId);
        vcl.setVpi(0);
        vcl.setVci(vci);
        vcl.setRxTrafficDescrIndex(tdIndex);
        vcl.setTxTrafficDescrIndex(tdIndex);
        vcl.setAdminStatus(1);
        vcl.setCastType(1);
        vcl.setConnKind(1);
        vcl.setFaultDetectionType(1);
        BaseResponse rsp = cs.add(request(ZMSRequestTypes.ADD, false, vcl));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        BaseFilter byVc = new BaseFilter("OtherVcl_AtmEndPoint");
        byVc.setQueryElement("logicalIfIndex", Integer.toString(ifIndex));
        byVc.setQueryElement("vpi", "0");
        byVc.setQueryElement("vci", Integer.toString(vci));
        CSATMLogicalData parent = new CSATMLogicalData();
        parent.setHandle(atm);
        return (CSOtherVclAtmEndPointData) cs.list(listRequest(parent, byVc)).getResponseElement(0).getObject();
    }

    /**
     * The Configure Cross Connects wizard's add with existing PVCs: a VC cross-connect between a PVC of each
     * ADSL port through CSBulkVcCrossConnBL, a row of the device's atmVcCrossConnectTable, listed back, deleted.
     */
    @Test
    public void vcCrossConnectBetweenTwoPvcs() throws Exception {
        CSATMTrafficDescData td = (CSATMTrafficDescData) cs.add(request(ZMSRequestTypes.ADD, false, trafficDescriptor(0, "ubr-xc", 1000)))
                .getResponseElement(0).getObject();
        int tdIndex = td.getTrafficDescrIndex().getCurrentValue();
        CSOtherVclAtmEndPointData up = pvc(944, 721, 311, 40, tdIndex);
        CSOtherVclAtmEndPointData down = pvc(945, 722, 312, 41, tdIndex);

        CSBulkVcCrossConnData xc = new CSBulkVcCrossConnData(new BulkCrossConnHandle(BRIDGE_DEVICE, 1));
        xc.createAllAttributes();
        xc.setName("xc-40-41");
        xc.setAdminStatus(1);
        xc.setAutoCreation(2);
        xc.setUpstreamPvc(up);
        xc.setDownstreamPvc(down);
        BaseResponse rsp = cs.add(request(ZMSRequestTypes.ADD, false, xc));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        CommonRequest list = listRequest(new CSMALC23DeviceData(BRIDGE_DEVICE), new BaseFilter("ATMVcCrossConn"));
        BaseResponse listed = cs.list(list);
        assertEquals(listed.toString(), 1, listed.size());
        CSATMVcCrossConnData cc = (CSATMVcCrossConnData) listed.getResponseElement(0).getObject();
        assertEquals("xc-40-41", cc.getName().getCurrentValue());
        int index = cc.getIndex().getCurrentValue();
        assertEquals("1", device.get("1.3.6.1.2.1.37.1.11.1.13." + index + ".722.0.41.721.0.40").toString());
        rsp = cs.delete(request(ZMSRequestTypes.DELETE, false, cc));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        assertEquals(null, device.get("1.3.6.1.2.1.37.1.11.1.13." + index + ".722.0.41.721.0.40"));
        assertEquals(0, cs.list(list).size());
        // the PVCs, free again, are deleted
        for (CSOtherVclAtmEndPointData vcl : new CSOtherVclAtmEndPointData[] {up, down}) {
            rsp = cs.delete(request(ZMSRequestTypes.DELETE, false, vcl));
            assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        }
        assertEquals(null, device.get(VCL_ROW + "13.721.0.40"));
        BaseResponse left = cs.list(listRequest(new CSMALC23DeviceData(BRIDGE_DEVICE), new BaseFilter("Vcl_AtmEndPoint")));
        assertEquals(left.toString(), 0, left.size());
        assertEquals(1, cs.delete(request(ZMSRequestTypes.DELETE, false, td)).getOverallStatus().getStatus());
    }

    @Test
    public void aCopiedPvcKeepsItsOwnOamF4Ping() {
        CSOtherVclAtmEndPointData vcl = new CSOtherVclAtmEndPointData();
        vcl.setOamF4Ping(1);
        CSOtherVclAtmEndPointData copy = (CSOtherVclAtmEndPointData) vcl.clone();
        assertEquals(1, copy.getOamF4Ping().getCurrentValue());
        copy.setOamF4Ping(2);  // the copy has its own value
        assertEquals(1, vcl.getOamF4Ping().getCurrentValue());
    }

    /** an IP interface on the Ethernet port, as the IP interface dialog sends it (static address) */
    private static CSIpLogicalData ip(long lgKey, String addr, String bcast, int vlanId) {
        CSIpLogicalData ip = new CSIpLogicalData(new IpLogicalHandle(1, 0, BRIDGE_DEVICE));
        ip.createAllAttributes();
        ip.setLgId(201);
        ip.setLineGroupKey(lgKey);
        ip.setLowerIfIndex(201);
        ip.setIfAdminStatus(1);
        ip.setAddr(addr);
        ip.setNetMask("255.255.255.0");
        ip.setBcastAddr(bcast);
        ip.setIpAddrDynamic(1);
        ip.setVlanId(vlanId);
        return ip;
    }

    private static CSIpLogicalData getIp(int id) throws Exception {
        BaseResponse g = cs.get(request(ZMSRequestTypes.GET, true, new CSIpLogicalData(new IpLogicalHandle(1, id, BRIDGE_DEVICE))));
        assertEquals(g.toString(), 1, g.getOverallStatus().getStatus());
        return (CSIpLogicalData) g.getResponseElement(0).getObject();
    }

    @Test
    public void ipInterfaceOnAnEthernetPort() throws Exception {
        long lgKey = ethernetPort();
        BaseResponse rsp = cs.add(request(ZMSRequestTypes.ADD, false, ip(lgKey, "10.1.1.1", "10.1.1.255", 0)));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        CSIpLogicalData first = (CSIpLogicalData) rsp.getResponseElement(0).getObject();
        int ifIndex = first.getIfIndex().getCurrentValue();
        assertEquals("10.1.1.1", device.get(IP_ROW + "1." + ifIndex).toString());
        assertEquals("1", device.get(IP_ROW + "10." + ifIndex).toString());
        // a DHCP client one on VLAN 20 (deleted through DeleteIpOetherHandler, the static one through DeleteIpOatmHandler)
        CSIpLogicalData dhcp = ip(lgKey, "10.2.2.1", "10.2.2.255", 20);
        dhcp.setIpAddrDynamic(2);
        rsp = cs.add(request(ZMSRequestTypes.ADD, false, dhcp));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        CSIpLogicalData second = (CSIpLogicalData) rsp.getResponseElement(0).getObject();

        CSIpLogicalData got = getIp(first.getEntityHandle().getHandleId());
        assertEquals("10.1.1.1", got.getAddr().getCurrentValue());
        // a VLAN outside the metadata range is refused, the device keeps the interface's
        got.setVlanId(5000);
        rsp = cs.modify(request(ZMSRequestTypes.MODIFY, false, got));
        assertEquals(2, rsp.getOverallStatus().getStatus());
        assertTrue(rsp.toString(), rsp.toString().contains("CS_INVALID_RANGE"));
        assertEquals("0", device.get(IP_ROW + "8." + ifIndex).toString());
        got = getIp(first.getEntityHandle().getHandleId());
        got.setAddr("10.1.1.2");
        rsp = cs.modify(request(ZMSRequestTypes.MODIFY, false, got));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        assertEquals("10.1.1.2", device.get(IP_ROW + "1." + ifIndex).toString());

        CommonRequest list = listRequest(new CSMALC23DeviceData(BRIDGE_DEVICE), new BaseFilter("Ip_Logical"));
        String listed = cs.list(list).toString();
        assertTrue(listed, listed.contains("10.1.1.2") && listed.contains("10.2.2.1"));

        for (CSIpLogicalData ip : new CSIpLogicalData[] {first, second}) {
            got = getIp(ip.getEntityHandle().getHandleId());
            rsp = cs.delete(request(ZMSRequestTypes.DELETE, false, got));
            assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
            assertEquals(null, device.get(IP_ROW + "1." + ip.getIfIndex().getCurrentValue()));
        }
        assertEquals(2, cs.get(request(ZMSRequestTypes.GET, true, new CSIpLogicalData(new IpLogicalHandle(1, first.getEntityHandle().getHandleId(), BRIDGE_DEVICE)))).getOverallStatus().getStatus());
    }

    /** the management IP (the one at the device's own address) may not be given another address */
    @Test
    public void managementIpKeepsItsAddress() throws Exception {
        TransactionOper oper = new TransactionOper(false, session, BRIDGE_DEVICE);
        try {
            CSIpLogicalData ip = ip(0, oper.getNwsConnection().getIpAddress(), "0.0.0.0", 0);
            ip.copyCurrentAttrValuesToOld();
            ip.setAddr("10.9.9.9");
            new IpOetherValidator(new IpEntity(oper, ip), null).modifyValidate();
            fail("the management IP's address was changed");
        } catch (ValidationException e) {
            assertEquals("CS_MANAGE_IP_MODIFY_ERROR", e.getErrorName());
        } finally {
            oper.closeTransaction();
        }
    }

    @Test
    public void floatingIpOfTheDevice() throws Exception {
        ethernetPort();
        // a floating IP (on no port, lower ifIndex 0)
        CSIpLogicalData ip = addFloatingIp("float-1", "172.16.5.1", "172.16.5.255");
        int ifIndex = ip.getIfIndex().getCurrentValue();
        assertEquals("172.16.5.1", device.get(IP_ROW + "1." + ifIndex).toString());
        assertEquals("float-1", device.get(IP_ROW + "4." + ifIndex).toString());
        // its unnumbered reference, at the device's next unnumbered index
        CommonRequest list = listRequest(new CSMALC23DeviceData(BRIDGE_DEVICE), new BaseFilter("UnnumberedIpRef"));
        BaseResponse refs = cs.list(list);
        assertEquals(refs.toString(), 1, refs.size());
        String ref = refs.getResponseElement(0).getObject().toString();
        assertTrue(ref, ref.contains("ipIfIndex=" + ifIndex));
        assertEquals(String.valueOf(ifIndex), device.get("1.3.6.1.4.1.5504.3.10.3.1.1.1").toString());

        BaseResponse rsp = cs.delete(request(ZMSRequestTypes.DELETE, false, getIp(ip.getEntityHandle().getHandleId())));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        assertEquals(null, device.get(IP_ROW + "10." + ifIndex));
        assertEquals(null, device.get("1.3.6.1.4.1.5504.3.10.3.1.2.1"));
        assertEquals(0, cs.list(list).size());
    }

    /** a floating IP of device 2 (on no port), as the Manage Ip dialog's Floating IP tab adds it */
    private static CSIpLogicalData addFloatingIp(String name, String addr, String bcast) throws Exception {
        CSIpLogicalData ip = new CSIpLogicalData(new IpLogicalHandle(1, 0, BRIDGE_DEVICE));
        ip.createAllAttributes();
        ip.setName(name);
        ip.setIfAdminStatus(1);
        ip.setAddr(addr);
        ip.setNetMask("255.255.255.0");
        ip.setBcastAddr(bcast);
        ip.setIpAddrDynamic(1);
        BaseResponse rsp = cs.add(request(ZMSRequestTypes.ADD, false, ip));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        return (CSIpLogicalData) rsp.getResponseElement(0).getObject();
    }

    /** a DHCP server subnet net.0/24 of device 2 handing out net.10 to net.20, as the DHCP subnet dialog adds it */
    private static CSDHCPSubnetData dhcpSubnet(String net, String router, int group) {
        CSDHCPSubnetData d = new CSDHCPSubnetData(new DHCPSubnetHandle(BRIDGE_DEVICE, 1, 0));
        d.createAllAttributes();
        d.setNetwork(net + ".0");
        d.setNetmask("255.255.255.0");
        d.setDomain(0);
        d.setRange1Start(net + ".10");
        d.setRange1End(net + ".20");
        for (String none : new String[] {"range2Start", "range2End", "range3Start", "range3End", "range4Start", "range4End",
                "externalServer", "alternateServer", "bootServer", "secNameServer"}) {
            d.setAttrValue(none, "0.0.0.0");
        }
        d.setStickyAddr(1);
        d.setSubnetGroup(group);
        d.setDefLeaseTime(3600);
        d.setMinLeaseTime(60);
        d.setMaxLeaseTime(86400);
        d.setBootFile("");
        d.setDefRouter(router);
        d.setPriNameServer("10.0.0.53");
        d.setDomainName("example.net");
        return d;
    }

    private static CSDHCPSubnetData getDhcpSubnet(int id) throws Exception {
        BaseResponse g = cs.get(request(ZMSRequestTypes.GET, true, new CSDHCPSubnetData(new DHCPSubnetHandle(BRIDGE_DEVICE, 1, id))));
        assertEquals(g.toString(), 1, g.getOverallStatus().getStatus());
        return (CSDHCPSubnetData) g.getResponseElement(0).getObject();
    }

    private static final String IP_ROW = "1.3.6.1.4.1.5504.3.10.1.1.", SUBNET_ROW = "1.3.6.1.4.1.5504.3.10.5.1.";

    /** the interfaces of device 2 that the filter's attribute names */
    private static BaseData[] ips(String attr, String value) throws Exception {
        BaseFilter filter = new BaseFilter("Ip_Logical");
        filter.setQueryElement(attr, value);
        BaseResponse rsp = cs.list(listRequest(new CSMALC23DeviceData(BRIDGE_DEVICE), filter));
        BaseData[] list = new BaseData[rsp.size()];
        for (int i = 0; i < list.length; i++) {
            list[i] = (BaseData) rsp.getResponseElement(i).getObject();
        }
        return list;
    }

    /** the Ethernet port of ethernetPort() */
    private static BaseFilter portFilter() {
        BaseFilter filter = new BaseFilter("Ether_Physical");
        filter.setQueryElement("ifIndex", "101");
        return filter;
    }

    @Test
    public void dhcpSubnetsAndIpHostsOnAnEthernetPort() throws Exception {
        ethernetPort();
        // the subnets' default routers: floating IPs of the device
        CSIpLogicalData router1 = addFloatingIp("gw-1", "172.20.1.1", "172.20.1.255");
        CSIpLogicalData router2 = addFloatingIp("gw-2", "172.20.2.1", "172.20.2.255");

        // two subnets in one request, each at the index the device gives out
        CommonRequest add = request(ZMSRequestTypes.ADD, false, dhcpSubnet("172.20.1", "172.20.1.1", 1));
        add.addCommonRequestElement(new CommonRequestElement(dhcpSubnet("172.20.2", "172.20.2.1", 2)));
        BaseResponse rsp = cs.add(add);
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        BaseResponse subnets = cs.list(listRequest(new CSMALC23DeviceData(BRIDGE_DEVICE), new BaseFilter("DHCPSubnet")));
        assertEquals(subnets.toString(), 2, subnets.size());
        CSDHCPSubnetData first = (CSDHCPSubnetData) subnets.getResponseElement(0).getObject();
        CSDHCPSubnetData second = (CSDHCPSubnetData) subnets.getResponseElement(1).getObject();
        int index = first.getIndex().getCurrentValue();
        assertTrue(index != second.getIndex().getCurrentValue());
        assertEquals("1", device.get(SUBNET_ROW + "25." + index).toString());
        assertEquals("172.20.1.10", device.get(SUBNET_ROW + "4." + index).toString());
        assertEquals("172.20.1.1", device.get(SUBNET_ROW + "21." + index).toString());

        CSDHCPSubnetData got = getDhcpSubnet(first.getEntityHandle().getHandleId());
        got.setDefLeaseTime(7200);
        got.setRange1End("172.20.1.30");
        rsp = cs.modify(request(ZMSRequestTypes.MODIFY, false, got));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        assertEquals("7200", device.get(SUBNET_ROW + "16." + index).toString());
        assertEquals("172.20.1.30", getDhcpSubnet(first.getEntityHandle().getHandleId()).getRange1End().getCurrentValue());
        // a floating IP that a subnet names as its router stays, though no host uses it yet
        rsp = cs.delete(request(ZMSRequestTypes.DELETE, false, getIp(router1.getEntityHandle().getHandleId())));
        assertEquals(rsp.toString(), 2, rsp.getOverallStatus().getStatus());

        // a static host in the first floating IP's network: a near-end interface on the port borrowing
        // its address, and a far-end one to the host
        CSEtherPhysicalData port = (CSEtherPhysicalData) cs.list(listRequest(new CSMALC23DeviceData(BRIDGE_DEVICE),
                portFilter())).getResponseElement(0).getObject();
        CSIpHostData host = new CSIpHostData(new IpHostHandle(BRIDGE_DEVICE, 1));
        host.setType(1);
        host.setAddress("172.20.1.50");
        host.setPhyPort(port);
        rsp = cs.add(request(ZMSRequestTypes.ADD, false, host));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        BaseData[] far = ips("destAddr", "172.20.1.50");
        assertEquals(1, far.length);
        int farIndex = ((CSIpLogicalData) far[0]).getIfIndex().getCurrentValue();
        assertEquals("172.20.1.50", device.get(IP_ROW + "11." + farIndex).toString());
        // two dynamic hosts on VLAN 30 from the second subnet's group: far ends the DHCP server fills
        host = new CSIpHostData(new IpHostHandle(BRIDGE_DEVICE, 1));
        host.setType(2);
        host.setNumOfHosts(2);
        host.setSubnetGroup(2);
        host.setVlanId(30);
        host.setPhyPort(port);
        rsp = cs.add(request(ZMSRequestTypes.ADD, false, host));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        BaseData[] nearEnds = ips("ipAddrDynamic", "4");
        assertEquals(nearEnds.length + " unnumbered", 5, nearEnds.length);

        // the subnet's router stays while a subnet names it
        rsp = cs.delete(request(ZMSRequestTypes.DELETE, false, getIp(router2.getEntityHandle().getHandleId())));
        assertEquals(2, rsp.getOverallStatus().getStatus());

        // deleting a near-end host interface takes its far-end hosts with it
        for (String addr : new String[] {"172.20.1.1", "172.20.2.1"}) {
            for (BaseData ip : ips("addr", addr)) {
                CSIpLogicalData near = (CSIpLogicalData) ip;
                if (near.getLowerIfIndex().getCurrentValue() > 0) {
                    rsp = cs.delete(request(ZMSRequestTypes.DELETE, false, near));
                    assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
                    assertEquals(null, device.get(IP_ROW + "10." + near.getIfIndex().getCurrentValue()));
                }
            }
        }
        assertEquals(0, ips("ipAddrDynamic", "4").length);
        assertEquals(null, device.get(IP_ROW + "10." + farIndex));

        for (CSDHCPSubnetData d : new CSDHCPSubnetData[] {first, second}) {
            rsp = cs.delete(request(ZMSRequestTypes.DELETE, false, getDhcpSubnet(d.getEntityHandle().getHandleId())));
            assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
            assertEquals(null, device.get(SUBNET_ROW + "25." + d.getIndex().getCurrentValue()));
        }
        assertEquals(0, cs.list(listRequest(new CSMALC23DeviceData(BRIDGE_DEVICE), new BaseFilter("DHCPSubnet"))).size());
        for (CSIpLogicalData router : new CSIpLogicalData[] {router1, router2}) {
            rsp = cs.delete(request(ZMSRequestTypes.DELETE, false, getIp(router.getEntityHandle().getHandleId())));
            assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        }
    }

    @Test
    public void dhcpSubnetOutsideItsRangesIsRefused() throws Exception {
        ethernetPort();
        CSIpLogicalData router = addFloatingIp("gw-3", "172.20.3.1", "172.20.3.255");
        // a subnet group below 0
        CSDHCPSubnetData d = dhcpSubnet("172.20.3", "172.20.3.1", -1);
        BaseResponse rsp = cs.add(request(ZMSRequestTypes.ADD, false, d));
        assertEquals(rsp.toString(), 2, rsp.getOverallStatus().getStatus());
        assertTrue(rsp.toString(), rsp.toString().contains("CS_INVALID_RANGE"));
        // a default lease longer than the longest
        d = dhcpSubnet("172.20.3", "172.20.3.1", 3);
        d.setDefLeaseTime(90000);
        rsp = cs.add(request(ZMSRequestTypes.ADD, false, d));
        assertEquals(rsp.toString(), 2, rsp.getOverallStatus().getStatus());
        assertTrue(rsp.toString(), rsp.toString().contains("CS_INVALID_LEASE"));
        BaseFilter filter = new BaseFilter("DHCPSubnet");
        filter.setQueryElement("defRouter", "172.20.3.1");
        assertEquals(0, cs.list(listRequest(new CSMALC23DeviceData(BRIDGE_DEVICE), filter)).size());
        rsp = cs.delete(request(ZMSRequestTypes.DELETE, false, getIp(router.getEntityHandle().getHandleId())));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
    }

    /** a VoIP server entry of the device as the VoIP server dialog adds one (application 1, the server index the database gives) */
    private static CSVoipServerData voipServer(int addrType, String addr) {
        CSVoipServerData v = new CSVoipServerData(new VoipServerHandle(BRIDGE_DEVICE));
        v.createAllAttributes();
        v.setApplIndex(1);
        v.setAddrType(addrType);
        v.setAddr(addr);
        v.setUdpPortNumber(5060);
        v.setServerIdType(10);
        v.setProtocol(1);
        v.setSendCallProceedingTone(1);
        v.setRtcpEnabled(1);
        v.setRtcpPktInterval(5);
        v.setInterDigitTimeOut(10);
        v.setInvite(32);
        v.setRegister(3600);
        v.setSessionTimer(2);
        v.setSessionExpiration(1800);
        v.setSessionMinSE(90);
        return v;
    }

    private static CSVoipServerData getVoipServer(int id) throws Exception {
        BaseResponse g = cs.get(request(ZMSRequestTypes.GET, true, new CSVoipServerData(new VoipServerHandle(BRIDGE_DEVICE, 1, id))));
        assertEquals(g.toString(), 1, g.getOverallStatus().getStatus());
        return (CSVoipServerData) g.getResponseElement(0).getObject();
    }

    @Test
    public void voipServerEntries() throws Exception {
        ethernetPort();
        String row = "1.3.6.1.4.1.5504.3.11.1.1.";
        BaseResponse rsp = cs.add(request(ZMSRequestTypes.ADD, false, voipServer(1, "10.0.0.5")));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        CSVoipServerData first = (CSVoipServerData) rsp.getResponseElement(0).getObject();
        String index = "1." + first.getServerIndex().getCurrentValue();
        assertEquals("10.0.0.5", device.get(row + "2." + index).toString());
        assertEquals("5060", device.get(row + "3." + index).toString());
        assertEquals("1", device.get(row + "23." + index).toString());
        rsp = cs.add(request(ZMSRequestTypes.ADD, false, voipServer(16, "sip.example.net")));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        CSVoipServerData second = (CSVoipServerData) rsp.getResponseElement(0).getObject();

        CSVoipServerData got = getVoipServer(first.getEntityHandle().getHandleId());
        assertEquals("10.0.0.5", got.getAddr().getCurrentValue());
        got.setUdpPortNumber(5080);
        rsp = cs.modify(request(ZMSRequestTypes.MODIFY, false, got));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        assertEquals("5080", device.get(row + "3." + index).toString());

        CommonRequest list = listRequest(new CSMALC23DeviceData(BRIDGE_DEVICE), new BaseFilter("VoipServer"));
        String listed = cs.list(list).toString();
        assertTrue(listed, listed.contains("10.0.0.5") && listed.contains("sip.example.net"));

        // while a SIP dial plan of the device names application 1, its entries stay
        DataService ds = ((DataServiceHome) InProcessServer.lookup("DataService")).create();
        CSSipDialPlanData plan = new CSSipDialPlanData(new SipDialPlanHandle(BRIDGE_DEVICE, 1, 0));
        plan.setVoipServerEntryIndex(1);
        plan = (CSSipDialPlanData) ds.add(dsRequest(ZMSRequestTypes.ADD, plan)).getResponseElement(0).getObject();
        rsp = cs.delete(request(ZMSRequestTypes.DELETE, false, getVoipServer(first.getEntityHandle().getHandleId())));
        assertEquals(2, rsp.getOverallStatus().getStatus());
        assertEquals("CS_DELETE_VOIPSERVER_ERROR", rsp.getOverallStatus().getErrorName());
        assertEquals("1", device.get(row + "23." + index).toString());
        assertEquals(1, ds.delete(dsRequest(ZMSRequestTypes.DELETE, plan)).getOverallStatus().getStatus());

        for (CSVoipServerData v : new CSVoipServerData[] {first, second}) {
            rsp = cs.delete(request(ZMSRequestTypes.DELETE, false, getVoipServer(v.getEntityHandle().getHandleId())));
            assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
            assertEquals(null, device.get(row + "23.1." + v.getServerIndex().getCurrentValue()));
        }
        assertEquals(2, cs.get(request(ZMSRequestTypes.GET, true, new CSVoipServerData(new VoipServerHandle(BRIDGE_DEVICE, 1, first.getEntityHandle().getHandleId())))).getOverallStatus().getStatus());
    }

    /** a multicast map entry as the device dialog's Mcast Map Config panel adds one: on the IP interface picked */
    private static CSMulticastMapData multicastMap(CSIpLogicalData ip, String mcastAddr, int vci) {
        CSMulticastMapData map = new CSMulticastMapData(new MulticastMapHandle(BRIDGE_DEVICE, 1, 0));
        map.createAllAttributes();
        map.setIfIndex(ip.getIfIndex().getCurrentValue());
        map.setLgId(ip.getLineGroupId().getCurrentValue());
        map.setVpi(0);
        map.setVci(vci);
        map.setName(ip.getAddr().getCurrentValue());
        map.setMulticastAddress(mcastAddr);
        return map;
    }

    @Test
    public void multicastMapEntries() throws Exception {
        BaseResponse rsp = cs.add(request(ZMSRequestTypes.ADD, false, ip(ethernetPort(), "10.4.4.1", "10.4.4.255", 0)));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        CSIpLogicalData ip = (CSIpLogicalData) rsp.getResponseElement(0).getObject();
        String row = "1.3.6.1.4.1.5504.3.17.2.1.";
        CSMulticastMapData[] maps = new CSMulticastMapData[2];
        for (int i = 0; i < 2; i++) {
            rsp = cs.add(request(ZMSRequestTypes.ADD, false, multicastMap(ip, "239.1.1." + (i + 1), 0)));
            assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
            maps[i] = (CSMulticastMapData) rsp.getResponseElement(0).getObject();
            String index = "." + maps[i].getMulticastMapIndex().getCurrentValue();
            assertEquals(ip.getIfIndex().toString(), device.get(row + "1" + index).toString());
            assertEquals("239.1.1." + (i + 1), device.get(row + "4" + index).toString());
            assertEquals("1", device.get(row + "5" + index).toString());
        }
        // a VCI outside the metadata range is refused, the device gets no row
        rsp = cs.add(request(ZMSRequestTypes.ADD, false, multicastMap(ip, "239.1.1.3", 70000)));
        assertEquals(2, rsp.getOverallStatus().getStatus());
        assertTrue(rsp.toString(), rsp.toString().contains("CS_INVALID_RANGE"));
        assertEquals(null, device.get(row + "5." + (maps[1].getMulticastMapIndex().getCurrentValue() + 1)));

        CommonRequest list = listRequest(new CSMALC23DeviceData(BRIDGE_DEVICE), new BaseFilter("MulticastMap"));
        BaseResponse listed = cs.list(list);
        assertEquals(listed.toString(), 2, listed.size());
        assertTrue(listed.toString(), listed.toString().contains("239.1.1.2"));
        // the IP interface stays while maps name its ifIndex
        rsp = cs.delete(request(ZMSRequestTypes.DELETE, false, getIp(ip.getEntityHandle().getHandleId())));
        assertEquals(2, rsp.getOverallStatus().getStatus());

        for (int i = 0; i < 2; i++) {
            rsp = cs.delete(request(ZMSRequestTypes.DELETE, false, (CSMulticastMapData) listed.getResponseElement(i).getObject()));
            assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
            assertEquals(null, device.get(row + "5." + maps[i].getMulticastMapIndex().getCurrentValue()));
        }
        assertEquals(0, cs.list(list).size());
        rsp = cs.delete(request(ZMSRequestTypes.DELETE, false, getIp(ip.getEntityHandle().getHandleId())));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
    }

    /** a subscriber port as the subscriber dialog adds one: on the VDSL port of line group lgId of device 2 */
    private static CSSubscriberPortData subscriberPort(int id, long subscriberKey, int lgId) {
        CSSubscriberPortData port = new CSSubscriberPortData(new SubscriberPortHandle(1, id, BRIDGE_DEVICE));
        port.setDeviceRole(2);
        port.setCpeType(1);
        port.setLgId(lgId);
        port.setMaxAllowedLineRate(15400);
        port.setMaxCapableLineRate(15400);
        port.setSubscriberKey(subscriberKey);
        return port;
    }

    private static final String SUB_PORT_ROW = "1.3.6.1.4.1.5504.3.5.2.1.";

    @Test
    public void subscriberPortAndItsBridge() throws Exception {
        CSSubscriberData carol = (CSSubscriberData) cs.add(subscriberRequest(ZMSRequestTypes.ADD, subscriber(0, "Carol")))
                .getResponseElement(0).getObject();
        CSSubscriberData dave = (CSSubscriberData) cs.add(subscriberRequest(ZMSRequestTypes.ADD, subscriber(0, "Dave")))
                .getResponseElement(0).getObject();
        long carolKey = carol.getInstanceKey().getCurrentValue();

        // each subscriber on a VDSL port of device 2: the port row is made on the device by its subscriber id
        BaseResponse rsp = cs.add(request(ZMSRequestTypes.ADD, false, subscriberPort(0, carolKey, 301)));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        CSSubscriberPortData carolPort = (CSSubscriberPortData) rsp.getResponseElement(0).getObject();
        int carolId = carolPort.getId().getCurrentValue();
        assertEquals("1", device.get(SUB_PORT_ROW + "6." + carolId).toString());
        assertEquals("301", device.get(SUB_PORT_ROW + "1." + carolId).toString());
        rsp = cs.add(request(ZMSRequestTypes.ADD, false, subscriberPort(0, dave.getInstanceKey().getCurrentValue(), 302)));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        CSSubscriberPortData davePort = (CSSubscriberPortData) rsp.getResponseElement(0).getObject();
        assertTrue(davePort.getId().getCurrentValue() != carolId);

        int handleId = carolPort.getEntityHandle().getHandleId();
        BaseResponse g = cs.get(request(ZMSRequestTypes.GET, true, new CSSubscriberPortData(new SubscriberPortHandle(1, handleId, BRIDGE_DEVICE))));
        assertEquals(g.toString(), 1, g.getOverallStatus().getStatus());
        CSSubscriberPortData got = (CSSubscriberPortData) g.getResponseElement(0).getObject();
        assertEquals(301, got.getLgId().getCurrentValue());
        got.setMaxAllowedLineRate(10000);
        rsp = cs.modify(request(ZMSRequestTypes.MODIFY, false, got));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        assertEquals("10000", device.get(SUB_PORT_ROW + "4." + carolId).toString());
        // the subscriber's ports, as the subscriber dialog lists them
        BaseFilter byKey = new BaseFilter("SubscriberPort");
        byKey.setQueryElement("subscriberKey", Long.toString(carolKey));
        CommonRequest list = listRequest(new CSRootData(new RootHandle(1, 0, null)), byKey);
        BaseResponse ports = cs.list(list);
        assertEquals(ports.toString(), 1, ports.size());
        list = listRequest(new CSMALC23DeviceData(BRIDGE_DEVICE), new BaseFilter("SubscriberPort"));
        assertEquals(2, cs.list(list).size());

        // the subscriber's connection: a bridge on the line group of its port (the device's software
        // version, which the bridge add checks, comes from its uplink card)
        ethernetPort();
        BaseFilter byLg = new BaseFilter("Xdsl_Physical");
        byLg.setQueryElement("lineGroupId", "301");
        list = listRequest(new CSMALC23DeviceData(BRIDGE_DEVICE), byLg);
        CSXdslPhysicalData vdsl = (CSXdslPhysicalData) cs.list(list).getResponseElement(0).getObject();
        assertEquals(1, vdsl.getIsAssigned().getCurrentValue());
        CSBridgeLogicalData b = bridge(BRIDGE_DEVICE, 0);
        b.createAllAttributes();
        b.setLineGroupId(301);
        b.setLineGroupKey(vdsl.getLineGroupKey().getCurrentValue());
        b.setIfIndex(501);
        b.setIfAdminStatus(1);
        b.setBridgeType(2);
        b.setVlanId(500);
        b.setStripInsert(1);
        rsp = cs.add(request(ZMSRequestTypes.ADD, false, b));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        b = (CSBridgeLogicalData) rsp.getResponseElement(0).getObject();
        int bridgeIfIndex = b.getIfIndex().getCurrentValue();
        assertEquals("500", device.get("1.3.6.1.4.1.5504.3.4.2.1.5." + bridgeIfIndex).toString());
        b = (CSBridgeLogicalData) cs.get(request(ZMSRequestTypes.GET, true, bridge(BRIDGE_DEVICE, b.getEntityHandle().getHandleId())))
                .getResponseElement(0).getObject();
        rsp = cs.delete(request(ZMSRequestTypes.DELETE, false, b));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());

        // deleted: the row leaves the device and the VDSL port is free for the next subscriber
        carolPort = (CSSubscriberPortData) cs.get(request(ZMSRequestTypes.GET, true, got)).getResponseElement(0).getObject();
        rsp = cs.delete(request(ZMSRequestTypes.DELETE, false, carolPort));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        assertEquals(null, device.get(SUB_PORT_ROW + "6." + carolId));
        assertEquals(2, cs.get(request(ZMSRequestTypes.GET, true, carolPort)).getOverallStatus().getStatus());
        rsp = cs.add(request(ZMSRequestTypes.ADD, false, subscriberPort(0, carolKey, 301)));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        // a subscriber delete takes its ports along
        rsp = cs.delete(subscriberRequest(ZMSRequestTypes.DELETE, dave));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        assertEquals(2, cs.get(request(ZMSRequestTypes.GET, true, davePort)).getOverallStatus().getStatus());
    }

    @Test
    public void subscriberPortOnAnAssignedPortIsRefused() throws Exception {
        CSSubscriberData erin = (CSSubscriberData) cs.add(subscriberRequest(ZMSRequestTypes.ADD, subscriber(0, "Erin")))
                .getResponseElement(0).getObject();
        long key = erin.getInstanceKey().getCurrentValue();
        BaseResponse rsp = cs.add(request(ZMSRequestTypes.ADD, false, subscriberPort(0, key, 303)));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        // the VDSL port of line group 303 is held, and a CPE type outside its metadata range
        assertEquals(2, cs.add(request(ZMSRequestTypes.ADD, false, subscriberPort(0, key, 303))).getOverallStatus().getStatus());
        CSSubscriberPortData bad = subscriberPort(0, key, 303);
        bad.setDeviceRole(1);
        bad.setCpeType(9);
        assertEquals(2, cs.add(request(ZMSRequestTypes.ADD, false, bad)).getOverallStatus().getStatus());
        CSSubscriberPortData port = (CSSubscriberPortData) rsp.getResponseElement(0).getObject();
        assertEquals(1, cs.delete(request(ZMSRequestTypes.DELETE, false, port)).getOverallStatus().getStatus());
    }

    /** a bridge template as the bridge dialog saves one (category 2, a user's template) */
    private static CSTemplateData bridgeTemplate(int id, String name, int vlanId) {
        CSTemplateData t = new CSTemplateData();
        t.createAllAttributes();
        t.setHandle(new TemplateHandle("Bridge_LogicalTemplate", 0, id));
        CSBridgeLogicalData e = new CSBridgeLogicalData();
        e.createAllAttributes();
        e.setIfAdminStatus(1);
        e.setBridgeType(2);
        e.setStripInsert(1);
        e.setStagStripInsert(1);
        e.setVlanId(vlanId);
        e.setLearnIp(1);
        e.setLearnUnicast(1);
        e.setLearnMulticast(2);
        e.setFwdDefault(2);
        e.setFwdUnicast(2);
        e.setFwdMulticast(2);
        e.setCustomerARP(2);
        e.setCustomerDHCP(2);
        e.setFilterBroadcast(2);
        e.setFloodUnknown(2);
        e.setFloodMulticast(2);
        e.setIsPPPoA(2);
        t.setEntityData(e);
        t.setTemplateName(name);
        t.setDescription(name);
        t.setTemplateCategory(2);
        return t;
    }

    @Test
    public void bridgeTemplateAddGetListDeleteAndApply() throws Exception {
        BaseResponse rsp = cs.add(request(ZMSRequestTypes.ADD, true, bridgeTemplate(0, "Downlink VLAN 300", 300)));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        int id = ((CSTemplateData) rsp.getResponseElement(0).getObject()).getHandle().getHandleId();
        rsp = cs.add(request(ZMSRequestTypes.ADD, true, bridgeTemplate(0, "Downlink VLAN 400", 400)));
        int other = ((CSTemplateData) rsp.getResponseElement(0).getObject()).getHandle().getHandleId();
        // a VLAN outside the metadata range is refused
        assertEquals(2, cs.add(request(ZMSRequestTypes.ADD, true, bridgeTemplate(0, "Bad VLAN", 5000))).getOverallStatus().getStatus());

        BaseResponse g = cs.get(request(ZMSRequestTypes.GET, true, bridgeTemplate(id, "", 0)));
        assertEquals(g.toString(), 1, g.getOverallStatus().getStatus());
        CSTemplateData got = (CSTemplateData) g.getResponseElement(0).getObject();
        assertEquals("Downlink VLAN 300", got.getTemplateName().getCurrentValue());

        CommonRequest list = listRequest(new CSRootData(new RootHandle(99999, 0, null)), new BaseFilter("Bridge_LogicalTemplate"));
        String listed = cs.list(list).toString();
        assertTrue(listed, listed.contains("Downlink VLAN 300") && listed.contains("Downlink VLAN 400")
                && listed.contains("DownlinkUntagged"));

        // applied: a bridge on the Ethernet port made from the template's values, as the bridge
        // dialog opened from the template sends it
        long lgKey = ethernetPort();
        CSBridgeLogicalData b = new CSBridgeLogicalData((CSBridgeLogicalData) got.getEntityData());
        b.setHandle(new BridgeLogicalHandle(1, 0, BRIDGE_DEVICE));
        b.setLineGroupId(201);
        b.setLineGroupKey(lgKey);
        b.setIfIndex(101);
        rsp = cs.add(request(ZMSRequestTypes.ADD, false, b));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        b = (CSBridgeLogicalData) rsp.getResponseElement(0).getObject();
        assertEquals("300", device.get("1.3.6.1.4.1.5504.3.4.2.1.5." + b.getIfIndex().getCurrentValue()).toString());
        b = (CSBridgeLogicalData) cs.get(request(ZMSRequestTypes.GET, true, bridge(BRIDGE_DEVICE, b.getEntityHandle().getHandleId())))
                .getResponseElement(0).getObject();
        assertEquals(1, cs.delete(request(ZMSRequestTypes.DELETE, false, b)).getOverallStatus().getStatus());

        rsp = cs.delete(request(ZMSRequestTypes.DELETE, true, bridgeTemplate(other, "", 0)));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        assertEquals(2, cs.get(request(ZMSRequestTypes.GET, true, bridgeTemplate(other, "", 0))).getOverallStatus().getStatus());
    }

    /** The device dialog's NTP Config and Bulk Stats Config (peer objects of a device, handle id 1) on the two seeded devices. */
    @Test
    public void deviceNtpAndBulkStatsConfigModify() throws Exception {
        MALC23DeviceHandle dev1 = new MALC23DeviceHandle(regionHandle(1), 1, 1);
        BaseResponse g = cs.get(request(ZMSRequestTypes.GET, true, new CSNTPConfigData(new NTPConfigHandle(1, 1, dev1))));
        assertEquals(g.toString(), 1, g.getOverallStatus().getStatus());
        CSNTPConfigData ntp = (CSNTPConfigData) g.getResponseElement(0).getObject();
        assertEquals("127.0.0.1", ntp.getPrimaryIP().getCurrentValue());
        ntp.setSecondaryIP("127.0.0.4");
        BaseResponse rsp = cs.modify(request(ZMSRequestTypes.MODIFY, false, ntp));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        assertEquals("127.0.0.4", device1.get("1.3.6.1.4.1.5504.3.13.2.0").toString());
        ntp.setLocalTimeZone(35);
        rsp = cs.modify(request(ZMSRequestTypes.MODIFY, false, ntp));
        assertEquals(2, rsp.getOverallStatus().getStatus());
        assertTrue(rsp.toString(), rsp.toString().contains("CS_INVALID_RANGE"));

        g = cs.get(request(ZMSRequestTypes.GET, true, new CSBulkStatsConfigData(new BulkStatsConfigHandle(BRIDGE_DEVICE, 1, 1))));
        CSBulkStatsConfigData stats = (CSBulkStatsConfigData) g.getResponseElement(0).getObject();
        stats.setFtpDirPath("stats/bridge");
        stats.setCollectionEnabled(1);
        rsp = cs.modify(request(ZMSRequestTypes.MODIFY, false, stats));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        assertEquals("stats/bridge", device.get("1.3.6.1.4.1.5504.3.14.5.0").toString());
        assertEquals(1, device.get("1.3.6.1.4.1.5504.3.14.1.0").toInt());
    }

    /**
     * The device dialog's physicals, as CZSShelfSlotPortRetriever lists them (every port of the device
     * but the ADSL fast/interleaved channels): device-1's Ethernet ports and malc-bridge's VDSL ports.
     */
    @Test
    public void devicePhysicalsListed() throws Exception {
        BaseFilter filter = new BaseFilter("Physical");
        filter.setQueryElement("Type", "AdslFast_Physical", BaseFilter.NOT_IN_OPER);
        filter.setQueryElement("Type", "AdslInterleaved_Physical", BaseFilter.NOT_IN_OPER);
        CommonRequest list = listRequest(malc(1, 1), filter);
        list.setOffline(false);
        BaseResponse ports = cs.list(list);
        assertEquals(ports.toString(), 2, ports.size());
        CSEtherPhysicalData eth2 = (CSEtherPhysicalData) ports.getResponseElement(1).getObject();
        assertEquals(2, eth2.getIfIndex().getCurrentValue());
        assertEquals(202, eth2.getLineGroupId().getCurrentValue());
        list = listRequest(new CSMALC23DeviceData(BRIDGE_DEVICE), filter);
        list.setOffline(false);
        ports = cs.list(list);
        assertTrue(ports.toString(), ports.toString().contains("lineGroupId=301"));
    }

    /** the CPEs behind malc-bridge's ports, as its alarm refresh lists them: none, and not the device itself */
    @Test
    public void theCpesOfADeviceListNone() throws Exception {
        BaseResponse cpes = cs.list(listRequest(new CSMALC23DeviceData(BRIDGE_DEVICE), new BaseFilter("Pseudo_Device")));
        assertEquals(cpes.toString(), 1, cpes.getOverallStatus().getStatus());
        assertEquals(0, cpes.size());
    }

    @Test
    public void cpeManagerGroupKeepsItsTextSettings() {
        CSCpeMgrGroupData group = new CSCpeMgrGroupData();
        group.setManagedCpeType("abc");
        group.setCpeMgrDnldPath("/cpe/sw");
        assertEquals("abc", group.getManagedCpeType().getCurrentValue());
        assertEquals("/cpe/sw", group.getCpeMgrDnldPath().getCurrentValue());
    }

    @Test
    public void transactionCommitsAndRollsBack() throws Exception {
        long tx = cs.beginTransaction();
        assertTrue(tx != 0);
        assertEquals(1, cs.add(request(ZMSRequestTypes.ADD, true, region(840, "Tx-1")), tx).getOverallStatus().getStatus());
        assertEquals(1, cs.add(request(ZMSRequestTypes.ADD, true, region(841, "Tx-2")), tx).getOverallStatus().getStatus());
        cs.commitTransaction(tx);
        assertEquals("Tx-2", stored(cs.get(request(ZMSRequestTypes.GET, true, region(841, "")))).getName().getCurrentValue());

        tx = cs.beginTransaction();
        CSRegionData r = stored(cs.get(request(ZMSRequestTypes.GET, true, region(840, "")), tx));
        r.setRegionName("Tx-1b");
        assertEquals(1, cs.modify(request(ZMSRequestTypes.MODIFY, true, r), tx).getOverallStatus().getStatus());
        assertEquals(1, cs.delete(request(ZMSRequestTypes.DELETE, true, region(841, "")), tx).getOverallStatus().getStatus());
        cs.rollbackTransaction(tx);
        assertEquals("Tx-1", stored(cs.get(request(ZMSRequestTypes.GET, true, region(840, "")))).getName().getCurrentValue());
        assertEquals(1, cs.get(request(ZMSRequestTypes.GET, true, region(841, ""))).getOverallStatus().getStatus());

        // transaction id 0: the request runs in a transaction of its own, and a failed element undoes the one before it
        CommonRequest two = request(ZMSRequestTypes.ADD, true, region(842, "Tx-3"));
        two.addCommonRequestElement(new CommonRequestElement(region(842, "Tx-4")));
        two.setExitOnFailure(true);
        two.setHetrogeneous(true);
        BaseResponse rsp = cs.add(two, 0);
        assertEquals(rsp.toString(), 2, rsp.getOverallStatus().getStatus());
        assertEquals(2, cs.get(request(ZMSRequestTypes.GET, true, region(842, ""))).getOverallStatus().getStatus());
    }

    /** a POTS card of a device as the Add Card wizard sends it */
    private static CSPots24PortCardData potsCard(int regionId, int deviceId, int slot, int lineType) {
        CSPots24PortCardData c = card(regionId, deviceId, slot);
        c.createAllAttributes();
        c.setName("pots-" + slot);
        c.setSlotsRequired(1);
        c.setSlotIndex(slot);
        c.setCardShelfIndex(1);
        c.setCardSpecificSwFileName("malcpots.bin");
        c.setCardLineType(lineType);
        c.setAdminStatus(1);
        c.setAtmConfiguration(1);
        c.setCardSwEnable(1);
        return c;
    }

    /** The transaction forms on a device, its card, a port, a subscriber and a template: a rollback undoes each in the database, a commit keeps them. */
    @Test
    public void transactionsOfTheNetworkObjects() throws Exception {
        int id = addDevice(890, "malc-tx");
        long tx = cs.beginTransaction();
        CSMALC23DeviceData dev = (CSMALC23DeviceData) cs.get(request(ZMSRequestTypes.GET, true, malc(890, id)), tx).getResponseElement(0).getObject();
        dev.setSysContact("noc@tx");
        assertEquals(1, cs.modify(request(ZMSRequestTypes.MODIFY, false, dev), tx).getOverallStatus().getStatus());
        assertEquals(1, cs.add(request(ZMSRequestTypes.ADD, false, potsCard(890, id, 5, 1)), tx).getOverallStatus().getStatus());
        ethernetPort();
        CSEtherPhysicalData port = (CSEtherPhysicalData) cs.list(listRequest(new CSMALC23DeviceData(BRIDGE_DEVICE), new BaseFilter("Ether_Physical")), tx)
                .getResponseElement(0).getObject();
        port.setName("uplink-tx");
        assertEquals(1, cs.modify(request(ZMSRequestTypes.MODIFY, false, port), tx).getOverallStatus().getStatus());
        BaseResponse sub = cs.add(subscriberRequest(ZMSRequestTypes.ADD, subscriber(0, "Tx-sub")), tx);
        int subId = ((CSSubscriberData) sub.getResponseElement(0).getObject()).getEntityHandle().getHandleId();
        BaseResponse tmpl = cs.add(request(ZMSRequestTypes.ADD, true, bridgeTemplate(0, "Tx VLAN 600", 600)), tx);
        int tmplId = ((CSTemplateData) tmpl.getResponseElement(0).getObject()).getHandle().getHandleId();
        cs.rollbackTransaction(tx);
        dev = (CSMALC23DeviceData) cs.get(request(ZMSRequestTypes.GET, true, malc(890, id))).getResponseElement(0).getObject();
        assertEquals("", dev.getSysContact().getCurrentValue());
        assertEquals(2, cs.get(request(ZMSRequestTypes.GET, true, card(890, id, 5))).getOverallStatus().getStatus());
        port = (CSEtherPhysicalData) cs.get(request(ZMSRequestTypes.GET, true, port)).getResponseElement(0).getObject();
        assertTrue(port.getName().getCurrentValue(), !"uplink-tx".equals(port.getName().getCurrentValue()));
        assertEquals(2, cs.get(request(ZMSRequestTypes.GET, true, subscriber(subId, ""))).getOverallStatus().getStatus());
        assertEquals(2, cs.get(request(ZMSRequestTypes.GET, true, bridgeTemplate(tmplId, "", 0))).getOverallStatus().getStatus());

        tx = cs.beginTransaction();
        assertEquals(1, cs.add(request(ZMSRequestTypes.ADD, false, potsCard(890, id, 6, 1)), tx).getOverallStatus().getStatus());
        tmpl = cs.add(request(ZMSRequestTypes.ADD, true, bridgeTemplate(0, "Tx VLAN 700", 700)), tx);
        CSTemplateData t = (CSTemplateData) tmpl.getResponseElement(0).getObject();
        t.setTemplateName("Tx VLAN 701");
        ((CSBridgeLogicalData) t.getEntityData()).setVlanId(701);
        assertEquals(1, cs.modify(request(ZMSRequestTypes.MODIFY, true, t), tx).getOverallStatus().getStatus());
        cs.commitTransaction(tx);
        assertEquals(1, cs.get(request(ZMSRequestTypes.GET, true, card(890, id, 6))).getOverallStatus().getStatus());
        t = (CSTemplateData) cs.get(request(ZMSRequestTypes.GET, true, bridgeTemplate(t.getHandle().getHandleId(), "", 0))).getResponseElement(0).getObject();
        assertEquals("Tx VLAN 701", t.getTemplateName().getCurrentValue());
        assertEquals(701, ((CSBridgeLogicalData) t.getEntityData()).getVlanId().getCurrentValue());
    }

    /** One request whose elements are handled one by one, stopping at the first failure: the failure (a value out of its range) undoes what the elements before it set on the device. */
    @Test
    public void aFailedElementUndoesTheDeviceChangesBeforeIt() throws Exception {
        int id = addDevice(891, "malc-undo"), other = addDevice(891, "malc-undo-2");
        // the region's devices, as the tree lists them
        assertEquals(2, cs.list(listRequest(region(891, ""), new BaseFilter("MALC23_Device"))).size());
        CSMALC23DeviceData dev = (CSMALC23DeviceData) cs.get(request(ZMSRequestTypes.GET, true, malc(891, id))).getResponseElement(0).getObject();
        dev.setSysContact("noc@kept");
        assertEquals(1, cs.modify(request(ZMSRequestTypes.MODIFY, false, dev)).getOverallStatus().getStatus());
        dev = (CSMALC23DeviceData) cs.get(request(ZMSRequestTypes.GET, true, malc(891, id))).getResponseElement(0).getObject();
        dev.setSysContact("noc@undone");
        CSMALC23DeviceData bad = (CSMALC23DeviceData) cs.get(request(ZMSRequestTypes.GET, true, malc(891, other))).getResponseElement(0).getObject();
        bad.setBgColor(20000000);
        CommonRequest both = request(ZMSRequestTypes.MODIFY, false, dev);
        both.addCommonRequestElement(new CommonRequestElement(bad));
        both.setExitOnFailure(true);
        both.setHetrogeneous(true);
        BaseResponse rsp = cs.modify(both);
        assertEquals(rsp.toString(), 2, rsp.getOverallStatus().getStatus());
        assertEquals("noc@kept", device.get("1.3.6.1.2.1.1.4.0").toString());

        CommonRequest cards = request(ZMSRequestTypes.ADD, false, potsCard(891, id, 8, 1));
        cards.addCommonRequestElement(new CommonRequestElement(potsCard(891, id, 9, 99)));
        cards.setExitOnFailure(true);
        cards.setHetrogeneous(true);
        rsp = cs.add(cards);
        assertEquals(rsp.toString(), 2, rsp.getOverallStatus().getStatus());
        // the card profile row made for slot 8 is destroyed again, and neither card is stored
        assertEquals("6", device.get("1.3.6.1.4.1.5504.3.2.5.1.4.1.8").toString());
        assertEquals(2, cs.get(request(ZMSRequestTypes.GET, true, card(891, id, 8))).getOverallStatus().getStatus());
    }

    /** A port's modify as the port dialog sends it, with the port it read by get: the Ethernet port's admin state reaches the device, 7 is refused. */
    @Test
    public void ethernetPortModifiedAfterItsGet() throws Exception {
        ethernetPort();
        CSEtherPhysicalData port = (CSEtherPhysicalData) cs.list(listRequest(new CSMALC23DeviceData(BRIDGE_DEVICE), new BaseFilter("Ether_Physical")))
                .getResponseElement(1).getObject();
        port = (CSEtherPhysicalData) cs.get(request(ZMSRequestTypes.GET, true, port)).getResponseElement(0).getObject();
        int ifIndex = port.getIfIndex().getCurrentValue();
        port.setIfAdminStatus(2);
        BaseResponse rsp = cs.modify(request(ZMSRequestTypes.MODIFY, false, port));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        assertEquals("2", device.get("1.3.6.1.2.1.2.2.1.7." + ifIndex).toString());
        port = (CSEtherPhysicalData) cs.get(request(ZMSRequestTypes.GET, true, port)).getResponseElement(0).getObject();
        port.setIfAdminStatus(7);
        rsp = cs.modify(request(ZMSRequestTypes.MODIFY, false, port));
        assertTrue(rsp.toString(), rsp.toString().contains("CS_INVALID_RANGE"));
        assertEquals("2", device.get("1.3.6.1.2.1.2.2.1.7." + ifIndex).toString());
    }

    /** a modify of two Sonet ports where the first changes the line type and the second nothing is refused */
    private static void lineTypeChangeOfTheFirstIsRefused(CSSonetPhysicalData first, CSSonetPhysicalData second) throws Exception {
        first.setLineType(2);
        CommonRequest req = request(ZMSRequestTypes.MODIFY, true, first);
        req.addCommonRequestElement(new CommonRequestElement(second));
        BaseResponse rsp = cs.modify(req);
        assertEquals(rsp.toString(), "CS_MODIFY_DISALLOWED", rsp.getOverallStatus().getErrorName());
    }

    @Test
    public void sonetLineTypeChangeOnAnyElementIsRefused() throws Exception {
        OC3MultiModeCardHandle oc3 = new OC3MultiModeCardHandle(new ShelfHandle(1, 1, BRIDGE_DEVICE), 1, 5);
        lineTypeChangeOfTheFirstIsRefused(new CSSonetOC3PhysicalData(new SonetOC3PhysicalHandle(oc3, 1, 1)),
                new CSSonetOC3PhysicalData(new SonetOC3PhysicalHandle(oc3, 1, 2)));
        T1Oc12GigEUplinkCardHandle oc12 = new T1Oc12GigEUplinkCardHandle(new ShelfHandle(1, 1, BRIDGE_DEVICE), 1, 1);
        lineTypeChangeOfTheFirstIsRefused(new CSSonetOc12PhysicalData(new SonetOc12PhysicalHandle(oc12, 1, 1)),
                new CSSonetOc12PhysicalData(new SonetOc12PhysicalHandle(oc12, 1, 2)));
    }

    /** an ATM traffic descriptor of device 2 as the traffic descriptor dialog sends it (UBR, a peak cell rate) */
    private static CSATMTrafficDescData trafficDescriptor(int id, String name, int pcr) {
        CSATMTrafficDescData td = new CSATMTrafficDescData(new ATMTrafficDescHandle(BRIDGE_DEVICE, 1, id));
        td.createAllAttributes();
        td.setName(name);
        td.setTrafficDescrType("PCR CLP=0+1 (cells/sec)");
        td.setTrafficDescrParam1(pcr);
        td.setServiceCategory(6);
        td.setFrameDiscard(2);
        td.setCacDivider(1);
        td.setUsageControl(1);
        return td;
    }

    private static final String TD_ROW = "1.3.6.1.2.1.37.1.5.1.", VCL_ROW = "1.3.6.1.2.1.37.1.7.1.";

    /**
     * a bridge on a new AAL5 PVC of the ADSL port of line group lgId (ATM logical ifIndex 720 + port),
     * as the bridge dialog sends it: the port, the VCL with its traffic descriptors, and the bridge
     */
    private static CSBridgeInterfaceData bridgeOnAPvc(int lgId, int vci, int tdIndex, int vlanId) throws Exception {
        BaseFilter byLg = new BaseFilter("Xdsl_Physical");
        byLg.setQueryElement("lineGroupId", Integer.toString(lgId));
        CSPhysicalData adsl = (CSPhysicalData) cs.list(listRequest(new CSMALC23DeviceData(BRIDGE_DEVICE), byLg))
                .getResponseElement(0).getObject();
        CSAal5VclAtmEndPointData vcl = new CSAal5VclAtmEndPointData();
        vcl.createAllAttributes();
        vcl.setVpi(0);
        vcl.setVci(vci);
        vcl.setRxTrafficDescrIndex(tdIndex);
        vcl.setTxTrafficDescrIndex(tdIndex);
        vcl.setEncapsType(7);
        CSBridgeLogicalData b = bridge(BRIDGE_DEVICE, 0);
        b.createAllAttributes();
        b.setLineGroupId(lgId);
        b.setLineGroupKey(adsl.getLineGroupKey().getCurrentValue());
        b.setVpi(0);
        b.setVci(vci);
        b.setIfAdminStatus(1);
        b.setBridgeType(2);
        b.setVlanId(vlanId);
        b.setStripInsert(1);
        CSBridgeInterfaceData bIf = new CSBridgeInterfaceData(new BridgeInterfaceHandle(BRIDGE_DEVICE, 1));
        bIf.setPhyPort(adsl);
        bIf.setAtmVcl(vcl);
        bIf.setBridge(b);
        return bIf;
    }

    /** an IP host on a new PVC of the ADSL port of line group lgId, as the IP host wizard sends it */
    private static CSIpHostData hostOnAPvc(int lgId, int vci, int tdIndex) throws Exception {
        CSBridgeInterfaceData onPvc = bridgeOnAPvc(lgId, vci, tdIndex, 0);
        CSIpHostData host = new CSIpHostData(new IpHostHandle(BRIDGE_DEVICE, 1));
        host.setPhyPort(onPvc.getPhysical());
        host.setAtmVcl(onPvc.getAtmVcl());
        return host;
    }

    @Test
    public void ipHostsOnAdslPvcs() throws Exception {
        ethernetPort();
        CSATMTrafficDescData td = (CSATMTrafficDescData) cs.add(request(ZMSRequestTypes.ADD, false, trafficDescriptor(0, "ubr-h", 1000)))
                .getResponseElement(0).getObject();
        int tdIndex = td.getTrafficDescrIndex().getCurrentValue();
        CSIpLogicalData router = addFloatingIp("gw-4", "172.21.1.1", "172.21.1.255");
        BaseResponse rsp = cs.add(request(ZMSRequestTypes.ADD, false, dhcpSubnet("172.21.1", "172.21.1.1", 5)));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        CSDHCPSubnetData subnet = (CSDHCPSubnetData) rsp.getResponseElement(0).getObject();

        // a static host on a PVC of the first ADSL port: the VCL, the near-end interface on it, the far end
        CSIpHostData host = hostOnAPvc(311, 40, tdIndex);
        host.setType(1);
        host.setAddress("172.21.1.60");
        rsp = cs.add(request(ZMSRequestTypes.ADD, false, host));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        assertEquals("1", device.get(VCL_ROW + "13.721.0.40").toString());
        BaseData[] far = ips("destAddr", "172.21.1.60");
        assertEquals(1, far.length);
        assertEquals("172.21.1.60", device.get(IP_ROW + "11." + ((CSIpLogicalData) far[0]).getIfIndex().getCurrentValue()).toString());
        // the Subscriber Host tab's far-end VCL query of each near end (joined through the VC cross-connects)
        for (BaseData ip : ips("addr", "172.21.1.1")) {
            rsp = cs.list(listRequest(ip, new CustomQueryFilter("OtherVcl_AtmEndPoint", "FarEndVclsForIP")));
            assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        }
        // two dynamic hosts of the subnet's group on a PVC of the second port
        host = hostOnAPvc(312, 41, tdIndex);
        host.setType(2);
        host.setNumOfHosts(2);
        host.setSubnetGroup(5);
        rsp = cs.add(request(ZMSRequestTypes.ADD, false, host));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        assertEquals("1", device.get(VCL_ROW + "13.722.0.41").toString());
        assertEquals(5, ips("ipAddrDynamic", "4").length);

        // deleting each near-end interface takes its far ends and its PVC
        for (BaseData ip : ips("addr", "172.21.1.1")) {
            CSIpLogicalData near = (CSIpLogicalData) ip;
            if (near.getLowerIfIndex().getCurrentValue() > 0) {
                rsp = cs.delete(request(ZMSRequestTypes.DELETE, false, near));
                assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
            }
        }
        assertEquals(0, ips("ipAddrDynamic", "4").length);
        assertEquals(null, device.get(VCL_ROW + "13.721.0.40"));
        assertEquals(null, device.get(VCL_ROW + "13.722.0.41"));

        assertEquals(1, cs.delete(request(ZMSRequestTypes.DELETE, false, getDhcpSubnet(subnet.getEntityHandle().getHandleId()))).getOverallStatus().getStatus());
        assertEquals(1, cs.delete(request(ZMSRequestTypes.DELETE, false, getIp(router.getEntityHandle().getHandleId()))).getOverallStatus().getStatus());
        assertEquals(1, cs.delete(request(ZMSRequestTypes.DELETE, false, td)).getOverallStatus().getStatus());
    }

    @Test
    public void pvcsOnAdslPortsWithTheirTrafficDescriptorAndBridge() throws Exception {
        ethernetPort();
        // two traffic descriptors in one request: each takes the device's next free index
        CommonRequest add = request(ZMSRequestTypes.ADD, false, trafficDescriptor(0, "ubr-1", 1000));
        add.addCommonRequestElement(new CommonRequestElement(trafficDescriptor(0, "ubr-2", 2000)));
        BaseResponse rsp = cs.add(add);
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        CSATMTrafficDescData td1 = (CSATMTrafficDescData) rsp.getResponseElement(0).getObject();
        int index1 = td1.getTrafficDescrIndex().getCurrentValue();

        assertEquals("1", device.get(TD_ROW + "9." + index1).toString());
        assertEquals("1000", device.get(TD_ROW + "3." + index1).toString());
        CommonRequest list = listRequest(new CSMALC23DeviceData(BRIDGE_DEVICE), new BaseFilter("ATMTrafficDesc"));
        assertEquals(2, cs.list(list).size());
        td1 = (CSATMTrafficDescData) cs.get(request(ZMSRequestTypes.GET, true, td1)).getResponseElement(0).getObject();
        td1.setTrafficDescrParam1(1500);
        rsp = cs.modify(request(ZMSRequestTypes.MODIFY, false, td1));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        assertEquals("1500", device.get(TD_ROW + "3." + index1).toString());

        // a bridge on a PVC of each ADSL port: the VCL row (ifIndex, VPI, VCI) and the bridge on the device
        rsp = cs.add(request(ZMSRequestTypes.ADD, false, bridgeOnAPvc(311, 35, index1, 700)));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        assertEquals("1", device.get(VCL_ROW + "13.721.0.35").toString());
        assertEquals(Integer.toString(index1), device.get(VCL_ROW + "6.721.0.35").toString());
        rsp = cs.add(request(ZMSRequestTypes.ADD, false, bridgeOnAPvc(312, 36, index1, 701)));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        assertEquals("1", device.get(VCL_ROW + "13.722.0.36").toString());
        BaseResponse vcls = cs.list(listRequest(new CSMALC23DeviceData(BRIDGE_DEVICE), new BaseFilter("Vcl_AtmEndPoint")));
        assertEquals(vcls.toString(), 2, vcls.size());
        // a descriptor that PVCs use is not deleted
        assertEquals(2, cs.delete(request(ZMSRequestTypes.DELETE, false, td1)).getOverallStatus().getStatus());

        // deleting a bridge takes its PVC along (device row and database row)
        BaseFilter byLg = new BaseFilter("Bridge_Logical");
        byLg.setQueryElement("lineGroupId", "311");
        BaseResponse bridges = cs.list(listRequest(new CSMALC23DeviceData(BRIDGE_DEVICE), byLg));
        CSBridgeLogicalData b = (CSBridgeLogicalData) bridges.getResponseElement(0).getObject();
        rsp = cs.delete(request(ZMSRequestTypes.DELETE, false, b));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        assertEquals(null, device.get(VCL_ROW + "13.721.0.35"));
        assertEquals(1, cs.list(listRequest(new CSMALC23DeviceData(BRIDGE_DEVICE), new BaseFilter("Vcl_AtmEndPoint"))).size());
        byLg.setQueryElement("lineGroupId", "312");
        b = (CSBridgeLogicalData) cs.list(listRequest(new CSMALC23DeviceData(BRIDGE_DEVICE), byLg)).getResponseElement(0).getObject();
        assertEquals(1, cs.delete(request(ZMSRequestTypes.DELETE, false, b)).getOverallStatus().getStatus());
        assertEquals(null, device.get(VCL_ROW + "13.722.0.36"));

        // an IP interface on a new PVC of the first ADSL port, as the IP interface dialog sends it
        CSBridgeInterfaceData onPvc = bridgeOnAPvc(311, 37, index1, 0);
        CSIpInterfaceData ipIf = new CSIpInterfaceData(new IpInterfaceHandle(BRIDGE_DEVICE, 1));
        ipIf.setPhyPort(onPvc.getPhysical());
        ipIf.setAtmVcl(onPvc.getAtmVcl());
        ipIf.setIp(ip(0, "10.7.1.1", "10.7.1.255", 0));
        rsp = cs.add(request(ZMSRequestTypes.ADD, false, ipIf));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        assertEquals("1", device.get(VCL_ROW + "13.721.0.37").toString());
        BaseFilter byAddr = new BaseFilter("Ip_Logical");
        byAddr.setQueryElement("addr", "10.7.1.1");
        CSIpLogicalData ip = (CSIpLogicalData) cs.list(listRequest(new CSMALC23DeviceData(BRIDGE_DEVICE), byAddr))
                .getResponseElement(0).getObject();
        assertEquals("10.7.1.1", device.get(IP_ROW + "1." + ip.getIfIndex().getCurrentValue()).toString());
        rsp = cs.delete(request(ZMSRequestTypes.DELETE, false, getIp(ip.getEntityHandle().getHandleId())));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        assertEquals(null, device.get(VCL_ROW + "13.721.0.37"));

        BaseResponse tds = cs.list(list);
        for (int i = 0; i < tds.size(); i++) {
            rsp = cs.delete(request(ZMSRequestTypes.DELETE, false, (CSATMTrafficDescData) tds.getResponseElement(i).getObject()));
            assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        }
        assertEquals(null, device.get(TD_ROW + "9." + index1));
        assertEquals(0, cs.list(list).size());
    }

    @Test
    public void trafficDescriptorOutsideItsRangeIsRefused() throws Exception {
        // service category 9 is outside 1..6
        CSATMTrafficDescData td = trafficDescriptor(0, "bad", 1000);
        td.setServiceCategory(9);
        BaseResponse rsp = cs.add(request(ZMSRequestTypes.ADD, false, td));
        assertEquals(2, rsp.getOverallStatus().getStatus());
        assertTrue(rsp.toString(), rsp.toString().contains("serviceCategory=OperationStatus: Failure, errorName: CS_INVALID_RANGE"));
        CommonRequest list = listRequest(new CSMALC23DeviceData(BRIDGE_DEVICE), new BaseFilter("ATMTrafficDesc"));
        BaseResponse tds = cs.list(list);
        for (int i = 0; i < tds.size(); i++) {
            assertTrue(!"bad".equals(((CSATMTrafficDescData) tds.getResponseElement(i).getObject()).getName().getCurrentValue()));
        }
    }

    @Test
    public void mcrOfAnAbrTrafficDescriptorIsCheckedAgainstItsPcr() throws Exception {
        // an ABR descriptor (PCR;CDVT;MCR): the MCR (param 3) must stay below the PCR (param 1); the CDVT (param 2) may exceed it
        CSATMTrafficDescData td = trafficDescriptor(0, "abr", 1000);
        td.setTrafficDescrType("PCR CLP=0+1 (cells/sec);CDVT (0.1usec);MCR (cells/sec)");
        td.setServiceCategory(5);
        td.setTrafficDescrParam2(5000);
        td.setTrafficDescrParam3(100);
        BaseResponse rsp = cs.add(request(ZMSRequestTypes.ADD, false, td));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        td = (CSATMTrafficDescData) rsp.getResponseElement(0).getObject();
        assertEquals(1, cs.delete(request(ZMSRequestTypes.DELETE, false, td)).getOverallStatus().getStatus());

        td = trafficDescriptor(0, "abr-bad", 1000);
        td.setTrafficDescrType("PCR CLP=0+1 (cells/sec);CDVT (0.1usec);MCR (cells/sec)");
        td.setServiceCategory(5);
        td.setTrafficDescrParam2(50);
        td.setTrafficDescrParam3(1000);
        rsp = cs.add(request(ZMSRequestTypes.ADD, false, td));
        assertEquals(rsp.toString(), 2, rsp.getOverallStatus().getStatus());
        assertTrue(rsp.toString(), rsp.toString().contains("CS_TD_MIN_PARAM_GT_MAX_PARAM"));
    }

    @Test
    public void crossConnectsOfADeviceListed() throws Exception {
        // the device's Configure Cross Connects dialog: its Vc and Vp Cross Connects tabs list these on opening
        for (String type : new String[] {"ATMVcCrossConn", "AtmVpCrossConn"}) {
            BaseResponse rsp = cs.list(listRequest(new CSMALC23DeviceData(BRIDGE_DEVICE), new BaseFilter(type)));
            assertEquals(type + " " + rsp, 1, rsp.getOverallStatus().getStatus());
        }
    }
}
