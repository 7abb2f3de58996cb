package com.dorvovan.zms.cs.CsBean;

import static org.junit.Assert.assertEquals;

import com.dorvovan.zms.ads.AdsData.SessionData;
import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.filters.CustomQueryFilter;
import com.dorvovan.zms.common.handles.ATMTrafficDescHandle;
import com.dorvovan.zms.common.handles.BulkSubVoiceConnHandle;
import com.dorvovan.zms.common.handles.IpLogicalHandle;
import com.dorvovan.zms.common.handles.IsdnToVoipCmdHandle;
import com.dorvovan.zms.common.handles.IuaServerHandle;
import com.dorvovan.zms.common.handles.MALC23DeviceHandle;
import com.dorvovan.zms.common.handles.RegionHandle;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.VoipServerHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.common.startup.InProcessServer;
import com.dorvovan.zms.common.types.ZBitSet;
import com.dorvovan.zms.cs.CsData.CSATMCidData;
import com.dorvovan.zms.cs.CsData.CSATMTrafficDescData;
import com.dorvovan.zms.cs.CsData.CSAal2VclAtmEndPointData;
import com.dorvovan.zms.cs.CsData.CSBulkAal2IsdnSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSBulkAal2SubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSIpLogicalData;
import com.dorvovan.zms.cs.CsData.CSIsdnBriPhysicalData;
import com.dorvovan.zms.cs.CsData.CSIsdnToVoipCmdData;
import com.dorvovan.zms.cs.CsData.CSIuaServerData;
import com.dorvovan.zms.cs.CsData.CSMALC23DeviceData;
import com.dorvovan.zms.cs.CsData.CSRootData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceVoipEndPointData;
import com.dorvovan.zms.cs.CsData.CSTemplateData;
import com.dorvovan.zms.cs.CsData.CSVoipServerData;
import com.dorvovan.zms.cs.CsData.CsContainer.BulkIsdnAal2VoiceInfoPerCard;
import com.dorvovan.zms.cs.CsData.CsContainer.IsdnAal2PortInfo;
import devicesim.DeviceSimulator;

import java.util.Hashtable;
import java.util.Vector;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The ISDN voice wizards on the stored ports of a ULC card that comes up in slot 10 of malc-bridge (device 2 of the
 * seed) at the device stand-in (127.0.0.1, SNMP port 161).
 */
public class IsdnWizardJobsTest {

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

    private static CSCardData ulc;

    /** the ULC card of its built-in template (the Add Card wizard's list) added in slot 10, reported inserted (once) */
    private static synchronized CSCardData ulcCard() throws Exception {
        if (ulc != null) {
            return ulc;
        }
        BaseResponse templates = list(new CSRootData(new RootHandle(1, 0, null)), new BaseFilter("CardTemplate"));
        for (int i = 0; i < templates.size(); i++) {
            CSTemplateData t = (CSTemplateData) templates.getResponseElement(i).getObject();
            if (t.getHandle().getTypeAsString().equals("Ulc_CardTemplate")) {
                CSCardData card = (CSCardData) t.getEntityData();
                card.getEntityHandle().setParentHandle(new ShelfHandle(1, 1, DEV));
                card.getEntityHandle().setHandleId(10);
                card.setSlotIndex(10);
                card.setName("ulc-10");
                ok(cs.add(request(ZMSRequestTypes.ADD, false, card)));
                CSCardData up = (CSCardData) ok(cs.get(request(ZMSRequestTypes.GET, true, card))).getResponseElement(0).getObject();
                up.getCardInserted().setOldValue(2);
                up.getCardInserted().setCurrentValue(1);
                CommonRequest inserted = request(ZMSRequestTypes.MODIFY, true, up);
                inserted.setRequestingServiceType("CSS");
                ok(cs.modify(inserted));
                ulc = up;
                return up;
            }
        }
        throw new AssertionError("no Ulc_Card template");
    }

    /** the connections of one type on the device, as a tab of Manage Voice Cxns asks for them */
    private static BaseResponse connections(int type) throws Exception {
        CustomQueryFilter filter = new CustomQueryFilter("CustomQuery", "VoiceConnectionsOnConnId");
        filter.setQueryElement("connectionType", Integer.toString(type));
        return ok(list(new CSMALC23DeviceData(DEV), filter));
    }

