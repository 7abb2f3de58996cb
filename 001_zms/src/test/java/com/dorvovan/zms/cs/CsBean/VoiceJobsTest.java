package com.dorvovan.zms.cs.CsBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dorvovan.zms.ads.AdsData.SessionData;
import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.filters.CustomQueryFilter;
import com.dorvovan.zms.common.handles.ATMCidHandle;
import com.dorvovan.zms.common.handles.ATMLogicalHandle;
import com.dorvovan.zms.common.handles.ATMTrafficDescHandle;
import com.dorvovan.zms.common.handles.Aal2VclAtmEndPointHandle;
import com.dorvovan.zms.common.handles.Gr303IgHandle;
import com.dorvovan.zms.common.handles.IpLogicalHandle;
import com.dorvovan.zms.common.handles.IsdnBriPhysicalHandle;
import com.dorvovan.zms.common.handles.IsdnToVoipCmdHandle;
import com.dorvovan.zms.common.handles.IuaServerHandle;
import com.dorvovan.zms.common.handles.UlcCardHandle;
import com.dorvovan.zms.common.handles.V52IgHandle;
import com.dorvovan.zms.common.handles.VoipToGr303CmdHandle;
import com.dorvovan.zms.common.handles.VoipToV52CmdHandle;
import com.dorvovan.zms.common.handles.VoiceSystemHandle;
import com.dorvovan.zms.common.handles.MALC23DeviceHandle;
import com.dorvovan.zms.common.handles.Pots24PortCardHandle;
import com.dorvovan.zms.common.handles.PotsToVoipCmdHandle;
import com.dorvovan.zms.common.handles.RegionHandle;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.SubVoiceAal2EndPointHandle;
import com.dorvovan.zms.common.handles.SubVoiceConnHandle;
import com.dorvovan.zms.common.handles.SubVoicePotsEndPointHandle;
import com.dorvovan.zms.common.handles.SubscriberPortHandle;
import com.dorvovan.zms.common.handles.VoipServerHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.common.startup.InProcessServer;
import com.dorvovan.zms.common.types.ZBitSet;
import com.dorvovan.zms.cs.CsData.CSGr303CRVData;
import com.dorvovan.zms.cs.CsData.CSGr303IgData;
import com.dorvovan.zms.cs.CsData.CSATMCidData;
import com.dorvovan.zms.cs.CsData.CSATMTrafficDescData;
import com.dorvovan.zms.cs.CsData.CSAal2VclAtmEndPointData;
import com.dorvovan.zms.cs.CsData.CSATMLogicalData;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSSubscriberPortData;
import com.dorvovan.zms.cs.CsData.CSIpLogicalData;
import com.dorvovan.zms.cs.CsData.CSIsdnBriPhysicalData;
import com.dorvovan.zms.cs.CsData.CSIsdnToVoipCmdData;
import com.dorvovan.zms.cs.CsData.CSIuaServerData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceAal2EndPointData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceIsdnEndPointData;
import com.dorvovan.zms.cs.CsData.CSSubVoicePotsEndPointData;
import com.dorvovan.zms.cs.CsData.CSMALC23DeviceData;
import com.dorvovan.zms.cs.CsData.CSPots24PortCardData;
import com.dorvovan.zms.cs.CsData.CSPotsPhysicalData;
import com.dorvovan.zms.cs.CsData.CSPotsToVoipCmdData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceVoipEndPointData;
import com.dorvovan.zms.cs.CsData.CSV52IgData;
import com.dorvovan.zms.cs.CsData.CSV52UserPortData;
import com.dorvovan.zms.cs.CsData.CSVoipCmdData;
import com.dorvovan.zms.cs.CsData.CSVoipToGr303CmdData;
import com.dorvovan.zms.cs.CsData.CSVoipToV52CmdData;
import com.dorvovan.zms.cs.CsData.CSVoiceSystemData;
import com.dorvovan.zms.cs.CsData.CSVoipServerData;
import devicesim.DeviceSimulator;

