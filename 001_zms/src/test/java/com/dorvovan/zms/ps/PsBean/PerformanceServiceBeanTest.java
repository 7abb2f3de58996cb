package com.dorvovan.zms.ps.PsBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorvovan.zms.ads.AdsData.SessionData;
import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.events.EventListenerItf;
import com.dorvovan.zms.common.events.EventManager;
import com.dorvovan.zms.common.events.EventSubscriber;
import com.dorvovan.zms.common.handles.BANDeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.EtherCardHandle;
import com.dorvovan.zms.common.handles.EtherPhysicalHandle;
import com.dorvovan.zms.common.handles.MALC23DeviceHandle;
import com.dorvovan.zms.common.handles.MTACHandle;
import com.dorvovan.zms.common.handles.PSFilterHandle;
import com.dorvovan.zms.common.handles.Pots24PortCardHandle;
import com.dorvovan.zms.common.handles.RegionHandle;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.common.messages.PollRequest;
import com.dorvovan.zms.common.messages.PollResponse;
import com.dorvovan.zms.common.startup.InProcessServer;
import com.dorvovan.zms.common.types.ZByte;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsBean.ConfigService;
import com.dorvovan.zms.cs.CsBean.ConfigServiceHome;
import com.dorvovan.zms.cs.CsData.CSMALC23DeviceData;
import com.dorvovan.zms.cs.CsData.CSMTACData;
import com.dorvovan.zms.cs.CsData.CSPots24PortCardData;
import com.dorvovan.zms.cs.CsData.CSRegionData;
import com.dorvovan.zms.dgs.DgsBean.DiagService;
import com.dorvovan.zms.dgs.DgsBean.DiagServiceHome;
import com.dorvovan.zms.dgs.DgsData.DGSCardConfigData;
import com.dorvovan.zms.dgs.DgsData.DGSUpdateData;
import com.dorvovan.zms.ds.DsBean.DataServiceHome;
import com.dorvovan.zms.ps.PsData.PSData;
import com.dorvovan.zms.ps.PsData.PSFilterData;
import com.dorvovan.zms.ps.PsData.PSHistoricalBulkData;
import com.dorvovan.zms.ps.PsData.PSHistoricalValuesData;
import devicesim.DeviceSimulator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;
import java.util.zip.GZIPOutputStream;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The performance and diagnostic services as a client uses them: the host in this JVM, the beans
 * through JNDI, a logged-in session.
 */
public class PerformanceServiceBeanTest {

    private static SessionData session;

    @BeforeClass
    public static void startServerAndLogIn() throws Exception {
        session = InProcessServer.start();
    }

    private static CommonRequest request(int type, PSFilterData data, boolean asFilter) {
        CommonRequest req = new CommonRequest((byte) type, session);
        if (asFilter) {
            BaseFilter filter = new BaseFilter();
            filter.setType("Filter");
            FilterRequestElement elem = new FilterRequestElement(data, filter);
            elem.setRequestingServiceType("PS");
            elem.setRequestedServiceType("PS");
            req.addCommonRequestElement(elem);
        } else {
            req.addCommonRequestElement(new CommonRequestElement(data));
        }
        return req;
    }

    @Test
    public void filterIsAddedReadTwiceRefusedAndDeleted() throws Exception {
        PerformanceService ps = ((PerformanceServiceHome) InProcessServer.lookup("PerformanceService")).create();
        PSFilterData filter = new PSFilterData(new PSFilterHandle(1, "junitEther", "EtherPhysical"));
        filter.addAttrToFilter("statsAlignmentErrors");
        filter.addAttrToFilter("dot3StatsFCSErrors");

        assertEquals(1, ps.sendRequest(request(ZMSRequestTypes.ADD, filter, false)).getOverallStatus().getStatus());
        CommonResponse got = ps.sendRequest(request(ZMSRequestTypes.PS_GET_FILTER, filter, true));
        assertEquals(1, got.getOverallStatus().getStatus());
        PSFilterData stored = (PSFilterData) got.getCommonResponseElement(0).getData();
        assertEquals("statsAlignmentErrors,dot3StatsFCSErrors", stored.getDbString().getCurrentValue());

        // the same name and object type once more: the data store refuses it
        assertEquals(2, ps.sendRequest(request(ZMSRequestTypes.ADD, filter, false)).getOverallStatus().getStatus());

        assertEquals(1, ps.sendRequest(request(ZMSRequestTypes.DELETE, stored, false)).getOverallStatus().getStatus());
        assertEquals(2, ps.sendRequest(request(ZMSRequestTypes.PS_GET_FILTER, filter, true)).getOverallStatus().getStatus());
    }

