package com.dorvovan.zms.oss.OssClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.dorvovan.zms.common.startup.StartZMS;
import com.dorvovan.zms.oss.OssIDL.NameValue;
import com.dorvovan.zms.oss.OssIDL.OSSGateway;
import com.dorvovan.zms.oss.OssIDL.OSSResponse;
import com.dorvovan.zms.oss.OssServer.OSSServer;

import java.io.File;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.InitialContext;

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

    private static void daemon(Runnable body) {
        Thread t = new Thread(body);
        t.setDaemon(true);
        t.start();
    }

    private static String file(String name) {
        return new File("src/test/resources/com/dorvovan/zms/oss", name).getPath();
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
}
