package com.dorvovan.zms.cs.CsBean;

import static org.junit.Assert.assertEquals;

import com.dorvovan.zms.ads.AdsData.SessionData;
import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.filters.CustomQueryFilter;
import com.dorvovan.zms.common.handles.ATMLogicalHandle;
import com.dorvovan.zms.common.handles.ATMTrafficDescHandle;
import com.dorvovan.zms.common.handles.Aal2VclAtmEndPointHandle;
import com.dorvovan.zms.common.handles.AtmVpiHandle;
import com.dorvovan.zms.common.handles.BulkSubVoiceConnHandle;
import com.dorvovan.zms.common.handles.MALC23DeviceHandle;
import com.dorvovan.zms.common.handles.MalcT1E1VGCardHandle;
import com.dorvovan.zms.common.handles.RegionHandle;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.V52IgHandle;
import com.dorvovan.zms.common.handles.V52LinkHandle;
import com.dorvovan.zms.common.handles.V52UserPortHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.common.startup.InProcessServer;
import com.dorvovan.zms.cs.CsData.CSATMCidData;
import com.dorvovan.zms.cs.CsData.CSATMLogicalData;
import com.dorvovan.zms.cs.CsData.CSATMTrafficDescData;
import com.dorvovan.zms.cs.CsData.CSAal2ElcpData;
import com.dorvovan.zms.cs.CsData.CSAal2ProxyPhysicalData;
import com.dorvovan.zms.cs.CsData.CSAal2VclAtmEndPointData;
import com.dorvovan.zms.cs.CsData.CSAtmVpiData;
import com.dorvovan.zms.cs.CsData.CSBulkAal2V52PstnSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSBulkAal2V52SubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSBulkElcpAal2V52PstnSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSE1PhysicalData;
import com.dorvovan.zms.cs.CsData.CSMALC23DeviceData;
import com.dorvovan.zms.cs.CsData.CSMalcT1E1VGCardData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceElcpAal2EndPtData;
import com.dorvovan.zms.cs.CsData.CSV52IgData;
import com.dorvovan.zms.cs.CsData.CSV52LinkData;
import com.dorvovan.zms.cs.CsData.CSV52UserPortData;
import devicesim.DeviceSimulator;

import java.util.Vector;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The AAL2 voice wizards to V5.2 (CID and ELCP) on the T1/E1 voice gateway card of malc-bridge (device 2 of the
 * seed) at the device stand-in: on a MALC they take an existing AAL2 VCL of the card's AAL2 proxy port, on a VP
 * switched VPI, for an interface group whose link is an E1 port of that card.
 */
public class Aal2GatewayJobsTest {

    private static SessionData session;
    private static ConfigService cs;
    private static DeviceSimulator device;
    private static final MALC23DeviceHandle DEV = new MALC23DeviceHandle(new RegionHandle(1, 1, new RootHandle()), 1, 2);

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

    private static CSCardData card;
    private static CSATMLogicalData proxyAtm;
    private static int td;

