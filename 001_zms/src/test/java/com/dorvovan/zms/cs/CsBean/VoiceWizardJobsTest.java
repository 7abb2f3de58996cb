package com.dorvovan.zms.cs.CsBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dorvovan.zms.ads.AdsData.SessionData;
import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.filters.CustomQueryFilter;
import com.dorvovan.zms.common.handles.ATMTrafficDescHandle;
import com.dorvovan.zms.common.handles.BulkSubVoiceConnHandle;
import com.dorvovan.zms.common.handles.DsOneToVoipCmdHandle;
import com.dorvovan.zms.common.handles.E1V52Ima16PortCardHandle;
import com.dorvovan.zms.common.handles.IpLogicalHandle;
import com.dorvovan.zms.common.handles.MALC23DeviceHandle;
import com.dorvovan.zms.common.handles.Pots24PortCardHandle;
import com.dorvovan.zms.common.handles.RegionHandle;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.V52CChannelHandle;
import com.dorvovan.zms.common.handles.V52IgHandle;
import com.dorvovan.zms.common.handles.V52LinkHandle;
import com.dorvovan.zms.common.handles.V52UserPortHandle;
import com.dorvovan.zms.common.handles.VoipServerHandle;
import com.dorvovan.zms.common.handles.VoipToEbsCmdHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.common.startup.InProcessServer;
import com.dorvovan.zms.common.types.ZBitSet;
import com.dorvovan.zms.cs.CsData.CSATMCidData;
import com.dorvovan.zms.cs.CsData.CSATMTrafficDescData;
import com.dorvovan.zms.cs.CsData.CSAal2VclAtmEndPointData;
import com.dorvovan.zms.cs.CsData.CSBulkAal2PotsSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSBulkAal2SubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSBulkPotsV52SubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSDsOneToVoipCmdData;
import com.dorvovan.zms.cs.CsData.CSE1PhysicalData;
import com.dorvovan.zms.cs.CsData.CSE1V52Ima16PortCardData;
import com.dorvovan.zms.cs.CsData.CSIpLogicalData;
import com.dorvovan.zms.cs.CsData.CSMALC23DeviceData;
import com.dorvovan.zms.cs.CsData.CSPots24PortCardData;
import com.dorvovan.zms.cs.CsData.CSPotsPhysicalData;
import com.dorvovan.zms.cs.CsData.CSRootData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceVoipEndPointData;
import com.dorvovan.zms.cs.CsData.CSTemplateData;
import com.dorvovan.zms.cs.CsData.CSV52CChannelData;
import com.dorvovan.zms.cs.CsData.CSV52IgData;
import com.dorvovan.zms.cs.CsData.CSV52LinkData;
import com.dorvovan.zms.cs.CsData.CSV52UserPortData;
import com.dorvovan.zms.cs.CsData.CSVoipCmdData;
import com.dorvovan.zms.cs.CsData.CSVoipServerData;
import com.dorvovan.zms.cs.CsData.CSVoipToEbsCmdData;
import com.dorvovan.zms.cs.CsData.CsContainer.BulkPotsAal2VoiceInfoPerCard;
import com.dorvovan.zms.cs.CsData.CsContainer.BulkPotsVoiceInfoPerCard;
import com.dorvovan.zms.cs.CsData.CsContainer.PortInfo;
import com.dorvovan.zms.cs.CsData.CsContainer.PotsAal2PortInfo;
import devicesim.DeviceSimulator;

import java.util.Hashtable;
import java.util.Vector;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The voice add wizards' requests (POTS to V5.2, AAL2 POTS, DS1 and EBS to VoIP) and the V5.2 interface group
 * dialogs, through ConfigService on device 2 of the seed (malc-bridge) at the device stand-in (127.0.0.1).
 */
public class VoiceWizardJobsTest {

    private static SessionData session;
    private static ConfigService cs;
    private static DeviceSimulator device;
    private static final MALC23DeviceHandle DEV = new MALC23DeviceHandle(new RegionHandle(1, 1, new RootHandle()), 1, 2);
    private static final String VOICE = "1.3.6.1.4.1.5504.3.50.";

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

    private static BaseResponse ok(BaseResponse rsp) {
        assertEquals(rsp.toString(), 1, rsp.getOverallStatus().getStatus());
        return rsp;
    }

    private static String error(BaseResponse rsp) {
        return rsp.getOverallStatus().getErrorName();
    }

    private static BaseData first(BaseResponse rsp) {
        return (BaseData) ok(rsp).getResponseElement(0).getObject();
    }

