package com.dorvovan.zms.cs.CsBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorvovan.zms.ads.AdsData.SessionData;
import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.ATMLogicalHandle;
import com.dorvovan.zms.common.handles.ATMTrafficDescHandle;
import com.dorvovan.zms.common.handles.AtmVpiHandle;
import com.dorvovan.zms.common.handles.OtherVclAtmEndPointHandle;
import com.dorvovan.zms.cs.CsData.CSATMTrafficDescData;
import com.dorvovan.zms.cs.CsData.CSAtmVpiData;
import com.dorvovan.zms.cs.CsData.CSOtherVclAtmEndPointData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.common.handles.MALC23DeviceHandle;
import com.dorvovan.zms.common.handles.RegionHandle;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.common.startup.InProcessServer;
import com.dorvovan.zms.cs.CsData.CSAdsl24PortMalcCardData;
import com.dorvovan.zms.cs.CsData.CSAdslAlarmProfileData;
import com.dorvovan.zms.cs.CsData.CSAdslConfigProfileData;
import com.dorvovan.zms.cs.CsData.CSAdslPhysicalData;
import com.dorvovan.zms.cs.CsData.CSATMLogicalData;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSMALC23DeviceData;
import com.dorvovan.zms.cs.CsData.CSRegionData;
import com.dorvovan.zms.cs.CsData.CSVdslConfigProfileData;
import com.dorvovan.zms.cs.CsData.CSRootData;
import com.dorvovan.zms.cs.CsData.CSTemplateData;
import devicesim.DeviceSimulator;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The cards of a MALC beyond the POTS and uplink cards, their ports, port profiles and ATM objects, through the
 * ConfigService as the client sends them, on the device stand-in at 127.0.0.1 (SNMP port 161).
 */
public class MalcCardJobsTest {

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

    /** the OID index of an IMPLIED profile name (ADSL-LINE-MIB): its characters */
    private static String implied(String name) {
        StringBuilder b = new StringBuilder();
        for (char c : name.toCharArray()) {
            b.append('.').append((int) c);
        }
        return b.toString();
    }

    /** the card is taken down on the device, then deleted */
    private static void delete(CSCardData card) throws Exception {
        CSCardData down = (CSCardData) cs.get(request(ZMSRequestTypes.GET, true, card)).getResponseElement(0).getObject();
        down.setAdminStatus(2);
        BaseResponse rsp = cs.modify(request(ZMSRequestTypes.MODIFY, false, down));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        rsp = cs.delete(request(ZMSRequestTypes.DELETE, false, card));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        assertEquals(2, cs.get(request(ZMSRequestTypes.GET, true, card)).getOverallStatus().getStatus());
    }