    @Test
    public void renewingAnUnknownPollLeaseFails() throws Exception {
        PerformanceService ps = ((PerformanceServiceHome) InProcessServer.lookup("PerformanceService")).create();
        CommonResponse rsp = ps.sendRequest(new PollRequest(ZMSRequestTypes.PS_RENEW_STATS_POLL, session, 5, "no such poll"));
        assertEquals(2, rsp.getOverallStatus().getStatus());
        assertEquals("PS_ERROR_RENEWING_LEASE", rsp.getOverallStatus().getErrorName());
    }

    @Test
    public void diagnosticCallsWithoutAStartedTestAreRefused() throws Exception {
        DiagService dgs = ((DiagServiceHome) InProcessServer.lookup("DiagService")).create();
        assertEquals("DGS_NO_TEST_STARTED", dgs.getResults().getOverallStatus().getErrorName());
        assertEquals("DGS_NO_TEST_STARTED", dgs.getOperInfo().getOverallStatus().getErrorName());
        assertEquals("DGS_NO_TEST_STARTED", dgs.getConfigInfo().getOverallStatus().getErrorName());
        CommonResponse rsp = dgs.startDiag(new CommonRequest(ZMSRequestTypes.DGS_START, session));
        assertEquals("DGS_ONE_ELEMENT", rsp.getOverallStatus().getErrorName());
    }

    private static void bulkFile(File dir, String name, String lines) throws Exception {
        Writer w = new OutputStreamWriter(new GZIPOutputStream(new FileOutputStream(new File(dir, name))));
        w.write(lines);
        w.close();
    }

    /** the historical values of ifIndex 1 of the device at 127.0.0.1, as the bulk files in dir give them */
    private static HashMap historicalValuesOfPort1(File dir) throws Exception {
        ShelfHandle shelf = new ShelfHandle(1, 1, new BANDeviceHandle(new RegionHandle(1, 1, new RootHandle(1, 1, null)), 1, 2));
        PSHistoricalBulkData query = new PSHistoricalBulkData(new EtherPhysicalHandle(new EtherCardHandle(shelf, 1, 12), 1, 1), null);
        query.setFtpDirPath(dir.getAbsolutePath());
        query.setDeviceIP("127.0.0.1");
        query.setIfIndex(1);
        CommonRequest req = new CommonRequest(ZMSRequestTypes.PS_GET_HISTORICAL_STATS, session);
        req.addCommonRequestElement(new CommonRequestElement(query));
        PerformanceService ps = ((PerformanceServiceHome) InProcessServer.lookup("PerformanceService")).create();
        CommonResponse rsp = ps.sendRequest(req);

        // the overall status is left to the client, which reads only the data
        return ((PSHistoricalBulkData) rsp.getCommonResponseElement(0).getData()).getHistoricalValues();
    }

