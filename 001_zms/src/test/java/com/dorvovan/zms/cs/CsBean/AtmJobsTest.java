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
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.common.startup.InProcessServer;
import com.dorvovan.zms.cs.CsData.CSATMLogicalData;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSMALC23DeviceData;
import com.dorvovan.zms.cs.CsData.CSRegionData;
import com.dorvovan.zms.cs.CsData.CSRootData;
import com.dorvovan.zms.cs.CsData.CSImaLinkData;
import com.dorvovan.zms.cs.CsData.CSImaGroupData;
import com.dorvovan.zms.cs.CsData.CSLineGroupData;
import com.dorvovan.zms.common.handles.ImaGroupHandle;
import com.dorvovan.zms.common.handles.ImaLinkHandle;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.cs.CsData.CSTemplateData;
import com.dorvovan.zms.common.handles.ATMCidHandle;
import com.dorvovan.zms.common.handles.ATMLogicalHandle;
import com.dorvovan.zms.common.handles.ATMTrafficDescHandle;
import com.dorvovan.zms.common.handles.Aal2VclAtmEndPointHandle;
import com.dorvovan.zms.common.handles.BulkSubVoiceConnHandle;
import com.dorvovan.zms.common.handles.Pots24PortCardHandle;
import com.dorvovan.zms.common.handles.SubscriberPortHandle;
import com.dorvovan.zms.cs.CsData.CSATMCidData;
import com.dorvovan.zms.cs.CsData.CSATMTrafficDescData;
import com.dorvovan.zms.cs.CsData.CSAal2VclAtmEndPointData;
import com.dorvovan.zms.cs.CsData.CSBulkAal2PotsSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSBulkAal2SubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSPots24PortCardData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSSubscriberPortData;
import com.dorvovan.zms.cs.CsData.CsContainer.BulkPotsAal2VoiceInfoPerCard;
import com.dorvovan.zms.cs.CsData.CsContainer.PotsAal2PortInfo;
import com.dorvovan.zms.common.handles.BulkVideoCrossConnHandle;
import com.dorvovan.zms.common.handles.MulticastMapHandle;
import com.dorvovan.zms.common.handles.OtherVclAtmEndPointHandle;
import com.dorvovan.zms.common.handles.VideoSystemConfigHandle;
import com.dorvovan.zms.cs.CsData.CSBulkVideoCrossConnData;
import com.dorvovan.zms.cs.CsData.CSMulticastMapData;
import com.dorvovan.zms.cs.CsData.CSOtherVclAtmEndPointData;
import com.dorvovan.zms.cs.CsData.CSVideoCrossConnData;
import com.dorvovan.zms.cs.CsData.CSVideoSystemConfigData;
import devicesim.DeviceSimulator;

import java.util.Hashtable;
import java.util.Vector;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * ATM objects of a MALC: a line group's ifIndex change, the links and settings of an IMA group, the AAL2 POTS
 * wizard's connections, a bulk video cross-connect, through the ConfigService as the client sends them, on the device stand-in at 127.0.0.1
 * (SNMP port 161).
 */
public class AtmJobsTest {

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

    /**
     * A line group's ifIndex changes (as a config sync records it): the line group ids kept with its ATM logical
     * (and the other tables CSLineGroupAdapter names) follow it.
     */
    @Test
    public void lineGroupIfIndexChange() throws Exception {
        MALC23DeviceHandle dev = addDevice(960);
        CSCardData card = fromTemplate("Adsl24PortMalc_Card", new ShelfHandle(1, 1, dev), 5);
        BaseResponse rsp = cs.add(request(ZMSRequestTypes.ADD, false, card));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        inserted(card);
        CSPhysicalData port = (CSPhysicalData) cs.list(list(card, "Adsl_Physical")).getResponseElement(0).getObject();
        BaseFilter byIf = new BaseFilter("LineGroup");
        byIf.setQueryElement("ifIndex", String.valueOf(port.getLineGroupId().getCurrentValue()));
        CommonRequest lgs = list(new CSMALC23DeviceData(dev), "LineGroup");
        ((FilterRequestElement) lgs.getCommonRequestElement(0)).setFilter(byIf);
        rsp = cs.list(lgs);
        assertEquals(rsp.toString(), 1, rsp.size());
        CSLineGroupData lg = (CSLineGroupData) rsp.getResponseElement(0).getObject();
        lg.setIfIndex(4711);
        CommonRequest sync = request(ZMSRequestTypes.MODIFY, true, lg);
        sync.setRequestingServiceType("CSS");
        rsp = cs.modify(sync);
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        assertEquals(4711, atmLogical(dev, port).getLineGroupId().getCurrentValue());
    }

