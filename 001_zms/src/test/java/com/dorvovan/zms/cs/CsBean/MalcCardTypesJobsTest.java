package com.dorvovan.zms.cs.CsBean;

import static org.junit.Assert.assertEquals;

import com.dorvovan.zms.ads.AdsData.SessionData;
import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.common.handles.MALC23DeviceHandle;
import com.dorvovan.zms.common.handles.RegionHandle;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.common.startup.InProcessServer;
import com.dorvovan.zms.cs.CsData.CSAdslPhysicalData;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSDSLPhysicalData;
import com.dorvovan.zms.cs.CsData.CSSdslConfigProfileData;
import com.dorvovan.zms.cs.CsData.CSShdslConfigProfileData;
import com.dorvovan.zms.cs.CsData.CSE1PhysicalData;
import com.dorvovan.zms.cs.CsData.CSIsdnBriPhysicalData;
import com.dorvovan.zms.cs.CsData.CSEtherPhysicalData;
import com.dorvovan.zms.cs.CsData.CSE3UnchannelizedPhysicalData;
import com.dorvovan.zms.cs.CsData.CSMALC23DeviceData;
import com.dorvovan.zms.cs.CsData.CSRegionData;
import com.dorvovan.zms.cs.CsData.CSRootData;
import com.dorvovan.zms.cs.CsData.CSTemplateData;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.GBondPhysicalHandle;
import com.dorvovan.zms.cs.CsData.CSGBondPhysicalData;
import com.dorvovan.zms.cs.CsData.BondedPhysicalData;
import com.dorvovan.zms.cs.CsData.CSEFMBondPhysicalData;
import com.dorvovan.zms.common.handles.EFMBondPhysicalHandle;
import com.dorvovan.zms.cs.CsData.CST1ChannelData;
import com.dorvovan.zms.cs.CsData.CSVdslCardData;
import com.dorvovan.zms.common.handles.VdslCardHandle;
import com.dorvovan.zms.common.handles.VdslPhysicalHandle;
import com.dorvovan.zms.common.handles.VdslPhysicalStatusHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.handles.EtherOamProfileHandle;
import com.dorvovan.zms.common.handles.PhysicalHandle;
import com.dorvovan.zms.cs.CsData.CSEtherOamProfileData;
import com.dorvovan.zms.common.types.ZBitSet;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.common.types.ZPhysAddress;
import com.dorvovan.zms.ps.PsBean.PerformanceServiceHome;
import com.dorvovan.zms.ps.PsData.PSData;
import devicesim.DeviceSimulator;
import java.util.Hashtable;

import java.util.Map;
import java.util.TreeMap;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The other card types of a MALC (Add Card in a free slot), a card's reboot and bond groups, through the ConfigService
 * as the client sends them, on the device stand-in at 127.0.0.1 (SNMP port 161).
 */
public class MalcCardTypesJobsTest {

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

    private static CommonRequest list(BaseData parent, String type) {
        CommonRequest list = request(ZMSRequestTypes.LIST, true, parent);
        ((FilterRequestElement) list.getCommonRequestElement(0)).setFilter(new BaseFilter(type));
        return list;
    }

    private static RegionHandle region(int id) {
        RegionHandle handle = new RegionHandle();
        handle.setParentHandle(new RootHandle());
        handle.setRegionId(id);
        handle.setGroupId(1);
        return handle;
    }

    /** a MALC 23 on the stand-in in a region of its own */
    private static MALC23DeviceHandle addDevice(int regionId) throws Exception {
        CSRegionData r = new CSRegionData(region(regionId));
        r.createAllAttributes();
        r.setRegionName("R" + regionId);
        r.setPolygonPoints("42D39.N 71D55.W:42D13.N 71D38.W");
        cs.add(request(ZMSRequestTypes.ADD, true, r));
        CSMALC23DeviceData dev = new CSMALC23DeviceData(new MALC23DeviceHandle(region(regionId), 1, 0));
        dev.createAllAttributes();
        dev.setName("malc-" + regionId);
        dev.setDeviceIP("127.0.0.1");
        dev.setPrefCommName("public");
        dev.setZmsIPAddress("127.0.0.1");
        BaseResponse rsp = cs.add(request(ZMSRequestTypes.ADD, false, dev));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        return (MALC23DeviceHandle) ((CSMALC23DeviceData) rsp.getResponseElement(0).getObject()).getEntityHandle();
    }