    @Test
    public void historicalStatsComeFromTheDevicesBulkFilesOfThePort() throws Exception {
        File dir = Files.createTempDirectory("bulkstats").toFile();
        bulkFile(dir, "127.0.0.1_2026.12.01.10.00.gz", "# collection interval object(index)=value\n"
            + "1 900 dot3StatsFCSErrors(1)=17\n1 900 dot3StatsFCSErrors(2)=99\n1 900 ifHCInOctets(1)=1,5\n");
        bulkFile(dir, "127.0.0.1_2026.12.01.10.15.gz", "1 900 dot3StatsFCSErrors(1)=20\n");
        bulkFile(dir, "10.9.9.9_2026.12.01.10.15.gz", "1 900 dot3StatsFCSErrors(1)=5000\n");   // another device

        HashMap values = historicalValuesOfPort1(dir);
        assertEquals(2, values.size());   // FCS errors and received bytes of ifIndex 1
        for (Object byTime : values.values()) {
            for (Object v : ((HashMap) byTime).values()) {
                PSHistoricalValuesData value = (PSHistoricalValuesData) v;
                long expected = value.getObjectID().equals("ifHCInOctets") ? 4294967296L * 1 + 5
                    : value.getTime().getMinutes() == 0 ? 17 : 20;
                assertEquals(expected, value.getValue().longValue());
            }
        }
    }

    @Test
    public void aCounterHalfAboveTheIntRangeIsReadAndLaterFilesToo() throws Exception {
        File dir = Files.createTempDirectory("bulkstats").toFile();
        bulkFile(dir, "127.0.0.1_2026.12.01.10.00.gz", "1 900 ifHCInOctets(1)=0,3000000000\n");
        bulkFile(dir, "127.0.0.1_2026.12.01.10.15.gz", "1 900 dot3StatsFCSErrors(1)=20\n");

        HashMap values = historicalValuesOfPort1(dir);
        assertEquals(2, values.size());
        for (Object byTime : values.values()) {
            for (Object v : ((HashMap) byTime).values()) {
                PSHistoricalValuesData value = (PSHistoricalValuesData) v;
                assertEquals(value.getObjectID().equals("ifHCInOctets") ? 3000000000L : 20, value.getValue().longValue());
            }
        }
    }

    /** a MALC 23 at the device stand-in's address, in a region of its own */
    private static MALC23DeviceHandle addDevice(int regionId, String name) throws Exception {
        ConfigService cs = ((ConfigServiceHome) InProcessServer.lookup("ConfigService")).create();
        RegionHandle region = new RegionHandle();
        region.setParentHandle(new RootHandle());
        region.setRegionId(regionId);
        CSRegionData regionData = new CSRegionData(region);
        regionData.createAllAttributes();
        regionData.setRegionName("Perf" + regionId);
        regionData.setPolygonPoints("42D39.N 71D55.W:42D13.N 71D38.W");
        CommonRequest add = new CommonRequest(ZMSRequestTypes.ADD, session);
        add.setOffline(true);
        add.addCommonRequestElement(new CommonRequestElement(regionData));
        cs.add(add);
        CSMALC23DeviceData dev = new CSMALC23DeviceData(new MALC23DeviceHandle(region, 1, 0));
        dev.createAllAttributes();
        dev.setName(name);
        dev.setDeviceIP("127.0.0.1");
        dev.setPrefCommName("public");
        dev.setZmsIPAddress("127.0.0.1");
        add = new CommonRequest(ZMSRequestTypes.ADD, session);
        add.addCommonRequestElement(new CommonRequestElement(dev));
        CommonResponse added = (CommonResponse) cs.add(add);
        return (MALC23DeviceHandle) added.getCommonResponseElement(0).getData().getHandle();
    }

