package com.dorvovan.zms.cs.CsBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorvovan.zms.ads.AdsData.SessionData;
import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.events.EventListenerItf;
import com.dorvovan.zms.common.events.EventManager;
import com.dorvovan.zms.common.events.EventSubscriber;
import com.dorvovan.zms.common.handles.ATMTrafficDescHandle;
import com.dorvovan.zms.common.handles.BulkSubVoiceConnHandle;
import com.dorvovan.zms.common.handles.Gr303IgHandle;
import com.dorvovan.zms.common.handles.MALC23DeviceHandle;
import com.dorvovan.zms.common.handles.RegionHandle;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.common.messages.PollRequest;
import com.dorvovan.zms.common.startup.InProcessServer;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.cs.CsData.CSATMTrafficDescData;
import com.dorvovan.zms.cs.CsData.CSAal2VclAtmEndPointData;
import com.dorvovan.zms.cs.CsData.CSBulkAal2IsdnSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSBulkAal2SubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSIsdnBriPhysicalData;
import com.dorvovan.zms.cs.CsData.CSRootData;
import com.dorvovan.zms.cs.CsData.CSTemplateData;
import com.dorvovan.zms.cs.CsData.CsContainer.BulkIsdnAal2VoiceInfoPerCard;
import com.dorvovan.zms.cs.CsData.CsContainer.IsdnAal2PortInfo;
import com.dorvovan.zms.ps.PsBean.PerformanceService;
import com.dorvovan.zms.ps.PsBean.PerformanceServiceHome;
import com.dorvovan.zms.ps.PsData.PSData;
import devicesim.DeviceSimulator;

import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Voice readings and refusals on malc-bridge (device 2 of the seed) at the device stand-in (127.0.0.1, SNMP port
 * 161): a GR-303 interface group's call and LAPD counters through the performance service, and the AAL2 ISDN
 * wizard's refusal of a CID out of its channel's range.
 */
public class VoiceReadingsJobsTest {

    private static SessionData session;
    private static ConfigService cs;
    private static PerformanceService ps;
    private static DeviceSimulator device;
    private static final MALC23DeviceHandle DEV = new MALC23DeviceHandle(new RegionHandle(1, 1, new RootHandle()), 1, 2);