    /** the card of the type's built-in template (the Add Card wizard's list), in the slot */
    private static CSCardData fromTemplate(String type, ShelfHandle shelf, int slot) throws Exception {
        BaseResponse templates = cs.list(list(new CSRootData(new RootHandle(1, 0, null)), "CardTemplate"));
        for (int i = 0; i < templates.size(); i++) {
            CSTemplateData t = (CSTemplateData) templates.getResponseElement(i).getObject();
            if (t.getHandle().getTypeAsString().equals(type + "Template")) {
                CSCardData card = (CSCardData) t.getEntityData();
                card.getEntityHandle().setParentHandle(shelf);
                card.getEntityHandle().setHandleId(slot);
                card.setSlotIndex(slot);
                card.setName(type + "-" + slot);
                return card;
            }
        }
        throw new AssertionError("no template " + type);
    }

    /** the card comes up on the device: the monitoring service marks it inserted, and its ports are added */
    private static void inserted(CSCardData card) throws Exception {
        CSCardData up = (CSCardData) cs.get(request(ZMSRequestTypes.GET, true, card)).getResponseElement(0).getObject();
        up.getCardInserted().setOldValue(2);
        up.getCardInserted().setCurrentValue(1);
        CommonRequest req = request(ZMSRequestTypes.MODIFY, true, up);
        req.setRequestingServiceType("CSS");
        BaseResponse rsp = cs.modify(req);
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
    }

    /** the number of the card's ports of each type */
    private static Map<String, Integer> ports(CSCardData card) throws Exception {
        BaseResponse ports = cs.list(list(card, "Physical"));
        Map<String, Integer> count = new TreeMap<String, Integer>();
        for (int i = 0; i < ports.size(); i++) {
            count.merge(((BaseData) ports.getResponseElement(i).getObject()).getHandle().getTypeAsString(), 1, Integer::sum);
        }
        return count;
    }

    /** the card is taken down on the device, then deleted */
    private static void delete(CSCardData card) throws Exception {
        CSCardData down = (CSCardData) cs.get(request(ZMSRequestTypes.GET, true, card)).getResponseElement(0).getObject();
        down.setAdminStatus(2);
        BaseResponse rsp = cs.modify(request(ZMSRequestTypes.MODIFY, false, down));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        rsp = cs.delete(request(ZMSRequestTypes.DELETE, false, card));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        assertEquals(0, cs.list(list(card, "Physical")).size());
    }