    private static BaseResponse list(BaseData parent, BaseFilter filter) throws Exception {
        CommonRequest list = request(ZMSRequestTypes.LIST, true, parent);
        ((FilterRequestElement) list.getCommonRequestElement(0)).setFilter(filter);
        return ok(cs.list(list));
    }

    /** the connections of one type on the device, as a tab of Manage Voice Cxns asks for them */
    private static BaseResponse connections(int type) throws Exception {
        CustomQueryFilter filter = new CustomQueryFilter("CustomQuery", "VoiceConnectionsOnConnId");
        filter.setQueryElement("connectionType", Integer.toString(type));
        return list(new CSMALC23DeviceData(DEV), filter);
    }

    /**
     * the ports of a type of a card added in a slot of the device (with its software file and an ATM configuration
     * its BL takes) and reported inserted
     */
    private static BaseResponse ports(CSCardData c, String file, int atmConfiguration, String type) throws Exception {
        c.createAllAttributes();
        c.setName("card-" + c.getEntityHandle().getHandleId());
        c.setSlotsRequired(1);
        c.setSlotIndex(c.getEntityHandle().getHandleId());
        c.setCardShelfIndex(1);
        c.setCardSpecificSwFileName(file);
        c.setCardLineType(1);
        c.setAdminStatus(1);
        c.setAtmConfiguration(atmConfiguration);
        c.setCardSwEnable(1);
        ok(cs.add(request(ZMSRequestTypes.ADD, false, c)));
        CSCardData up = (CSCardData) first(cs.get(request(ZMSRequestTypes.GET, true, c)));
        up.getCardInserted().setOldValue(2);
        up.getCardInserted().setCurrentValue(1);
        CommonRequest inserted = request(ZMSRequestTypes.MODIFY, true, up);
        inserted.setRequestingServiceType("CSS");
        ok(cs.modify(inserted));
        return list(up, new BaseFilter(type));
    }

    private static BaseData get(BaseData data) throws Exception {
        return first(cs.get(request(ZMSRequestTypes.GET, true, data)));
    }

    private static BaseResponse e1Ports;
    private static final Hashtable<Integer, BaseResponse> potsCards = new Hashtable<>();

    /** a port of the POTS card added (once) in a slot of the device */
    private static synchronized CSPotsPhysicalData potsPort(int slot, int i) throws Exception {
        if (!potsCards.containsKey(slot)) {
            potsCards.put(slot, ports(new CSPots24PortCardData(new Pots24PortCardHandle(new ShelfHandle(1, 1, DEV), 1, slot)), "malcvoice.bin", 1, "Pots_Physical"));
        }
        return (CSPotsPhysicalData) get((CSPotsPhysicalData) potsCards.get(slot).getResponseElement(i).getObject());
    }

    /** an E1 port of the V5.2 IMA card added (once) in uplink slot 2 of the device */
    private static synchronized CSE1PhysicalData e1Port(int i) throws Exception {
        if (e1Ports == null) {
            e1Ports = ports(new CSE1V52Ima16PortCardData(new E1V52Ima16PortCardHandle(new ShelfHandle(1, 1, DEV), 1, 2)), "e1v52ima16port.bin", 9, "E1_Physical");
        }
        return (CSE1PhysicalData) e1Ports.getResponseElement(i).getObject();
    }

    /** a V5.2 interface group added out of service (the tree's Interface Groups > Add) */
    private static CSV52IgData v52Ig(String name) throws Exception {
        CSV52IgData ig = new CSV52IgData(new V52IgHandle(1, 0, DEV));
        ig.createAllAttributes();
        ig.setName(name);
        ig.setAdminStatus(2);
        return (CSV52IgData) first(cs.add(request(ZMSRequestTypes.ADD, false, ig)));
    }

    /** a user port of the group as the interface group dialog's user port add sends it (free, as its default) */
    private static CSV52UserPortData userPort(CSV52IgData ig, int address) {
        CSV52UserPortData port = new CSV52UserPortData(new V52UserPortHandle(1, 0, (V52IgHandle) ig.getEntityHandle()));
        port.createAllAttributes();
        port.setAddress(address);
        port.setType(2);
        port.setAdminStatus(1);
        port.setBlock(2);
        port.setInUse(2);
        port.setIgName(ig.getName().getCurrentValue());
        return port;
    }