    /** the VoIP ISDN wizard's command: SIP, up, the VoIP user, the uplink's IP interface (line group 201), the ports checked in its tree */
    private static CSIsdnToVoipCmdData wizard(CSIsdnBriPhysicalData... ports) {
        CSIsdnToVoipCmdData cmd = new CSIsdnToVoipCmdData(new IsdnToVoipCmdHandle(DEV, 1));
        cmd.createAllAttributes();
        cmd.setProtocol(1);
        cmd.setAdminStatus(1);
        cmd.setFeatureSetOne(new ZBitSet("00000000", "featureSetOne"));
        CSIpLogicalData ip = new CSIpLogicalData(new IpLogicalHandle(1, 0, DEV));
        ip.createAllAttributes();
        ip.setLgId(201);
        ip.setIfIndex(501);
        cmd.setIp(ip);
        CSSubVoiceVoipEndPointData voip = new CSSubVoiceVoipEndPointData();
        voip.createAllAttributes();
        voip.setUserId("isdn5556001");
        voip.setDirNumber("5556001");
        voip.setPassWord("secret");
        voip.setRegistrationServer(1);
        voip.setPreferredCodec(1);
        voip.setFramesPerPacket(2);
        cmd.setVoipEpt(voip);
        Hashtable<Object, Object> checked = new Hashtable<>();
        for (CSIsdnBriPhysicalData p : ports) {
            checked.put(p.getLineGroupId(), p);
        }
        cmd.setIsdnPortList(checked);
        return cmd;
    }

    /**
     * ISDN to VoIP (the VoIP ISDN wizard) on a stored port of the ULC card: no port checked is refused; the port's
     * D and B channel connections listed; the D channel's connection deleted takes its B channels' with it.
     */
    @Test
    public void isdnToVoipOnAStoredUlcPort() throws Exception {
        CSCardData card = ulcCard();
        BaseResponse ports = ok(list(card, new BaseFilter("IsdnBri_Physical")));
        assertEquals(12, ports.size());
        CSIsdnBriPhysicalData port = (CSIsdnBriPhysicalData) ports.getResponseElement(0).getObject();

        CSVoipServerData server = new CSVoipServerData(new VoipServerHandle(DEV));
        server.createAllAttributes();
        server.setApplIndex(1);
        server.setAddrType(1);
        server.setAddr("10.0.0.5");
        server.setUdpPortNumber(5060);
        server.setProtocol(1);
        ok(cs.add(request(ZMSRequestTypes.ADD, false, server)));
        CSIuaServerData iua = new CSIuaServerData(new IuaServerHandle(DEV));
        iua.createAllAttributes();
        iua.setApplIndex(1);
        iua.setServerIndex(1);
        iua.setAddr("10.0.0.6");
        iua.setUdpPortNumber(9900);
        ok(cs.add(request(ZMSRequestTypes.ADD, false, iua)));

        // no port checked in the wizard's tree
        assertEquals("CS_INVALID_DATA", cs.add(request(ZMSRequestTypes.ADD, false, wizard())).getOverallStatus().getErrorName());
        assertEquals(0, connections(20).size());

        ok(cs.add(request(ZMSRequestTypes.ADD, false, wizard(port))));
        BaseResponse listed = connections(20);
        assertEquals(listed.toString(), 3, listed.size());
        CSSubVoiceConnData dChannel = null;
        for (int i = 0; i < 3; i++) {
            CSSubVoiceConnData conn = (CSSubVoiceConnData) listed.getResponseElement(i).getObject();
            int isdn = conn.getEndPointOneIndex().getCurrentValue();
            assertEquals(port.getLineGroupId().getCurrentValueAsString(), device.get(VOICE + "8.1.1." + isdn).toString());
            if ("1".equals(device.get(VOICE + "8.1.2." + isdn).toString())) {
                dChannel = conn;
            }
        }
        ok(cs.delete(request(ZMSRequestTypes.DELETE, false, dChannel)));
        assertEquals(0, connections(20).size());
    }

