package com.dorvovan.zms.cz.service.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dorvovan.zms.ads.AdsBean.AdminServiceHome;
import com.dorvovan.zms.ads.AdsData.ADSOperatorData;
import com.dorvovan.zms.ads.AdsData.ADSPolicyData;
import com.dorvovan.zms.ads.AdsData.ADSServiceData;
import com.dorvovan.zms.ads.AdsData.SessionData;
import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.startup.StartZMS;
import com.dorvovan.zms.common.utils.AdminUtils;
import com.dorvovan.zms.cz.service.admin.oper.CZSAdminServiceRequest;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.InitialContext;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The login path of the client, as CZSAdminLoginDlg runs it, through CZSAdminService against the
 * server started in this JVM: the policy (request 69), authenticate (57) and the service list (62).
 */
public class CZSAdminServiceTest {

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
        AdminServiceHome home = null;
        for (int i = 0; i < 60 && home == null; i++) {
            try {
                home = (AdminServiceHome) new InitialContext(env).lookup("AdminService");
            } catch (Exception e) {
                Thread.sleep(1000);
            }
        }
        assertNotNull("AdminService is not bound", home);
        // the client looks its bean up once, when CZSAdminService is first used
        assertNotNull(CZSAdminService.instance().getServiceStub());

        // ZMSStartup runs the startup classes (metadata, adapters) 5 s after the host is up
        for (int i = 0; i < 120 && policyStatus() != 1; i++) {
            Thread.sleep(1000);
        }
    }

    private static int policyStatus() {
        BaseResponse rsp = CZSAdminService.instance().getPolicy().getResponse();
        return rsp == null || rsp.size() == 0 ? 0 : first(rsp).getStatus().getStatus();
    }

    private static CommonResponseElement first(BaseResponse rsp) {
        assertNotNull("no response", rsp);
        assertTrue("empty response", rsp.size() > 0);
        return (CommonResponseElement) rsp.getResponseElement(0);
    }

    private static BaseResponse authenticate(String name, String password) throws Exception {
        return CZSAdminService.instance()
                .authenticate(new CZSAdminServiceRequest(name, AdminUtils.MD5(password))).getResponse();
    }

    @Test
    public void policyLoginAndServiceListAsTheLoginDialogAsks() throws Exception {
        BaseResponse rsp = CZSAdminService.instance().getPolicy().getResponse();
        CommonResponseElement policy = first(rsp);
        assertEquals(1, policy.getStatus().getStatus());
        assertTrue(policy.getData() instanceof ADSPolicyData);

        rsp = authenticate("admin", "admin");
        CommonResponseElement login = first(rsp);
        assertEquals(1, login.getStatus().getStatus());
        assertEquals("admin", ((ADSOperatorData) login.getData()).getOperatorName().getCurrentValue());
        assertTrue(((CommonResponseElement) rsp.getResponseElement(1)).getData() instanceof SessionData);

        CZSAdminServiceRequest req = new CZSAdminServiceRequest("admin", AdminUtils.MD5("admin"));
        rsp = CZSAdminService.instance().listServiceRequest(req).getResponse();
        assertEquals(1, first(rsp).getStatus().getStatus());
        boolean config = false;
        for (int i = 0; i < rsp.size(); i++) {
            ADSServiceData service = (ADSServiceData) ((CommonResponseElement) rsp.getResponseElement(i)).getData();
            if (service.getServiceName().equals("ConfigService")) {
                config = true;
                assertEquals("t3://localhost:7001", service.getServiceURL());
            }
        }
        assertTrue("ConfigService is not listed", config);
    }

    @Test
    public void aWrongPasswordIsRefusedWithTheLoginError() throws Exception {
        CommonResponseElement login = first(authenticate("admin", "not the password"));
        assertEquals(2, login.getStatus().getStatus());
        assertNotNull(login.getStatus().getDescription());
    }
}
