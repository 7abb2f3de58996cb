package com.dorvovan.zms.common.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.dorvovan.zms.ads.AdsBean.AdminService;
import com.dorvovan.zms.ads.AdsBean.AdminServiceHome;
import com.dorvovan.zms.ads.AdsData.LoginData;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.utils.AdminUtils;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.InitialContext;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Starts the server in this JVM as the README command does (StartZMS, the host and its in-memory
 * database), then logs in through the AdminService bean as a client does.
 */
public class StartZMSTest {

    private static AdminServiceHome home;

    @BeforeClass
    public static void startServer() throws Exception {
        Thread server = new Thread(() -> {
            try {
                StartZMS.main(new String[0]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, "StartZMS");
        server.setDaemon(true);
        server.start();

        Hashtable env = new Hashtable();
        env.put(Context.INITIAL_CONTEXT_FACTORY, "weblogic.jndi.T3InitialContextFactory");
        env.put(Context.PROVIDER_URL, "t3://localhost:7001");
        // the host binds the homes as it starts
        for (int i = 0; i < 60 && home == null; i++) {
            try {
                home = (AdminServiceHome) new InitialContext(env).lookup("AdminService");
            } catch (Exception e) {
                Thread.sleep(1000);
            }
        }
        assertNotNull("AdminService is not bound", home);
    }

    private static CommonResponse login(AdminService ads, String name, String password) throws Exception {
        CommonRequest request = new CommonRequest();
        request.setReqType(ZMSRequestTypes.ADS_AUTHENTICATE);
        request.setRequestingServiceType("AdminService");
        request.addCommonRequestElement(new CommonRequestElement(new LoginData(name, password)));
        return (CommonResponse) ads.authenticate(request);
    }

    @Test
    public void adminLogsInAndAWrongPasswordIsRefused() throws Exception {
        AdminService ads = home.create();

        // ZMSStartup runs the startup classes (metadata, adapters) 5 s after the host is up
        CommonResponse rsp = null;
        for (int i = 0; i < 120 && (rsp == null || rsp.getOverallStatus().getStatus() != OperationStatus.SUCCESS); i++) {
            if (rsp != null) {
                Thread.sleep(1000);
            }
            rsp = login(ads, "admin", AdminUtils.MD5("admin"));
        }
        assertEquals(1, rsp.getOverallStatus().getStatus());

        rsp = login(ads, "admin", AdminUtils.MD5("not the password"));
        assertEquals(2, rsp.getOverallStatus().getStatus());
        assertEquals("ADS_LOGIN_ERROR", rsp.getOverallStatus().getErrorName());
    }
}
