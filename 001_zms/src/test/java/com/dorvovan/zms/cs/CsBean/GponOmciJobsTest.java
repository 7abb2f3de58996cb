package com.dorvovan.zms.cs.CsBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorvovan.zms.ads.AdsData.SessionData;
import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.AssignOntHandle;
import com.dorvovan.zms.common.handles.GponOltPhysicalHandle;
import com.dorvovan.zms.common.handles.GponOnuGenProfileHandle;
import com.dorvovan.zms.common.handles.GponOnuGenProfileImportHandle;
import com.dorvovan.zms.common.handles.GponOnuMeProfileExportHandle;
import com.dorvovan.zms.common.handles.GponOnuMeProfileHandle;
import com.dorvovan.zms.common.handles.GponOnuPhysicalHandle;
import com.dorvovan.zms.common.handles.GponOnuSpecProfileHandle;
import com.dorvovan.zms.common.handles.GponTrafficProfileHandle;
import com.dorvovan.zms.common.handles.MALC23DeviceHandle;
import com.dorvovan.zms.common.handles.MalcGponCardHandle;
import com.dorvovan.zms.common.handles.RegionHandle;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.UnassignedSnHandle;
import com.dorvovan.zms.common.handles.dynOmci.DynOmciCpeEthSubscriberHandle;
import com.dorvovan.zms.common.handles.dynOmci.DynOmciCpeTrafficMgmtHandle;
import com.dorvovan.zms.common.handles.dynOmci.DynOmciCpeVoipServerHandle;
import com.dorvovan.zms.common.handles.dynOmci.DynOmciCpeVoipSubscriberHandle;
import com.dorvovan.zms.common.handles.omci.OmciBulkActionHandle;
import com.dorvovan.zms.common.handles.omci.OmciOntApplyHandle;
import com.dorvovan.zms.common.handles.omci.OmciOntRebootHandle;
import com.dorvovan.zms.common.handles.omci.OmciOntResyncHandle;
import com.dorvovan.zms.common.handles.omci.OmciOntUpgradeHandle;
import com.dorvovan.zms.common.handles.omci.OmciOntUpgradeStatusHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.common.startup.InProcessServer;
import com.dorvovan.zms.cs.CsData.CSAssignOntData;
import com.dorvovan.zms.cs.CsData.CSGponAllocIdProfileData;
import com.dorvovan.zms.cs.CsData.CSGponOltPhysicalData;
import com.dorvovan.zms.cs.CsData.CSGponOnuGenProfileData;
import com.dorvovan.zms.cs.CsData.CSGponOnuGenProfileImportData;
import com.dorvovan.zms.cs.CsData.CSGponOnuMeProfileData;
import com.dorvovan.zms.cs.CsData.CSGponOnuMeProfileExportData;
import com.dorvovan.zms.cs.CsData.CSGponOnuPhysicalData;
import com.dorvovan.zms.cs.CsData.CSGponOnuSpecProfileData;
import com.dorvovan.zms.cs.CsData.CSGponTrafficProfileData;
import com.dorvovan.zms.cs.CsData.CSMALC23DeviceData;
import com.dorvovan.zms.cs.CsData.CSMalcGponCardData;
import com.dorvovan.zms.cs.CsData.CSRegionData;
import com.dorvovan.zms.cs.CsData.CSRootData;
import com.dorvovan.zms.cs.CsData.CSUnassignedSnData;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpeEthSubscriberData;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpeTrafficMgmtData;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpeVoipServerData;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpeVoipSubscriberData;
import com.dorvovan.zms.cs.CsData.omci.CSOmciOntApplyData;
import com.dorvovan.zms.cs.CsData.omci.CSOmciOntRebootData;
import com.dorvovan.zms.cs.CsData.omci.CSOmciOntResyncData;
import com.dorvovan.zms.cs.CsData.omci.CSOmciOntUpgradeData;
import com.dorvovan.zms.cs.CsData.omci.CSOmciOntUpgradeStatusData;
import devicesim.DeviceSimulator;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * GPON and OMCI jobs through the ConfigService as the client sends them, on a MALC 23 of its own with the GPON
 * card of the device stand-in's slot 11 (its OLT port 1101, ONUs 1 and 2 at ifIndex 11001 and 11002, one
 * unassigned serial number ZNTS 10101: ZMS-GPON-MIB, devicesim/device.oids).
 */