    /**
     * Card types of the Add Card wizard in a free slot: each comes up with its ports (and the AAL5, cell relay and
     * DSP proxy ports its BL looks up on the device; a DS3 card's T3 ports their T1 channels; a VDSL2 card's ports their Co status), and is deleted with them. The ULC card's ISDN BRI ports each
     * get their alarm profile, and its twelve ULC settings are kept. A card reboot (admin status 5) is taken. A card
     * type the slot refuses is refused. malc-bridge's VDSL card shows over its seeded ports.
     */
    @Test
    public void cardTypesComeUpWithTheirPortsAndGo() throws Exception {
        MALC23DeviceHandle dev = addDevice(960);
        ShelfHandle shelf = new ShelfHandle(1, 1, dev);
        String[][] types = {
            { "Ulc", "10", "IsdnBri_Physical=12" },
            { "ActiveEth10", "5", "Ether_Physical=10" },
            { "DSL", "5", "Aal5Proxy_Physical=1, DSL_Physical=48" },
            { "E3Aal5Atm4Port", "5", "Aal5Proxy_Physical=1, E3Unchannelized_Physical=4" },
            { "MalcE3Atm4Port", "5", "CellRelayProxy_Physical=1, E3Unchannelized_Physical=4" },
            { "OC3Poly", "5", "Aal5Proxy_Physical=1, SonetOC3_Physical=2" },
            { "E1ImaF8Port", "2", "Aal5Proxy_Physical=1, DspProxy_Physical=1, E1ATM_Physical=8, Ether_Physical=1, Ima_PhysicalGroup=4, RS232_Physical=1" },
            { "T1Tdm64Port", "5", "T1_Physical=64" },
            { "DS3", "5", "T3_Physical=3" },
            { "Vdsl2", "5", "Vdsl_Physical=24" } };
        for (String[] t : types) {
            CSCardData card = fromTemplate(t[0] + "_Card", shelf, Integer.parseInt(t[1]));
            BaseResponse rsp = cs.add(request(ZMSRequestTypes.ADD, false, card));
            assertEquals(t[0] + " " + rsp, 1, rsp.getOverallStatus().getStatus());
            inserted(card);
            assertEquals(t[0], "{" + t[2] + "}", ports(card).toString());
            if (t[0].equals("Ulc")) {
                assertEquals(12, cs.list(list(card, "IsdnAlarmProfile")).size());
                assertEquals(12, cs.list(list(new CSMALC23DeviceData(dev), "UlcConfig")).size());
                // a port's line settings, as the insert read them from the device (ZMS-ULC-MIB, by ifIndex)
                CSIsdnBriPhysicalData bri = (CSIsdnBriPhysicalData) cs.list(list(card, "IsdnBri_Physical")).getResponseElement(0).getObject();
                assertEquals(2, bri.getActivationTimer2().getCurrentValue());
                // the template the ports' Ulc Config menu lists
                assertEquals(1, cs.list(list(new CSRootData(new RootHandle(1, 0, null)), "UlcConfigTemplate")).size());
            }
            if (t[0].equals("DS3")) {
                // each T3 port's 28 T1 channels, at the ifIndexes of the port's DS1 interfaces
                BaseData t3 = (BaseData) cs.list(list(card, "T3_Physical")).getResponseElement(0).getObject();
                BaseResponse channels = cs.list(list(t3, "T1ChannelForPhysical"));
                assertEquals(channels.toString(), 28, channels.size());
                int ifIndex = ((CST1ChannelData) channels.getResponseElement(0).getObject()).getIfIndex().getCurrentValue();
                assertEquals("18", device.get("1.3.6.1.2.1.2.2.1.3." + ifIndex).toString());
                // its number on the port, read from the device at the card's insert (the tree's label)
                assertEquals(1, ((CST1ChannelData) channels.getResponseElement(0).getObject()).getChannelNumber().getCurrentValue());
                // the T3 port dialog's Status tabs: its line and loopback status from the device (DS3-MIB), as it asks
                Hashtable status = new Hashtable();
                status.put("lineStatus", new ZInteger("lineStatus"));
                status.put("loopbackStatus", new ZInteger("loopbackStatus"));
                status = readings((EntityHandle) t3.getHandle(), status).getCommonResponseElement(0).getData().getAttrList();
                assertEquals(1, ((ZInteger) status.get("lineStatus")).getCurrentValue());
                assertEquals(1, ((ZInteger) status.get("loopbackStatus")).getCurrentValue());
                // the T1 channel dialog's Line Status: the channel's line status from the device (DS1-MIB), as it asks
                status = new Hashtable();
                status.put("lineStatus", new ZInteger("lineStatus"));
                status.put("ifOperStatus", new ZInteger("ifOperStatus"));
                status = readings((EntityHandle) ((BaseData) channels.getResponseElement(0).getObject()).getHandle(), status)
                    .getCommonResponseElement(0).getData().getAttrList();
                assertEquals(1, ((ZInteger) status.get("lineStatus")).getCurrentValue());
                assertEquals(1, ((ZInteger) status.get("ifOperStatus")).getCurrentValue());
                // the T1 channel dialog's modify of its DS1 settings: on the device (ZMS-DS1-MIB) and kept
                CST1ChannelData channel = (CST1ChannelData) cs.get(request(ZMSRequestTypes.GET, true, (BaseData) channels.getResponseElement(0).getObject())).getResponseElement(0).getObject();
                // its line settings as the dialog offers them on a MALC (ESF, B8ZS, line length 0-133 ft)
                assertEquals("2 2 1", channel.getLineType().getCurrentValue() + " " + channel.getLineCoding().getCurrentValue() + " " + channel.getLineLength().getCurrentValue());
                channel.setClockSourceEligibility(2);
                rsp = cs.modify(request(ZMSRequestTypes.MODIFY, false, channel));
                assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
                assertEquals("2", device.get("1.3.6.1.4.1.5504.3.75.1.1.3." + ifIndex).toString());
            }
            if (t[0].equals("Vdsl2")) {
                // a port's Co Vdsl Status: the VTU-C's line rate and defects from the device (VDSL-LINE-MIB, by ifIndex.side), as it asks
                VdslPhysicalHandle port = (VdslPhysicalHandle) ((BaseData) cs.list(list(card, "Vdsl_Physical")).getResponseElement(0).getObject()).getHandle();
                Hashtable status = new Hashtable();
                status.put("currLineRate", new ZInteger("currLineRate"));
                status.put("currStatus", new ZBitSet("currStatus"));
                status = readings(new VdslPhysicalStatusHandle(port, port.getGroup(), 1), status).getCommonResponseElement(0).getData().getAttrList();
                assertEquals(25000, ((ZInteger) status.get("currLineRate")).getCurrentValue());
                assertEquals(true, ((ZBitSet) status.get("currStatus")).getCurrentValueBit(0));
            }
            if (t[0].equals("ActiveEth10")) {
                // the Ethernet ports' link aggregation mode, read at their add
                CSEtherPhysicalData ether = (CSEtherPhysicalData) cs.list(list(card, "Ether_Physical")).getResponseElement(0).getObject();
                assertEquals(2, ether.getAggregationMode().getCurrentValue());
                // and their names, the device's (ifAlias)
                assertEquals("1-5-1-0/eth", ether.getName().getCurrentValue());
                // the card menu's Reboot: the card's admin status 5
                CSCardData reboot = (CSCardData) cs.get(request(ZMSRequestTypes.GET, true, card)).getResponseElement(0).getObject();
                reboot.setAdminStatus(5);
                rsp = cs.modify(request(ZMSRequestTypes.MODIFY, false, reboot));
                assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
            }
            delete(card);
        }
        // an uplink card outside slots 1 and 2
        BaseResponse rsp = cs.add(request(ZMSRequestTypes.ADD, false, fromTemplate("T3UplinkAtm4Port_Card", shelf, 5)));
        assertEquals(rsp.toString(), "CS_UPLINK_SLOT_ERROR", rsp.getOverallStatus().getErrorName());

        // malc-bridge's VDSL card in slot 5, over its seeded VDSL ports
        CSCardData vdsl = new CSVdslCardData(new VdslCardHandle(new ShelfHandle(1, 1, new MALC23DeviceHandle(region(1), 1, 2)), 1, 5));
        assertEquals(1, cs.get(request(ZMSRequestTypes.GET, true, vdsl)).getOverallStatus().getStatus());
        assertEquals(3, cs.list(list(vdsl, "Vdsl_Physical")).size());
    }

