package com.dorvovan.zms.ossxml.OssXMLServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dorvovan.zms.common.startup.StartZMS;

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

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The server and OSSXMLServer.main run in this JVM; XML requests (test resources) go over the
 * gateway's socket as a client sends them and come back through the OSSXMLGateway bean.
 */
public class OSSXMLServerTest {

    @BeforeClass
    public static void startServerAndGateway() throws Exception {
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

    private static void daemon(Runnable body) {
        Thread t = new Thread(body);
        t.setDaemon(true);
        t.start();
    }

    /** Sends each request on one connection; @SID@ and @OPER@ take the values of the login. */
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
        String sid = "", oper = "";
        for (int i = 0; i < names.length; i++) {
            String xml = names[i].startsWith("<") ? names[i] : new String(Files.readAllBytes(
                    Paths.get("src/test/resources/com/dorvovan/zms/ossxml", names[i])), "UTF-8");
            out.println(xml.replace("@SID@", sid).replace("@OPER@", oper).trim());
            StringBuilder rsp = new StringBuilder();
            for (String line = in.readLine(); !line.isEmpty(); line = in.readLine()) {
                rsp.append(line).append('\n');
            }
            responses[i] = rsp.toString();
            sid = tag(responses[i], "SessionID", sid);
            oper = tag(responses[i], "operName", oper);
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
}
