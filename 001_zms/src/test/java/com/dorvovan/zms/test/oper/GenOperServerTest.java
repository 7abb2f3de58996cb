package com.dorvovan.zms.test.oper;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.common.startup.DBPoolTest;
import com.dorvovan.zms.common.startup.StartZMS;
import com.dorvovan.zms.common.startup.ZMSLTShutdown;
import com.dorvovan.zms.common.utils.AdminUtils;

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
}