    /** the object's readings from the device that its dialog's status tab asks the performance service for */
    private static CommonResponse readings(EntityHandle handle, Hashtable attrs) throws Exception {
        CommonRequest get = new CommonRequest(ZMSRequestTypes.GET, session);
        get.addCommonRequestElement(new CommonRequestElement(new PSData(handle, attrs)));
        return ((PerformanceServiceHome) InProcessServer.lookup("PerformanceService")).create().sendRequest(get);
    }

    /** the bond group dialog's assign (a group's ifIndex and line group) or release (0) of the port, at overwrite 0 as the dialog sends it */
    private static BaseResponse assign(CSPhysicalData port, int group, int groupLg) throws Exception {
        BondedPhysicalData p = (BondedPhysicalData) cs.get(request(ZMSRequestTypes.GET, true, port)).getResponseElement(0).getObject();
        p.setActionIsAssignLinks(true);
        p.setBondGroupIdx(group);
        p.setBondGroupLgIdx(groupLg);
        CommonRequest modify = request(ZMSRequestTypes.MODIFY, false, (BaseData) p);
        modify.setOverwrite((short) 0);
        return cs.modify(modify);
    }

    /**
     * Add Bond Group on a bonded ADSL card (GBOND, the type its dialog offers), and the group takes a port (the bond group dialog's assign): the port's channel is
     * stacked under the group on the device (ifStackStatus) in place of its line group, whose interface goes
     * (ifExtRowStatus); released, the channel is stacked under a new line group again.
     */
    @Test
    public void bondGroupTakesAndReleasesAPort() throws Exception {
        MALC23DeviceHandle dev = addDevice(961);
        CSCardData card = fromTemplate("BondedAdsl_Card", new ShelfHandle(1, 1, dev), 14);
        BaseResponse rsp = cs.add(request(ZMSRequestTypes.ADD, false, card));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        inserted(card);
        // Add Bond Group (GBOND): the group's interface at the device's next ifIndex, its line group (with the ATM interface the device stacks on it), stacked
        CSGBondPhysicalData group = new CSGBondPhysicalData(new GBondPhysicalHandle((CardHandle) card.getEntityHandle(), 1, 0));
        group.createAllAttributes();
        group.setName("");
        group.setAppendDefaultName(false);
        group.setIfAdminStatus(1);
        group.setIfType(1);
        group.setIfTypeExtension(31);
        group.setIsActive(2);
        group.setIfTypePortId(1);
        rsp = cs.add(request(ZMSRequestTypes.ADD, false, group));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        group = (CSGBondPhysicalData) rsp.getResponseElement(0).getObject();
        int bond = group.getIfIndex().getCurrentValue(), bondLg = group.getLineGroupId().getCurrentValue();
        assertEquals("1", device.get("1.3.6.1.4.1.5504.3.2.7.1.2." + bond).toString());
        assertEquals("1", device.get("1.3.6.1.2.1.31.1.2.1.3." + bondLg + "." + bond).toString());

        BaseFilter first = new BaseFilter("Adsl_Physical");
        first.setQueryElement("ifTypePortId", "1");
        CommonRequest ports = list(card, "Adsl_Physical");
        ((FilterRequestElement) ports.getCommonRequestElement(0)).setFilter(first);
        CSAdslPhysicalData port = (CSAdslPhysicalData) cs.list(ports).getResponseElement(0).getObject();
        int channel = ((CSPhysicalData) cs.list(list(port, "AdslInterleaved_Physical")).getResponseElement(0).getObject()).getIfIndex().getCurrentValue();
        int lg = port.getLineGroupId().getCurrentValue();
        rsp = assign(port, bond, bondLg);
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        assertEquals("1", device.get("1.3.6.1.2.1.31.1.2.1.3." + bond + "." + channel).toString());
        assertEquals(null, device.get("1.3.6.1.2.1.77.1.1.1.1." + channel + "." + lg));
        port = (CSAdslPhysicalData) cs.get(request(ZMSRequestTypes.GET, true, port)).getResponseElement(0).getObject();
        assertEquals(bond, port.getBondGroupIdx());

        rsp = assign(port, 0, 0);
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        assertEquals(null, device.get("1.3.6.1.2.1.31.1.2.1.3." + bond + "." + channel));
        port = (CSAdslPhysicalData) cs.get(request(ZMSRequestTypes.GET, true, port)).getResponseElement(0).getObject();
        assertEquals(0, port.getBondGroupIdx());
        assertEquals("1", device.get("1.3.6.1.2.1.31.1.2.1.3." + port.getLineGroupId().getCurrentValue() + "." + channel).toString());

        // the empty group deleted (its menu's Delete): its ATM logical, found through the group, goes with it
        rsp = cs.delete(request(ZMSRequestTypes.DELETE, false, (BaseData) cs.get(request(ZMSRequestTypes.GET, true, group)).getResponseElement(0).getObject()));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        assertEquals(null, device.get("1.3.6.1.4.1.5504.3.2.7.1.2." + bond));
    }

