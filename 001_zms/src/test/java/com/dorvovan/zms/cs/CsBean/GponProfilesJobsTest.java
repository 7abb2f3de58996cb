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
import com.dorvovan.zms.common.handles.GponOnuSpecProfileExportHandle;
import com.dorvovan.zms.common.handles.GponOnuSpecProfileHandle;
import com.dorvovan.zms.common.handles.GponOnuSpecProfileImportHandle;
import com.dorvovan.zms.common.handles.MALC23DeviceHandle;
import com.dorvovan.zms.common.handles.MalcGponCardHandle;
import com.dorvovan.zms.common.handles.RegionHandle;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.dynOmci.DynOmciCpeEthSubscriberHandle;
import com.dorvovan.zms.common.handles.dynOmci.DynOmciCpeVoipSubscriberHandle;
import com.dorvovan.zms.common.handles.omci.OmciOntApplyHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.common.startup.InProcessServer;
import com.dorvovan.zms.cs.CsData.CSAssignOntData;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSGponAllocIdProfileData;
import com.dorvovan.zms.cs.CsData.CSGponOltPhysicalData;
import com.dorvovan.zms.cs.CsData.CSGponOnuGenProfileData;
import com.dorvovan.zms.cs.CsData.CSGponOnuGenProfileImportData;
import com.dorvovan.zms.cs.CsData.CSGponOnuMeProfileData;
import com.dorvovan.zms.cs.CsData.CSGponOnuMeProfileExportData;
import com.dorvovan.zms.cs.CsData.CSGponOnuPhysicalData;
import com.dorvovan.zms.cs.CsData.CSGponOnuSpecProfileData;
import com.dorvovan.zms.cs.CsData.CSGponOnuSpecProfileExportData;
import com.dorvovan.zms.cs.CsData.CSGponOnuSpecProfileImportData;
import com.dorvovan.zms.cs.CsData.CSMALC23DeviceData;
import com.dorvovan.zms.cs.CsData.CSMalcGponCardData;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpeEthSubscriberData;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpeVoipSubscriberData;
import com.dorvovan.zms.cs.CsData.omci.CSOmciOntApplyData;
import com.dorvovan.zms.ds.DsBean.DataServiceHome;
import devicesim.DeviceSimulator;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The ONU profiles, Apply and the dynamic OMCI services as the client offers them (Manage Me, Manage Generic and
 * Manage Specific from card software 1.16, Apply from 1.16.2 on a MALC, Configure Dynamic Omci Services from 2.2:
 * the release of the device's uplink card in slot 1, CZFWDeviceVersionRetriever, CSBLOper.getDeviceVersionFromDB)
 * on malc-bridge (device 2), whose uplink runs Release 2.2.1 here (the stand-in's slot 1 and the card's row, as a
 * config sync records it; the seed stays at 1.13.2 for the other tests), with the GPON card of the stand-in's
 * slot 11 (a slot the monitoring service knows, so the card is running in the device's card list).
 */
public class GponProfilesJobsTest {

    private static final String GPON = "1.3.6.1.4.1.5504.3.90.";
    private static final MALC23DeviceHandle MALC = new MALC23DeviceHandle(region(), 1, 2);
    private static final MalcGponCardHandle CARD = new MalcGponCardHandle(new ShelfHandle(1, 1, MALC), 1, 11);
    private static SessionData session;
    private static ConfigService cs;
    private static DeviceSimulator device;

    @BeforeClass
    public static void connect() throws Exception {
        // the stand-in's data files, its uplink in slot 1 running the newer release
        Path dir = Files.createTempDirectory("malc-2.2");
        for (String ext : new String[] {"oids", "cards", "config", "changes"}) {
            Files.copy(DeviceSimulator.class.getClassLoader().getResourceAsStream("devicesim/device." + ext), dir.resolve("device." + ext));
        }
        Path oids = dir.resolve("device.oids");
        Files.writeString(oids, Files.readString(oids).replace("5504.3.2.2.1.4.1.1 s \"Release 1.13.2\"", "5504.3.2.2.1.4.1.1 s \"Release 2.2.1\""));
        device = new DeviceSimulator(oids.toString());
        device.start(161);
        session = InProcessServer.start();
        cs = ((ConfigServiceHome) InProcessServer.lookup("ConfigService")).create();
        // and malc-bridge's uplink card in the database as a config sync records it
        CSCardData uplink = card(1);
        uplink.setSwRunningVersion("Release 2.2.1");
        CommonRequest write = request(ZMSRequestTypes.MODIFY, true, uplink);
        write.getCommonRequestElement(0).setRequestedServiceType("CS");
        write.getCommonRequestElement(0).setRequestingServiceType("CS");
        ok(((DataServiceHome) InProcessServer.lookup("DataService")).create().modify(write));
        // the GPON card added in slot 11 comes up (the monitoring service's modify)
        CSMalcGponCardData c = new CSMalcGponCardData(CARD);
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
        CSMalcGponCardData up = (CSMalcGponCardData) cs.get(request(ZMSRequestTypes.GET, true, new CSMalcGponCardData(CARD))).getResponseElement(0).getObject();
        up.getCardInserted().setOldValue(2);
        up.getCardInserted().setCurrentValue(1);
        CommonRequest inserted = request(ZMSRequestTypes.MODIFY, true, up);
        inserted.setRequestingServiceType("CSS");
        ok(cs.modify(inserted));
        // what the client's items read: the uplink's release and a running GPON card in the card list
        assertEquals("Release 2.2.1", card(1).getSwRunningVersion().getCurrentValue());
        assertTrue(card(11).isCardRunning());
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

    private static RegionHandle region() {
        RegionHandle region = new RegionHandle();
        region.setParentHandle(new RootHandle());
        region.setRegionId(1);
        region.setGroupId(1);
        return region;
    }

    /** malc-bridge's card in the slot, from its card list */
    private static CSCardData card(int slot) throws Exception {
        BaseResponse cards = list(new CSMALC23DeviceData(MALC), "Card");
        for (int i = 0; i < cards.size(); i++) {
            CSCardData c = (CSCardData) cards.getResponseElement(i).getObject();
            if (c.getSlotIndex().getCurrentValue() == slot) return c;
        }
        throw new AssertionError("no card in slot " + slot + ": " + cards);
    }

    private static GponOnuPhysicalHandle onu(int id) {
        return new GponOnuPhysicalHandle(new GponOltPhysicalHandle(CARD, 1, 1), 1, id);
    }

    /** Manage Me's add: an ME profile of malc-bridge from its file; its index on the device */
    private static int meProfile(String name) throws Exception {
        Files.createDirectories(Paths.get("zmsftp"));
        Files.writeString(Paths.get("zmsftp/" + name + ".txt"), "set 256 1 admin=unlocked\n");
        CSGponOnuMeProfileData me = new CSGponOnuMeProfileData(new GponOnuMeProfileHandle(MALC, 0));
        me.createAllAttributes();
        me.setName(name);
        me.setFileName(name + ".txt");
        ok(cs.add(request(ZMSRequestTypes.ADD, false, me)));
        BaseResponse mes = list(new CSMALC23DeviceData(MALC), "GponOnuMeProfile");
        for (int i = 0; i < mes.size(); i++) {
            me = (CSGponOnuMeProfileData) mes.getResponseElement(i).getObject();
            if (me.getName().getCurrentValue().equals(name)) return me.getHandle().getHandleId();
        }
        throw new AssertionError(mes.toString());
    }

    /** the Serial No dialog's modify: the first unassigned ONU gets the serial number */
    private static void assignOnt(String serialNo, String me) throws Exception {
        BaseResponse got = cs.get(request(ZMSRequestTypes.GET, false, new CSAssignOntData(new AssignOntHandle(1, 0, new GponOltPhysicalHandle(CARD, 1, 1)))));
        ok(got);
        CSAssignOntData assign = (CSAssignOntData) got.getResponseElement(0).getObject();
        CSGponOnuPhysicalData ont = (CSGponOnuPhysicalData) assign.getOnuList().get(0);
        ont.setSerialNoVendorId("ZNTS");
        ont.setSerialNoVendorSpecific(serialNo);
        ont.setOntIpAddress("10.1.1.2");
        ont.setOmciConfigFile("");
        ont.setParentMe(me);
        Map allocs = new HashMap();
        for (CSGponAllocIdProfileData alloc : assign.getAllocData(ont.getHandle().getHandleId())) {
            alloc.setGuaranteedBw(1024);
            alloc.setTrafficClass(1);
            allocs.put(alloc.getHandle().getHandleId(), alloc);
        }
        CSAssignOntData modified = new CSAssignOntData((AssignOntHandle) assign.getHandle());
        List onts = new ArrayList();
        onts.add(ont);
        modified.setOnuList(onts);
        modified.setAllocIdMap(allocs);
        ok(cs.modify(request(ZMSRequestTypes.MODIFY, false, modified)));
    }

    @Test
    public void onuProfilesMadeExportedAndImported() throws Exception {
        Files.createDirectories(Paths.get("zmsftp"));
        Files.writeString(Paths.get("zmsftp/gen-bridge.txt"), "set 11 1 autodetect=1\n");
        int meId = meProfile("me-bridge");
        assertEquals("me-bridge", at(GPON + "10.1.1." + meId));
        // Manage Generic on it, and Manage Specific: ONU 1's profile on both
        CSGponOnuGenProfileData gen = new CSGponOnuGenProfileData(new GponOnuGenProfileHandle(MALC, 0));
        gen.createAllAttributes();
        gen.setName("gen-bridge");
        gen.setParentMe("me-bridge");
        ok(cs.add(request(ZMSRequestTypes.ADD, false, gen)));
        CSGponOnuSpecProfileData spec = new CSGponOnuSpecProfileData(new GponOnuSpecProfileHandle(onu(1), 0));
        spec.createAllAttributes();
        spec.setParentMe("me-bridge");
        spec.setParentGeneric("gen-bridge");
        ok(cs.add(request(ZMSRequestTypes.ADD, false, spec)));
        // Manage Specific lists them on the OLT port it is opened on
        BaseResponse specs = list(new CSGponOltPhysicalData(new GponOltPhysicalHandle(CARD, 1, 1)), "GponOnuSpecProfile");
        assertEquals(specs.toString(), 1, specs.size());

        // the ME profile exported to a file of the server, a file imported into the generic profile
        CSGponOnuMeProfileExportData export = new CSGponOnuMeProfileExportData(new GponOnuMeProfileExportHandle(MALC, meId));
        export.createAllAttributes();
        export.setFileName("me-bridge-out.txt");
        ok(cs.modify(request(ZMSRequestTypes.MODIFY, false, export)));
        assertEquals("set 256 1 admin=unlocked\n", Files.readString(Paths.get("zmsftp/me-bridge-out.txt")));
        gen = (CSGponOnuGenProfileData) list(new CSMALC23DeviceData(MALC), "GponOnuGenProfile").getResponseElement(0).getObject();
        CSGponOnuGenProfileImportData imported = new CSGponOnuGenProfileImportData();
        imported.setHandle(new GponOnuGenProfileImportHandle(MALC, gen.getHandle().getHandleId()));
        imported.setFileName("gen-bridge.txt");
        ok(cs.modify(request(ZMSRequestTypes.MODIFY, false, imported)));
        gen = (CSGponOnuGenProfileData) list(new CSMALC23DeviceData(MALC), "GponOnuGenProfile").getResponseElement(0).getObject();
        assertEquals("set 11 1 autodetect=1\n", gen.getText().getCurrentValue());
        // ONU 1's specific profile: that file imported into it, then exported
        spec = (CSGponOnuSpecProfileData) list(new CSGponOnuPhysicalData(onu(1)), "GponOnuSpecProfile").getResponseElement(0).getObject();
        CSGponOnuSpecProfileImportData specIn = new CSGponOnuSpecProfileImportData(new GponOnuSpecProfileImportHandle(onu(1), spec.getHandle().getHandleId()));
        specIn.setFileName("gen-bridge.txt");
        ok(cs.modify(request(ZMSRequestTypes.MODIFY, false, specIn)));
        CSGponOnuSpecProfileExportData specOut = new CSGponOnuSpecProfileExportData(new GponOnuSpecProfileExportHandle(onu(1), spec.getHandle().getHandleId()));
        specOut.createAllAttributes();
        specOut.setFileName("spec-bridge-out.txt");
        ok(cs.modify(request(ZMSRequestTypes.MODIFY, false, specOut)));
        assertEquals("set 11 1 autodetect=1\n", Files.readString(Paths.get("zmsftp/spec-bridge-out.txt")));
    }

    @Test
    public void applyOnAnOnt() throws Exception {
        // Apply is offered on an ONU whose ONT has its serial number and ME profile
        meProfile("me-apply");
        assignOnt("20202", "me-apply");
        CSGponOnuPhysicalData ont = (CSGponOnuPhysicalData) cs.get(request(ZMSRequestTypes.GET, true, new CSGponOnuPhysicalData(onu(1)))).getResponseElement(0).getObject();
        assertTrue(ont.hasOmciOnt());
        assertEquals("me-apply", at(GPON + "1.1.4.11001"));
        CSOmciOntApplyData apply = new CSOmciOntApplyData(new OmciOntApplyHandle(onu(1)));
        apply.setApply(1);
        apply.setOnuIfIndex(ont.getIfIndex().getCurrentValue());
        ok(cs.modify(request(ZMSRequestTypes.MODIFY, false, apply)));
        assertEquals("1", at(GPON + "6.5.0"));
        assertEquals("11", at(GPON + "6.2.0"));
    }

    @Test
    public void dynamicOmciEthernetAndVoipSubscribers() throws Exception {
        CSDynOmciCpeEthSubscriberData eth = new CSDynOmciCpeEthSubscriberData(new DynOmciCpeEthSubscriberHandle(onu(2), 0));
        eth.createAllAttributes();
        eth.setIfIndex(11002);
        eth.setPortNumber(1);
        eth.setAdminState(1);
        ok(cs.add(request(ZMSRequestTypes.ADD, false, eth)));
        assertEquals("1", at(GPON + "20.1.1.11002.1"));
        CSDynOmciCpeVoipSubscriberData voip = new CSDynOmciCpeVoipSubscriberData(new DynOmciCpeVoipSubscriberHandle(onu(2), 0));
        voip.createAllAttributes();
        voip.setIfIndex(11002);
        voip.setPortNumber(1);
        voip.setAdminState(1);
        voip.setDialNumber("5552000");
        ok(cs.add(request(ZMSRequestTypes.ADD, false, voip)));
        assertEquals("5552000", at(GPON + "21.1.2.11002.1"));
        // Configure Dynamic Omci Services lists them on the GPON card it is opened on
        BaseResponse listed = list(new CSMalcGponCardData(CARD), "DynOmciCpeEthSubscriber");
        assertEquals(listed.toString(), 1, listed.size());
        listed = list(new CSMalcGponCardData(CARD), "DynOmciCpeVoipSubscriber");
        assertEquals(listed.toString(), 1, listed.size());
    }
}
