package com.dorvovan.zms.oss.OssClient;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dorvovan.zms.common.startup.StartZMS;
import com.dorvovan.zms.oss.OssClient.OssGui.OSSGuiClientCallbackImpl;
import com.dorvovan.zms.oss.OssIDL.NameValue;
import com.dorvovan.zms.oss.OssIDL.OSSCallbackInterface;
import com.dorvovan.zms.oss.OssIDL.OSSGateway;
import com.dorvovan.zms.oss.OssIDL.OSSResponse;
import com.dorvovan.zms.oss.OssIDL.OSSResponseElement;
import com.dorvovan.zms.oss.OssServer.OSSGatewayImpl;
import com.dorvovan.zms.oss.OssServer.OSSServer;
import com.dorvovan.zms.oss.OssServer.ejbClient;

import devicesim.DeviceSimulator;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.naming.Context;
import javax.naming.InitialContext;

import org.junit.AfterClass;
import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The server (StartZMS, with OSSStartupOper's mapping table) and the CORBA gateway (OSSServer.main,
 * its IOR file) run in this JVM; requests go as OSSClient sends them: the IOR file, a login, then
 * the request test files under test resources.
 */
public class OSSClientTest {

    private static String[] args;
    private static OSSClientInit clientInit;
    private static OSSGateway gateway;
    private static DeviceSimulator device;
    private static DeviceSimulator device1;