    /**
     * An EFM bond group (Add Bond Group's type 22, group id assigned) on a bonded G.SHDSL card, and its Ether OAM (the
     * group's menu: Ether OAM Add, Modify, Peer Status, Stats, Delete): the add dialog's settings set on the device (DOT3-OAM-MIB by the group's ifIndex, OAM enabled) and the group's profile
     * id set; its mode modified; its peer status and OAM PDU counters read; deleted, OAM disabled and the id cleared.
     * The group then takes one of the card's ports and gives it back.
     */
    @Test
    public void bondGroupEtherOam() throws Exception {
        CSCardData shdsl = fromTemplate("MalcGshdslBonded_Card", new ShelfHandle(1, 1, addDevice(966)), 15);
        BaseResponse rsp = cs.add(request(ZMSRequestTypes.ADD, false, shdsl));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        inserted(shdsl);
        assertEquals("{BondedDsl_Physical=24}", ports(shdsl).toString());
        CSEFMBondPhysicalData group = new CSEFMBondPhysicalData(new EFMBondPhysicalHandle((CardHandle) shdsl.getEntityHandle(), 1, 0));
        group.createAllAttributes();
        group.setName("");
        group.setAppendDefaultName(true);
        group.setIfAdminStatus(1);
        group.setIfType(1);
        group.setIfTypeExtension(22);
        group.setIsActive(2);
        group.setIfTypePortId(0);
        rsp = cs.add(request(ZMSRequestTypes.ADD, false, group));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        group = (CSEFMBondPhysicalData) rsp.getResponseElement(0).getObject();
        String ifIndex = group.getIfIndex().getCurrentValueAsString(), oam = "1.3.6.1.2.1.158.1.";

        // Add: the dialog's defaults, OAM enabled, the group's ifIndex
        CSEtherOamProfileData profile = new CSEtherOamProfileData(new EtherOamProfileHandle((PhysicalHandle) group.getEntityHandle()));
        profile.createAllAttributes();
        String[] values = { "oamMode", "2", "errSymPeriodWindowHi", "4294967295", "errSymPeriodWindowLo", "4294967295",
            "errSymPeriodThresholdHi", "0", "errSymPeriodThresholdLo", "1", "errSymPeriodEvNotify", "2", "errFramePeriodWindow", "4294967295",
            "errFramePeriodThreshold", "1", "errFramePeriodEvNotify", "2", "errFrameWindow", "10", "errFrameThreshold", "1",
            "errFrameEvNotify", "1", "errFrameSecsSummaryWindow", "100", "errFrameSecsSummaryThreshold", "1", "errFrameSecsEvNotify", "2",
            "dyingGaspEnable", "2", "criticalEventEnable", "2", "adminState", "1", "phyIfIndex", ifIndex, "loopbackStatus", "1", "loopbackIgnoreRx", "1" };
        for (int i = 0; i < values.length; i += 2) profile.setAttrValue(values[i], values[i + 1]);
        rsp = cs.add(request(ZMSRequestTypes.ADD, false, profile));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        assertEquals("1", device.get(oam + "1.1.1." + ifIndex).toString());
        assertEquals("2", device.get(oam + "1.1.3." + ifIndex).toString());
        assertEquals("10", device.get(oam + "5.1.9." + ifIndex).toString());
        group = (CSEFMBondPhysicalData) cs.get(request(ZMSRequestTypes.GET, true, group)).getResponseElement(0).getObject();
        assertEquals(1, group.getEtherOamProfileId().getCurrentValue());

        // Modify: the profile the dialog reads (id 1 under the group), passive mode
        profile = (CSEtherOamProfileData) cs.get(request(ZMSRequestTypes.GET, true, new CSEtherOamProfileData(new EtherOamProfileHandle((PhysicalHandle) group.getEntityHandle()))))
            .getResponseElement(0).getObject();
        assertEquals("2", profile.getAttrValue("oamMode"));
        profile.setAttrValue("oamMode", "1");
        rsp = cs.modify(request(ZMSRequestTypes.MODIFY, false, profile));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        assertEquals("1", device.get(oam + "1.1.3." + ifIndex).toString());

        // Peer Status and Stats: read from the device, as the dialogs ask them
        Hashtable attrs = new Hashtable();
        attrs.put("peerMacAddress", new ZPhysAddress("peerMacAddress"));
        attrs.put("peerMode", new ZInteger("peerMode"));
        attrs.put("peerFunctionsSupported", new ZBitSet("peerFunctionsSupported"));
        attrs.put("informationTx", new ZLong("informationTx"));
        attrs.put("framesLostDueToOam", new ZLong("framesLostDueToOam"));
        CommonResponse status = readings(new EtherOamProfileHandle((PhysicalHandle) group.getEntityHandle()), attrs);
        assertEquals(status.toString(), 1, status.getOverallStatus().getStatus());
        attrs = status.getCommonResponseElement(0).getData().getAttrList();
        assertEquals(3, ((ZInteger) attrs.get("peerMode")).getCurrentValue());
        assertEquals(0, ((ZLong) attrs.get("informationTx")).getCurrentValue());

        // Delete (the delete dialog's data: the group's profile and ifIndex): OAM disabled, the group's id cleared
        profile = new CSEtherOamProfileData(new EtherOamProfileHandle((PhysicalHandle) group.getEntityHandle()));
        profile.createAllAttributes();
        profile.setAttrValue("phyIfIndex", ifIndex);
        rsp = cs.delete(request(ZMSRequestTypes.DELETE, false, profile));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        assertEquals("2", device.get(oam + "1.1.1." + ifIndex).toString());
        group = (CSEFMBondPhysicalData) cs.get(request(ZMSRequestTypes.GET, true, group)).getResponseElement(0).getObject();
        assertEquals(0, group.getEtherOamProfileId().getCurrentValue());

        // the group takes the card's first port (Assign Links) and gives it back, and is deleted
        CSPhysicalData link = (CSPhysicalData) cs.list(list(shdsl, "BondedDsl_Physical")).getResponseElement(0).getObject();
        rsp = assign(link, group.getIfIndex().getCurrentValue(), group.getLineGroupId().getCurrentValue());
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        assertEquals(group.getIfIndex().getCurrentValue(), ((BondedPhysicalData) cs.get(request(ZMSRequestTypes.GET, true, link)).getResponseElement(0).getObject()).getBondGroupIdx());
        rsp = assign(link, 0, 0);
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        assertEquals(0, ((BondedPhysicalData) cs.get(request(ZMSRequestTypes.GET, true, link)).getResponseElement(0).getObject()).getBondGroupIdx());
        rsp = cs.delete(request(ZMSRequestTypes.DELETE, false, (BaseData) cs.get(request(ZMSRequestTypes.GET, true, group)).getResponseElement(0).getObject()));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
    }