    /**
     * An ADSL card from its template: its 24 ports come up with their line groups and ATM logicals, each port
     * with its line and alarm profile named by its ifIndex, which the profile dialog lists and modifies on the
     * device, and the port dialog's settings; a minimum rate above the maximum, a minimum tone not below the
     * maximum are refused.
     */
    @Test
    public void adslCardPortsAndProfiles() throws Exception {
        MALC23DeviceHandle dev = addDevice(950);
        ShelfHandle shelf = new ShelfHandle(1, 1, dev);
        CSCardData card = fromTemplate("Adsl24PortMalc_Card", shelf, 5);
        BaseResponse rsp = cs.add(request(ZMSRequestTypes.ADD, false, card));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        assertEquals("adsl24portmalc.bin", device.get("1.3.6.1.4.1.5504.3.2.5.1.1.1.5").toString());
        inserted(card);
        BaseResponse ports = cs.list(list(card, "Adsl_Physical"));
        assertEquals(ports.toString(), 24, ports.size());
        CSAdslPhysicalData port = (CSAdslPhysicalData) ports.getResponseElement(0).getObject();
        int ifIndex = port.getIfIndex().getCurrentValue();
        assertEquals("94", device.get("1.3.6.1.2.1.2.2.1.3." + ifIndex).toString());
        assertTrue(port.toString(), port.getLineGroupId().getCurrentValue() > 0);
        assertEquals(2, port.getChannelMode().getCurrentValue());
        BaseResponse channels = cs.list(list(port, "AdslInterleaved_Physical"));
        assertEquals(channels.toString(), 1, channels.size());
        // the port dialog: its tones set on the device (ZMS-XDSL-MIB by ifIndex); a minimum tone not below the maximum is refused
        port = (CSAdslPhysicalData) cs.get(request(ZMSRequestTypes.GET, true, port)).getResponseElement(0).getObject();
        assertEquals(32, port.getMinDownstreamToneIndex().getCurrentValue());
        port.setMinDownstreamToneIndex(40);
        rsp = cs.modify(request(ZMSRequestTypes.MODIFY, false, port));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        assertEquals("40", device.get("1.3.6.1.4.1.5504.3.60.1.1.5." + ifIndex).toString());
        port = (CSAdslPhysicalData) cs.get(request(ZMSRequestTypes.GET, true, port)).getResponseElement(0).getObject();
        port.setMinUpstreamToneIndex(port.getMaxUpstreamToneIndex().getCurrentValue());
        rsp = cs.modify(request(ZMSRequestTypes.MODIFY, false, port));
        assertEquals(rsp.toString(), "CS_INVALID_DATA", rsp.getOverallStatus().getErrorName());
        BaseFilter atm = new BaseFilter("ATM_Logical");
        atm.setQueryElement("lineGroupKey", String.valueOf(port.getLineGroupKey().getCurrentValue()));
        CommonRequest atmList = list(new CSMALC23DeviceData(dev), "ATM_Logical");
        ((FilterRequestElement) atmList.getCommonRequestElement(0)).setFilter(atm);
        BaseResponse logicals = cs.list(atmList);
        assertEquals(logicals.toString(), 1, logicals.size());
        assertEquals("37", device.get("1.3.6.1.2.1.2.2.1.3." + ((CSATMLogicalData) logicals.getResponseElement(0).getObject()).getIfIndex().getCurrentValue()).toString());

        // the port's profiles, named by its ifIndex, as the Adsl Config Profile dialog lists them
        String name = String.format("%010d", ifIndex);
        assertEquals(name, port.getConfigProfName().getCurrentValue());
        BaseFilter byName = new BaseFilter("AdslConfigProfile");
        byName.setQueryElement("name", name, "\t");
        CommonRequest profiles = list(new CSMALC23DeviceData(dev), "AdslConfigProfile");
        ((FilterRequestElement) profiles.getCommonRequestElement(0)).setFilter(byName);
        rsp = cs.list(profiles);
        assertEquals(rsp.toString(), 1, rsp.size());
        CSAdslConfigProfileData profile = (CSAdslConfigProfileData) rsp.getResponseElement(0).getObject();
        assertEquals(90, profile.getAtucUpshiftSnrMgn().getCurrentValue());
        profile.setAtucTargetSnrMgn(80);
        rsp = cs.modify(request(ZMSRequestTypes.MODIFY, false, profile));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        assertEquals("80", device.get("1.3.6.1.2.1.10.94.1.1.14.1.4" + implied(name)).toString());
        profile = (CSAdslConfigProfileData) cs.get(request(ZMSRequestTypes.GET, true, profile)).getResponseElement(0).getObject();
        profile.setAtucChanFastMinTxRate(profile.getAtucChanFastMaxTxRate().getCurrentValue() + 1);
        rsp = cs.modify(request(ZMSRequestTypes.MODIFY, false, profile));
        assertEquals(rsp.toString(), "CS_FAST_MIN_TX_GT_THAN_MAX_TX_ERR", rsp.getOverallStatus().getErrorName());
        byName = new BaseFilter("AdslAlarmProfile");
        byName.setQueryElement("name", port.getAlarmProfName().getCurrentValue(), "\t");
        profiles = list(new CSMALC23DeviceData(dev), "AdslAlarmProfile");
        ((FilterRequestElement) profiles.getCommonRequestElement(0)).setFilter(byName);
        rsp = cs.list(profiles);
        assertEquals(rsp.toString(), 1, rsp.size());
        CSAdslAlarmProfileData alarms = (CSAdslAlarmProfileData) rsp.getResponseElement(0).getObject();
        alarms.setAtucInitFailureTrapEnable(1);
        rsp = cs.modify(request(ZMSRequestTypes.MODIFY, false, alarms));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        assertEquals("1", device.get("1.3.6.1.2.1.10.94.1.1.15.1.11" + implied(name)).toString());

        delete(card);
    }

    /** the ATM logical of an ATM port's line group */
    private static CSATMLogicalData atmLogical(MALC23DeviceHandle dev, CSPhysicalData port) throws Exception {
        BaseFilter atm = new BaseFilter("ATM_Logical");
        atm.setQueryElement("lineGroupKey", String.valueOf(port.getLineGroupKey().getCurrentValue()));
        CommonRequest atmList = list(new CSMALC23DeviceData(dev), "ATM_Logical");
        ((FilterRequestElement) atmList.getCommonRequestElement(0)).setFilter(atm);
        BaseResponse logicals = cs.list(atmList);
        assertEquals(logicals.toString(), 1, logicals.size());
        return (CSATMLogicalData) logicals.getResponseElement(0).getObject();
    }