    /** the ATM logical of a port's line group */
    private static CSATMLogicalData atmLogical(MALC23DeviceHandle dev, CSPhysicalData port) throws Exception {
        BaseFilter atm = new BaseFilter("ATM_Logical");
        atm.setQueryElement("lineGroupKey", String.valueOf(port.getLineGroupKey().getCurrentValue()));
        CommonRequest atmList = list(new CSMALC23DeviceData(dev), "ATM_Logical");
        ((FilterRequestElement) atmList.getCommonRequestElement(0)).setFilter(atm);
        BaseResponse logicals = cs.list(atmList);
        assertEquals(logicals.toString(), 1, logicals.size());
        return (CSATMLogicalData) logicals.getResponseElement(0).getObject();
    }

    /** the IMA-MIB link table (imaLinkEntry), by the link's ifIndex */
    private static final String IMA_LINK = "1.3.6.1.4.1.353.5.7.1.1.4.1.";

    /** an IMA link of the group on the E1/T1 ATM port, as the IMA group dialog's link selector makes it */
    private static CSImaLinkData link(CSPhysicalData group, int ifIndex) {
        ImaGroupHandle parent = new ImaGroupHandle(1, group.getEntityHandle().getHandleId(), (CardHandle) group.getEntityHandle().getParentHandle());
        CSImaLinkData link = new CSImaLinkData();
        link.createAllAttributes();
        link.setHandle(new ImaLinkHandle(1, 0, parent));
        link.setIfIndex(ifIndex);
        link.setCardInstanceKey(1L);
        return link;
    }

    /**
     * An IMA group of an IMA card takes a DS1 ATM port of the card as its link (IMA-MIB imaLinkTable by the port's
     * ifIndex) and releases it; the group's settings (imaGroupTable) are refused while its IMA interface is up and
     * go to the device once it is down.
     */
    @Test
    public void imaGroupTakesAndReleasesALink() throws Exception {
        MALC23DeviceHandle dev = addDevice(961);
        CSCardData card = fromTemplate("T1Ima8Port_Card", new ShelfHandle(1, 1, dev), 1);
        BaseResponse rsp = cs.add(request(ZMSRequestTypes.ADD, false, card));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        inserted(card);
        // the link selector lists the card's DS1 ATM ports
        BaseResponse ds1 = cs.list(list(card, "DS1ATM_Physical"));
        assertEquals(ds1.toString(), 8, ds1.size());
        CSPhysicalData port = (CSPhysicalData) ds1.getResponseElement(0).getObject();
        CSPhysicalData group = (CSPhysicalData) cs.list(list(card, "Ima_PhysicalGroup")).getResponseElement(0).getObject();
        rsp = cs.add(request(ZMSRequestTypes.ADD, false, link(group, port.getIfIndex().getCurrentValue())));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        CSImaLinkData link = (CSImaLinkData) rsp.getResponseElement(0).getObject();
        int ifIndex = port.getIfIndex().getCurrentValue();
        assertEquals("1", device.get(IMA_LINK + "2." + ifIndex).toString());
        assertEquals(link.getGroupIndex().getCurrentValueAsString(), device.get(IMA_LINK + "3." + ifIndex).toString());
        BaseResponse links = cs.list(list(new CSImaGroupData((ImaGroupHandle) link.getEntityHandle().getParentHandle()), "ImaLink"));
        assertEquals(links.toString(), 1, links.size());
        rsp = cs.delete(request(ZMSRequestTypes.DELETE, false, link));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        assertEquals(0, cs.list(list(new CSImaGroupData((ImaGroupHandle) link.getEntityHandle().getParentHandle()), "ImaLink")).size());
        assertEquals(null, device.get(IMA_LINK + "2." + ifIndex));

        // the group's settings (IMA-MIB by the group's index) change only while its IMA interface is down
        CSImaGroupData settings = (CSImaGroupData) cs.get(request(ZMSRequestTypes.GET, true,
                new CSImaGroupData((ImaGroupHandle) link.getEntityHandle().getParentHandle()))).getResponseElement(0).getObject();
        settings.setMinNumTxLinks(2);
        CommonRequest change = request(ZMSRequestTypes.MODIFY, false, settings);
        change.setOverwrite((short) 0);  // as the group dialog sends it
        rsp = cs.modify(change);
        assertEquals(rsp.toString(), "CS_IMA_PROVISIONING_WARNING", rsp.getOverallStatus().getErrorName());
        group = (CSPhysicalData) cs.get(request(ZMSRequestTypes.GET, true, group)).getResponseElement(0).getObject();
        group.setIfAdminStatus(2);
        rsp = cs.modify(request(ZMSRequestTypes.MODIFY, false, group));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        rsp = cs.modify(change);
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        assertEquals("2", device.get("1.3.6.1.4.1.353.5.7.1.1.2.1.8." + settings.getImaGroupIndex().getCurrentValue()).toString());
    }

