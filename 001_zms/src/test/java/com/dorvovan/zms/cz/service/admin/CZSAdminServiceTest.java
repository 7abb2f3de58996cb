package com.dorvovan.zms.cz.service.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dorvovan.zms.ads.AdsData.ADSOperatorData;
import com.dorvovan.zms.ads.AdsData.ADSPolicyData;
import com.dorvovan.zms.ads.AdsData.ADSServiceData;
import com.dorvovan.zms.ads.AdsData.SessionData;
import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.startup.InProcessServer;
import com.dorvovan.zms.common.utils.AdminUtils;
import com.dorvovan.zms.cz.service.admin.menus.CZASConfigSecurityPolicyAction;
import com.dorvovan.zms.cz.service.admin.oper.CZSAdminServiceRequest;
import com.dorvovan.zms.cz.user.CZUser;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The login path of the client, as CZSAdminLoginDlg runs it, through CZSAdminService against the
 * server (InProcessServer): the policy (request 69), authenticate (57) and the service list (62).
 */
public class CZSAdminServiceTest {

    @BeforeClass
    public static void startServer() throws Exception {
        InProcessServer.start();
        // the client looks its bean up once, when CZSAdminService is first used
        assertNotNull(CZSAdminService.instance().getServiceStub());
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
        // the seeded operator has a password history, so it is not sent to change its password
        assertEquals(null, login.getStatus().getDetails());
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

    /**
     * The main window's actions go into its action manager (menus, tree popup) only when the
     * service's validator grants them to the user (CZFWActionManager.actionAdded): the super user
     * alone configures the security policy. So the config service's Mtac Access, which the
     * validator refuses to the super user, stays out of the admin's user tree, whose operators it
     * cannot validate.
     */
    @Test
    public void anActionTheValidatorRefusesTheUserIsLeftOutOfHisMenus() throws Exception {
        CZASConfigSecurityPolicyAction policy = new CZASConfigSecurityPolicyAction("Security Policy", CZSAdminService.instance());
        CZUser.instance.setLoginData((ADSOperatorData) first(authenticate("sysadmin", "sysadmin")).getData());
        assertFalse(policy.validateForUser());
        CZUser.instance.setLoginData((ADSOperatorData) first(authenticate("admin", "admin")).getData());
        assertTrue(policy.validateForUser());
    }
}