    /** the VoIP user of a connection (SIP, registering with VoIP server 1) */
    private static CSSubVoiceVoipEndPointData voipUser(String number) {
        CSSubVoiceVoipEndPointData voip = new CSSubVoiceVoipEndPointData();
        voip.createAllAttributes();
        voip.setUserId("user" + number);
        voip.setDirNumber(number);
        voip.setPassWord("secret");
        voip.setRegistrationServer(1);
        voip.setPreferredCodec(1);
        voip.setFramesPerPacket(2);
        return voip;
    }

    /** a C-channel of a link as the V5.2 workflow's C-channel cell makes it */
    private static CSV52CChannelData cChannel(CSV52LinkData link, int timeSlot) {
        CSV52CChannelData c = new CSV52CChannelData(new V52CChannelHandle(1, 0, (V52LinkHandle) link.getEntityHandle()));
        c.createAllAttributes();
        c.setDs1ChannelNumber(link.getDs1ChannelNumber().getCurrentValue());
        c.setDsnLgId(link.getDsnLgId().getCurrentValue());
        c.setIgName(link.getIgName().getCurrentValue());
        c.setTimeSlotIndex(timeSlot);
        c.setLogicalChannelId(0);
        c.setProtectionGroup(1);
        c.setRole(1);
        return c;
    }

    /**
     * DS1 to VoIP (the VoIP DS1 wizard) on two DS0 channels of an E1 port of the V5.2 IMA card: a connection for
     * each channel, listed; a command without channels, and a channel in use, refused; both deleted.
     */
    @Test
    public void dsOneToVoip() throws Exception {
        voipServerOnce();
        CSE1PhysicalData e1 = e1Port(1);
        Hashtable<String, Integer> channels = new Hashtable<>();
        // no DS0 chosen: refused
        assertEquals("CS_INVALID_DATA", error(cs.add(request(ZMSRequestTypes.ADD, false, dsOneCommand(e1, channels)))));
        channels.put("DS0 1", 1);
        channels.put("DS0 2", 2);
        ok(cs.add(request(ZMSRequestTypes.ADD, false, dsOneCommand(e1, channels))));
        // (Manage Voice Cxns has no DS1 tab: the device's connections of type 8)
        BaseFilter dsOne = new BaseFilter("SubVoiceConn");
        dsOne.setQueryElement("connectionType", "8");
        BaseResponse listed = list(new CSMALC23DeviceData(DEV), dsOne);
        assertEquals(listed.toString(), 2, listed.size());
        CSSubVoiceConnData conn = (CSSubVoiceConnData) listed.getResponseElement(0).getObject();
        String row = VOICE + "2.1.1." + conn.getId().getCurrentValue() + "." + conn.getConnectionIndex().getCurrentValue();
        assertEquals("8", device.get(row).toString());

        channels.remove("DS0 1");
        channels.put("DS0 3", 3);
        assertEquals("CS_DS_USED", error(cs.add(request(ZMSRequestTypes.ADD, false, dsOneCommand(e1, channels)))));
        assertEquals(2, list(new CSMALC23DeviceData(DEV), dsOne).size());
        for (int i = 0; i < 2; i++) {
            ok(cs.delete(request(ZMSRequestTypes.DELETE, false, (CSSubVoiceConnData) listed.getResponseElement(i).getObject())));
        }
        assertEquals(0, list(new CSMALC23DeviceData(DEV), dsOne).size());
        assertNull(device.get(row));
    }

    private static CSDsOneToVoipCmdData dsOneCommand(CSE1PhysicalData e1, Hashtable<String, Integer> channels) {
        CSDsOneToVoipCmdData cmd = voipCommand(new CSDsOneToVoipCmdData(new DsOneToVoipCmdHandle(DEV, 1)), "5556001");
        cmd.setDsOnePhysical(e1);
        cmd.setChannelList(channels);
        return cmd;
    }

    private static boolean server;

    /** the VoIP server entry the VoIP users register with (application 1), added once */
    private static synchronized void voipServerOnce() throws Exception {
        if (!server) {
            server = true;
            CSVoipServerData v = new CSVoipServerData(new VoipServerHandle(DEV));
            v.createAllAttributes();
            v.setApplIndex(1);
            v.setAddrType(1);
            v.setAddr("10.0.0.5");
            v.setUdpPortNumber(5060);
            v.setProtocol(1);
            ok(cs.add(request(ZMSRequestTypes.ADD, false, v)));
        }
    }