    /**
     * An E1 TDM card's E1 port: the line settings the card's insert read from the device (DS1-MIB dsx1ConfigTable by
     * ifIndex, and ZMS-DS1-MIB's clock source eligibility), and a new line coding and eligibility set there by the E1
     * port dialog's modify.
     */
    @Test
    public void e1PortLineSettings() throws Exception {
        MALC23DeviceHandle dev = addDevice(963);
        CSCardData card = fromTemplate("E1Tdm63Port_Card", new ShelfHandle(1, 1, dev), 5);
        BaseResponse rsp = cs.add(request(ZMSRequestTypes.ADD, false, card));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        inserted(card);
        CSE1PhysicalData port = (CSE1PhysicalData) cs.list(list(card, "E1_Physical")).getResponseElement(0).getObject();
        port = (CSE1PhysicalData) cs.get(request(ZMSRequestTypes.GET, true, port)).getResponseElement(0).getObject();
        assertEquals(8, port.getLineType().getCurrentValue());
        assertEquals(5, port.getLineCoding().getCurrentValue());
        assertEquals(1, port.getClockSourceEligibility().getCurrentValue());
        port.getLineCoding().setCurrentValue(3);
        port.getClockSourceEligibility().setCurrentValue(2);
        rsp = cs.modify(request(ZMSRequestTypes.MODIFY, false, port));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        assertEquals("3", device.get("1.3.6.1.2.1.10.18.6.1.6." + port.getIfIndex().getCurrentValue()).toString());
        assertEquals("2", device.get("1.3.6.1.4.1.5504.3.75.1.1.3." + port.getIfIndex().getCurrentValue()).toString());
    }