    /**
     * The AAL2 POTS wizard (Streamline POTS voice connections) on malc-bridge: one AAL2 VCL for the POTS card on the
     * ADSL port of line group 311 (ATM logical ifIndex 721), its CID and the subscriber port, and a POTS to AAL2
     * connection of the card's first port (CSBulkAal2ToPotsBL; its VP switching check lists the port's VPIs).
     */
    @Test
    public void aal2PotsWizard() throws Exception {
        MALC23DeviceHandle dev = new MALC23DeviceHandle(region(1), 1, 2);
        CSPots24PortCardData card = new CSPots24PortCardData(new Pots24PortCardHandle(new ShelfHandle(1, 1, dev), 1, 4));
        card.createAllAttributes();
        card.setName("pots-4");
        card.setSlotsRequired(1);
        card.setSlotIndex(4);
        card.setCardShelfIndex(1);
        card.setCardSpecificSwFileName("malcvoice.bin");
        card.setCardLineType(1);
        card.setAdminStatus(1);
        card.setAtmConfiguration(1);
        card.setCardSwEnable(1);
        BaseResponse rsp = cs.add(request(ZMSRequestTypes.ADD, false, card));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        inserted(card);
        CSPhysicalData pots = (CSPhysicalData) cs.list(list(card, "Pots_Physical")).getResponseElement(0).getObject();
        CSATMTrafficDescData td = new CSATMTrafficDescData(new ATMTrafficDescHandle(dev, 1, 0));
        td.createAllAttributes();
        td.setName("voice");
        td.setTrafficDescrType("PCR CLP=0+1 (cells/sec)");
        td.setTrafficDescrParam1(4000);
        td.setServiceCategory(2);
        td.setFrameDiscard(2);
        td.setCacDivider(1);
        td.setUsageControl(1);
        rsp = cs.add(request(ZMSRequestTypes.ADD, false, td));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        int tdIndex = ((CSATMTrafficDescData) rsp.getResponseElement(0).getObject()).getTrafficDescrIndex().getCurrentValue();
        CSATMLogicalData atm = (CSATMLogicalData) cs.get(request(ZMSRequestTypes.GET, true, new CSATMLogicalData(new ATMLogicalHandle(dev, 1, 944))))
                .getResponseElement(0).getObject();

        // the wizard's request: the AAL2 VCL, CID and subscriber port of the card, its ports with their CIDs
        CSAal2VclAtmEndPointData vcl = new CSAal2VclAtmEndPointData(new Aal2VclAtmEndPointHandle((ATMLogicalHandle) atm.getEntityHandle(), 1, 0));
        vcl.createAllAttributes();
        vcl.setName("aal2-");
        vcl.setLogicalIfIndex(721);
        vcl.setLineGroupId(311);
        vcl.setLineGroupKey(atm.getLineGroupKey().getCurrentValue());
        vcl.setVpi(0);
        vcl.setVci(42);
        vcl.setAdminStatus(1);
        vcl.setCastType(1);
        vcl.setConnKind(1);
        vcl.setVccAalType(6);
        vcl.setFaultDetectionType(1);
        vcl.setMinCid(16);
        vcl.setMaxCid(255);
        vcl.setTxTrafficDescrIndex(tdIndex);
        vcl.setRxTrafficDescrIndex(tdIndex);
        CSSubscriberPortData sub = new CSSubscriberPortData(new SubscriberPortHandle(1, 0, dev));
        sub.createAllAttributes();
        sub.setName("aal2 pots");
        sub.setDeviceRole(1);
        sub.setCpeType(1);
        BulkPotsAal2VoiceInfoPerCard perCard = new BulkPotsAal2VoiceInfoPerCard();
        perCard.setAal2VCL(vcl);
        perCard.useExistingVCLs(false);
        perCard.useExistingTDs(true);
        perCard.setSubscriberPort(sub);
        Vector<PotsAal2PortInfo> ports = new Vector<PotsAal2PortInfo>();
        ports.add(new PotsAal2PortInfo(pots.getLineGroupId().getCurrentValue(), 1, 20));
        perCard.setPortList(ports);
        Hashtable<Integer, BulkPotsAal2VoiceInfoPerCard> cards = new Hashtable<Integer, BulkPotsAal2VoiceInfoPerCard>();
        cards.put(4, perCard);
        CSBulkAal2PotsSubVoiceConnData bulk = new CSBulkAal2PotsSubVoiceConnData(new BulkSubVoiceConnHandle(dev, 1));
        bulk.createAllAttributes();
        bulk.setAdminStatus(1);
        bulk.setMode(CSBulkAal2SubVoiceConnData.ONE_VCL_PER_CARD);
        CSATMCidData cid = new CSATMCidData(new ATMCidHandle(new Aal2VclAtmEndPointHandle(), 1, 0));
        cid.createAllAttributes();
        cid.setAdminStatus(1);
        bulk.setCid(cid);
        bulk.setPotsPortList(cards);
        rsp = cs.add(request(ZMSRequestTypes.ADD, false, bulk));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        CSSubVoiceConnData conn = (CSSubVoiceConnData) rsp.getResponseElement(0).getObject();
        assertEquals(4, conn.getConnectionType().getCurrentValue());
        BaseResponse vcls = cs.list(list(atm, "Aal2Vcl_AtmEndPoint"));
        assertEquals(vcls.toString(), 1, vcls.size());
        CSAal2VclAtmEndPointData made = (CSAal2VclAtmEndPointData) vcls.getResponseElement(0).getObject();
        assertEquals("1", device.get("1.3.6.1.2.1.37.1.7.1.13.721." + made.getVpi().getCurrentValue() + "." + made.getVci().getCurrentValue()).toString());
        assertEquals("20", device.get("1.3.6.1.4.1.5504.3.50.7.1.4." + conn.getEndPointTwoIndex().getCurrentValue()).toString());
    }