    @Test
    public void deviceStatsAreReadAndPolledUnderALease() throws Exception {
        DeviceSimulator device = new DeviceSimulator(DeviceSimulator.DEFAULT_DATA);
        device.start(161);   // where the server addresses devices
        try {
            MALC23DeviceHandle handle = addDevice(840, "malc-perf");
            PerformanceService ps = ((PerformanceServiceHome) InProcessServer.lookup("PerformanceService")).create();

            // one read: the device's default filter, and a filter that does not exist
            CommonRequest get = new CommonRequest(ZMSRequestTypes.GET, session);
            get.addCommonRequestElement(new CommonRequestElement(new PSData(handle, null)));
            PSData wrong = new PSData(handle, null);
            wrong.setFilterName("noSuchFilter");
            get.addCommonRequestElement(new CommonRequestElement(wrong));
            CommonResponse rsp = ps.sendRequest(get);
            assertEquals("ZMS device stand-in", rsp.getCommonResponseElement(0).getData().getAttrValue("sysDescription"));
            // the device dialog's ZMS Connection reads its config sync status (initializing)
            Hashtable attrs = new Hashtable();
            attrs.put("configSyncStatus", new ZInteger("configSyncStatus"));
            get = new CommonRequest(ZMSRequestTypes.GET, session);
            get.addCommonRequestElement(new CommonRequestElement(new PSData(handle, attrs)));
            assertEquals("4", ps.sendRequest(get).getCommonResponseElement(0).getData().getAttrValue("configSyncStatus"));

            // a poll: results on the temporary topic, the lease renewed, then stopped
            EventSubscriber subscriber = new EventManager("t3://localhost:7001").createTemporarySubscriber();
            final List results = new Vector();
            subscriber.addEventListener(new EventListenerItf() {
                public void onEvent(Object o) {
                    results.add(o);
                }
            });
            PollRequest start = new PollRequest(ZMSRequestTypes.PS_START_STATS_POLL, session, 1, subscriber.getTopicName());
            start.addCommonRequestElement(new CommonRequestElement(new PSData(handle, null)));
            PollResponse started = (PollResponse) ps.sendRequest(start);
            assertEquals(1, started.getOverallStatus().getStatus());
            Thread.sleep(4000);
            assertTrue(results.size() > 0);
            assertEquals("ZMS device stand-in",
                ((CommonResponse) results.get(0)).getCommonResponseElement(0).getData().getAttrValue("sysDescription"));
            PollRequest renew = new PollRequest(ZMSRequestTypes.PS_RENEW_STATS_POLL, session, 1, subscriber.getTopicName());
            renew.setLeaseId(started.getLeaseId());
            assertEquals(1, ps.sendRequest(renew).getOverallStatus().getStatus());
            PollRequest stop = new PollRequest(ZMSRequestTypes.PS_STOP_STATS_POLL, session, 1, subscriber.getTopicName());
            stop.setLeaseId(started.getLeaseId());
            assertEquals(1, ps.sendRequest(stop).getOverallStatus().getStatus());
            assertEquals("PS_ERROR_RENEWING_LEASE", ps.sendRequest(renew).getOverallStatus().getErrorName());
            subscriber.close();
        } finally {
            device.stop();
        }
    }

    /** the device's system call counters as View > Voice Stats reads them; a counter the device lacks is not applicable */
    @Test
    public void theSystemVoiceStatsAreReadFromTheDevice() throws Exception {
        DeviceSimulator device = new DeviceSimulator(DeviceSimulator.DEFAULT_DATA);
        device.start(161);
        try {
            MALC23DeviceHandle handle = addDevice(890, "malc-voice");
            PerformanceService ps = ((PerformanceServiceHome) InProcessServer.lookup("PerformanceService")).create();
            Hashtable attrs = new Hashtable();
            for (String name : new String[] {"systemIncomingCallsCompleted", "systemIncomingCallsBlocked",
                    "systemOutgoingCallsCompleted", "systemOutgoingCallsBlocked", "systemActiveCalls"}) {
                attrs.put(name, new ZLong(name));
            }
            CommonRequest get = new CommonRequest(ZMSRequestTypes.GET, session);
            get.addCommonRequestElement(new CommonRequestElement(new PSData(handle, attrs)));
            BaseData stats = ps.sendRequest(get).getCommonResponseElement(0).getData();
            assertEquals("1250", stats.getAttrValue("systemIncomingCallsCompleted"));
            assertEquals("12", stats.getAttrValue("systemOutgoingCallsBlocked"));
            assertEquals("9", stats.getAttrValue("systemActiveCalls"));
            // a poll of a counter that the device object does not have is refused before the device
            attrs = new Hashtable();
            attrs.put("systemCallsDropped", new ZLong("systemCallsDropped"));
            PollRequest start = new PollRequest(ZMSRequestTypes.PS_START_STATS_POLL, session, 1, "voice");
            start.addCommonRequestElement(new CommonRequestElement(new PSData(handle, attrs)));
            CommonResponse rsp = ps.sendRequest(start);
            assertEquals(2, rsp.getOverallStatus().getStatus());
            assertEquals("COMMON_ATTR_NOT_APPLICABLE",
                ((OperationStatus) rsp.getCommonResponseElement(0).getErrAttrList().get("systemCallsDropped")).getErrorName());
        } finally {
            device.stop();
        }
    }