    /** a PVC of the ATM logical as the PVC dialog adds it (a VCL to cross-connect) */
    private static BaseResponse pvc(CSATMLogicalData atm, int vpi, int vci, int tdIndex) throws Exception {
        CSOtherVclAtmEndPointData vcl = new CSOtherVclAtmEndPointData();
        vcl.createAllAttributes();
        vcl.setHandle(new OtherVclAtmEndPointHandle((ATMLogicalHandle) atm.getEntityHandle(), 1, 0));
        vcl.setLogicalIfIndex(atm.getIfIndex().getCurrentValue());
        vcl.setLineGroupId(atm.getLineGroupId().getCurrentValue());
        vcl.setVpi(vpi);
        vcl.setVci(vci);
        vcl.setRxTrafficDescrIndex(tdIndex);
        vcl.setTxTrafficDescrIndex(tdIndex);
        vcl.setAdminStatus(1);
        vcl.setCastType(1);
        vcl.setConnKind(1);
        vcl.setFaultDetectionType(1);
        return cs.add(request(ZMSRequestTypes.ADD, false, vcl));
    }

    private static CSAtmVpiData vpi(CSATMLogicalData atm, int vpi, int maxVci) {
        CSAtmVpiData data = new CSAtmVpiData(new AtmVpiHandle((ATMLogicalHandle) atm.getEntityHandle(), 1, vpi));
        data.createAllAttributes();
        data.setVpi(vpi);
        data.setSwitchType(2);
        data.setMaxVci(maxVci);
        data.setMaxVciPerVp(maxVci);
        return data;
    }

    /**
     * A PVC on an ADSL port of malc-bridge with its VPI: a VPI outside the card's range is refused; the port's VPI (ZMS-ATMVPI-MIB)
     * puts the card in VPI switching, which takes a card reboot before a PVC goes on it (the reboot as a config sync records
     * it), and then a PVC only on a
     * VPI of the port; the VPI is not deleted while a PVC is on it.
     */
    @Test
    public void pvcOnAnAtmPortWithItsVpi() throws Exception {
        // the ADSL card in slot 7 of malc-bridge, whose slots the monitoring service knows (its card list joins them)
        MALC23DeviceHandle dev = new MALC23DeviceHandle(region(1), 1, 2);
        CSCardData card = new com.dorvovan.zms.cs.CsData.CSAdslCardData(new com.dorvovan.zms.common.handles.AdslCardHandle(new ShelfHandle(1, 1, dev), 1, 7));
        CSATMLogicalData atm = new CSATMLogicalData(new ATMLogicalHandle(dev, 1, 944));
        atm = (CSATMLogicalData) cs.get(request(ZMSRequestTypes.GET, true, atm)).getResponseElement(0).getObject();
        int ifIndex = atm.getIfIndex().getCurrentValue();
        BaseResponse rsp;
        CSATMTrafficDescData td = new CSATMTrafficDescData(new ATMTrafficDescHandle(dev, 1, 0));
        td.createAllAttributes();
        td.setName("ubr");
        td.setTrafficDescrType("PCR CLP=0+1 (cells/sec)");
        td.setTrafficDescrParam1(1000);
        td.setServiceCategory(6);
        td.setFrameDiscard(2);
        td.setCacDivider(1);
        td.setUsageControl(1);
        rsp = cs.add(request(ZMSRequestTypes.ADD, false, td));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        int tdIndex = ((CSATMTrafficDescData) rsp.getResponseElement(0).getObject()).getTrafficDescrIndex().getCurrentValue();

        assertEquals("CS_VPI_RANGE_ERROR", pvc(atm, 300, 40, tdIndex).getOverallStatus().getErrorName());
        rsp = cs.add(request(ZMSRequestTypes.ADD, false, vpi(atm, 1, 9000)));
        assertEquals(rsp.toString(), "CS_VCI_RANGE_ERROR", rsp.getOverallStatus().getErrorName());
        rsp = cs.add(request(ZMSRequestTypes.ADD, false, vpi(atm, 1, 100)));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        CSAtmVpiData vpi = (CSAtmVpiData) rsp.getResponseElement(0).getObject();
        assertEquals("1", device.get("1.3.6.1.4.1.5504.3.62.1.1.4." + ifIndex + ".1").toString());
        assertEquals("100", device.get("1.3.6.1.4.1.5504.3.62.1.1.1." + ifIndex + ".1").toString());

        // the card now switches by VPI: a PVC waits for its reboot, then goes only on a VPI of the port
        assertEquals("CS_REBOOT_REQUIRED", pvc(atm, 1, 40, tdIndex).getOverallStatus().getErrorName());
        // the card rebooted, as a config sync records it (its VPI state clear)
        CSCardData rebooted = (CSCardData) cs.get(request(ZMSRequestTypes.GET, true, card)).getResponseElement(0).getObject();
        assertTrue(rebooted.toString(), rebooted.getVpiState().getCurrentValue() != 1);
        rebooted.setVpiState(1);
        CommonRequest sync = request(ZMSRequestTypes.MODIFY, true, rebooted);
        sync.setRequestingServiceType("CSS");
        rsp = cs.modify(sync);
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        rsp = pvc(atm, 1, 40, tdIndex);
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        assertEquals("1", device.get("1.3.6.1.2.1.37.1.7.1.13." + ifIndex + ".1.40").toString());
        assertEquals("CS_MISSING_ATM_VPI", pvc(atm, 2, 41, tdIndex).getOverallStatus().getErrorName());

        rsp = cs.delete(request(ZMSRequestTypes.DELETE, false, vpi));
        assertEquals(rsp.toString(), "CS_VPI_MUST_DEL_EPS", rsp.getOverallStatus().getErrorName());
        BaseFilter byVc = new BaseFilter("OtherVcl_AtmEndPoint");
        byVc.setQueryElement("vci", "40");
        CommonRequest vcls = list(atm, "OtherVcl_AtmEndPoint");
        ((FilterRequestElement) vcls.getCommonRequestElement(0)).setFilter(byVc);
        rsp = cs.delete(request(ZMSRequestTypes.DELETE, false, (BaseData) cs.list(vcls).getResponseElement(0).getObject()));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        rsp = cs.delete(request(ZMSRequestTypes.DELETE, false, vpi));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        assertEquals(null, device.get("1.3.6.1.4.1.5504.3.62.1.1.4." + ifIndex + ".1"));
        assertEquals(0, cs.list(list(atm, "AtmVpi")).size());
    }