    /**
     * the E1 voice gateway card added (once) in slot 8 (the VPI and VCI ranges and ATM connections of a MALC card's
     * default) and reported inserted, with the VPI 1 of its AAL2 proxy port's ATM interface VP switched and a CBR
     * traffic descriptor for the VCLs on it
     */
    private static synchronized CSCardData gatewayCard() throws Exception {
        if (card == null) {
            CSMalcT1E1VGCardData c = new CSMalcT1E1VGCardData(new MalcT1E1VGCardHandle(new ShelfHandle(1, 1, DEV), 1, 8));
            c.createAllAttributes();
            c.setName("vg");
            c.setSlotIndex(8);
            c.setCardShelfIndex(1);
            c.setCardSpecificSwFileName("malct1e1vg.bin");
            c.setCardLineType(2);
            c.setAdminStatus(1);
            c.setAtmConfiguration(1);
            c.setCardSwEnable(1);
            c.setMaxVpi(255);
            c.setMaxVci(8191);
            c.setMaxAtmConnections(1024);
            ok(cs.add(request(ZMSRequestTypes.ADD, false, c)));
            CSCardData up = (CSCardData) first(cs.get(request(ZMSRequestTypes.GET, true, c)));
            up.getCardInserted().setOldValue(2);
            up.getCardInserted().setCurrentValue(1);
            CommonRequest inserted = request(ZMSRequestTypes.MODIFY, true, up);
            inserted.setRequestingServiceType("CSS");
            ok(cs.modify(inserted));
            card = up;

            CSAal2ProxyPhysicalData proxy = (CSAal2ProxyPhysicalData) list(card, new BaseFilter("Aal2Proxy_Physical")).getResponseElement(0).getObject();
            BaseFilter atm = new BaseFilter("ATMLogical");
            atm.setQueryElement("lineGroupId", proxy.getLineGroupId().getCurrentValueAsString());
            proxyAtm = (CSATMLogicalData) list(new CSMALC23DeviceData(DEV), atm).getResponseElement(0).getObject();
            CSAtmVpiData vp = new CSAtmVpiData(new AtmVpiHandle((ATMLogicalHandle) proxyAtm.getEntityHandle(), 1, 1));
            vp.createAllAttributes();
            vp.setVpi(1);
            vp.setSwitchType(1);
            vp.setMaxVci(100);
            vp.setMaxVciPerVp(100);
            ok(cs.add(request(ZMSRequestTypes.ADD, false, vp)));
            // the card rebooted into VPI switching, as a config sync records it
            CSCardData rebooted = (CSCardData) first(cs.get(request(ZMSRequestTypes.GET, true, card)));
            rebooted.setVpiState(1);
            CommonRequest sync = request(ZMSRequestTypes.MODIFY, true, rebooted);
            sync.setRequestingServiceType("CSS");
            ok(cs.modify(sync));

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
        return card;
    }

    /**
     * an AAL2 VCL added on VPI 1 of the gateway card's AAL2 proxy port for an application (10 AAL2 V5.2, 12 ELCP V5.2),
     * as the wizard's VCL selector lists it
     */
    private static CSAal2VclAtmEndPointData gatewayVcl(int vci, int appId) throws Exception {
        gatewayCard();
        CSAal2VclAtmEndPointData vcl = new CSAal2VclAtmEndPointData(new Aal2VclAtmEndPointHandle((ATMLogicalHandle) proxyAtm.getEntityHandle(), 1, 0));
        vcl.createAllAttributes();
        vcl.setName("vg aal2");
        vcl.setLogicalIfIndex(proxyAtm.getIfIndex().getCurrentValue());
        vcl.setLineGroupId(proxyAtm.getLineGroupId().getCurrentValue());
        vcl.setLineGroupKey(proxyAtm.getLineGroupKey().getCurrentValue());
        vcl.setVpi(1);
        vcl.setVci(vci);
        vcl.setAdminStatus(1);
        vcl.setCastType(1);
        vcl.setConnKind(1);
        vcl.setVccAalType(6);
        vcl.setFaultDetectionType(1);
        vcl.setAtmVccAal2AppId(appId);
        vcl.setMinCid(16);
        vcl.setMaxCid(255);
        vcl.setTxTrafficDescrIndex(td);
        vcl.setRxTrafficDescrIndex(td);
        ok(cs.add(request(ZMSRequestTypes.ADD, false, vcl)));
        // as the wizard's VCL selector finds it: by application, the proxy ports' line groups, VPI and VCI
        BaseFilter byApp = new BaseFilter("Aal2Vcl_AtmEndPoint");
        byApp.setQueryElement("atmVccAal2AppId", Integer.toString(appId));
        byApp.setQueryElement("lineGroupId", proxyAtm.getLineGroupId().getCurrentValueAsString(), "\t");
        byApp.setQueryElement("vpi", "1");
        byApp.setQueryElement("vci", Integer.toString(vci));
        BaseResponse found = list(new CSMALC23DeviceData(DEV), byApp);
        assertEquals(found.toString(), 1, found.size());
        return (CSAal2VclAtmEndPointData) found.getResponseElement(0).getObject();
    }

    /** a V5.2 interface group, with its primary link on an E1 port of the gateway card unless the port is null */
    private static CSV52IgData v52Ig(String name, CSE1PhysicalData e1) throws Exception {
        CSV52IgData ig = new CSV52IgData(new V52IgHandle(1, 0, DEV));
        ig.createAllAttributes();
        ig.setName(name);
        ig.setAdminStatus(2);
        ig = (CSV52IgData) first(cs.add(request(ZMSRequestTypes.ADD, false, ig)));
        if (e1 != null) {
            CSV52LinkData link = new CSV52LinkData(new V52LinkHandle(1, 0, (V52IgHandle) ig.getEntityHandle()));
            link.createAllAttributes();
            link.setAdminStatus(1);
            link.setBlock(4);
            link.setCheckId(2);
            link.setDs1ChannelNumber(e1.getChannelNumber().getCurrentValue());
            link.setId(1);
            link.setDs1Role(3);
            link.setDsnLgId(e1.getLineGroupId().getCurrentValue());
            link.setIgName(name);
            ok(cs.add(request(ZMSRequestTypes.ADD, false, link)));
        }
        return ig;
    }

    private static CSE1PhysicalData e1Port(int i) throws Exception {
        return (CSE1PhysicalData) list(gatewayCard(), new BaseFilter("E1_Physical")).getResponseElement(i).getObject();
    }

    /**
     * what the wizard sends on a MALC: the existing VCL chosen (autoCreation 2), the group, a PSTN user port and its
     * address, the new subscriber port
     */
    private static <T extends CSBulkAal2V52SubVoiceConnData> T wizard(T bulk, CSAal2VclAtmEndPointData vcl, CSV52IgData ig, int address) {
        bulk.createAllAttributes();
        bulk.setAdminStatus(1);
        bulk.getSubscriberPort().setName("vg subscriber");
        bulk.getSubscriberPort().setDeviceRole(1);
        bulk.getSubscriberPort().setCpeType(1);
        bulk.setAutoCreation(2);
        bulk.setCreateSubPortOnly(2);
        bulk.useExistingVCLs(true);
        bulk.useExistingTDs(true);
        bulk.setAal2Pvc((CSAal2VclAtmEndPointData) vcl.clone());
        bulk.setV52Ig(ig);
        CSV52UserPortData port = new CSV52UserPortData(new V52UserPortHandle(1, 0, (V52IgHandle) ig.getEntityHandle()));
        port.createAllAttributes();
        port.setType(2);
        port.setAdminStatus(1);
        port.setBlock(2);
        port.setInUse(2);
        port.setIgName(ig.getName().getCurrentValue());
        bulk.setV52UserPort(port);
        Vector<Integer> addresses = new Vector<>();
        addresses.add(address);
        bulk.setUserPortAddrList(addresses);
        return bulk;
    }

    private static Vector<Integer> ids(int id) {
        Vector<Integer> ids = new Vector<>();
        ids.add(id);
        return ids;
    }

    /**
     * AAL2 to V5.2 (the CID wizard) with CID 20 on a VCL of the gateway card: the connection listed, its CID on that
     * VCL in use; after the delete none listed, the CID free.
     */
    @Test
    public void aal2ToV52() throws Exception {
        CSAal2VclAtmEndPointData vcl = gatewayVcl(40, 10);
        CSBulkAal2V52PstnSubVoiceConnData bulk = wizard(new CSBulkAal2V52PstnSubVoiceConnData(new BulkSubVoiceConnHandle(DEV, 1)), vcl, v52Ig("vg-cid", e1Port(0)), 30);
        bulk.getCid().setAdminStatus(1);
        bulk.setCidIdList(ids(20));
        ok(cs.add(request(ZMSRequestTypes.ADD, false, bulk)));
        BaseResponse listed = connections(2);
        assertEquals(listed.toString(), 1, listed.size());
        CSATMCidData cid = (CSATMCidData) list(vcl, new BaseFilter("ATMCid")).getResponseElement(0).getObject();
        assertEquals(20, cid.getIndex().getCurrentValue());
        assertEquals(1, cid.getInUse().getCurrentValue());
        ok(cs.delete(request(ZMSRequestTypes.DELETE, false, (CSSubVoiceConnData) listed.getResponseElement(0).getObject())));
        assertEquals(0, connections(2).size());
        assertEquals(2, ((CSATMCidData) list(vcl, new BaseFilter("ATMCid")).getResponseElement(0).getObject()).getInUse().getCurrentValue());
    }

    /**
     * ELCP to V5.2 (the ELCP wizard) with ELCP port 5 on a VCL of the gateway card: for a group whose link is not on
     * a voice gateway card refused (no AAL2 VCL for its ELCP ports); for a group on the card the connection listed and
     * its ELCP port on that VCL; none listed after the delete.
     */
    @Test
    public void elcpToV52() throws Exception {
        CSAal2VclAtmEndPointData vcl = gatewayVcl(41, 12);
        CSBulkElcpAal2V52PstnSubVoiceConnData off = wizard(new CSBulkElcpAal2V52PstnSubVoiceConnData(new BulkSubVoiceConnHandle(DEV, 1)), vcl, v52Ig("no-vg", null), 40);
        off.getElcp().setPortType(1);
        off.setElcpIdList(ids(5));
        assertEquals("CS_INVALID_DATA", cs.add(request(ZMSRequestTypes.ADD, false, off)).getOverallStatus().getErrorName());
        assertEquals(0, connections(11).size());

        CSBulkElcpAal2V52PstnSubVoiceConnData bulk = wizard(new CSBulkElcpAal2V52PstnSubVoiceConnData(new BulkSubVoiceConnHandle(DEV, 1)), vcl, v52Ig("vg-elcp", e1Port(1)), 40);
        bulk.getElcp().setPortType(1);
        bulk.setElcpIdList(ids(5));
        ok(cs.add(request(ZMSRequestTypes.ADD, false, bulk)));
        BaseResponse listed = connections(11);
        assertEquals(listed.toString(), 1, listed.size());
        assertEquals(5, ((CSAal2ElcpData) list(vcl, new BaseFilter("Aal2Elcp")).getResponseElement(0).getObject()).getPortId().getCurrentValue());
        ok(cs.delete(request(ZMSRequestTypes.DELETE, false, (CSSubVoiceConnData) listed.getResponseElement(0).getObject())));
        assertEquals(0, connections(11).size());
    }

    /**
     * the ELCP wizard offline (the client's database-only mode): the connection listed with its ELCP end point on the
     * VCL's ELCP port 7; none listed after the (offline) delete
     */
    @Test
    public void elcpToV52Offline() throws Exception {
        CSBulkElcpAal2V52PstnSubVoiceConnData bulk = wizard(new CSBulkElcpAal2V52PstnSubVoiceConnData(new BulkSubVoiceConnHandle(DEV, 1)), gatewayVcl(43, 12), v52Ig("vg-db", e1Port(3)), 60);
        bulk.getElcp().setPortType(1);
        bulk.setElcpIdList(ids(7));
        ok(cs.add(request(ZMSRequestTypes.ADD, true, bulk)));
        BaseResponse listed = connections(11);
        assertEquals(listed.toString(), 1, listed.size());
        CSSubVoiceConnData conn = (CSSubVoiceConnData) listed.getResponseElement(0).getObject();
        assertEquals(7, ((CSSubVoiceElcpAal2EndPtData) list(conn, new BaseFilter("SubVoiceElcpAal2_EndPt")).getResponseElement(0).getObject()).getPortId().getCurrentValue());
        conn.setAdminStatus(2);
        ok(cs.delete(request(ZMSRequestTypes.DELETE, true, conn)));
        assertEquals(0, connections(11).size());
    }

    /**
     * an ELCP to V5.2 connection the ELCP wizard made offline, deleted offline and added again offline with its end
     * points as listed but its ELCP end point on ELCP port 9, which is not on the VCL: refused, none listed
     */
    @Test
    public void elcpToV52WithoutElcp() throws Exception {
        CSBulkElcpAal2V52PstnSubVoiceConnData bulk = wizard(new CSBulkElcpAal2V52PstnSubVoiceConnData(new BulkSubVoiceConnHandle(DEV, 1)), gatewayVcl(42, 12), v52Ig("vg-none", e1Port(2)), 50);
        bulk.getElcp().setPortType(1);
        bulk.setElcpIdList(ids(6));
        ok(cs.add(request(ZMSRequestTypes.ADD, true, bulk)));
        CSSubVoiceConnData conn = (CSSubVoiceConnData) connections(11).getResponseElement(0).getObject();
        Vector<BaseData> ends = new Vector<>();
        ends.add((BaseData) list(conn, new BaseFilter("SubVoiceElcpAal2_EndPt")).getResponseElement(0).getObject());
        ends.add((BaseData) list(conn, new BaseFilter("SubVoiceV52_EndPoint")).getResponseElement(0).getObject());
        conn.setAdminStatus(2);
        ok(cs.delete(request(ZMSRequestTypes.DELETE, true, conn)));
        ((CSSubVoiceElcpAal2EndPtData) ends.get(0)).setPortId(9);
        CommonRequest add = request(ZMSRequestTypes.ADD, true, conn);
        add.getCommonRequestElement(0).setChildList(ends);
        assertEquals("CS_INVALID_DATA", cs.add(add).getOverallStatus().getErrorName());
        assertEquals(0, connections(11).size());
    }
}