    /**
     * An E3 ATM card's E3 port: its E3 framing (ZMS-DS3-MIB, by ifIndex) read at the card's insert, and a new one set
     * there by the E3 ATM port dialog's modify.
     */
    @Test
    public void e3AtmPortFraming() throws Exception {
        MALC23DeviceHandle dev = addDevice(964);
        CSCardData card = fromTemplate("E3Aal5Atm4Port_Card", new ShelfHandle(1, 1, dev), 6);
        BaseResponse rsp = cs.add(request(ZMSRequestTypes.ADD, false, card));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        inserted(card);
        CSE3UnchannelizedPhysicalData port = (CSE3UnchannelizedPhysicalData) cs.list(list(card, "E3Unchannelized_Physical")).getResponseElement(0).getObject();
        port = (CSE3UnchannelizedPhysicalData) cs.get(request(ZMSRequestTypes.GET, true, port)).getResponseElement(0).getObject();
        assertEquals(2, port.getE3Framing().getCurrentValue());
        port.getE3Framing().setCurrentValue(3);
        rsp = cs.modify(request(ZMSRequestTypes.MODIFY, false, port));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        assertEquals("3", device.get("1.3.6.1.4.1.5504.3.76.1.1.3." + port.getIfIndex().getCurrentValue()).toString());
    }