    /**
     * The Video Configuration dialog's bulk video cross-connect on malc-bridge: from the default channel's PVC (the
     * multicast map of the video system's default channel, on ADSL port 311) to a new PVC of ADSL port 312 (VPI 0, VCI
     * 100), made from the built-in other-VCL and video cross-connect templates: the port's VCL and the cross-connect
     * are rows of the device's atmVclTable and atmVcCrossConnectTable.
     */
    @Test
    public void bulkVideoCrossConnect() throws Exception {
        MALC23DeviceHandle dev = new MALC23DeviceHandle(region(1), 1, 2);
        CSATMTrafficDescData td = new CSATMTrafficDescData(new ATMTrafficDescHandle(dev, 1, 0));
        td.createAllAttributes();
        td.setName("ubr-video");
        td.setTrafficDescrType("PCR CLP=0+1 (cells/sec)");
        td.setTrafficDescrParam1(5000);
        td.setServiceCategory(6);
        td.setFrameDiscard(2);
        td.setCacDivider(1);
        td.setUsageControl(1);
        BaseResponse rsp = cs.add(request(ZMSRequestTypes.ADD, false, td));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        int tdIndex = ((CSATMTrafficDescData) rsp.getResponseElement(0).getObject()).getTrafficDescrIndex().getCurrentValue();
        CSOtherVclAtmEndPointData channel = new CSOtherVclAtmEndPointData();
        channel.createAllAttributes();
        channel.setHandle(new OtherVclAtmEndPointHandle(new ATMLogicalHandle(dev, 1, 944), 1, 0));
        channel.setLogicalIfIndex(721);
        channel.setLineGroupId(311);
        channel.setVpi(0);
        channel.setVci(33);
        channel.setRxTrafficDescrIndex(tdIndex);
        channel.setTxTrafficDescrIndex(tdIndex);
        channel.setAdminStatus(1);
        channel.setCastType(1);
        channel.setConnKind(1);
        channel.setFaultDetectionType(1);
        rsp = cs.add(request(ZMSRequestTypes.ADD, false, channel));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        CSVideoSystemConfigData v = new CSVideoSystemConfigData(new VideoSystemConfigHandle(dev, 1, 0));
        v.createAllAttributes();
        v.setNtpServerAddress("10.0.0.123");
        v.setEpgServerAddress("10.0.0.80");
        v.setStbServerAddress("10.0.0.81");
        v.setDefaultChannelAddress("239.0.0.3");
        v.setNoChannelAddress("239.0.0.2");
        rsp = cs.add(request(ZMSRequestTypes.ADD, false, v));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        CSMulticastMapData map = new CSMulticastMapData(new MulticastMapHandle(dev, 1, 0));
        map.createAllAttributes();
        map.setVideoDomain(((CSVideoSystemConfigData) rsp.getResponseElement(0).getObject()).getVideoSystemConfigIndex().getCurrentValue());
        map.setMulticastAddress("239.0.0.3");
        map.setIfIndex(721);
        map.setLgId(311);
        map.setVci(33);
        rsp = cs.add(request(ZMSRequestTypes.ADD, true, map));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());