public class GponOmciJobsTest {

    private static final String GPON = "1.3.6.1.4.1.5504.3.90.";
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
        return InProcessServer.request(session, type, offline, data);
    }

    private static BaseResponse list(BaseData parent, String type) throws Exception {
        CommonRequest list = request(ZMSRequestTypes.LIST, true, parent);
        ((FilterRequestElement) list.getCommonRequestElement(0)).setFilter(new BaseFilter(type));
        return cs.list(list);
    }

    private static void ok(BaseResponse rsp) {
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
    }

    private static String at(String oid) {
        return String.valueOf(device.get(oid));
    }

    private static RegionHandle region(int regionId) {
        RegionHandle region = new RegionHandle();
        region.setParentHandle(new RootHandle());
        region.setRegionId(regionId);
        region.setGroupId(1);
        return region;
    }

    private static MALC23DeviceHandle malc(int regionId, int id) {
        return new MALC23DeviceHandle(region(regionId), 1, id);
    }

    private static MalcGponCardHandle card(int regionId, int deviceId) {
        return new MalcGponCardHandle(new ShelfHandle(1, 1, malc(regionId, deviceId)), 1, 11);
    }

    private static GponOltPhysicalHandle olt(int regionId, int deviceId) {
        return new GponOltPhysicalHandle(card(regionId, deviceId), 1, 1);
    }

    private static GponOnuPhysicalHandle onu(int regionId, int deviceId, int id) {
        return new GponOnuPhysicalHandle(olt(regionId, deviceId), 1, id);
    }

    /** a MALC 23 at the stand-in whose GPON card in slot 11 is added and then comes up (the monitoring service's modify) */
    private static int gponDevice(int regionId) throws Exception {
        CSRegionData region = new CSRegionData(region(regionId));
        region.createAllAttributes();
        region.setRegionName("R" + regionId);
        region.setPolygonPoints("42D39.N 71D55.W:42D13.N 71D38.W");
        cs.add(request(ZMSRequestTypes.ADD, true, region));
        CSMALC23DeviceData dev = new CSMALC23DeviceData(malc(regionId, 0));
        dev.createAllAttributes();
        dev.setName("gpon-" + regionId);
        dev.setDeviceIP("127.0.0.1");
        dev.setPrefCommName("public");
        dev.setZmsIPAddress("127.0.0.1");
        BaseResponse rsp = cs.add(request(ZMSRequestTypes.ADD, false, dev));
        ok(rsp);
        int id = ((CSMALC23DeviceData) rsp.getResponseElement(0).getObject()).getEntityHandle().getHandleId();
        CSMalcGponCardData c = new CSMalcGponCardData(card(regionId, id));
        c.createAllAttributes();
        c.setName("gpon-11");
        c.setSlotsRequired(1);
        c.setSlotIndex(11);
        c.setCardShelfIndex(1);
        c.setCardSpecificSwFileName("malcgpon.bin");
        c.setCardLineType(1);
        c.setAdminStatus(1);
        c.setAtmConfiguration(1);
        c.setCardSwEnable(1);
        ok(cs.add(request(ZMSRequestTypes.ADD, false, c)));
        CSMalcGponCardData up = (CSMalcGponCardData) cs.get(request(ZMSRequestTypes.GET, true, new CSMalcGponCardData(card(regionId, id)))).getResponseElement(0).getObject();
        up.getCardInserted().setOldValue(2);
        up.getCardInserted().setCurrentValue(1);
        CommonRequest inserted = request(ZMSRequestTypes.MODIFY, true, up);
        inserted.setRequestingServiceType("CSS");
        ok(cs.modify(inserted));
        return id;
    }

    /** the Serial No dialog's modify: the first unassigned ONU gets the serial number, its alloc ids the bandwidth (CBR) */
    private static BaseResponse assignOnt(int regionId, int deviceId, String serialNo, int bandwidth) throws Exception {
        BaseResponse got = cs.get(request(ZMSRequestTypes.GET, false, new CSAssignOntData(new AssignOntHandle(1, 0, olt(regionId, deviceId)))));
        ok(got);
        CSAssignOntData assign = (CSAssignOntData) got.getResponseElement(0).getObject();
        CSGponOnuPhysicalData ont = (CSGponOnuPhysicalData) assign.getOnuList().get(0);
        ont.setSerialNoVendorId("ZNTS");
        ont.setSerialNoVendorSpecific(serialNo);
        ont.setOntIpAddress("10.1.1.2");
        ont.setOmciConfigFile("");
        Map allocs = new HashMap();
        for (CSGponAllocIdProfileData alloc : assign.getAllocData(ont.getHandle().getHandleId())) {
            alloc.setGuaranteedBw(bandwidth);
            alloc.setTrafficClass(1);
            allocs.put(alloc.getHandle().getHandleId(), alloc);
        }
        CSAssignOntData modified = new CSAssignOntData((AssignOntHandle) assign.getHandle());
        List onts = new ArrayList();
        onts.add(ont);
        modified.setOnuList(onts);
        modified.setAllocIdMap(allocs);
        return cs.modify(request(ZMSRequestTypes.MODIFY, false, modified));
    }

    @Test
    public void gponCardOntAssignedWithItsAllocIdsAndRemoved() throws Exception {
        int id = gponDevice(5301);
        // the card shows its OLT port up on the device, the two ONUs the OLT reports and their GEM ports
        BaseResponse olts = list(new CSMalcGponCardData(card(5301, id)), "GponOlt_Physical");
        assertEquals(olts.toString(), 1, olts.size());
        CSGponOltPhysicalData olt = (CSGponOltPhysicalData) olts.getResponseElement(0).getObject();
        assertEquals(1101, olt.getIfIndex().getCurrentValue());
        assertEquals(1100, olt.getLineGroupId().getCurrentValue());
        BaseResponse onus = list(olt, "GponOnu_Physical");
        assertEquals(onus.toString(), 2, onus.size());
        assertEquals(11001, ((CSGponOnuPhysicalData) onus.getResponseElement(0).getObject()).getIfIndex().getCurrentValue());
        assertEquals(6, list(olt, "GponPort_Physical").size());

        // the serial number the OLT sees and no ONU has is listed
        BaseResponse sns = list(new CSUnassignedSnData(new UnassignedSnHandle(malc(5301, id))), "UnassignedSn");
        ok(sns);
        assertEquals("ZNTS10101", ((CSUnassignedSnData) sns.getResponseElement(0).getObject()).getName().getCurrentValue());

        // a traffic profile of the device is made on the device by its index
        CSGponTrafficProfileData profile = new CSGponTrafficProfileData(new GponTrafficProfileHandle(1, 0, malc(5301, id)));
        profile.createAllAttributes();
        profile.setName("cbr-1m");
        profile.setGuaranteedUpBw(1024);
        profile.setTrafficClass(1);
        profile.setCompensated(2);
        profile.setShared(2);
        profile.setDba(1);
        profile.setExtraUsBwType(1);
        BaseResponse rsp = cs.add(request(ZMSRequestTypes.ADD, false, profile));
        ok(rsp);
        int index = ((CSGponTrafficProfileData) rsp.getResponseElement(0).getObject()).getHandle().getHandleId();
        assertEquals("1024", at(GPON + "4.1.1." + index));

        // the ONT is assigned to ONU 1: its serial number and its alloc ids' bandwidth go to the device
        ok(assignOnt(5301, id, "10101", 2048));
        assertEquals("ZNTS", at(GPON + "1.1.1.11001"));
        assertEquals("10101", at(GPON + "1.1.2.11001"));
        assertEquals("2048", at(GPON + "3.1.2.1100.501"));
        assertEquals("1", at(GPON + "3.1.3.1100.901"));
        assertEquals(0, list(new CSUnassignedSnData(new UnassignedSnHandle(malc(5301, id))), "UnassignedSn").size());

        // then removed (the ONU's Onu Added unchecked): the ONU's serial number is cleared on the device
        CSGponOnuPhysicalData ont = (CSGponOnuPhysicalData) cs.get(request(ZMSRequestTypes.GET, true, new CSGponOnuPhysicalData(onu(5301, id, 1)))).getResponseElement(0).getObject();
        assertEquals(1, ont.getOnuAdded().getCurrentValue());
        ont.setOnuAdded(0);
        ok(cs.modify(request(ZMSRequestTypes.MODIFY, false, ont)));
        assertEquals("0", at(GPON + "1.1.2.11001"));
        assertEquals(1, list(new CSUnassignedSnData(new UnassignedSnHandle(malc(5301, id))), "UnassignedSn").size());
    }

    @Test
    public void onuProfilesMadeExportedAndImported() throws Exception {
        int id = gponDevice(5302);
        Files.createDirectories(Paths.get("zmsftp"));
        Files.writeString(Paths.get("zmsftp/me-5302.txt"), "set 256 1 admin=unlocked\nset 11 1 admin=unlocked\n");
        Files.writeString(Paths.get("zmsftp/gen-5302.txt"), "set 11 1 autodetect=1\n");
        // an ME profile from its file (downloaded to the card and imported into the device's row)
        CSGponOnuMeProfileData me = new CSGponOnuMeProfileData(new GponOnuMeProfileHandle(malc(5302, id), 0));
        me.createAllAttributes();
        me.setName("me-5302");
        me.setFileName("me-5302.txt");
        ok(cs.add(request(ZMSRequestTypes.ADD, false, me)));
        BaseResponse mes = list(new CSMALC23DeviceData(malc(5302, id)), "GponOnuMeProfile");
        me = (CSGponOnuMeProfileData) mes.getResponseElement(0).getObject();
        int meId = me.getHandle().getHandleId();
        assertEquals("set 256 1 admin=unlocked\nset 11 1 admin=unlocked\n", me.getText().getCurrentValue());
        assertEquals("me-5302", at(GPON + "10.1.1." + meId));
        // a generic profile on it, and ONU 1's specific profile on both
        CSGponOnuGenProfileData gen = new CSGponOnuGenProfileData(new GponOnuGenProfileHandle(malc(5302, id), 0));
        gen.createAllAttributes();
        gen.setName("gen-5302");
        gen.setParentMe("me-5302");
        ok(cs.add(request(ZMSRequestTypes.ADD, false, gen)));
        CSGponOnuSpecProfileData spec = new CSGponOnuSpecProfileData(new GponOnuSpecProfileHandle(onu(5302, id, 1), 0));
        spec.createAllAttributes();
        spec.setParentMe("me-5302");
        spec.setParentGeneric("gen-5302");
        ok(cs.add(request(ZMSRequestTypes.ADD, false, spec)));
        assertEquals(1, list(new CSGponOnuPhysicalData(onu(5302, id, 1)), "GponOnuSpecProfile").size());

        // the ME profile exported from the device to a file of the server
        CSGponOnuMeProfileExportData export = new CSGponOnuMeProfileExportData(new GponOnuMeProfileExportHandle(malc(5302, id), meId));
        export.createAllAttributes();
        export.setFileName("me-5302-out.txt");
        ok(cs.modify(request(ZMSRequestTypes.MODIFY, false, export)));
        assertEquals(me.getText().getCurrentValue(), Files.readString(Paths.get("zmsftp/me-5302-out.txt")));

        // a file imported into the generic profile replaces its text
        gen = (CSGponOnuGenProfileData) list(new CSMALC23DeviceData(malc(5302, id)), "GponOnuGenProfile").getResponseElement(0).getObject();
        CSGponOnuGenProfileImportData imported = new CSGponOnuGenProfileImportData();
        imported.setHandle(new GponOnuGenProfileImportHandle(malc(5302, id), gen.getHandle().getHandleId()));
        imported.setFileName("gen-5302.txt");
        ok(cs.modify(request(ZMSRequestTypes.MODIFY, false, imported)));
        gen = (CSGponOnuGenProfileData) list(new CSMALC23DeviceData(malc(5302, id)), "GponOnuGenProfile").getResponseElement(0).getObject();
        assertEquals("set 11 1 autodetect=1\n", gen.getText().getCurrentValue());
    }

    @Test
    public void omciActionsOnAnOntSinglyInBulkAndScheduled() throws Exception {
        int id = gponDevice(5303);
        ok(assignOnt(5303, id, "30303", 1024));
        GponOnuPhysicalHandle ont = onu(5303, id, 1);
        // reboot, resync and apply: the OLT's command names slot 11, OLT 1, ONU 1 and the operation
        ok(cs.modify(request(ZMSRequestTypes.MODIFY, false, new CSOmciOntRebootData(new OmciOntRebootHandle(ont)))));
        assertEquals("3", at(GPON + "6.5.0"));
        assertEquals("11", at(GPON + "6.2.0"));
        assertEquals("1", at(GPON + "6.4.0"));
        ok(cs.modify(request(ZMSRequestTypes.MODIFY, false, new CSOmciOntResyncData(new OmciOntResyncHandle(ont)))));
        assertEquals("2", at(GPON + "6.5.0"));
        ok(cs.modify(request(ZMSRequestTypes.MODIFY, false, new CSOmciOntApplyData(new OmciOntApplyHandle(ont)))));
        assertEquals("1", at(GPON + "6.5.0"));

        // an upgrade: the ONT's software as the device reports it, then a download of an image to partition 1
        CSOmciOntUpgradeData asked = new CSOmciOntUpgradeData(new OmciOntUpgradeHandle(0, ont));
        asked.createAllAttributes();
        BaseResponse got = cs.get(request(ZMSRequestTypes.GET, false, asked));
        ok(got);
        CSOmciOntUpgradeData upgrade = (CSOmciOntUpgradeData) got.getResponseElement(0).getObject();
        assertEquals("ONT 2.1.0", upgrade.getPartition0version().getCurrentValue());
        upgrade.setAction(1);
        upgrade.setFileName("ont-5303.img");
        upgrade.setPartition(1);
        ok(cs.modify(request(ZMSRequestTypes.MODIFY, false, upgrade)));
        assertEquals("1", at(GPON + "7.1.1.11001"));
        assertEquals("ont-5303.img", at(GPON + "7.1.2.11001"));
        // the upgrades of the card's ONTs by their state
        BaseResponse status = list(new CSOmciOntUpgradeStatusData(new OmciOntUpgradeStatusHandle(card(5303, id))), "OmciOntUpgradeStatus");
        ok(status);
        assertEquals(11001, ((CSOmciOntUpgradeStatusData) status.getResponseElement(0).getObject()).getOnuIfIndex().getCurrentValue());

        // in bulk on every ONT of the OLT port (ONU 1 holds the only ONT)
        ok(cs.modify(request(ZMSRequestTypes.MODIFY, false, new CSOmciOntRebootData(new OmciBulkActionHandle("OmciBulkOntReboot", olt(5303, id))))));
        assertEquals("3", at(GPON + "6.5.0"));

        // an upgrade scheduled for the OLT port in an hour is listed by Manage Omci Schedules and deleted there
        CSOmciOntUpgradeData scheduled = new CSOmciOntUpgradeData(new OmciBulkActionHandle("OmciBulkOntUpgrade", olt(5303, id)));
        scheduled.createAllAttributes();
        scheduled.setAction(1);
        scheduled.setFileName("ont-5303.img");
        scheduled.setPartition(1);
        scheduled.setScheduleType(1);
        scheduled.setScheduledTime(System.currentTimeMillis() + 3600 * 1000L);
        ok(cs.add(request(ZMSRequestTypes.ADD, false, scheduled)));
        CSOmciOntUpgradeData schedules = new CSOmciOntUpgradeData(new OmciBulkActionHandle("OmciOntUpgrade", new CSRootData().getEntityHandle()));
        BaseResponse listed = list(schedules, "OmciAction");
        ok(listed);
        assertEquals(listed.toString(), 1, listed.size());
        BaseData task = (BaseData) listed.getResponseElement(0).getObject();
        assertTrue(task.toString(), ((CSOmciOntUpgradeData) task).getTaskId().endsWith("Download ont-5303.img"));
        ok(cs.delete(request(ZMSRequestTypes.DELETE, false, task)));
        assertEquals(0, list(schedules, "OmciAction").size());
    }

    @Test
    public void dynamicOmciEthernetAndVoipSubscribers() throws Exception {
        int id = gponDevice(5304);
        GponOnuPhysicalHandle ont = onu(5304, id, 2);
        // the device's profiles the subscribers name: a traffic management and a VoIP server profile
        CSDynOmciCpeTrafficMgmtData tm = new CSDynOmciCpeTrafficMgmtData(new DynOmciCpeTrafficMgmtHandle(malc(5304, id), 1, 0));
        tm.createAllAttributes();
        tm.setProfileName("tm-5304");
        tm.setCtmIndex(4);
        tm.setUpstreamPir(10000);
        ok(cs.add(request(ZMSRequestTypes.ADD, false, tm)));
        assertEquals("10000", at(GPON + "28.1.6.4"));
        CSDynOmciCpeVoipServerData server = new CSDynOmciCpeVoipServerData(new DynOmciCpeVoipServerHandle(malc(5304, id), 1, 0));
        server.createAllAttributes();
        server.setProfileName("sip-5304");
        server.setServerIndex(4);
        server.setSigProtocol(1);
        server.setPrimaryServerIP("10.0.0.5");
        server.setSecondaryServerIP("0.0.0.0");
        server.setSipDomain("10.0.0.5");
        server.setSipRegistrar("10.0.0.5");
        ok(cs.add(request(ZMSRequestTypes.ADD, false, server)));
        assertEquals("10.0.0.5", at(GPON + "25.1.14.4"));

        // an Ethernet and a VoIP subscriber on ONT 2's first ports (by the ONU's ifIndex and port)
        CSDynOmciCpeEthSubscriberData eth = new CSDynOmciCpeEthSubscriberData(new DynOmciCpeEthSubscriberHandle(ont, 0));
        eth.createAllAttributes();
        eth.setIfIndex(11002);
        eth.setPortNumber(1);
        eth.setAdminState(1);
        eth.setTmProfileIndex(4);
        ok(cs.add(request(ZMSRequestTypes.ADD, false, eth)));
        assertEquals("1", at(GPON + "20.1.1.11002.1"));
        assertEquals("4", at(GPON + "20.1.10.11002.1"));
        CSDynOmciCpeVoipSubscriberData voip = new CSDynOmciCpeVoipSubscriberData(new DynOmciCpeVoipSubscriberHandle(ont, 0));
        voip.createAllAttributes();
        voip.setIfIndex(11002);
        voip.setPortNumber(1);
        voip.setAdminState(1);
        voip.setDialNumber("5551000");
        voip.setServerProfileIndex(4);
        ok(cs.add(request(ZMSRequestTypes.ADD, false, voip)));
        assertEquals("5551000", at(GPON + "21.1.2.11002.1"));
        assertEquals(1, list(new CSGponOnuPhysicalData(ont), "DynOmciCpeVoipSubscriber").size());
    }

    @Test
    public void aSerialNumberAlreadyAssignedAndAnAllocIdOutOfRangeAreRefused() throws Exception {
        int id = gponDevice(5305);
        ok(assignOnt(5305, id, "50505", 1024));
        // the next unassigned ONU with the same serial number
        BaseResponse rsp = assignOnt(5305, id, "50505", 1024);
        assertEquals(rsp.toString(), 2, rsp.getOverallStatus().getStatus());
        assertTrue(rsp.toString(), rsp.getOverallStatus().getErrorName().startsWith("An error occurred trying to update the serial number on 1-11-1-2"));
        // a guaranteed bandwidth above what an alloc id takes (1244160 kbit/s)
        rsp = assignOnt(5305, id, "50506", 2000000);
        assertEquals(rsp.toString(), 2, rsp.getOverallStatus().getStatus());
        assertTrue(rsp.toString(), rsp.getOverallStatus().getErrorName().startsWith("An error occurred trying to update the gpon-alloc-id profile"));
        BaseResponse allocs = list(new CSGponOltPhysicalData(olt(5305, id)), "GponAllocIdProfile");
        for (int i = 0; i < allocs.size(); i++) {
            CSGponAllocIdProfileData alloc = (CSGponAllocIdProfileData) allocs.getResponseElement(i).getObject();
            assertEquals(alloc.getHandle().toString(), alloc.getOnuId().getCurrentValue() == 1 ? 1024 : 512, alloc.getGuaranteedBw().getCurrentValue());
        }
        CSGponOnuPhysicalData second = (CSGponOnuPhysicalData) cs.get(request(ZMSRequestTypes.GET, true, new CSGponOnuPhysicalData(onu(5305, id, 2)))).getResponseElement(0).getObject();
        assertEquals(0, second.getOnuAdded().getCurrentValue());
    }
}