import java.util.Vector;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Voice connections as the client's voice wizards and lists send them, on device 2 of the seed (malc-bridge,
 * running 1.13.2) at the device stand-in (127.0.0.1, SNMP port 161).
 */
public class VoiceJobsTest {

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

    private static BaseResponse list(BaseData parent, BaseFilter filter) throws Exception {
        CommonRequest list = request(ZMSRequestTypes.LIST, true, parent);
        ((FilterRequestElement) list.getCommonRequestElement(0)).setFilter(filter);
        return cs.list(list);
    }

    /** the connections of one type on the device, as a tab of Manage Voice Cxns asks for them */
    private static BaseResponse connections(int type) throws Exception {
        CustomQueryFilter filter = new CustomQueryFilter("CustomQuery", "VoiceConnectionsOnConnId");
        filter.setQueryElement("connectionType", Integer.toString(type));
        return ok(list(new CSMALC23DeviceData(DEV), filter));
    }

    /** the ports of a card added in a slot of the device and reported inserted (each with its line group) */
    private static BaseResponse ports(CSCardData c, String type) throws Exception {
        c.createAllAttributes();
        c.setName("card-" + c.getEntityHandle().getHandleId());
        c.setSlotsRequired(1);
        c.setSlotIndex(c.getEntityHandle().getHandleId());
        c.setCardShelfIndex(1);
        c.setCardSpecificSwFileName("malcvoice.bin");
        c.setCardLineType(1);
        c.setAdminStatus(1);
        c.setAtmConfiguration(1);
        c.setCardSwEnable(1);
        ok(cs.add(request(ZMSRequestTypes.ADD, false, c)));
        CSCardData up = (CSCardData) ok(cs.get(request(ZMSRequestTypes.GET, true, c))).getResponseElement(0).getObject();
        up.getCardInserted().setOldValue(2);
        up.getCardInserted().setCurrentValue(1);
        CommonRequest inserted = request(ZMSRequestTypes.MODIFY, true, up);
        inserted.setRequestingServiceType("CSS");
        ok(cs.modify(inserted));
        return ok(list(up, new BaseFilter(type)));
    }

    private static BaseResponse potsPorts(int slot) throws Exception {
        return ports(new CSPots24PortCardData(new Pots24PortCardHandle(new ShelfHandle(1, 1, DEV), 1, slot)), "Pots_Physical");
    }

    private static boolean server;