    /** the settings every VoIP wizard gives its command: SIP, the connection up, its VoIP user and IP interface */
    private static <T extends CSVoipCmdData> T voipCommand(T cmd, String number) {
        cmd.createAllAttributes();
        cmd.setProtocol(1);
        cmd.setAdminStatus(1);
        cmd.setFeatureSetOne(new ZBitSet("00000000", "featureSetOne"));
        CSIpLogicalData ip = new CSIpLogicalData(new IpLogicalHandle(1, 0, DEV));
        ip.createAllAttributes();
        ip.setLgId(201);
        ip.setIfIndex(501);
        cmd.setIp(ip);
        cmd.setVoipEpt(voipUser(number));
        return cmd;
    }

    /**
     * VoIP to EBS (the VoIP EBS wizard) on the second port of the POTS card in slot 3: the connection listed, the
     * port in use (a second command on it refused), free again after the delete.
     */
    @Test
    public void voipToEbs() throws Exception {
        voipServerOnce();
        CSPotsPhysicalData pots = potsPort(3, 1);
        CSVoipToEbsCmdData cmd = voipCommand(new CSVoipToEbsCmdData(new VoipToEbsCmdHandle(DEV, 1)), "5557001");
        cmd.addPotsPhysical(pots);
        ok(cs.add(request(ZMSRequestTypes.ADD, false, cmd)));
        BaseResponse listed = connections(19);
        assertEquals(listed.toString(), 1, listed.size());
        pots = (CSPotsPhysicalData) get(pots);
        assertEquals(1, pots.getIsUsedInVc().getCurrentValue());

        CSVoipToEbsCmdData again = voipCommand(new CSVoipToEbsCmdData(new VoipToEbsCmdHandle(DEV, 1)), "5557002");
        again.addPotsPhysical(pots);
        assertEquals("CS_INVALID_DATA", error(cs.add(request(ZMSRequestTypes.ADD, false, again))));
        ok(cs.delete(request(ZMSRequestTypes.DELETE, false, (CSSubVoiceConnData) listed.getResponseElement(0).getObject())));
        assertEquals(0, connections(19).size());
        assertEquals(2, ((CSPotsPhysicalData) get(pots)).getIsUsedInVc().getCurrentValue());
    }

    /**
     * POTS to AAL2 (the AAL2 POTS wizard, one VCL across the cards) on the ADSL port of line group 311 (its ATM
     * interface 721) for the first port of a POTS card in slot 4 with CID 17: the wizard makes the AAL2 VCL, its
     * CID (in use) and the connection; a second run for the same port and CID is refused; after the connection's delete the
     * CID is free again.
     */
    @Test
    public void aal2PotsWizard() throws Exception {
        CSPotsPhysicalData pots = potsPort(4, 0);
        ok(cs.add(request(ZMSRequestTypes.ADD, false, aal2Wizard(pots))));
        BaseResponse listed = connections(4);
        assertEquals(listed.toString(), 1, listed.size());
        BaseFilter cids = new BaseFilter("ATMCid");
        BaseResponse made = list(new CSMALC23DeviceData(DEV), cids);
        assertEquals(made.toString(), 1, made.size());
        CSATMCidData cid = (CSATMCidData) made.getResponseElement(0).getObject();
        assertEquals(17, cid.getIndex().getCurrentValue());
        assertEquals(1, cid.getInUse().getCurrentValue());

        BaseResponse again = cs.add(request(ZMSRequestTypes.ADD, false, aal2Wizard(pots)));
        assertEquals(again.toString(), "CS_POTS_AAL2_VC_FAILURE_INFO", again.getResponseElement(0).getStatus().getErrorName());
        assertEquals(1, connections(4).size());

        ok(cs.delete(request(ZMSRequestTypes.DELETE, false, (CSSubVoiceConnData) listed.getResponseElement(0).getObject())));
        assertEquals(0, connections(4).size());
        assertEquals(2, ((CSATMCidData) list(new CSMALC23DeviceData(DEV), cids).getResponseElement(0).getObject()).getInUse().getCurrentValue());
    }

    private static int td;

    /** a CBR traffic descriptor on the device (added once), the one the AAL2 wizards' VCLs take */
    private static synchronized int cbrTd() throws Exception {
        if (td == 0) {
            CSATMTrafficDescData cbr = new CSATMTrafficDescData(new ATMTrafficDescHandle(DEV, 1, 0));
            cbr.createAllAttributes();
            cbr.setName("voice");
            cbr.setTrafficDescrType("PCR CLP=0+1 (cells/sec)");
            cbr.setTrafficDescrParam1(4000);
            cbr.setServiceCategory(2);
            cbr.setFrameDiscard(2);
            cbr.setCacDivider(1);
            cbr.setUsageControl(1);
            td = ((CSATMTrafficDescData) first(cs.add(request(ZMSRequestTypes.ADD, false, cbr)))).getTrafficDescrIndex().getCurrentValue();
        }
        return td;
    }