    /** the POTS card in shelf 1, slot 3 of the device */
    private static Pots24PortCardHandle addCard(MALC23DeviceHandle device) throws Exception {
        CSPots24PortCardData card = new CSPots24PortCardData(new Pots24PortCardHandle(new ShelfHandle(1, 1, device), 1, 3));
        card.createAllAttributes();
        card.setName("pots-3");
        card.setSlotsRequired(1);
        card.setSlotIndex(3);
        card.setCardShelfIndex(1);
        card.setCardSpecificSwFileName("malcpots.bin");
        for (String attr : new String[] {"cardLineType", "sysCardSwEnable", "adminStatsEnable", "adminStatus", "cardInserted", "sysCardSwUpgradeEnable", "atmConfiguration"}) {
            ((ZInteger) card.getAttrList().get(attr)).setCurrentValue(1);
        }
        CommonRequest add = new CommonRequest(ZMSRequestTypes.ADD, session);
        add.addCommonRequestElement(new CommonRequestElement(card));
        CommonResponse added = (CommonResponse) ((ConfigServiceHome) InProcessServer.lookup("ConfigService")).create().add(add);
        assertEquals(added.toString(), 1, added.getOverallStatus().getStatus());
        return (Pots24PortCardHandle) added.getCommonResponseElement(0).getData().getHandle();
    }

    private static CommonRequest diagUpdate(BaseHandle card, int action) {
        Hashtable attrs = new Hashtable();
        ZInteger value = new ZInteger("action");
        value.setCurrentValue(action);
        attrs.put("action", value);
        CommonRequest req = new CommonRequest(ZMSRequestTypes.DGS_UPDATE, session);
        req.addCommonRequestElement(new CommonRequestElement(new DGSUpdateData((Pots24PortCardHandle) card, attrs)));
        return req;
    }