    /**
     * the AAL2 ISDN wizard's request from its default template (one VCL across the cards): a new VCL on line group
     * 311 (ATM interface 721, VPI 0, VCI 41) with a CBR traffic descriptor, the port's D, B1 and B2 channels on CIDs 128, 160 and 161
     */
    private static CSBulkAal2IsdnSubVoiceConnData aal2Wizard(CSIsdnBriPhysicalData port) throws Exception {
        BaseFilter defaults = new BaseFilter("BulkAal2IsdnSubVoiceConnTemplate");
        defaults.setQueryElement("templateCategory", "0");
        CSBulkAal2IsdnSubVoiceConnData bulk = (CSBulkAal2IsdnSubVoiceConnData) ((CSTemplateData) ok(list(new CSRootData(new RootHandle(1, 0, null)), defaults))
                .getResponseElement(0).getObject()).getEntityData();
        bulk.setHandle(new BulkSubVoiceConnHandle(DEV, 1));
        bulk.setAdminStatus(1);
        bulk.getSubscriberPort().setDeviceRole(1);
        bulk.setAutoCreation(1);
        bulk.setCreateSubPortOnly(2);
        bulk.setMode(CSBulkAal2SubVoiceConnData.ONE_VCL_ACROSS_MULTIPLE_CARDS);
        CSATMTrafficDescData cbr = new CSATMTrafficDescData(new ATMTrafficDescHandle(DEV, 1, 0));
        cbr.createAllAttributes();
        cbr.setName("isdn voice");
        cbr.setTrafficDescrType("PCR CLP=0+1 (cells/sec)");
        cbr.setTrafficDescrParam1(4000);
        cbr.setServiceCategory(2);
        cbr.setFrameDiscard(2);
        cbr.setCacDivider(1);
        cbr.setUsageControl(1);
        int td = ((CSATMTrafficDescData) ok(cs.add(request(ZMSRequestTypes.ADD, false, cbr))).getResponseElement(0).getObject()).getTrafficDescrIndex().getCurrentValue();
        CSAal2VclAtmEndPointData vcl = bulk.getAal2Pvc();
        vcl.setName("aal2 isdn wizard");
        vcl.setLineGroupId(311);
        vcl.setLogicalIfIndex(721);
        vcl.setVpi(0);
        vcl.setVci(41);
        vcl.setTxTrafficDescrIndex(td);
        vcl.setRxTrafficDescrIndex(td);
        bulk.useExistingTDs(true);
        IsdnAal2PortInfo info = new IsdnAal2PortInfo(port.getLineGroupId().getCurrentValue(), port.getIfTypePortId().getCurrentValue());
        info.setAllChannels();
        info.setDCid(128);
        info.setB1Cid(160);
        info.setB2Cid(161);
        Vector<IsdnAal2PortInfo> chosen = new Vector<>();
        chosen.add(info);
        BulkIsdnAal2VoiceInfoPerCard perCard = new BulkIsdnAal2VoiceInfoPerCard();
        perCard.setIsdnPortList(chosen);
        Hashtable<Integer, BulkIsdnAal2VoiceInfoPerCard> cards = new Hashtable<>();
        cards.put(10, perCard);
        bulk.setIsdnPortList(cards);
        return bulk;
    }

    /**
     * ISDN to AAL2 (the AAL2 ISDN wizard) on a stored port of the ULC card: the VCL, the D, B1 and B2 channels' CIDs
     * (in use) and connections, listed; deleted, the CIDs free.
     */
    @Test
    public void isdnToAal2OnAStoredUlcPort() throws Exception {
        CSCardData card = ulcCard();
        CSIsdnBriPhysicalData port = (CSIsdnBriPhysicalData) ok(list(card, new BaseFilter("IsdnBri_Physical"))).getResponseElement(1).getObject();
        ok(cs.add(request(ZMSRequestTypes.ADD, false, aal2Wizard(port))));
        BaseResponse listed = connections(5);
        assertEquals(listed.toString(), 3, listed.size());
        assertEquals("[1, 1, 1]", inUse());

        BaseResponse left = listed;
        while (left.size() > 0) {
            ok(cs.delete(request(ZMSRequestTypes.DELETE, false, (CSSubVoiceConnData) left.getResponseElement(0).getObject())));
            left = connections(5);
        }
        assertEquals("[2, 2, 2]", inUse());
    }

    /** whether the device's CIDs are in use (1) or free (2) */
    private static String inUse() throws Exception {
        BaseResponse cids = ok(list(new CSMALC23DeviceData(DEV), new BaseFilter("ATMCid")));
        int[] used = new int[cids.size()];
        for (int i = 0; i < used.length; i++) {
            used[i] = ((CSATMCidData) cids.getResponseElement(i).getObject()).getInUse().getCurrentValue();
        }
        return java.util.Arrays.toString(used);
    }
}