    @BeforeClass
    public static void connect() throws Exception {
        device = new DeviceSimulator(DeviceSimulator.DEFAULT_DATA);
        device.start(161);
        session = InProcessServer.start();
        cs = ((ConfigServiceHome) InProcessServer.lookup("ConfigService")).create();
        ps = ((PerformanceServiceHome) InProcessServer.lookup("PerformanceService")).create();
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

    /** the IG performance screen's data object: the checked attributes (ZLong) of the selected interface group */
    private static PSData counters(Gr303IgHandle ig, String... attrs) {
        Hashtable<String, ZLong> ht = new Hashtable<>();
        for (String a : attrs) ht.put(a, new ZLong(a));
        return new PSData(ig, ht);
    }

    /**
     * The IG performance screen on malc-bridge's GR-303 interface group gr303-1 (id 1 of the seed; on the device by its name): its current counters polled, its totals
     * (request 102) and its last interval (request 101) read, from the device's ZMS-GR303-MIB rows of the group
     */
    @Test
    public void gr303IgCountersThroughThePerformanceService() throws Exception {
        Gr303IgHandle handle = new Gr303IgHandle(1, 1, DEV);

        EventSubscriber subscriber = new EventManager("t3://localhost:7001").createTemporarySubscriber();
        final List<Object> results = new Vector<>();
        subscriber.addEventListener(new EventListenerItf() {
            public void onEvent(Object o) {
                results.add(o);
            }
        });
        PollRequest start = new PollRequest(ZMSRequestTypes.PS_START_STATS_POLL, session, 1, subscriber.getTopicName());
        start.addCommonRequestElement(new CommonRequestElement(counters(handle, "timeElapsed", "statsValidIntervals", "statsInvalidIntervals",
                "maxActiveCalls", "currActiveCalls", "currentOutBoundCalls", "currentInBoundCalls", "currentOutBoundCallsBlocked",
                "currentGr303ProtocolErrors", "currentOutTMCLapdSent", "currentOutTMCLapdRcvd", "currentOutTMCLapdRcvdErrs",
                "currentOutEOCLapdSent", "currentOutEOCLapdRcvd", "currentOutEOCLapdRcvdErrs")));
        ok(ps.sendRequest(start));
        Thread.sleep(4000);
        PollRequest stop = new PollRequest(ZMSRequestTypes.PS_STOP_STATS_POLL, session, 1, subscriber.getTopicName());
        ps.sendRequest(stop);
        subscriber.close();
        assertTrue(results.size() > 0);
        BaseData current = ((CommonResponse) results.get(0)).getCommonResponseElement(0).getData();
        assertEquals(current.toString(), "24", current.getAttrValue("maxActiveCalls"));
        assertEquals("41", current.getAttrValue("currentOutBoundCalls"));
        assertEquals("305", current.getAttrValue("currentOutTMCLapdRcvd"));
        assertEquals("1", current.getAttrValue("currentOutEOCLapdRcvdErrs"));

        CommonRequest totals = new CommonRequest(ZMSRequestTypes.PS_GET_STATS, session);
        totals.addCommonRequestElement(new CommonRequestElement(counters(handle, "totalOutBoundCalls", "totalInBoundCalls",
                "totalOutBoundCallsBlocked", "totalGr303ProtocolErrors", "totalOutTMCLapdSent", "totalOutTMCLapdRcvd",
                "totalOutTMCLapdRcvdErrs", "totalOutEOCLapdSent", "totalOutEOCLapdRcvd", "totalOutEOCLapdRcvdErrs")));
        BaseData total = ((CommonResponse) ok(ps.sendRequest(totals))).getCommonResponseElement(0).getData();
        assertEquals(total.toString(), "2310", total.getAttrValue("totalOutBoundCalls"));
        assertEquals("7280", total.getAttrValue("totalOutEOCLapdRcvd"));

        CommonRequest interval = new CommonRequest(ZMSRequestTypes.PS_GET_INTERVAL_STATS, session);
        interval.addCommonRequestElement(new CommonRequestElement(counters(handle, "number", "intervalOutBoundCalls", "intervalInBoundCalls",
                "intervalOutBoundCallsBlocked", "intervalGr303ProtocolErrors", "intervalOutTMCLapdSent", "intervalOutTMCLapdRcvd",
                "intervalOutTMCLapdRcvdErrs", "intervalOutEOCLapdSent", "intervalOutEOCLapdRcvd", "intervalOutEOCRcvdErrs")));
        BaseData last = ((CommonResponse) ok(ps.sendRequest(interval))).getCommonResponseElement(0).getData();
        assertEquals(last.toString(), "1", last.getAttrValue("number"));
        assertEquals("48", last.getAttrValue("intervalInBoundCalls"));
        assertEquals("114", last.getAttrValue("intervalOutEOCLapdRcvd"));
    }

    /** the ULC card of its built-in template added in slot 10 and reported inserted (as IsdnWizardJobsTest adds it) */
    private static CSCardData ulcCard() throws Exception {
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
                return up;
            }
        }
        throw new AssertionError("no Ulc_Card template");
    }

    /**
     * The AAL2 ISDN wizard's request (default template, one VCL across the cards, as IsdnWizardJobsTest builds it) on
     * a stored port of the ULC card, its B1 channel on CID 150 (not an even CID of 160 to 222): the connection is
     * refused (the bulk summary: 0 succeeded, 1 failed) with the AAL2 to ISDN failure naming the ISDN port and the AAL2
     * side's VCL and CID
     */
    @Test
    public void aal2IsdnWizardRefusesACidOutOfTheChannelsRange() throws Exception {
        CSIsdnBriPhysicalData port = (CSIsdnBriPhysicalData) ok(list(ulcCard(), new BaseFilter("IsdnBri_Physical"))).getResponseElement(1).getObject();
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
        info.setB1Cid(150);
        info.setB2Cid(161);
        Vector<IsdnAal2PortInfo> chosen = new Vector<>();
        chosen.add(info);
        BulkIsdnAal2VoiceInfoPerCard perCard = new BulkIsdnAal2VoiceInfoPerCard();
        perCard.setIsdnPortList(chosen);
        Hashtable<Integer, BulkIsdnAal2VoiceInfoPerCard> cards = new Hashtable<>();
        cards.put(10, perCard);
        bulk.setIsdnPortList(cards);

        BaseResponse refused = cs.add(request(ZMSRequestTypes.ADD, false, bulk));
        OperationStatus status = ((CommonResponse) refused).getCommonResponseElement(0).getStatus();
        assertEquals(refused.toString(), "CS_BULK_SUB_VOICE_CONN_SUMMARY", refused.getOverallStatus().getErrorName());
        assertEquals(refused.toString(), "CS_ISDN_AAL2_VC_FAILURE_INFO", status.getErrorName());
        assertTrue(refused.toString(), refused.toString().contains("(ISDN slot 10, port 2; AAL2 slot"));
    }
}