        CSBulkVideoCrossConnData bulk = new CSBulkVideoCrossConnData(new BulkVideoCrossConnHandle(dev, 1));
        bulk.createAllAttributes();
        bulk.setAdminStatus(1);
        bulk.setVpi(0);
        bulk.setVciRange("100");
        // the built-in templates' ids, as the dialog's bulk template carries them (the setter of the video
        // cross-connect template's id is named setMulticastMapTemplateId)
        bulk.setOtherVclTemplateId(951);
        bulk.setMulticastMapTemplateId(952);
        Vector<Integer> ports = new Vector<Integer>();
        ports.add(312);
        bulk.setPortList(ports);
        rsp = cs.add(request(ZMSRequestTypes.ADD, false, bulk));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        assertEquals("1", device.get("1.3.6.1.2.1.37.1.7.1.13.722.0.100").toString());
        BaseResponse xcs = cs.list(list(new CSMALC23DeviceData(dev), "VideoCrossConn"));
        assertEquals(xcs.toString(), 1, xcs.size());
        int index = ((CSVideoCrossConnData) xcs.getResponseElement(0).getObject()).getIndex().getCurrentValue();
        assertEquals("1", device.get("1.3.6.1.2.1.37.1.11.1.13." + index + ".722.0.100.721.0.33").toString());
        // the VC cross-connect wizard looks up the traffic container of its empty TC field: no rows, no error
        BaseFilter noTc = new BaseFilter("ATMTrafficContainer");
        noTc.setQueryElement("oltTrafficContainerIndex", "");
        CommonRequest tcs = list(new CSMALC23DeviceData(dev), "ATMTrafficContainer");
        ((FilterRequestElement) tcs.getCommonRequestElement(0)).setFilter(noTc);
        rsp = cs.list(tcs);
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        assertEquals(rsp.toString(), 0, rsp.size());
    }

    /**
     * The ATM interface dialog of an ADSL port's ATM logical: the settings the card's insert read from the device
     * (ATM-MIB atmInterfaceConfTable by ifIndex), a new maximum of VPCs and far-end interface name set there.
     */
    @Test
    public void atmInterfaceSettings() throws Exception {
        MALC23DeviceHandle dev = addDevice(962);
        CSCardData card = fromTemplate("Adsl24PortMalc_Card", new ShelfHandle(1, 1, dev), 5);
        BaseResponse rsp = cs.add(request(ZMSRequestTypes.ADD, false, card));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        inserted(card);
        CSPhysicalData port = (CSPhysicalData) cs.list(list(card, "Adsl_Physical")).getResponseElement(0).getObject();
        CSATMLogicalData atm = (CSATMLogicalData) cs.get(request(ZMSRequestTypes.GET, true, atmLogical(dev, port))).getResponseElement(0).getObject();
        assertEquals(64, atm.getIfMaxVccs().getCurrentValue());
        assertEquals(16, atm.getIfCurrMaxVciBits().getCurrentValue());
        atm.getIfMaxVpcs().setCurrentValue(4);
        atm.setIfMyNeighborIfName("enterprise");
        rsp = cs.modify(request(ZMSRequestTypes.MODIFY, false, atm));
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        int ifIndex = atm.getIfIndex().getCurrentValue();
        assertEquals("4", device.get("1.3.6.1.2.1.37.1.2.1.1." + ifIndex).toString());
        assertEquals("enterprise", device.get("1.3.6.1.2.1.37.1.2.1.12." + ifIndex).toString());
    }
}