    /**
     * A VDSL card of the Add Card wizard in a free slot: it comes up with its 24 ports, each with its line profile,
     * which the VDSL profile dialog sets on the device (ZMS-XDSL-MIB by the port's ifIndex); deleted, it takes its
     * ports with it and the slot takes a card again. Cards in slots their BLs refuse are refused.
     * (The insertion takes 30 s: CSVdslPhysicalBL.getIfAlias waits that long before it reads the ports' aliases.)
     */
    @Test
    public void cardOfTheWizardComesUpAndGoes() throws Exception {
        MALC23DeviceHandle dev = addDevice(952);
        ShelfHandle shelf = new ShelfHandle(1, 1, dev);
        CSCardData card = fromTemplate("Vdsl2_Card", shelf, 9);
        BaseResponse rsp = cs.add(request(ZMSRequestTypes.ADD, false, card));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        assertEquals("vdsl2.bin", device.get("1.3.6.1.4.1.5504.3.2.5.1.1.1.9").toString());
        inserted(card);
        BaseResponse ports = cs.list(list(card, "Vdsl_Physical"));
        assertEquals(ports.toString(), 24, ports.size());
        CSPhysicalData port = (CSPhysicalData) ports.getResponseElement(0).getObject();
        int ifIndex = port.getIfIndex().getCurrentValue();
        assertEquals("97", device.get("1.3.6.1.2.1.2.2.1.3." + ifIndex).toString());
        rsp = cs.list(list(port, "VdslConfigProfile"));
        assertEquals(rsp.toString(), 1, rsp.size());
        CSVdslConfigProfileData profile = (CSVdslConfigProfileData) rsp.getResponseElement(0).getObject();
        assertEquals(ifIndex, profile.getIfIndex().getCurrentValue());
        profile.setDownTargetSnrMargin(80);
        rsp = cs.modify(request(ZMSRequestTypes.MODIFY, false, profile));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        assertEquals("80", device.get("1.3.6.1.4.1.5504.3.60.2.1.3." + ifIndex).toString());

        delete(card);
        assertEquals(0, cs.list(list(card, "Physical")).size());
        rsp = cs.add(request(ZMSRequestTypes.ADD, false, fromTemplate("Vdsl2_Card", shelf, 9)));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());