    /** the VoIP server entry a VoIP user registers with (application 1), added once */
    private static synchronized void voipServerOnce() throws Exception {
        if (server) {
            return;
        }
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

    /** the IP interface of the uplink's first Ethernet port (line group 201) that VoIP users are reached on */
    private static CSIpLogicalData voiceIp() {
        CSIpLogicalData ip = new CSIpLogicalData(new IpLogicalHandle(1, 0, DEV));
        ip.createAllAttributes();
        ip.setLgId(201);
        ip.setIfIndex(501);
        return ip;
    }

    /** Manage Voice Cxns: each of its connection types lists (the join of the connections with their end points' tables) */
    @Test
    public void eachConnectionTypeLists() throws Exception {
        for (int type : new int[] { 1, 2, 3, 4, 5, 6, 7, 10, 11, 12, 13, 14, 15, 16, 19, 20 }) {
            connections(type);
        }
    }

    /** POTS to VoIP (the VoIP POTS wizard): a connection per port, listed, the port used (a second connection on it refused), then deleted and free */
    @Test
    public void potsToVoip() throws Exception {
        assertEquals(0, connections(14).size());
        CSPotsPhysicalData port = (CSPotsPhysicalData) potsPorts(3).getResponseElement(0).getObject();
        voipServerOnce();
        CSPotsToVoipCmdData cmd = voipCommand(new CSPotsToVoipCmdData(new PotsToVoipCmdHandle(DEV, 1)), "5551001");
        cmd.addPotsPhysical(port);
        ok(cs.add(request(ZMSRequestTypes.ADD, false, cmd)));

        BaseResponse listed = connections(14);
        assertEquals(listed.toString(), 1, listed.size());
        CSSubVoiceConnData conn = (CSSubVoiceConnData) listed.getResponseElement(0).getObject();
        String row = conn.getId().getCurrentValue() + "." + conn.getConnectionIndex().getCurrentValue();
        assertEquals("14", device.get(VOICE + "2.1.1." + row).toString());
        // Manage VoIP's list of a card's connections
        CustomQueryFilter onCard = new CustomQueryFilter("SubVoiceConn", "VoiceConnectionsOnCard");
        onCard.setQueryElement("connectionType", "14");
        assertEquals(1, ok(list(new CSPots24PortCardData(new Pots24PortCardHandle(new ShelfHandle(1, 1, DEV), 1, 3)), onCard)).size());
        int voip = conn.getEndPointOneIndex().getCurrentValue(), pots = conn.getEndPointTwoIndex().getCurrentValue();
        assertTrue(voip != pots);
        assertEquals("5551001", device.get(VOICE + "4.1.1." + voip).toString());
        assertEquals(port.getLineGroupId().getCurrentValueAsString(), device.get(VOICE + "3.1.1." + pots).toString());
        assertEquals(1, ((CSPotsPhysicalData) ok(cs.get(request(ZMSRequestTypes.GET, true, port))).getResponseElement(0).getObject()).getIsUsedInVc().getCurrentValue());
        // a port in use is refused
        port = (CSPotsPhysicalData) ok(cs.get(request(ZMSRequestTypes.GET, true, port))).getResponseElement(0).getObject();
        CSPotsToVoipCmdData again = voipCommand(new CSPotsToVoipCmdData(new PotsToVoipCmdHandle(DEV, 1)), "5551002");
        again.addPotsPhysical(port);
        assertEquals("CS_INVALID_DATA", cs.add(request(ZMSRequestTypes.ADD, false, again)).getOverallStatus().getErrorName());
        assertEquals(1, connections(14).size());

        ok(cs.delete(request(ZMSRequestTypes.DELETE, false, conn)));
        assertEquals(0, connections(14).size());
        assertNull(device.get(VOICE + "2.1.1." + row));
        assertNull(device.get(VOICE + "4.1.1." + voip));
        assertNull(device.get(VOICE + "3.1.1." + pots));
        assertEquals(2, ((CSPotsPhysicalData) ok(cs.get(request(ZMSRequestTypes.GET, true, port))).getResponseElement(0).getObject()).getIsUsedInVc().getCurrentValue());
    }

    /** the settings every VoIP wizard gives its command: SIP, the connection up, the VoIP user and its IP interface */
    private static <T extends CSVoipCmdData> T voipCommand(T cmd, String number) {
        cmd.createAllAttributes();
        cmd.setProtocol(1);
        cmd.setAdminStatus(1);
        cmd.setFeatureSetOne(new ZBitSet("00000000", "featureSetOne"));
        cmd.setIp(voiceIp());
        cmd.setVoipEpt(voipUser(number));
        return cmd;
    }

    private static Vector<Integer> one(int value) {
        Vector<Integer> v = new Vector<>();
        v.add(value);
        return v;
    }

    /** VoIP to GR-303 (the VoIP GR-303 wizard) on an interface group added on the device: the connection makes its CRV, in use, which a second connection may not take; the delete removes both */
    @Test
    public void voipToGr303() throws Exception {
        voipServerOnce();
        CSGr303IgData ig = new CSGr303IgData(new Gr303IgHandle(1, 0, DEV));
        ig.createAllAttributes();
        ig.setName("gr303-a");
        ig.setAdminStatus(2);
        ig.setSwitchType(1);
        ig = (CSGr303IgData) ok(cs.add(request(ZMSRequestTypes.ADD, false, ig))).getResponseElement(0).getObject();
        assertEquals("1", device.get(VOICE + "28.1.14.7.103.114.51.48.51.45.97").toString());

        BaseResponse[] added = new BaseResponse[2];
        for (int i = 0; i < 2; i++) {
            CSVoipToGr303CmdData cmd = voipCommand(new CSVoipToGr303CmdData(new VoipToGr303CmdHandle(DEV, 1)), "555200" + i);
            CSGr303CRVData crv = new CSGr303CRVData();
            crv.createAllAttributes();
            crv.getEntityHandle().setParentHandle(ig.getEntityHandle());
            crv.getHandle().setGroupId(1);
            crv.setCrvIndex(7);
            crv.setIgName("gr303-a");
            cmd.setGr303Crv(crv);
            cmd.setComponents(one(7));
            added[i] = cs.add(request(ZMSRequestTypes.ADD, false, cmd));
        }
        ok(added[0]);
        // the CRV in use is refused to the second
        assertEquals(added[1].toString(), "CS_DS_USED", added[1].getOverallStatus().getErrorName());
        BaseResponse listed = connections(3);
        assertEquals(listed.toString(), 1, listed.size());
        BaseFilter crvs = new BaseFilter("Gr303CRV");
        BaseResponse made = ok(list(new CSMALC23DeviceData(DEV), crvs));
        assertEquals(made.toString(), 1, made.size());
        CSGr303CRVData crv = (CSGr303CRVData) made.getResponseElement(0).getObject();
        assertEquals(1, crv.getInUse().getCurrentValue());
        String crvRow = "7.103.114.51.48.51.45.97.7";
        assertEquals("1", device.get(VOICE + "14.1.3." + crvRow).toString());

        ok(cs.delete(request(ZMSRequestTypes.DELETE, false, (CSSubVoiceConnData) listed.getResponseElement(0).getObject())));
        assertEquals(0, connections(3).size());
        assertEquals(0, ok(list(new CSMALC23DeviceData(DEV), crvs)).size());
        assertNull(device.get(VOICE + "14.1.3." + crvRow));
    }

    /** VoIP to V5.2 (the VoIP V5.2 wizard) on an interface group added on the device: the connection makes its user port, in use, which a second connection may not take; the delete frees it */
    @Test
    public void voipToV52() throws Exception {
        voipServerOnce();
        CSV52IgData ig = new CSV52IgData(new V52IgHandle(1, 0, DEV));
        ig.createAllAttributes();
        ig.setName("v52-a");
        ig.setAdminStatus(2);
        ig = (CSV52IgData) ok(cs.add(request(ZMSRequestTypes.ADD, false, ig))).getResponseElement(0).getObject();
        assertEquals("1", device.get(VOICE + "29.1.18.5.118.53.50.45.97").toString());

        BaseResponse[] added = new BaseResponse[2];
        for (int i = 0; i < 2; i++) {
            CSVoipToV52CmdData cmd = voipCommand(new CSVoipToV52CmdData(new VoipToV52CmdHandle(DEV, 1)), "555300" + i);
            CSV52UserPortData port = new CSV52UserPortData();
            port.createAllAttributes();
            port.getEntityHandle().setParentHandle(ig.getEntityHandle());
            port.setAddress(12);
            port.setIgName("v52-a");
            port.setType(2);
            cmd.setV52UserPort(port);
            cmd.setComponents(one(12));
            added[i] = cs.add(request(ZMSRequestTypes.ADD, false, cmd));
        }
        ok(added[0]);
        assertEquals(added[1].toString(), "CS_DS_USED", added[1].getOverallStatus().getErrorName());
        BaseResponse listed = connections(10);
        assertEquals(listed.toString(), 1, listed.size());
        BaseFilter ports = new BaseFilter("V52UserPort");
        BaseResponse made = ok(list(new CSMALC23DeviceData(DEV), ports));
        assertEquals(made.toString(), 1, made.size());
        assertEquals(1, ((CSV52UserPortData) made.getResponseElement(0).getObject()).getInUse().getCurrentValue());
        String portRow = "5.118.53.50.45.97.12.2";
        assertEquals("1", device.get(VOICE + "15.1.7." + portRow).toString());

        // an enabled connection is not deleted; taken down first, it is
        CSSubVoiceConnData conn = (CSSubVoiceConnData) listed.getResponseElement(0).getObject();
        assertEquals("CS_ADMIN_VOICE_DELETE_ERROR", cs.delete(request(ZMSRequestTypes.DELETE, false, conn)).getOverallStatus().getErrorName());
        conn.setAdminStatus(2);
        ok(cs.modify(request(ZMSRequestTypes.MODIFY, false, conn)));
        assertEquals("2", device.get(VOICE + "2.1.4." + conn.getId().getCurrentValue() + "." + conn.getConnectionIndex().getCurrentValue()).toString());
        ok(cs.delete(request(ZMSRequestTypes.DELETE, false, (CSSubVoiceConnData) connections(10).getResponseElement(0).getObject())));
        assertEquals(0, connections(10).size());
        // the user port stays, free again
        made = ok(list(new CSMALC23DeviceData(DEV), ports));
        assertEquals(made.toString(), 1, made.size());
        assertEquals(2, ((CSV52UserPortData) made.getResponseElement(0).getObject()).getInUse().getCurrentValue());
        assertNull(device.get(VOICE + "6.1.1." + conn.getEndPointTwoIndex().getCurrentValue()));
    }

    /** the voice system of Manage VoIP's system config tab: shown from the database, changed there and on the device */
    @Test
    public void voiceSystemShownAndChanged() throws Exception {
        CSVoiceSystemData vs = (CSVoiceSystemData) ok(cs.get(request(ZMSRequestTypes.GET, true, new CSVoiceSystemData(new VoiceSystemHandle(DEV)))))
                .getResponseElement(0).getObject();
        assertEquals(100, vs.getMinHookFlash().getCurrentValue());
        vs.setMinHookFlash(150);
        ok(cs.modify(request(ZMSRequestTypes.MODIFY, false, vs)));
        assertEquals("150", device.get(VOICE + "16.1.0").toString());
        vs = (CSVoiceSystemData) ok(cs.get(request(ZMSRequestTypes.GET, true, vs))).getResponseElement(0).getObject();
        assertEquals(150, vs.getMinHookFlash().getCurrentValue());
    }

    /**
     * ISDN to VoIP (the VoIP ISDN wizard), for a port of a ULC card in slot 10 as the wizard sends it: refused while
     * the IUA server its VoIP user registers with is missing; then a connection for the port's D channel and one for
     * each B channel. (A ULC card's ports are not stored here: an ISDN BRI port's insert makes its alarm profile,
     * IsdnAlarmProfile, which another part of the work provides.)
     */
    @Test
    public void isdnToVoip() throws Exception {
        voipServerOnce();
        CSIsdnBriPhysicalData port = new CSIsdnBriPhysicalData(new IsdnBriPhysicalHandle(new UlcCardHandle(new ShelfHandle(1, 1, DEV), 1, 10), 1, 1));
        port.createAllAttributes();
        port.setName("isdn-10-1");
        port.setIfIndex(1001);
        port.setLineGroupId(1101);
        CSIsdnToVoipCmdData cmd = voipCommand(new CSIsdnToVoipCmdData(new IsdnToVoipCmdHandle(DEV, 1)), "5554001");
        cmd.addIsdnPhysical(port);
        BaseResponse refused = cs.add(request(ZMSRequestTypes.ADD, false, cmd));
        assertEquals(refused.toString(), "CS_NO_IUASERVER_ERROR", refused.getOverallStatus().getErrorName());
        assertEquals(0, connections(20).size());

        CSIuaServerData iua = new CSIuaServerData(new IuaServerHandle(DEV));
        iua.createAllAttributes();
        iua.setApplIndex(1);
        iua.setServerIndex(1);
        iua.setAddr("10.0.0.6");
        iua.setUdpPortNumber(9900);
        ok(cs.add(request(ZMSRequestTypes.ADD, false, iua)));
        assertEquals("10.0.0.6", device.get(VOICE + "20.1.1.1.1").toString());

        cmd = voipCommand(new CSIsdnToVoipCmdData(new IsdnToVoipCmdHandle(DEV, 1)), "5554001");
        cmd.addIsdnPhysical(port);
        ok(cs.add(request(ZMSRequestTypes.ADD, false, cmd)));
        BaseResponse listed = connections(20);
        assertEquals(listed.toString(), 3, listed.size());
        // the D channel's end point (type 1, channel 1), then the two B channels' (type 2, channels 2 and 3)
        String[] kinds = new String[3];
        for (int i = 0; i < 3; i++) {
            int isdn = ((CSSubVoiceConnData) listed.getResponseElement(i).getObject()).getEndPointOneIndex().getCurrentValue();
            assertEquals("1101", device.get(VOICE + "8.1.1." + isdn).toString());
            kinds[i] = device.get(VOICE + "8.1.2." + isdn) + "/" + device.get(VOICE + "8.1.3." + isdn);
        }
        assertEquals("[1/1, 2/2, 2/3]", java.util.Arrays.toString(kinds));
    }

    /**
     * POTS to AAL2 on the ADSL port of line group 311 (its ATM logical ifIndex 721), by the steps the AAL2 POTS
     * wizard's server side takes (CSBulkAal2ToPotsBL: AAL2 VCL, CID, subscriber port, connection; its VP switching
     * check lists AtmVpi, which another part of the work provides, so the wizard's request itself is left out
     * here): a UBR traffic descriptor refused for an AAL2 VCL, the CID in use by the connection, free after its delete.
     */
    @Test
    public void potsToAal2() throws Exception {
        CSPotsPhysicalData port = (CSPotsPhysicalData) potsPorts(4).getResponseElement(0).getObject();
        int[] tds = new int[2];
        for (int i = 0; i < 2; i++) {
            CSATMTrafficDescData td = new CSATMTrafficDescData(new ATMTrafficDescHandle(DEV, 1, 0));
            td.createAllAttributes();
            td.setName("voice-" + i);
            td.setTrafficDescrType("PCR CLP=0+1 (cells/sec)");
            td.setTrafficDescrParam1(4000);
            td.setServiceCategory(i == 0 ? 2 : 6);
            td.setFrameDiscard(2);
            td.setCacDivider(1);
            td.setUsageControl(1);
            td = (CSATMTrafficDescData) ok(cs.add(request(ZMSRequestTypes.ADD, false, td))).getResponseElement(0).getObject();
            tds[i] = td.getTrafficDescrIndex().getCurrentValue();
        }
        BaseFilter byLg = new BaseFilter("ATM_Logical");
        byLg.setQueryElement("lineGroupId", "311");
        CSATMLogicalData atm = (CSATMLogicalData) ok(list(new CSMALC23DeviceData(DEV), byLg)).getResponseElement(0).getObject();
        BaseResponse refused = cs.add(request(ZMSRequestTypes.ADD, false, aal2Vcl(atm, tds[1])));
        assertTrue(refused.toString(), refused.toString().contains("CS_INVALID_AAL2_TD_TYPE"));
        CSAal2VclAtmEndPointData vcl = (CSAal2VclAtmEndPointData) ok(cs.add(request(ZMSRequestTypes.ADD, false, aal2Vcl(atm, tds[0]))))
                .getResponseElement(0).getObject();
        assertEquals("1", device.get("1.3.6.1.2.1.37.1.7.1.13.721.0.40").toString());

        CSATMCidData cid = new CSATMCidData(new ATMCidHandle((Aal2VclAtmEndPointHandle) vcl.getEntityHandle(), 1, 0));
        cid.createAllAttributes();
        cid.setLogicalIfIndex(721);
        cid.setVpi(0);
        cid.setVci(40);
        cid.setIndex(17);
        cid.setLineGroupId(311);
        cid.setLineGroupKey(atm.getLineGroupKey().getCurrentValue());
        cid.setAdminStatus(1);
        cid = (CSATMCidData) ok(cs.add(request(ZMSRequestTypes.ADD, false, cid))).getResponseElement(0).getObject();
        assertEquals("1", device.get(VOICE + "22.1.11.721.0.40.17").toString());

        // the subscriber port on the VCL's line group, then the connection with its AAL2 (the CID) and POTS end points
        CSSubscriberPortData sub = new CSSubscriberPortData(new SubscriberPortHandle(1, 0, DEV));
        sub.createAllAttributes();
        sub.setName("aal2 voice");
        sub.setLgId(311);
        sub.setDeviceRole(1);
        sub.setCpeType(1);
        sub = (CSSubscriberPortData) ok(cs.add(request(ZMSRequestTypes.ADD, false, sub))).getResponseElement(0).getObject();
        SubVoiceConnHandle connHandle = new SubVoiceConnHandle(1, 0, (SubscriberPortHandle) sub.getEntityHandle());
        CSSubVoiceConnData conn = new CSSubVoiceConnData(connHandle);
        conn.createAllAttributes();
        conn.setName("aal2 17");
        conn.setConnectionType(4);
        conn.setAdminStatus(2);
        conn.setHuntGroup(2);
        conn.setId(sub.getId().getCurrentValue());
        conn.setLgId(311);
        CSSubVoiceAal2EndPointData aal2 = new CSSubVoiceAal2EndPointData(new SubVoiceAal2EndPointHandle(connHandle, 1, 0));
        aal2.createAllAttributes();
        aal2.setCID(17);
        aal2.setLineGroupId(311);
        aal2.setVPI(0);
        aal2.setVCI(40);
        CSSubVoicePotsEndPointData pots = new CSSubVoicePotsEndPointData(new SubVoicePotsEndPointHandle(connHandle, 1, 0));
        pots.createAllAttributes();
        pots.setLineGroupId(port.getLineGroupId().getCurrentValue());
        CommonRequest add = request(ZMSRequestTypes.ADD, false, conn);
        Vector<BaseData> endPoints = new Vector<>();
        endPoints.add(aal2);
        endPoints.add(pots);
        add.getCommonRequestElement(0).setChildList(endPoints);
        ok(cs.add(add));
        BaseResponse listed = connections(4);
        assertEquals(listed.toString(), 1, listed.size());
        int aal2Index = ((CSSubVoiceConnData) listed.getResponseElement(0).getObject()).getEndPointTwoIndex().getCurrentValue();
        assertEquals("17", device.get(VOICE + "7.1.4." + aal2Index).toString());
        BaseFilter cids = new BaseFilter("ATMCid");
        assertEquals(1, ((CSATMCidData) ok(list(new CSMALC23DeviceData(DEV), cids)).getResponseElement(0).getObject()).getInUse().getCurrentValue());

        ok(cs.delete(request(ZMSRequestTypes.DELETE, false, (CSSubVoiceConnData) listed.getResponseElement(0).getObject())));
        assertEquals(0, connections(4).size());
        assertNull(device.get(VOICE + "7.1.4." + aal2Index));
        assertEquals(2, ((CSATMCidData) ok(list(new CSMALC23DeviceData(DEV), cids)).getResponseElement(0).getObject()).getInUse().getCurrentValue());
    }

    private static CSAal2VclAtmEndPointData aal2Vcl(CSATMLogicalData atm, int td) {
        CSAal2VclAtmEndPointData vcl = new CSAal2VclAtmEndPointData(new Aal2VclAtmEndPointHandle((ATMLogicalHandle) atm.getEntityHandle(), 1, 0));
        vcl.createAllAttributes();
        vcl.setName("aal2-0-40");
        vcl.setLogicalIfIndex(721);
        vcl.setLineGroupId(311);
        vcl.setLineGroupKey(atm.getLineGroupKey().getCurrentValue());
        vcl.setVpi(0);
        vcl.setVci(40);
        vcl.setAdminStatus(1);
        vcl.setCastType(1);
        vcl.setConnKind(1);
        vcl.setVccAalType(6);
        vcl.setFaultDetectionType(1);
        vcl.setMinCid(16);
        vcl.setMaxCid(255);
        vcl.setTxTrafficDescrIndex(td);
        vcl.setRxTrafficDescrIndex(td);
        return vcl;
    }
}