    /**
     * A DSL card's port: its unit mode and line type the card's insert read from the device (by ifIndex), line type 4
     * refused, and CPE set by the DSL port dialog's modify. Its SHDSL and SDSL config profiles start with choices their
     * dialogs offer, and a modify of the SHDSL one's startup margin (no MIB names it) is kept. A G.SHDSL card's
     * template gives it the type for which the port dialog offers the SHDSL profile; its port's line status is read.
     */
    @Test
    public void dslPortUnitMode() throws Exception {
        MALC23DeviceHandle dev = addDevice(965);
        CSCardData gshdsl = fromTemplate("Gshdsl_Card", new ShelfHandle(1, 1, dev), 6);
        assertEquals(5006, gshdsl.getCardDorvovanType().getCurrentValue());
        CSCardData card = fromTemplate("DSL_Card", new ShelfHandle(1, 1, dev), 5);
        BaseResponse rsp = cs.add(request(ZMSRequestTypes.ADD, false, card));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        inserted(card);
        CSDSLPhysicalData port = (CSDSLPhysicalData) cs.list(list(card, "DSL_Physical")).getResponseElement(0).getObject();
        port = (CSDSLPhysicalData) cs.get(request(ZMSRequestTypes.GET, true, port)).getResponseElement(0).getObject();
        assertEquals(1, port.getConfigUnitMode().getCurrentValue());
        assertEquals(3, port.getLineType().getCurrentValue());
        port.getLineType().setCurrentValue(4);
        assertEquals("CS_INVALID_DSL_LINE_TYPE", cs.modify(request(ZMSRequestTypes.MODIFY, false, port)).getOverallStatus().getErrorName());
        port.getLineType().setCurrentValue(3);
        port.getConfigUnitMode().setCurrentValue(2);
        rsp = cs.modify(request(ZMSRequestTypes.MODIFY, false, port));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        assertEquals("2", device.get("1.3.6.1.4.1.5504.3.60.5.1.1." + port.getIfIndex().getCurrentValue()).toString());
        CSShdslConfigProfileData shdsl = (CSShdslConfigProfileData) profile(dev, "ShdslConfigProfile", port);
        assertEquals("71 1 29952", shdsl.getLineRate().getCurrentValue() + " " + shdsl.getStandard().getCurrentValue() + " " + shdsl.getPowerScale().getCurrentValue());
        assertEquals(24, ((CSSdslConfigProfileData) profile(dev, "SdslConfigProfile", port)).getLineRate().getCurrentValue());
        shdsl.setStartupMargin(3);
        rsp = cs.modify(request(ZMSRequestTypes.MODIFY, false, shdsl));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        assertEquals(3, ((CSShdslConfigProfileData) profile(dev, "ShdslConfigProfile", port)).getStartupMargin().getCurrentValue());

        // the G.SHDSL card's port dialog's Status and Line Alarm Status: its line status and alarms from the device, as they ask
        rsp = cs.add(request(ZMSRequestTypes.ADD, false, gshdsl));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        inserted(gshdsl);
        Hashtable status = new Hashtable();
        status.put("lineStatus", new ZInteger("lineStatus"));
        status.put("lineUpTime", new ZLong("lineUpTime"));
        status.put("lineAlarmStatus", new ZBitSet("lineAlarmStatus"));
        status = readings((EntityHandle) ((BaseData) cs.list(list(gshdsl, "DSL_Physical")).getResponseElement(0).getObject()).getHandle(), status)
            .getCommonResponseElement(0).getData().getAttrList();
        assertEquals(1, ((ZInteger) status.get("lineStatus")).getCurrentValue());
        assertEquals(true, ((ZBitSet) status.get("lineAlarmStatus")).getCurrentValueBit(0));
    }

    /** the port's profile of the type, by the port's config profile name, as the DSL port dialog lists it */
    private static BaseData profile(MALC23DeviceHandle dev, String type, CSDSLPhysicalData port) throws Exception {
        CommonRequest byName = list(new CSMALC23DeviceData(dev), type);
        ((FilterRequestElement) byName.getCommonRequestElement(0)).getFilter().setQueryElement("name", port.getConfigProfName().getCurrentValueAsString());
        return (BaseData) cs.list(byName).getResponseElement(0).getObject();
    }
}
