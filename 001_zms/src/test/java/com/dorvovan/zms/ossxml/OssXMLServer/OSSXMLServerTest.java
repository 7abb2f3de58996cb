package com.dorvovan.zms.ossxml.OssXMLServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dorvovan.zms.common.startup.StartZMS;

import devicesim.DeviceSimulator;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Hashtable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.naming.Context;
import javax.naming.InitialContext;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The server and OSSXMLServer.main run in this JVM; XML requests (test resources) go over the
 * gateway's socket as a client sends them and come back through the OSSXMLGateway bean.
 */
public class OSSXMLServerTest {

    private static DeviceSimulator device;
    private static DeviceSimulator device1;

    @BeforeClass
    public static void startServerAndGateway() throws Exception {
        device = new DeviceSimulator(DeviceSimulator.DEFAULT_DATA);
        device.start(161);
        // the stand-in of device 1 of the seed, at its own address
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
                table = new InitialContext(env).lookup("OSSXMLOperMappingTable");
            } catch (Exception e) {
                Thread.sleep(1000);
            }
        }
        assertNotNull("OSSXMLStartupOper bound no mapping table", table);
        daemon(() -> OSSXMLServer.main(new String[0]));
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

    /**
     * Sends each request on one connection; @SID@ and @OPER@ take the values of the login, @ID@ the
     * last Handle_Id answered.
     */
    private static String[] send(String... names) throws Exception {
        Socket socket = null;
        for (int i = 0; i < 30 && socket == null; i++) {
            try {
                socket = new Socket("localhost", 10400);
            } catch (Exception e) {
                Thread.sleep(1000);
            }
        }
        PrintWriter out = new PrintWriter(socket.getOutputStream(), true);
        BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream()));
        String[] responses = new String[names.length];
        String sid = "", oper = "", id = "";
        for (int i = 0; i < names.length; i++) {
            String xml = names[i].startsWith("<") ? names[i] : new String(Files.readAllBytes(
                    Paths.get("src/test/resources/com/dorvovan/zms/ossxml", names[i])), "UTF-8");
            out.println(xml.replace("@SID@", sid).replace("@OPER@", oper).replace("@ID@", id).trim());
            StringBuilder rsp = new StringBuilder();
            for (String line = in.readLine(); !line.isEmpty(); line = in.readLine()) {
                rsp.append(line).append('\n');
            }
            responses[i] = rsp.toString();
            sid = tag(responses[i], "SessionID", sid);
            oper = tag(responses[i], "operName", oper);
            id = tag(responses[i], "Handle_Id", id);
        }
        socket.close();
        return responses;
    }

    private static String tag(String xml, String name, String otherwise) {
        Matcher m = Pattern.compile("<" + name + ">(.*?)</" + name + ">").matcher(xml);
        return m.find() ? m.group(1) : otherwise;
    }

    @Test
    public void loginThenListAndGet() throws Exception {
        String[] rsp = send("authenticate.xml", "list.xml", "get.xml");
        assertEquals("Success", tag(rsp[0], "OverAllStatus", null));
        assertEquals("sysadmin", tag(rsp[0], "operName", null));
        assertEquals("Success", tag(rsp[1], "OverAllStatus", null));
        assertEquals("DefaultRegion", tag(rsp[1], "name", null));
        assertEquals(2, rsp[2].split("<ResponseElement>").length - 1);
        assertTrue(rsp[2].contains("<name>DefaultRegion</name>"));
    }

    @Test
    public void anUnknownRequestTypeAndBadXmlGetNoSuccess() throws Exception {
        String[] rsp = send("authenticate.xml", "unknown-type.xml", "<OSS><Request></OSS>");
        assertFalse(rsp[1].contains("Success"));
        assertFalse(rsp[2].isEmpty());
        assertFalse(rsp[2].contains("Success"));
    }

    @Test
    public void regionAndDeviceAddModifyDelete() throws Exception {
        String[] rsp = send("authenticate.xml", "region-add.xml", "region-delete.xml", "device-add.xml",
                            "device-modify.xml", "device-delete.xml", "device-delete.xml");
        assertEquals("SouthRegion", tag(rsp[1], "name", null));
        for (int i = 1; i < 6; i++) {
            assertEquals(rsp[i], "Success", tag(rsp[i], "OverAllStatus", null));
        }
        assertEquals("malc-xml", tag(rsp[3], "name", null));
        assertEquals("noc@south", tag(rsp[4], "sysContact", null));
        assertEquals("noc@south", device.get("1.3.6.1.2.1.1.4.0").toString());
        assertEquals("Failure", tag(rsp[6], "OverAllStatus", null));
        assertEquals("OBJECT_DOES_NOT_EXISTS", tag(rsp[6], "Description", null));
    }

    @Test
    public void templateRequestsAndGetStatus() throws Exception {
        String[] rsp = send("authenticate-oss.xml", "list-template.xml", "get-template.xml", "add-using-template.xml",
                            "get-status.xml");
        assertEquals("OSS Ip Config", tag(rsp[1], "templateName", null));
        assertEquals("901", tag(rsp[2], "Template_Id", null));
        assertEquals("Success", tag(rsp[3], "OverAllStatus", null));
        assertEquals("IpConfig", tag(rsp[3], "Handle_Type", null));
        assertEquals("1", tag(rsp[3], "Device_Id", null));
        assertEquals("Success", tag(rsp[4], "OverAllStatus", null));
        assertEquals("ZMS device stand-in", tag(rsp[4], "sysDescription", null));
    }
}
