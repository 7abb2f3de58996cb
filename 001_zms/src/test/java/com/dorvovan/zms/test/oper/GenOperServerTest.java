package com.dorvovan.zms.test.oper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.common.startup.DBPoolTest;
import com.dorvovan.zms.common.startup.StartZMS;
import com.dorvovan.zms.common.startup.ZMSLTShutdown;
import com.dorvovan.zms.common.handles.RegionHandle;
import com.dorvovan.zms.common.handles.TemplateHandle;
import com.dorvovan.zms.common.utils.AdminUtils;
import com.dorvovan.zms.cs.CsData.CSRegionData;
import com.dorvovan.zms.cs.CsData.CSTemplateData;
import com.dorvovan.zms.test.cli.PerfTestClient;
import com.dorvovan.zms.test.events.MsgTestClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

import javax.naming.Context;
import javax.naming.InitialContext;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The test clients' service layer (GenOper, used by TestClient, AutoTest, PerfTestClient and the
 * metadata servlets) against the host started in this JVM, and the pool tools run inside it.
 */
public class GenOperServerTest {

    private static Properties props = new Properties();

    @BeforeClass
    public static void startServer() throws Exception {
        for (String key : new String[] {"JNDILocation", "AdminServiceLocation", "ConfigServiceLocation",
                "DataServiceLocation", "KeepAliveLocation", "PerformanceTestLocation"}) {
            props.setProperty(key, "t3://localhost:7001");
        }
        props.setProperty("InitialContextFactory", "weblogic.jndi.T3InitialContextFactory");
        props.setProperty("JNDIUsername", "system");
        props.setProperty("JNDIPassword", "");
        Hashtable env = new Hashtable(props);
        env.put(Context.INITIAL_CONTEXT_FACTORY, "weblogic.jndi.T3InitialContextFactory");
        env.put(Context.PROVIDER_URL, "t3://localhost:7001");
        Object home = null;
        for (int i = 0; i < 90 && home == null; i++) {
            try {
                home = new InitialContext(env).lookup("AdminService");
            } catch (Exception e) {
                if (i == 0) {
                    // no host in this JVM yet: start it as StartZMSTest does
                    Thread server = new Thread(() -> {
                        try {
                            StartZMS.main(new String[0]);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }, "StartZMS");
                    server.setDaemon(true);
                    server.start();
                }
                Thread.sleep(1000);
            }
        }
        assertNotNull("AdminService is not bound", home);
    }

    @Test
    public void operatorLogsInListsRegionsAndABadPasswordIsRefused() throws Exception {
        GenOper oper = new GenOper(props);
        boolean ok = false;
        // the startup classes run 5 s after the host is up
        for (int i = 0; i < 60 && !ok; i++) {
            ok = oper.authenticate("sysadmin", AdminUtils.MD5("sysadmin"));
            if (!ok) {
                Thread.sleep(1000);
            }
        }
        assertTrue(ok);
        Vector regions = oper.list(new RootHandle(), "Region");
        assertTrue(regions != null && regions.size() > 0);
        assertFalse(new GenOper(props).authenticate("sysadmin", AdminUtils.MD5("wrong")));
    }

    @Test
    public void poolToolsRunInsideTheHost() throws Exception {
        DBPoolTest.main(new String[0]);
        ZMSLTShutdown.main(new String[0]);
    }

    /** The test clients log in as the built-in operator that AuthenticationOper knows; their settings file. */
    private static File builtInOperatorProps() throws Exception {
        // that login needs no table, so also wait for the startup classes (metadata, MIBs, seeded device)
        com.dorvovan.zms.common.startup.InProcessServer.start();
        boolean ok = false;
        for (int i = 0; i < 60 && !ok; i++) {
            GenOper oper = new GenOper(props);
            Vector devices = oper.authenticate("dorvovan", "zms") ? oper.getDevByIP("127.0.0.1") : null;
            ok = devices != null && devices.size() > 0;
            if (!ok) {
                Thread.sleep(1000);
            }
        }
        assertTrue(ok);
        assertFalse(new GenOper(props).authenticate("dorvovan", "wrong"));
        File file = File.createTempFile("cli", ".txt");
        file.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(file)) {
            props.store(out, null);
        }
        return file;
    }