    @Test
    public void aCardSelfTestRunsOnTheDeviceAndIsPolledAndStopped() throws Exception {
        DeviceSimulator device = new DeviceSimulator(DeviceSimulator.DEFAULT_DATA);
        device.start(161);
        try {
            Pots24PortCardHandle card = addCard(addDevice(850, "malc-diag"));
            DiagService dgs = ((DiagServiceHome) InProcessServer.lookup("DiagService")).create();
            ZByte selfTest = new ZByte("testType");
            selfTest.setCurrentValue(DGSCardConfigData.SELF_TEST);
            Hashtable attrs = new Hashtable();
            ZInteger repetition = new ZInteger("repetition");
            repetition.setCurrentValue(3);
            attrs.put("repetition", repetition);
            CommonRequest start = new CommonRequest(ZMSRequestTypes.DGS_START, session);
            start.addCommonRequestElement(new CommonRequestElement(new DGSCardConfigData(card, selfTest, attrs)));
            assertEquals(1, dgs.startDiag(start).getOverallStatus().getStatus());
            assertEquals("DGS_TEST_STARTED", dgs.startDiag(start).getOverallStatus().getErrorName());
            // the test took the card's first index, which the device then moved on
            assertEquals("2", device.get("1.3.6.1.4.1.5504.3.20.1.1.1.1.3").toString());

            assertEquals("1", dgs.getOperInfo().getCommonResponseElement(0).getData().getAttrValue("operStatus"));
            assertEquals("1", dgs.getConfigInfo().getCommonResponseElement(0).getData().getAttrValue("action"));
            CommonResponse results = dgs.getResults();
            assertEquals("1", results.getCommonResponseElement(0).getData().getAttrValue("result"));
            assertEquals("3", results.getCommonResponseElement(0).getData().getAttrValue("passCount"));

            EventSubscriber subscriber = new EventManager("t3://localhost:7001").createTemporarySubscriber();
            final List polled = new Vector();
            subscriber.addEventListener(new EventListenerItf() {
                public void onEvent(Object o) {
                    polled.add(o);
                }
            });
            PollResponse started = (PollResponse) dgs.pollResults(new PollRequest(ZMSRequestTypes.DGS_POLL_RESULTS, session, 1, subscriber.getTopicName()));
            assertEquals(1, started.getOverallStatus().getStatus());
            Thread.sleep(3000);
            assertTrue(polled.size() > 0);
            assertEquals("1", ((CommonResponse) polled.get(0)).getCommonResponseElement(0).getData().getAttrValue("result"));
            PollRequest lease = new PollRequest(ZMSRequestTypes.DGS_RENEW_LEASE, session, 1, subscriber.getTopicName());
            lease.setLeaseId(started.getLeaseId());
            assertEquals(1, dgs.renewLease(lease).getOverallStatus().getStatus());
            assertEquals(1, dgs.stopPolling(lease).getOverallStatus().getStatus());
            subscriber.close();

            // a card test cannot be suspended; it can be stopped
            CommonResponse suspend = dgs.updateDiag(diagUpdate(card, 3));
            assertEquals("COMMON_OUT_OF_RANGE", ((OperationStatus) suspend.getCommonResponseElement(0).getErrAttrList().get("action")).getErrorName());
            assertEquals(1, dgs.updateDiag(diagUpdate(card, 2)).getOverallStatus().getStatus());
            assertEquals("2", device.get("1.3.6.1.4.1.5504.3.20.1.2.2.1.3.1").toString());

            // stopping destroys the test's row on the device
            assertEquals(1, dgs.stopDiag().getOverallStatus().getStatus());
            assertEquals(null, device.get("1.3.6.1.4.1.5504.3.20.1.2.5.1.3.1"));
            assertEquals("DGS_NO_TEST_STARTED", dgs.getResults().getOverallStatus().getErrorName());
        } finally {
            device.stop();
        }
    }