    @BeforeClass
    public static void startServerAndGateway() throws Exception {
        // the device stand-in that the added MALC 23 devices point at, and that of device 1 of the seed
        device = new DeviceSimulator(DeviceSimulator.DEFAULT_DATA);
        device.start(161);
        device1 = new DeviceSimulator(DeviceSimulator.DEFAULT_DATA);
        device1.start("127.0.0.10", 161);
        daemon(() -> {
            try {
                StartZMS.main(new String[0]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        Hashtable env = new Hashtable();
        env.put(Context.INITIAL_CONTEXT_FACTORY, "weblogic.jndi.T3InitialContextFactory");
        env.put(Context.PROVIDER_URL, "t3://localhost:7001");
        Object table = null;
        for (int i = 0; i < 180 && table == null; i++) {
            try {
                table = new InitialContext(env).lookup("OSSOperMappingTable");
            } catch (Exception e) {
                Thread.sleep(1000);
            }
        }
        assertNotNull("OSSStartupOper bound no mapping table", table);

        File ior = new File("logs", "OSSGateway.ior");
        ior.getParentFile().mkdirs();
        ior.delete();
        System.setProperty("org.omg.CORBA.ORBClass", "com.vertel.eorb.CORBA.ORB");
        daemon(() -> OSSServer.main(new String[0]));
        for (int i = 0; i < 60 && ior.length() == 0; i++) {
            Thread.sleep(1000);
        }
        System.clearProperty("org.omg.CORBA.ORBClass");
        args = new String[] { "-ior", ior.getPath() };
        clientInit = new OSSClientInit();
        gateway = clientInit.initClientPOA(args);
        assertNotNull("no gateway from the IOR file", gateway);
    }

    @AfterClass
    public static void stopDevice() throws Exception {
        device.stop();
        device1.stop();
    }

    private static void daemon(Runnable body) {
        Thread t = new Thread(body);
        t.setDaemon(true);
        t.start();
    }

    private static String file(String name) {
        return new File("src/test/resources/com/dorvovan/zms/oss", name).getPath();
    }

    /** Runs a request file whose Handle_Id is the placeholder @ID@. */
    private static OSSResponse run(OSSGenericTestClient client, String name, String id) throws Exception {
        File f = File.createTempFile("oss", ".txt");
        f.deleteOnExit();
        String text = new String(Files.readAllBytes(Paths.get(file(name))), "UTF-8");
        Files.write(f.toPath(), text.replace("@ID@", id).getBytes("UTF-8"));
        return client.runTest(f.getPath()).getResponse();
    }

    private static String[] toolArgs(String... more) {
        String[] a = new String[6 + more.length];
        String[] head = { "-IORFile", args[1], "-LoginName", "ossuser", "-Password", "ossuser" };
        System.arraycopy(head, 0, a, 0, 6);
        System.arraycopy(more, 0, a, 6, more.length);
        return a;
    }

    private static void assumeDir(String dir) {
        File d = new File(dir);
        d.mkdirs();
        Assume.assumeTrue("the tool logs to " + dir, d.canWrite());
    }

    private static String value(NameValue[] data, String name) {
        for (int i = 0; i < data.length; i++) {
            if (data[i].name.equals(name)) {
                return data[i].value;
            }
        }
        return null;
    }

    @Test
    public void loginThenListAndGetRegions() {
        OSSGenericTestClient client = new OSSGenericTestClient(gateway, clientInit, args, "sysadmin", "sysadmin");

        OSSResponse list = client.runTest(file("Region_list.txt")).getResponse();
        assertEquals("Success", list.overallStatus);
        assertEquals("DefaultRegion", value(list.responseElements[0].data, "name"));

        OSSResponse get = client.runTest(file("Region_get.txt")).getResponse();
        assertEquals(2, get.responseElements.length);
        assertEquals("1", value(get.responseElements[0].data, "Region_Id"));
    }

    @Test
    public void aFilterTypeThatIsNoObjectTypeIsRefused() {
        OSSGenericTestClient client = new OSSGenericTestClient(gateway, clientInit, args, "sysadmin", "sysadmin");
        OSSResponse rsp = client.runTest(file("Bad_filter_list.txt")).getResponse();
        assertEquals("Failure", rsp.overallStatus);
        assertEquals("INVALID_FILTER_TYPE", rsp.responseElements[0].description);
    }

    @Test
    public void aWrongPasswordIsRefused() {
        OSSGenericTestClient client = new OSSGenericTestClient(gateway, clientInit, args);
        OSSResponse rsp = client.performSyncOper(gateway, client.createADSLoginRequest("sysadmin", "wrong"));
        assertEquals("Failure", rsp.overallStatus);
        assertEquals("Failed to authenticate", rsp.responseElements[0].description);
    }

    @Test
    public void regionAndMalc23DeviceAddModifyDelete() throws Exception {
        OSSGenericTestClient client = new OSSGenericTestClient(gateway, clientInit, args, "sysadmin", "sysadmin");

        OSSResponse rsp = client.runTest(file("Region_add.txt")).getResponse();
        assertEquals("Success", rsp.overallStatus);
        assertEquals("NorthRegion", value(rsp.responseElements[0].data, "name"));
        assertEquals("Success", run(client, "Region_delete.txt", value(rsp.responseElements[0].data, "Handle_Id")).overallStatus);
        assertEquals("Success", client.runTest(file("Region_modify.txt")).getResponse().overallStatus);

        rsp = client.runTest(file("MALC23Device_add.txt")).getResponse();
        assertEquals("Success", rsp.overallStatus);
        String id = value(rsp.responseElements[0].data, "Handle_Id");
        rsp = run(client, "MALC23Device_modify.txt", id);
        assertEquals("Success", rsp.overallStatus);
        assertEquals("rack 7", value(rsp.responseElements[0].data, "sysLocation"));
        assertEquals("noc@north", device.get("1.3.6.1.2.1.1.4.0").toString());
        assertEquals("Success", run(client, "MALC23Device_delete.txt", id).overallStatus);
        rsp = run(client, "MALC23Device_delete.txt", id);
        assertEquals("Failure", rsp.overallStatus);
        assertEquals("OBJECT_DOES_NOT_EXISTS", rsp.responseElements[0].description);
    }

    @Test
    public void notifyCallsBackWhenADeviceIsAddedUnderTheRegion() throws Exception {
        final BlockingQueue<OSSResponse> received = new LinkedBlockingQueue<OSSResponse>();
        OSSCallbackInterface cbi = clientInit.initCallback(new OSSGuiClientCallbackImpl(null, null) {
            public void onMessage(OSSResponse response) {
                received.add(response);
            }
        });
        OSSResponse rsp = new OSSAsyncTestClient(gateway, clientInit, args, "sysadmin", "sysadmin")
                .runTest(file("Region_notify.txt"), cbi).getResponse();
        assertEquals("Success", rsp.overallStatus);
        assertEquals("Device", value(rsp.responseElements[0].data, "registrationID"));

        OSSGenericTestClient client = new OSSGenericTestClient(gateway, clientInit, args, "sysadmin", "sysadmin");
        String id = value(client.runTest(file("MALC23Device_add.txt")).getResponse().responseElements[0].data, "Handle_Id");
        OSSResponse note = received.poll(30, TimeUnit.SECONDS);
        assertNotNull("no callback", note);
        assertEquals("ADD_NOTIFICATION", note.overallDescription);
        assertEquals(id, value(note.responseElements[0].data, "Handle_Id"));
        run(client, "MALC23Device_delete.txt", id);
    }

    @Test
    public void genericModifyAppliesEachLineOfItsDataFile() throws Exception {
        assumeDir("/oss/log");
        File log = new File("/oss/log/modify_object_attributes.log");
        log.delete();
        new OSSGenericModify(gateway, toolArgs(file("genericObjectModifyData.txt"))).modifyObjectAttributes();

        assertEquals("noc@east", device1.get("1.3.6.1.2.1.1.4.0").toString());
        OSSGenericTestClient client = new OSSGenericTestClient(gateway, clientInit, args, "sysadmin", "sysadmin");
        assertEquals("east.map", value(client.runTest(file("Region_get.txt")).getResponse().responseElements[0].data, "mapName"));
        String text = new String(Files.readAllBytes(log.toPath()), "UTF-8");
        assertTrue(text, text.contains("Successfully modified MALC23Device that has the Handle_Id:1"));
        assertTrue(text, text.contains("Could not modify the MALC23Devicethat has the Handle_Id:99999"));
        assertTrue(text, text.contains("Skipped line : online;MALC23Device;1"));
    }

    @Test
    public void trapDestinationIsAddedOnceToEachDeviceAndRemoved() throws Exception {
        assumeDir("/oss/log");
        for (int i = 0; i < 2; i++) {
            OSSAddTrapDestinationInZMS_OSSClient add = new OSSAddTrapDestinationInZMS_OSSClient(gateway, toolArgs("127.0.0.9", "offline"));
            add.getCurrentZMSIPAddresses();
            add.addZMSTrapDestination();
        }
        OSSGenericTestClient client = new OSSGenericTestClient(gateway, clientInit, args, "ossuser", "ossuser");
        OSSResponse list = client.runTest(file("TrapConfig_list.txt")).getResponse();
        assertEquals(1, list.responseElements.length);
        assertEquals("127.0.0.9", value(list.responseElements[0].data, "destination"));

        OSSRemoveNonZmsTrapDestination_OSSClient remove = new OSSRemoveNonZmsTrapDestination_OSSClient(gateway, toolArgs("127.0.0.9"));
        remove.getCurrentZMSIPAddresses();
        remove.removeNonZMSTrapDestination();
        assertNull(remove.getTrapDestinationHandleId("1"));
        // and from malc-bridge, whose Handle_Id the tools filter by is its instance key, its id
        assertNull(remove.getTrapDestinationHandleId("2"));
    }

    @Test
    public void splitKeepsTheGivenDevicesAndRegions() throws Exception {
        OSSGenericTestClient client = new OSSGenericTestClient(gateway, clientInit, args, "sysadmin", "sysadmin");
        String id = value(client.runTest(file("MALC23Device_add.txt")).getResponse().responseElements[0].data, "Handle_Id");
        OSSSplitClient split = new OSSSplitClient(gateway, toolArgs("1-1"), System.out);
        assertEquals(5, split.storeDevicesTotalForScript()); // the seeded device-1, malc-bridge, gigamux-1 and gm6400-1, and the new one
        split.runSplit();
        assertEquals(1, split.storeDevicesTotalForScript()); // only the given device-1 stays
        assertEquals("OBJECT_DOES_NOT_EXISTS", run(client, "MALC23Device_delete.txt", id).responseElements[0].description);
        assertEquals(java.net.InetAddress.getLocalHost().getHostAddress(), device1.get("1.3.6.1.4.1.5504.3.1.2.0").toString());

        assertEquals("Success", client.runTest(file("Region_add.txt")).getResponse().overallStatus);
        split = new OSSSplitClient(gateway, toolArgs("1"), System.out);
        assertEquals(2, split.storeRegionsTotalForScript());
        split.runRegionSplit();
        assertEquals(1, split.storeRegionsTotalForScript());
    }

    @Test
    public void portInfoOfARegionReportsItsDevices() throws Exception {
        assumeDir("/opt/oss/log");
        new OSSGetPortInfoOfRegion(gateway, toolArgs("1"), System.out).getPortsInfo();
        String report = new String(Files.readAllBytes(Paths.get("/opt/oss/log/ports_of_region_1.txt")), "UTF-8");
        assertTrue(report, report.contains(" - 127.0.0.10 - device-1 - "));
    }

    @Test
    public void aCardSelfTestIsStartedReadAndStopped() throws Exception {
        OSSGenericTestClient client = new OSSGenericTestClient(gateway, clientInit, args, "ossuser", "ossuser");
        // the POTS card in slot 3 of device-1, where the stand-in runs card tests
        String card = value(client.runTest(file("Pots24PortCard_add.txt")).getResponse().responseElements[0].data, "Handle_Id");
        assertEquals("MISSING_REQUIRED_ATTRS", run(client, "Diag_start_noTestType.txt", card).responseElements[0].description);
        OSSResponse rsp = run(client, "Diag_start.txt", card);
        assertEquals("Success", rsp.overallStatus);
        String server = value(rsp.responseElements[0].data, "ServerID");
        rsp = run(client, "Diag_getDiagResults.txt", server);
        assertEquals("pass", value(rsp.responseElements[0].data, "result"));
        assertEquals("3", value(rsp.responseElements[0].data, "passCount"));
        assertEquals("Success", run(client, "Diag_stopDiag.txt", server).overallStatus);
        assertEquals("Failure", run(client, "Diag_getDiagResults.txt", server).overallStatus);
    }

    @Test
    public void aDumpIsRestoredToTheDeviceAndAFileNotListedIsRefused() throws Exception {
        OSSGenericTestClient client = new OSSGenericTestClient(gateway, clientInit, args, "ossuser", "ossuser");
        OSSResponse rsp = client.runTest(file("MALC23Device_dump.txt")).getResponse();
        assertEquals("Success", rsp.overallStatus);
        rsp = run(client, "MALC23Device_restore.txt", value(rsp.responseElements[0].data, "filename"));
        assertEquals("DR_RESTORE_SUCCESS", rsp.responseElements[0].description);
        assertEquals("OBJECT_DOES_NOT_EXISTS", rsp.responseElements[1].description);
        // the stand-in took the file back when told by SNMP (sysSwStatus 5; its backup left 12)
        assertEquals(5, device1.get("1.3.6.1.4.1.5504.3.3.2.8.0").toInt());
    }

    @Test
    public void aDumpAfterAnElementMissingItsFilenameAnswersEachInItsOwnSlot() throws Exception {
        OSSGenericTestClient client = new OSSGenericTestClient(gateway, clientInit, args, "ossuser", "ossuser");
        OSSResponse rsp = client.runTest(file("MALC23Device_dump_second.txt")).getResponse();
        assertEquals("MISSING_REQUIRED_ATTRS", rsp.responseElements[0].description);
        assertEquals("Success", rsp.responseElements[1].status);
    }

    @Test
    public void statsFiltersAreModifiedAndAFilterNotStoredIsRefused() throws Exception {
        OSSGenericTestClient client = new OSSGenericTestClient(gateway, clientInit, args, "ossuser", "ossuser");
        assertEquals("Success", client.runTest(file("Stats_add.txt")).getResponse().overallStatus);
        assertEquals("Success", run(client, "Stats_modify.txt", "ossFrames").overallStatus);
        assertEquals("Failure", run(client, "Stats_modify.txt", "ossNone").overallStatus);
        Map<String, NameValue[]> filters = new HashMap<String, NameValue[]>();
        for (OSSResponseElement e : client.runTest(file("Stats_list.txt")).getResponse().responseElements) {
            filters.put(value(e.data, "Filter_Name"), e.data);
        }
        assertEquals("0", value(filters.get("ossErrors"), "dot3StatsFCSErrors"));
        assertEquals("0", value(filters.get("ossErrors"), "statsAlignmentErrors"));
        assertEquals("0", value(filters.get("ossFrames"), "statsSingleCollisionFrames"));
        assertNull(value(filters.get("ossFrames"), "dot3StatsFCSErrors"));
    }

    @Test
    public void ejbClientsWithHiddenPasswordsAreRefusedAndSendNoSession() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buf, true));
        try {
            PSejbClient.main(new String[0]);
            DGSejbClient.main(new String[0]);
            ejbClient.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        String text = buf.toString();
        // their passwords are hidden strings, for which no operator is seeded: each login fails and
        // the requests go out without a session
        assertTrue(text, text.contains("Operation Status:Failure\nCreating PS Status Request...null...null"));
        assertTrue(text, text.contains("Operation Status:Failure\nCreating DGS Start Request...null...null"));
        assertTrue(text, text.contains("Operation Status:Failure\nCreating CS Add AAL5 request...null...null"));
    }

    @Test
    public void asyncEjbClientsRunTheGatewayOpersInTheirOwnProcess() {
        OSSGatewayImpl.zmsObjectList = null; // as in the client's own JVM, where no gateway loaded it
        new NSejbClient("Region");
        assertEquals("Success", NSejbClient.ossResponse.overallStatus);
        assertEquals("Region", value(NSejbClient.ossResponse.responseElements[0].data, "registrationID"));
        // its fixed session is refused the CS list of its DSL port; the oper reads the refused element's data,
        // which has no instance key (OSSAsyncPSOper.createPollElements), so the gateway answers nothing
        new PSAsyncEJBClient("60", "DslStats");
        assertNull(PSAsyncEJBClient.ossResponse);
    }

    @Test
    public void splitRegionRangesKeepEveryChosenRegion() {
        // overlapping ranges: a trailing unused slot would hide region 4 from binarySearch
        assertArrayEquals(new int[] { 1, 2, 3, 4 }, OSSSplitClient.extractUniqueRangeFromRangeString("1-2,2-3,3-4"));
    }
}