    /**
     * an AAL2 wizard's request, from the default template it starts from (category 0 of its kind): one new VCL on
     * line group 311 (VPI 0, the VCI given) with the CBR traffic descriptor, across the cards
     */
    private static CSBulkAal2SubVoiceConnData aal2Defaults(String kind, int vci) throws Exception {
        BaseFilter defaults = new BaseFilter(kind);
        defaults.setQueryElement("templateCategory", "0");
        CSBulkAal2SubVoiceConnData bulk = (CSBulkAal2SubVoiceConnData) ((CSTemplateData) list(new CSRootData(new RootHandle(1, 0, null)), defaults)
                .getResponseElement(0).getObject()).getEntityData();
        bulk.setHandle(new BulkSubVoiceConnHandle(DEV, 1));
        bulk.setAdminStatus(1);
        bulk.getSubscriberPort().setDeviceRole(1);
        bulk.setAutoCreation(1);
        bulk.setCreateSubPortOnly(2);
        bulk.setMode(CSBulkAal2SubVoiceConnData.ONE_VCL_ACROSS_MULTIPLE_CARDS);
        CSAal2VclAtmEndPointData vcl = bulk.getAal2Pvc();
        vcl.setName("aal2 wizard");
        vcl.setLineGroupId(311);
        vcl.setLogicalIfIndex(721);
        vcl.setVpi(0);
        vcl.setVci(vci);
        vcl.setTxTrafficDescrIndex(cbrTd());
        vcl.setRxTrafficDescrIndex(cbrTd());
        bulk.useExistingTDs(true);
        return bulk;
    }

    /** the AAL2 POTS wizard's request: the first port of the POTS card in slot 4 with CID 17 */
    private static CSBulkAal2PotsSubVoiceConnData aal2Wizard(CSPotsPhysicalData pots) throws Exception {
        CSBulkAal2PotsSubVoiceConnData bulk = (CSBulkAal2PotsSubVoiceConnData) aal2Defaults("BulkAal2PotsSubVoiceConnTemplate", 40);
        Vector<PotsAal2PortInfo> chosen = new Vector<>();
        chosen.add(new PotsAal2PortInfo(pots.getLineGroupId().getCurrentValue(), pots.getIfTypePortId().getCurrentValue(), 17));
        BulkPotsAal2VoiceInfoPerCard perCard = new BulkPotsAal2VoiceInfoPerCard();
        perCard.setPortList(chosen);
        Hashtable<Integer, BulkPotsAal2VoiceInfoPerCard> cards = new Hashtable<>();
        cards.put(4, perCard);
        bulk.setPotsPortList(cards);
        return bulk;
    }

