package com.dorvovan.zms.ps.PsBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorvovan.zms.ads.AdsData.SessionData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.events.EventListenerItf;
import com.dorvovan.zms.common.events.EventManager;
import com.dorvovan.zms.common.events.EventSubscriber;
import com.dorvovan.zms.common.handles.BANDeviceHandle;
import com.dorvovan.zms.common.handles.EtherCardHandle;
import com.dorvovan.zms.common.handles.EtherPhysicalHandle;
import com.dorvovan.zms.common.handles.MALC23DeviceHandle;
import com.dorvovan.zms.common.handles.PSFilterHandle;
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
import com.dorvovan.zms.cs.CsBean.ConfigService;
import com.dorvovan.zms.cs.CsBean.ConfigServiceHome;
import com.dorvovan.zms.cs.CsData.CSMALC23DeviceData;
import com.dorvovan.zms.cs.CsData.CSRegionData;
import com.dorvovan.zms.dgs.DgsBean.DiagService;
import com.dorvovan.zms.dgs.DgsBean.DiagServiceHome;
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

        assertEquals(1, ps.sendRequest(request(90, filter, false)).getOverallStatus().getStatus());
        CommonResponse got = ps.sendRequest(request(106, filter, true));
        assertEquals(1, got.getOverallStatus().getStatus());
        PSFilterData stored = (PSFilterData) got.getCommonResponseElement(0).getData();
        assertEquals("statsAlignmentErrors,dot3StatsFCSErrors", stored.getDbString().getCurrentValue());

        // the same name and object type once more: the data store refuses it
        assertEquals(2, ps.sendRequest(request(90, filter, false)).getOverallStatus().getStatus());

        assertEquals(1, ps.sendRequest(request(92, stored, false)).getOverallStatus().getStatus());
        assertEquals(2, ps.sendRequest(request(106, filter, true)).getOverallStatus().getStatus());
    }

    @Test
    public void renewingAnUnknownPollLeaseFails() throws Exception {
        PerformanceService ps = ((PerformanceServiceHome) InProcessServer.lookup("PerformanceService")).create();
        CommonResponse rsp = ps.sendRequest(new PollRequest((byte) 105, session, 5, "no such poll"));
        assertEquals(2, rsp.getOverallStatus().getStatus());
        assertEquals("PS_ERROR_RENEWING_LEASE", rsp.getOverallStatus().getErrorName());
    }

    @Test
    public void diagnosticCallsWithoutAStartedTestAreRefused() throws Exception {
        DiagService dgs = ((DiagServiceHome) InProcessServer.lookup("DiagService")).create();
        assertEquals("DGS_NO_TEST_STARTED", dgs.getResults().getOverallStatus().getErrorName());
        assertEquals("DGS_NO_TEST_STARTED", dgs.getOperInfo().getOverallStatus().getErrorName());
        assertEquals("DGS_NO_TEST_STARTED", dgs.getConfigInfo().getOverallStatus().getErrorName());
        CommonResponse rsp = dgs.startDiag(new CommonRequest((byte) 10, session));
        assertEquals("DGS_ONE_ELEMENT", rsp.getOverallStatus().getErrorName());
    }

    private static void bulkFile(File dir, String name, String lines) throws Exception {
        Writer w = new OutputStreamWriter(new GZIPOutputStream(new FileOutputStream(new File(dir, name))));
        w.write(lines);
        w.close();
    }

    @Test
    public void historicalStatsComeFromTheDevicesBulkFilesOfThePort() throws Exception {
        File dir = Files.createTempDirectory("bulkstats").toFile();
        bulkFile(dir, "127.0.0.1_2026.12.01.10.00.gz", "# collection interval object(index)=value\n"
            + "1 900 dot3StatsFCSErrors(1)=17\n1 900 dot3StatsFCSErrors(2)=99\n1 900 ifHCInOctets(1)=1,5\n");
        bulkFile(dir, "127.0.0.1_2026.12.01.10.15.gz", "1 900 dot3StatsFCSErrors(1)=20\n");
        bulkFile(dir, "10.9.9.9_2026.12.01.10.15.gz", "1 900 dot3StatsFCSErrors(1)=5000\n");   // another device

        ShelfHandle shelf = new ShelfHandle(1, 1, new BANDeviceHandle(new RegionHandle(1, 1, new RootHandle(1, 1, null)), 1, 2));
        PSHistoricalBulkData query = new PSHistoricalBulkData(new EtherPhysicalHandle(new EtherCardHandle(shelf, 1, 12), 1, 1), null);
        query.setFtpDirPath(dir.getAbsolutePath());
        query.setDeviceIP("127.0.0.1");
        query.setIfIndex(1);
        CommonRequest req = new CommonRequest((byte) 111, session);
        req.addCommonRequestElement(new CommonRequestElement(query));
        PerformanceService ps = ((PerformanceServiceHome) InProcessServer.lookup("PerformanceService")).create();
        CommonResponse rsp = ps.sendRequest(req);

        // the overall status is left to the client, which reads only the data
        HashMap values = ((PSHistoricalBulkData) rsp.getCommonResponseElement(0).getData()).getHistoricalValues();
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
    public void deviceStatsAreReadAndPolledUnderALease() throws Exception {
        DeviceSimulator device = new DeviceSimulator(DeviceSimulator.DEFAULT_DATA);
        device.start(161);   // where the server addresses devices
        try {
            ConfigService cs = ((ConfigServiceHome) InProcessServer.lookup("ConfigService")).create();
            RegionHandle region = new RegionHandle();
            region.setParentHandle(new RootHandle());
            region.setRegionId(840);
            CSRegionData regionData = new CSRegionData(region);
            regionData.createAllAttributes();
            regionData.setRegionName("Perf");
            regionData.setPolygonPoints("42D39.N 71D55.W:42D13.N 71D38.W");
            CommonRequest add = new CommonRequest((byte) 90, session);
            add.setOffline(true);
            add.addCommonRequestElement(new CommonRequestElement(regionData));
            cs.add(add);
            CSMALC23DeviceData dev = new CSMALC23DeviceData(new MALC23DeviceHandle(region, 1, 0));
            dev.createAllAttributes();
            dev.setName("malc-perf");
            dev.setDeviceIP("127.0.0.1");
            dev.setPrefCommName("public");
            dev.setZmsIPAddress("127.0.0.1");
            add = new CommonRequest((byte) 90, session);
            add.addCommonRequestElement(new CommonRequestElement(dev));
            CommonResponse added = (CommonResponse) cs.add(add);
            MALC23DeviceHandle handle = (MALC23DeviceHandle) added.getCommonResponseElement(0).getData().getHandle();
            PerformanceService ps = ((PerformanceServiceHome) InProcessServer.lookup("PerformanceService")).create();

            // one read: the device's default filter, and a filter that does not exist
            CommonRequest get = new CommonRequest((byte) 93, session);
            get.addCommonRequestElement(new CommonRequestElement(new PSData(handle, null)));
            PSData wrong = new PSData(handle, null);
            wrong.setFilterName("noSuchFilter");
            get.addCommonRequestElement(new CommonRequestElement(wrong));
            CommonResponse rsp = ps.sendRequest(get);
            assertEquals("ZMS device stand-in", rsp.getCommonResponseElement(0).getData().getAttrValue("sysDescription"));

            // a poll: results on the temporary topic, the lease renewed, then stopped
            EventSubscriber subscriber = new EventManager("t3://localhost:7001").createTemporarySubscriber();
            final List results = new Vector();
            subscriber.addEventListener(new EventListenerItf() {
                public void onEvent(Object o) {
                    results.add(o);
                }
            });
            PollRequest start = new PollRequest((byte) 103, session, 1, subscriber.getTopicName());
            start.addCommonRequestElement(new CommonRequestElement(new PSData(handle, null)));
            PollResponse started = (PollResponse) ps.sendRequest(start);
            assertEquals(1, started.getOverallStatus().getStatus());
            Thread.sleep(4000);
            assertTrue(results.size() > 0);
            assertEquals("ZMS device stand-in",
                ((CommonResponse) results.get(0)).getCommonResponseElement(0).getData().getAttrValue("sysDescription"));
            PollRequest renew = new PollRequest((byte) 105, session, 1, subscriber.getTopicName());
            renew.setLeaseId(started.getLeaseId());
            assertEquals(1, ps.sendRequest(renew).getOverallStatus().getStatus());
            PollRequest stop = new PollRequest((byte) 104, session, 1, subscriber.getTopicName());
            stop.setLeaseId(started.getLeaseId());
            assertEquals(1, ps.sendRequest(stop).getOverallStatus().getStatus());
            assertEquals("PS_ERROR_RENEWING_LEASE", ps.sendRequest(renew).getOverallStatus().getErrorName());
            subscriber.close();
        } finally {
            device.stop();
        }
    }
}