    @Test
    public void aPortsStatusIsReadItsStatsClearedAndAConfigPollSetsTheDevice() throws Exception {
        DeviceSimulator device = new DeviceSimulator(DeviceSimulator.DEFAULT_DATA);
        device.start(161);
        try {
            MALC23DeviceHandle malc = addDevice(860, "malc-clear");
            Pots24PortCardHandle card = addCard(malc);
            CommonRequest list = new CommonRequest(ZMSRequestTypes.LIST, session);
            list.setOffline(true);
            list.addCommonRequestElement(new FilterRequestElement(new CSPots24PortCardData(card), new BaseFilter("Pots_Physical")));
            CommonResponse ports = (CommonResponse) ((ConfigServiceHome) InProcessServer.lookup("ConfigService")).create().list(list);
            BaseData port = ports.getCommonResponseElement(0).getData();
            PerformanceService ps = ((PerformanceServiceHome) InProcessServer.lookup("PerformanceService")).create();
            Hashtable attrs = new Hashtable();
            ZInteger clear = new ZInteger("clearStats");
            clear.setCurrentValue(2);
            attrs.put("clearStats", clear);
            PollRequest req = new PollRequest(ZMSRequestTypes.PS_CLEAR_STATS, session, 5, null);
            req.addCommonRequestElement(new CommonRequestElement(new PSData((EntityHandle) port.getHandle(), attrs)));
            assertEquals(1, ps.sendRequest(req).getOverallStatus().getStatus());
            // the device cleared and went back to noAction
            assertEquals("1", device.get("1.3.6.1.4.1.5504.3.20.2.1." + port.getAttrValue("ifIndex")).toString());

            // with the ifIndex that the card's insert records (slot * 100 + port on the device), its
            // Interface Status reads the oper status from the device
            ((ZInteger) port.getAttrList().get("ifIndex")).setCurrentValue(301);
            CommonRequest write = new CommonRequest(ZMSRequestTypes.MODIFY, session);
            write.setOffline(true);
            write.addCommonRequestElement(new CommonRequestElement(port));
            write.getCommonRequestElement(0).setRequestedServiceType("CS");
            write.getCommonRequestElement(0).setRequestingServiceType("CS");
            assertEquals(1, ((DataServiceHome) InProcessServer.lookup("DataService")).create().modify(write).getOverallStatus().getStatus());
            Hashtable status = new Hashtable();
            status.put("ifOperStatus", new ZInteger("ifOperStatus"));
            CommonRequest get = new CommonRequest(ZMSRequestTypes.GET, session);
            get.addCommonRequestElement(new CommonRequestElement(new PSData((EntityHandle) port.getHandle(), status)));
            assertEquals("1", ps.sendRequest(get).getCommonResponseElement(0).getData().getAttrValue("ifOperStatus"));

            // a device has no statistics to clear
            req = new PollRequest(ZMSRequestTypes.PS_CLEAR_STATS, session, 5, null);
            req.addCommonRequestElement(new CommonRequestElement(new PSData(malc, attrs)));
            CommonResponse refused = ps.sendRequest(req);
            assertEquals(2, refused.getOverallStatus().getStatus());
            assertTrue(refused.getCommonResponseElement(0).getErrAttrList().containsKey("clearStats"));

            // a config poll sets the device's description each second and reports on the temporary topic
            EventSubscriber subscriber = new EventManager("t3://localhost:7001").createTemporarySubscriber();
            final List results = new Vector();
            subscriber.addEventListener(new EventListenerItf() {
                public void onEvent(Object o) {
                    results.add(o);
                }
            });
            Hashtable description = new Hashtable();
            description.put("sysDescription", new ZString("sysDescription"));
            ((ZString) description.get("sysDescription")).setCurrentValue("polled");
            PollRequest poll = new PollRequest(ZMSRequestTypes.PS_START_CONFIG_POLL, session, 1, subscriber.getTopicName());
            poll.addCommonRequestElement(new CommonRequestElement(new PSData(malc, description)));
            PollResponse started = (PollResponse) ps.sendRequest(poll);
            assertEquals(1, started.getOverallStatus().getStatus());
            Thread.sleep(3000);
            assertTrue(results.size() > 0);
            assertEquals("polled", device.get("1.3.6.1.2.1.1.1.0").toString());
            PollRequest stop = new PollRequest(ZMSRequestTypes.PS_STOP_STATS_POLL, session, 1, subscriber.getTopicName());
            stop.setLeaseId(started.getLeaseId());
            assertEquals(1, ps.sendRequest(stop).getOverallStatus().getStatus());
            subscriber.close();
        } finally {
            device.stop();
        }
    }