    /**
     * V5.2 (the interface group dialogs' links, C-channels and user ports, then the POTS to V5.2 wizard): a group
     * with its primary link on an E1 port of a V5.2 IMA card in uplink slot 2 (the port marked used), the link's
     * C-channel (a second on the same logical channel refused) and a user port, listed; the wizard makes a user port
     * from the group's free range (a start at the taken address refused) and a POTS to V5.2 connection on it; the
     * used user port is not deleted, free again after the connection's delete; then the user port, the C-channel,
     * the link (the E1 port free) and the group are deleted.
     */
    @Test
    public void v52GroupAndPotsWizard() throws Exception {
        CSE1PhysicalData e1 = e1Port(0);
        CSV52IgData ig = v52Ig("v52-w");
        V52IgHandle igHandle = (V52IgHandle) ig.getEntityHandle();
        CSV52LinkData link = new CSV52LinkData(new V52LinkHandle(1, 0, igHandle));
        link.createAllAttributes();
        link.setAdminStatus(1);
        link.setBlock(4);
        link.setCheckId(2);
        link.setDs1ChannelNumber(e1.getChannelNumber().getCurrentValue());
        link.setId(1);
        link.setDs1Role(3);
        link.setDsnLgId(e1.getLineGroupId().getCurrentValue());
        link.setIgName("v52-w");
        ok(cs.add(request(ZMSRequestTypes.ADD, false, link)));
        BaseResponse links = list(ig, new BaseFilter("V52Link"));
        assertEquals(1, links.size());
        assertEquals(1, ((CSE1PhysicalData) get(e1)).getIsLineUsed().getCurrentValue());
        // its C-channel in time slot 16 (logical channel 0, as the workflow's C-channel cell makes it); a second
        // one with the same logical channel refused
        link = (CSV52LinkData) links.getResponseElement(0).getObject();
        ok(cs.add(request(ZMSRequestTypes.ADD, false, cChannel(link, 16))));
        assertEquals("CS_INVALID_DATA", error(cs.add(request(ZMSRequestTypes.ADD, false, cChannel(link, 15)))));
        BaseResponse channels = list(link, new BaseFilter("V52CChannel"));
        assertEquals(1, channels.size());

        ok(cs.add(request(ZMSRequestTypes.ADD, false, userPort(ig, 20))));
        BaseResponse ports = list(ig, new BaseFilter("V52UserPort"));
        assertEquals(1, ports.size());

        // the POTS to V5.2 wizard on the first port of a POTS card in slot 3, user ports from address 21
        CSPotsPhysicalData pots = potsPort(3, 0);
        CSBulkPotsV52SubVoiceConnData bulk = new CSBulkPotsV52SubVoiceConnData(new BulkSubVoiceConnHandle(DEV, 1));
        bulk.createAllAttributes();
        bulk.setAdminStatus(1);
        bulk.getSubscriberPort().setDeviceRole(1);
        bulk.setV52Ig(ig);
        bulk.setV52UserPort(userPort(ig, 0));
        Vector<PortInfo> chosen = new Vector<>();
        chosen.add(new PortInfo(pots.getLineGroupId().getCurrentValue(), pots.getIfTypePortId().getCurrentValue()));
        BulkPotsVoiceInfoPerCard perCard = new BulkPotsVoiceInfoPerCard();
        perCard.setPortList(chosen);
        Hashtable<Integer, BulkPotsVoiceInfoPerCard> cards = new Hashtable<>();
        cards.put(3, perCard);
        bulk.setPotsPortList(cards);
        // the user port 20 is taken: not in the group's free range
        bulk.setStartingUserPort(20);
        assertEquals("CS_BULK_POTS_V52_USERPORT_RANGE_ERROR", error(cs.add(request(ZMSRequestTypes.ADD, false, bulk))));
        bulk.setStartingUserPort(21);
        ok(cs.add(request(ZMSRequestTypes.ADD, false, bulk)));

        BaseResponse listed = connections(7);
        assertEquals(listed.toString(), 1, listed.size());
        ports = list(ig, new BaseFilter("V52UserPort"));
        assertEquals(ports.toString(), 2, ports.size());
        CSV52UserPortData used = null;
        for (int i = 0; i < ports.size(); i++) {
            CSV52UserPortData p = (CSV52UserPortData) ports.getResponseElement(i).getObject();
            if (p.getAddress().getCurrentValue() == 21) {
                used = p;
            }
        }
        assertEquals(1, used.getInUse().getCurrentValue());
        // a user port in use is not deleted
        assertEquals("CS_DELETE_DISALLOWED", error(cs.delete(request(ZMSRequestTypes.DELETE, false, used))));

        CSSubVoiceConnData conn = (CSSubVoiceConnData) listed.getResponseElement(0).getObject();
        conn.setAdminStatus(2);
        ok(cs.modify(request(ZMSRequestTypes.MODIFY, false, conn)));
        ok(cs.delete(request(ZMSRequestTypes.DELETE, false, (CSSubVoiceConnData) connections(7).getResponseElement(0).getObject())));
        assertEquals(0, connections(7).size());
        used = (CSV52UserPortData) get(used);
        assertEquals(2, used.getInUse().getCurrentValue());
        ok(cs.delete(request(ZMSRequestTypes.DELETE, false, used)));
        ok(cs.delete(request(ZMSRequestTypes.DELETE, false, (CSV52CChannelData) channels.getResponseElement(0).getObject())));
        assertEquals(0, list(link, new BaseFilter("V52CChannel")).size());
        ok(cs.delete(request(ZMSRequestTypes.DELETE, false, link)));
        assertEquals(0, list(ig, new BaseFilter("V52Link")).size());
        assertEquals(2, ((CSE1PhysicalData) get(e1)).getIsLineUsed().getCurrentValue());
        String igRow = VOICE + "29.1.18.5.118.53.50.45.119";
        assertEquals("1", device.get(igRow).toString());
        ok(cs.delete(request(ZMSRequestTypes.DELETE, false, get(ig))));
        assertNull(device.get(igRow));
    }
}