    @Test
    public void perfTestClientUpdatesTheSeededDeviceThroughThePerformanceTestBean() throws Exception {
        File cli = builtInOperatorProps();
        File update = File.createTempFile("update", ".txt");
        update.deleteOnExit();
        String name = "PerfTest" + System.currentTimeMillis();
        // the device of db/zms-fault.sql answers to 127.0.0.1; -keep leaves its region alone
        PerfTestClient client = new PerfTestClient(cli.getPath(), 2, "127.0.0.1", update.getPath(), name);
        client.setKeepObjects(true);
        client.begin();
        File[] logs = new File(System.getProperty("logDir", ".")).listFiles((d, n) -> n.endsWith(name + ".log"));
        assertEquals(1, logs.length);
        String log = new String(Files.readAllBytes(logs[0].toPath()));
        assertTrue(log, log.contains("Successfully authenticated"));
        assertEquals(2, log.split("full update response: OperationStatus: Success", -1).length - 1);
        assertTrue(log, log.contains("loop 1 ending"));
    }

    @Test
    public void msgTestClientLogsTheEventOfAnAdd() throws Exception {
        File cli = builtInOperatorProps();
        File msgLog = new File("MsgLog.log");
        new MsgTestClient(cli.getPath());
        GenOper oper = new GenOper(props);
        assertTrue(oper.authenticate("dorvovan", "zms"));
        CSRegionData region = new CSRegionData(new RegionHandle(0, -1, new RootHandle()));
        region.createAllAttributes();
        region.setName("MsgTest" + System.currentTimeMillis());
        assertEquals(1, oper.add(region).getOverallStatus().getStatus());
        String log = "";
        for (int i = 0; i < 20 && !log.contains("CSRegionData"); i++) {
            Thread.sleep(1000);
            log = new String(Files.readAllBytes(msgLog.toPath()));
        }
        msgLog.delete();
        assertTrue(log, log.contains("Message type: 90") && log.contains("CSRegionData"));
    }

    @Test
    public void testClientMakesARegionFromItsDefaultTemplateAndKeepsTemplateNamesApart() throws Exception {
        builtInOperatorProps();
        GenOper oper = new GenOper(props);
        assertTrue(oper.authenticate("dorvovan", "zms"));
        // TestClient's create: the type's default template, filled in and added
        CSTemplateData template = (CSTemplateData) oper.getChildTemplate("Region").elementAt(0);
        assertEquals("Region Default", template.getTemplateName().getCurrentValue());
        CSRegionData region = (CSRegionData) template.getEntityData();
        region.setHandle(new RegionHandle(0, -1, new RootHandle()));
        region.setName("FromTemplate");
        assertEquals(1, oper.add(region).getOverallStatus().getStatus());
        // TestClient's add template: the region kept as a template; a second one of that name is refused
        for (int status = 1; status <= 2; status++) {
            TemplateHandle handle = new TemplateHandle();
            handle.setType("RegionTemplate");
            CSTemplateData kept = new CSTemplateData(handle);
            kept.setTemplateCategory(2);
            kept.setTemplateName("FromTemplate");
            kept.setEntityData(region);
            assertEquals(status, oper.add(kept).getOverallStatus().getStatus());
        }
    }

    private static String page(String path) throws Exception {
        try (InputStream in = new URL("http://localhost:7002/" + path).openStream()) {
            return new String(in.readAllBytes());
        }
    }

    @Test
    public void metadataServletsShowATableAndRefuseAnUnknownName() throws Exception {
        builtInOperatorProps();
        assertTrue(page("tools/Zrms").contains("/tools/Default name=\"logo\">"));
        assertTrue(page("tools/Default").contains("zho_logo_sm.jpg") && page("tools/zho_logo_sm.jpg").length() > 0);
        assertTrue(page("tools/ToolIndex").contains("/tools/MetaDataQuery\""));
        assertTrue(page("tools/MetaDataQuery").contains("src=\"MetaTableName\""));
        assertTrue(page("tools/MetaTableName").contains("action=MetaDataServlet"));
        String region = page("tools/MetaDataServlet?tablename=CSRegionMD");
        assertTrue(region, region.contains("value=polygonPoints") && region.contains("value=Region_Group"));
        assertTrue(page("tools/MetaDataServlet?tablename=CSNoSuchMD").contains("No metadata found by that name"));
    }
}