    @Test
    public void anMtacTestThatIsDoneGetsItsProfileReset() throws Exception {
        DeviceSimulator device = new DeviceSimulator(DeviceSimulator.DEFAULT_DATA);
        device.start(161);
        try {
            // the device's MTAC, as a test on interface 5 left it stored
            MALC23DeviceHandle malc = addDevice(870, "malc-mtac");
            CommonRequest list = new CommonRequest(ZMSRequestTypes.LIST, session);
            list.setOffline(true);
            list.addCommonRequestElement(new FilterRequestElement(new CSMALC23DeviceData(malc), new BaseFilter("MTAC")));
            CSMTACData mtac = (CSMTACData) ((CommonResponse) ((ConfigServiceHome) InProcessServer.lookup("ConfigService")).create()
                .list(list)).getCommonResponseElement(0).getData();
            mtac.setInterfaceIndex(5);
            mtac.setTestMode(1);
            mtac.setMtacIndex(1);
            CommonRequest store = new CommonRequest(ZMSRequestTypes.MODIFY, session);
            CommonRequestElement elem = new CommonRequestElement(mtac);
            elem.setRequestingServiceType("CS");
            elem.setRequestedServiceType("CS");
            store.addCommonRequestElement(elem);
            assertEquals(1, ((DataServiceHome) InProcessServer.lookup("DataService")).create().modify(store).getOverallStatus().getStatus());

            // the device reports the test done (status 1): the profile goes back to test mode 4, test 1
            Hashtable attrs = new Hashtable();
            attrs.put("status", new ZInteger("status"));
            CommonRequest get = new CommonRequest(ZMSRequestTypes.GET, session);
            get.addCommonRequestElement(new CommonRequestElement(new PSData((MTACHandle) mtac.getHandle(), attrs)));
            CommonResponse rsp = ((PerformanceServiceHome) InProcessServer.lookup("PerformanceService")).create().sendRequest(get);
            assertEquals("1", rsp.getCommonResponseElement(0).getData().getAttrValue("status"));
            assertEquals("4", device.get("1.3.6.1.4.1.5504.3.20.3.2.1").toString());
            assertEquals("1", device.get("1.3.6.1.4.1.5504.3.20.3.3.1").toString());
            assertEquals("5", device.get("1.3.6.1.4.1.5504.3.20.3.1.1").toString());
        } finally {
            device.stop();
        }
    }

    @Test
    public void aRoutingDomainsRoutesAreListedFromTheDevice() throws Exception {
        DeviceSimulator device = new DeviceSimulator(DeviceSimulator.DEFAULT_DATA);
        device.start(161);
        try {
            MALC23DeviceHandle malc = addDevice(880, "malc-routes");
            CommonRequest domains = new CommonRequest(ZMSRequestTypes.LIST, session);
            domains.setOffline(true);
            domains.addCommonRequestElement(new FilterRequestElement(new CSMALC23DeviceData(malc), new BaseFilter("IpRoutingDomain")));
            BaseData domain = ((CommonResponse) ((ConfigServiceHome) InProcessServer.lookup("ConfigService"))
                .create().list(domains)).getCommonResponseElement(0).getData();

            // as sampleList asks: some route attributes of each route of the domain
            BaseFilter filter = new BaseFilter("IpCidrRoute");
            filter.addAttrElement("ifIndex");
            filter.addAttrElement("routeType");
            filter.addAttrElement("cidrInfo");
            filter.addAttrElement("metric1");
            CommonRequest list = new CommonRequest(ZMSRequestTypes.LIST, session);
            list.addCommonRequestElement(new FilterRequestElement(new PSData((EntityHandle) domain.getHandle(), null), filter));
            PerformanceService ps = ((PerformanceServiceHome) InProcessServer.lookup("PerformanceService")).create();
            CommonResponse routes = ps.sendRequest(list);
            assertEquals(2, routes.size());
            assertEquals("static", routes.getCommonResponseElement(0).getData().getAttrValue("cidrInfo"));
            assertEquals("2", routes.getCommonResponseElement(1).getData().getAttrValue("ifIndex"));

            // a filter that names no attribute is refused
            list = new CommonRequest(ZMSRequestTypes.LIST, session);
            list.addCommonRequestElement(new FilterRequestElement(new PSData((EntityHandle) domain.getHandle(), null), new BaseFilter("IpCidrRoute")));
            assertEquals("PS_NO_ATTRIBUTES", ps.sendRequest(list).getCommonResponseElement(0).getStatus().getErrorName());
        } finally {
            device.stop();
        }
    }
}