        // the slots the cards' BLs refuse: an IMA uplink outside slots 1 and 2, an MTAC FC card outside slot 10,
        // a two-slot card in the shelf's last slot
        rsp = cs.add(request(ZMSRequestTypes.ADD, false, fromTemplate("T1Ima8Port_Card", shelf, 5)));
        assertEquals(rsp.toString(), "CS_IMA_SLOT_ERROR", rsp.getOverallStatus().getErrorName());
        rsp = cs.add(request(ZMSRequestTypes.ADD, false, fromTemplate("MtacFcT1_Card", shelf, 5)));
        assertEquals(rsp.toString(), "CS_MTACFC_SLOT_ERROR", rsp.getOverallStatus().getErrorName());
        rsp = cs.add(request(ZMSRequestTypes.ADD, false, fromTemplate("Adsl24PortMalc_Card", shelf, 21)));
        assertEquals(rsp.toString(), "CS_SLOT_NOT_EXIST", rsp.getOverallStatus().getErrorName());
    }

    /** An IMA uplink card in slot 1: its E1/T1 ATM ports and its four IMA groups, each with its IMA group record. */
    @Test
    public void imaCardWithItsGroups() throws Exception {
        MALC23DeviceHandle dev = addDevice(953);
        CSCardData card = fromTemplate("T1Ima8Port_Card", new ShelfHandle(1, 1, dev), 1);
        BaseResponse rsp = cs.add(request(ZMSRequestTypes.ADD, false, card));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        assertEquals(8, cs.list(list(card, "T1ATM_Physical")).size());
        BaseResponse groups = cs.list(list(card, "Ima_PhysicalGroup"));
        assertEquals(groups.toString(), 4, groups.size());
        assertEquals(4, cs.list(list(card, "ImaGroup")).size());
        // the ports and groups share the card's physical ids: the groups come after the ten ports
        assertEquals(11, ((CSPhysicalData) groups.getResponseElement(0).getObject()).getEntityHandle().getHandleId());
    }

    /**
     * The ports of a bonded ADSL card taken into a bond group (the bond group dialog's assign action): more than
     * eight ports in a group, a port outside the group member's pair (1-6, 7-12, ...) and a port not next to it
     * are refused.
     */
    @Test
    public void bondedAdslPortsKeepToTheirPairs() throws Exception {
        MALC23DeviceHandle dev = addDevice(954);
        CSCardData card = fromTemplate("BondedAdsl_Card", new ShelfHandle(1, 1, dev), 12);
        BaseResponse rsp = cs.add(request(ZMSRequestTypes.ADD, false, card));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        inserted(card);
        BaseResponse ports = cs.list(list(card, "Adsl_Physical"));
        assertEquals(ports.toString(), 48, ports.size());
        CSAdslPhysicalData[] port = new CSAdslPhysicalData[49];
        for (int i = 0; i < ports.size(); i++) {
            CSAdslPhysicalData p = (CSAdslPhysicalData) ports.getResponseElement(i).getObject();
            port[p.getIfTypePortId().getCurrentValue()] = p;
        }

        CommonRequest nine = new CommonRequest();
        nine.setReqType(ZMSRequestTypes.MODIFY);
        nine.setSession(session);
        nine.setRequestingServiceType("ConfigService");
        for (int i = 1; i <= 9; i++) {
            port[i].setActionIsAssignLinks(true);
            nine.addCommonRequestElement(new CommonRequestElement(port[i]));
        }
        rsp = cs.modify(nine);
        assertTrue(rsp.toString(), rsp.getOverallStatus().getErrorName().contains("restricted to 8 ports"));

        // port 6 is in a group already (as a config sync records it)
        CSAdslPhysicalData member = (CSAdslPhysicalData) cs.get(request(ZMSRequestTypes.GET, true, port[6])).getResponseElement(0).getObject();
        member.setBondGroupIdx(5000);
        member.setBondGroupLgIdx(77);
        rsp = cs.modify(request(ZMSRequestTypes.MODIFY, true, member));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        for (int i : new int[] {7, 9}) {
            CSAdslPhysicalData p = (CSAdslPhysicalData) cs.get(request(ZMSRequestTypes.GET, true, port[i])).getResponseElement(0).getObject();
            p.setActionIsAssignLinks(true);
            p.setBondGroupIdx(5000);
            p.setBondGroupLgIdx(77);
            rsp = cs.modify(request(ZMSRequestTypes.MODIFY, false, p));
            assertTrue(rsp.toString(), rsp.getOverallStatus().getErrorName().contains(i == 7 ? "valid pairs 1-6" : "not consecutive"));
        }
        delete(card);
    }
}
