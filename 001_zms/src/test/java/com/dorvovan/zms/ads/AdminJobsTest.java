package com.dorvovan.zms.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dorvovan.zms.ads.AdsBean.AdminService;
import com.dorvovan.zms.ads.AdsBean.AdminServiceHome;
import com.dorvovan.zms.ads.AdsAuditLog.ADSTask;
import com.dorvovan.zms.ads.AdsData.ADSAuthEventData;
import com.dorvovan.zms.ads.AdsData.ADSClientipBlacklistData;
import com.dorvovan.zms.ads.AdsData.ADSClientipWhitelistData;
import com.dorvovan.zms.ads.AdsData.ADSFileListData;
import com.dorvovan.zms.ads.AdsData.ADSGroupData;
import com.dorvovan.zms.ads.AdsData.ADSOperatorData;
import com.dorvovan.zms.ads.AdsData.ADSOperatorGroupRoleData;
import com.dorvovan.zms.ads.AdsData.ADSPasswordBlacklistData;
import com.dorvovan.zms.ads.AdsData.ADSPasswordHistoryData;
import com.dorvovan.zms.ads.AdsData.ADSPolicyData;
import com.dorvovan.zms.ads.AdsData.ADSPropertyData;
import com.dorvovan.zms.ads.AdsData.ADSRoleData;
import com.dorvovan.zms.ads.AdsData.LoginData;
import com.dorvovan.zms.ads.AdsData.SessionData;
import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.ClientipBlacklistHandle;
import com.dorvovan.zms.common.handles.ClientipWhitelistHandle;
import com.dorvovan.zms.common.handles.GroupHandle;
import com.dorvovan.zms.common.handles.OperatorGroupRoleHandle;
import com.dorvovan.zms.common.handles.OperatorHandle;
import com.dorvovan.zms.common.handles.PasswordBlacklistHandle;
import com.dorvovan.zms.common.handles.PasswordHistoryHandle;
import com.dorvovan.zms.common.handles.PolicyHandle;
import com.dorvovan.zms.common.handles.RoleHandle;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.common.startup.StartZMS;
import com.dorvovan.zms.common.utils.AdminUtils;
import com.dorvovan.zms.cs.CsData.CSRootData;
import com.dorvovan.zms.cz.service.admin.utils.CZSAdminUtils;
import com.dorvovan.zms.fm.ap.ApOper.APLog;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import javax.naming.Context;
import javax.naming.InitialContext;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The admin jobs through the AdminService bean as a client calls it (host started in this JVM):
 * operators and groups, the policy, and the login rules (lockout, client-IP whitelist).
 */
public class AdminJobsTest {

    private static AdminService ads;
    private static SessionData admin;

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
        for (int i = 0; i < 180 && admin == null; i++) {
            try {
                ads = ((AdminServiceHome) new InitialContext(env).lookup("AdminService")).create();
                CommonResponse rsp = login("admin", "admin", "127.0.0.1");
                if (rsp.getOverallStatus().getStatus() == OperationStatus.SUCCESS) {
                    admin = (SessionData) rsp.getCommonResponseElement(1).getData();
                }
            } catch (Exception e) {
                // the host or the startup classes are not up yet
            }
            if (admin == null) {
                Thread.sleep(1000);
            }
        }
        assertNotNull("admin can not log in", admin);
    }

    private static CommonResponse login(String name, String password, String ip) throws Exception {
        LoginData ld = new LoginData(name, AdminUtils.MD5(password));
        ld.setClientIpAddress(ip);
        CommonRequest request = new CommonRequest();
        request.setReqType(ZMSRequestTypes.ADS_AUTHENTICATE);
        request.setRequestingServiceType("AdminService");
        request.addCommonRequestElement(new CommonRequestElement(ld));
        return (CommonResponse) ads.authenticate(request);
    }

    private static CommonResponse send(int type, BaseData data, BaseFilter filter) throws Exception {
        CommonRequestElement elem = filter == null ? new CommonRequestElement(data)
                : new FilterRequestElement(data, filter);
        elem.setRequestingServiceType("ADS");
        elem.setRequestedServiceType("ADS");
        CommonRequest request = new CommonRequest((byte) type, admin);
        request.addCommonRequestElement(elem);
        return (CommonResponse) ads.makeRequest(request);
    }

    private static CommonResponse list(String type, String attr, String value) throws Exception {
        BaseFilter filter = new BaseFilter(type);
        if (attr != null) {
            filter.setQueryElement(attr, value);
        }
        return send(ZMSRequestTypes.LIST, new CSRootData(new RootHandle(1, 1, null)), filter);
    }

    private static ADSOperatorData addOperator(String name, String password) throws Exception {
        OperatorHandle oh = new OperatorHandle(1, 0, new RootHandle(1, 1, null));
        ADSOperatorData opd = new ADSOperatorData(oh);
        opd.createAllAttributes();
        opd.setOperatorName(name);
        opd.setPassword(AdminUtils.MD5(password));
        opd.setState(ADSOperatorData.OPER_ACTIVE);
        opd.setAnyDayEnable(1);
        opd.setAnyTimeEnable(1);
        opd.setDefaultGroup(1);
        opd.setCurrentGroup(1);
        assertEquals(1, send(ZMSRequestTypes.ADD, opd, null).getOverallStatus().getStatus());
        CommonResponse rsp = list("Operator", "OperatorName", name);
        assertEquals(1, rsp.size());
        return (ADSOperatorData) rsp.getCommonResponseElement(0).getData();
    }

    private static ADSPolicyData getPolicy() throws Exception {
        CommonResponse rsp = send(ZMSRequestTypes.ADS_GET_POLICY, new ADSPolicyData(new PolicyHandle(0, 1, new RootHandle(1, 1, null))),
                new BaseFilter());
        assertEquals(1, rsp.getOverallStatus().getStatus());
        return (ADSPolicyData) rsp.getCommonResponseElement(0).getData();
    }

    @Test
    public void operatorsAreAddedListedModifiedAndDeleted() throws Exception {
        ADSOperatorData bob = addOperator("bob", "bobpass1");
        addOperator("carol", "carolpass1");
        // read back with its own id, from the stored type string
        assertTrue(bob.getOperatorHandle().getOperatorId().getCurrentValue() > 0);
        assertTrue(list("Operator", null, null).size() >= 3);
        assertEquals(1, login("bob", "bobpass1", "127.0.0.1").getOverallStatus().getStatus());

        bob.setState(ADSOperatorData.OPER_INACTIVE);
        assertEquals(1, send(ZMSRequestTypes.MODIFY, bob, null).getOverallStatus().getStatus());
        CommonResponse rsp = login("bob", "bobpass1", "127.0.0.1");
        assertEquals("ADS_OPERATOR_INACTIVE", rsp.getOverallStatus().getErrorName());

        assertEquals(1, send(ZMSRequestTypes.DELETE, bob, null).getOverallStatus().getStatus());
        assertEquals(0, list("Operator", "OperatorName", "bob").size());
    }

    @Test
    public void groupsAreAddedAndListed() throws Exception {
        for (String name : new String[] { "east", "west" }) {
            GroupHandle gh = new GroupHandle();
            gh.setGroupId(1);
            gh.setParentHandle(new RootHandle(1, 1, null));
            ADSGroupData gd = new ADSGroupData(gh);
            gd.createAllAttributes();
            gd.setGroupName(name);
            assertEquals(1, send(ZMSRequestTypes.ADD, gd, null).getOverallStatus().getStatus());
        }
        assertEquals(1, list("Group", "GroupName", "west").size());
        assertTrue(list("Group", null, null).size() >= 3);
    }

    @Test
    public void aNameInUseIsRefusedAndTheFirstOperatorStillLogsIn() throws Exception {
        ADSOperatorData nina = addOperator("nina", "ninapass1");
        nina.setPassword(AdminUtils.MD5("ninapass2"));
        CommonResponse rsp = send(ZMSRequestTypes.ADD, nina, null);
        assertEquals("DS_UCV_OPERATOR", rsp.getCommonResponseElement(0).getStatus().getErrorName());
        assertEquals(1, login("nina", "ninapass1", "127.0.0.1").getOverallStatus().getStatus());
        GroupHandle gh = new GroupHandle();
        gh.setGroupId(1);
        gh.setParentHandle(new RootHandle(1, 1, null));
        ADSGroupData gd = new ADSGroupData(gh);
        gd.createAllAttributes();
        gd.setGroupName("south");
        assertEquals(1, send(ZMSRequestTypes.ADD, gd, null).getOverallStatus().getStatus());
        rsp = send(ZMSRequestTypes.ADD, gd, null);
        assertEquals("DS_UCV_ADS_GROUP", rsp.getCommonResponseElement(0).getStatus().getErrorName());
        assertEquals(1, list("Group", "GroupName", "south").size());
    }

    @Test
    public void tooManyBadLoginsDisableTheAccount() throws Exception {
        addOperator("dave", "davepass1");
        int allowed = getPolicy().getNumLoginFailure().getCurrentValue();
        CommonResponse rsp = null;
        for (int i = 0; i <= allowed; i++) {
            rsp = login("dave", "wrong", "127.0.0.1");
            assertEquals(2, rsp.getOverallStatus().getStatus());
        }
        assertEquals("ADS_BADLOGIN_LIMIT", rsp.getOverallStatus().getErrorName());
        assertEquals("ADS_OPERATOR_INACTIVE", login("dave", "davepass1", "127.0.0.1").getOverallStatus().getErrorName());
    }

    @Test
    public void theClientIpListsAreEnforcedWhenThePolicySaysSo() throws Exception {
        addOperator("erin", "erinpass1");
        ADSClientipWhitelistData wl = new ADSClientipWhitelistData(
                new ClientipWhitelistHandle(1, 0, new RootHandle(1, 1, null)));
        wl.createAllAttributes();
        wl.setClientiplistBegin("10.1.1.1");
        wl.setClientiplistEnd("10.1.1.20");
        assertEquals(1, send(ZMSRequestTypes.ADD, wl, null).getOverallStatus().getStatus());
        ADSClientipBlacklistData bl = new ADSClientipBlacklistData(
                new ClientipBlacklistHandle(1, 0, new RootHandle(1, 1, null)));
        bl.createAllAttributes();
        bl.setClientiplistBegin("10.1.1.9");
        bl.setClientiplistEnd("10.1.1.9");
        assertEquals(1, send(ZMSRequestTypes.ADD, bl, null).getOverallStatus().getStatus());

        ADSPolicyData policy = getPolicy();
        policy.setUserIpFilter(1);
        assertEquals(1, send(ZMSRequestTypes.MODIFY, policy, null).getOverallStatus().getStatus());
        try {
            assertEquals("ADS_CLIENT_IP_NOT_ALLOWED",
                    login("erin", "erinpass1", "192.168.7.7").getOverallStatus().getErrorName());
            assertEquals(1, login("erin", "erinpass1", "10.1.1.5").getOverallStatus().getStatus());
            assertEquals("ADS_CLIENT_IP_NOT_ALLOWED",
                    login("erin", "erinpass1", "10.1.1.9").getOverallStatus().getErrorName());
        } finally {
            policy = getPolicy();
            policy.setUserIpFilter(0);
            send(ZMSRequestTypes.MODIFY, policy, null);
        }
    }

    @Test
    public void aBlacklistedPasswordIsRefused() throws Exception {
        ADSOperatorData frank = addOperator("frank", "frankpass1");
        ADSPasswordBlacklistData bl = new ADSPasswordBlacklistData(
                new PasswordBlacklistHandle(1, 0, new RootHandle(1, 1, null)));
        bl.createAllAttributes();
        bl.setPassword("password123");
        assertEquals(1, send(ZMSRequestTypes.ADD, bl, null).getOverallStatus().getStatus());

        ADSPolicyData policy = getPolicy();
        policy.setPwordBlackList(1);
        assertEquals(1, send(ZMSRequestTypes.MODIFY, policy, null).getOverallStatus().getStatus());
        try {
            frank.setPassword(AdminUtils.MD5("password123"));
            CommonResponse rsp = send(ZMSRequestTypes.MODIFY, frank, null);
            assertEquals(2, rsp.getOverallStatus().getStatus());
            assertEquals("ADS_PASSWORD_IN_BLACKLIST", rsp.getCommonResponseElement(0).getStatus().getErrorName());
            frank.setPassword(AdminUtils.MD5("frankpass2"));
            assertEquals(1, send(ZMSRequestTypes.MODIFY, frank, null).getOverallStatus().getStatus());
            assertEquals(1, login("frank", "frankpass2", "127.0.0.1").getOverallStatus().getStatus());
        } finally {
            policy = getPolicy();
            policy.setPwordBlackList(0);
            send(ZMSRequestTypes.MODIFY, policy, null);
        }
    }

    @Test
    public void aLoggedOutSessionIsNoLongerAuthorized() throws Exception {
        addOperator("gina", "ginapass1");
        CommonResponse rsp = login("gina", "ginapass1", "127.0.0.1");
        SessionData gina = (SessionData) rsp.getCommonResponseElement(1).getData();
        assertEquals(1, ads.logout(gina).getStatus());
        CommonRequest request = new CommonRequest(ZMSRequestTypes.LIST, gina);
        FilterRequestElement elem = new FilterRequestElement(new CSRootData(new RootHandle(1, 1, null)),
                new BaseFilter("Operator"));
        elem.setRequestingServiceType("ADS");
        elem.setRequestedServiceType("ADS");
        request.addCommonRequestElement(elem);
        assertEquals(2, ((CommonResponse) ads.makeRequest(request)).getOverallStatus().getStatus());
    }

    @Test
    public void theAuditAndDebugLogsListTheDaysFile() throws Exception {
        String[][] logs = { { "64", "_ZmsAudit.log" }, { "66", "_debug.log" } };
        for (String[] log : logs) {
            CommonResponse rsp = send(Integer.parseInt(log[0]), new ADSFileListData(), null);
            assertEquals(1, rsp.getOverallStatus().getStatus());
            ADSFileListData files = (ADSFileListData) rsp.getCommonResponseElement(0).getData();
            assertNotNull(files.getFilenameList());
            assertTrue(files.getFilenameList().get(0).toString().endsWith(log[1]));
        }
    }

    private static String adsProperty(String name) throws Exception {
        ADSPropertyData props = new ADSPropertyData();
        props.setPropertyFileName("ADS");
        CommonResponse rsp = send(ZMSRequestTypes.ADS_GET_PROPERTY, props, null);
        assertEquals(1, rsp.getOverallStatus().getStatus());
        Object value = ((ADSPropertyData) rsp.getCommonResponseElement(0).getData()).makeAttrList().get(name);
        return value == null ? null : ((com.dorvovan.zms.common.types.ZSimpleType) value).getCurrentValueAsString();
    }

    @Test
    public void propertiesAreReadAndSet() throws Exception {
        assertEquals("1", adsProperty("logLogin"));
        ADSPropertyData props = new ADSPropertyData();
        props.setPropertyFileName("ADS");
        props.updateProperty("bulkStatsLogPurge", "9");
        assertEquals(1, send(ZMSRequestTypes.ADS_SET_PROPERTY, props, null).getOverallStatus().getStatus());
        assertEquals("9", adsProperty("bulkStatsLogPurge"));
    }

    @Test
    public void theDetailedAuditOfAnOperatorHidesThePassword() throws Exception {
        ADSPropertyData props = new ADSPropertyData();
        props.setPropertyFileName("ADS");
        String[] logging = { "logRequest", "logAddDetails", "logModDetails" };
        for (String name : logging)
            props.updateProperty(name, "1");
        assertEquals(1, send(ZMSRequestTypes.ADS_SET_PROPERTY, props, null).getOverallStatus().getStatus());
        int seen = page("AuditLog?logname=All").length();
        try {
            ADSOperatorData kate = addOperator("kate", "katepass1");
            kate.setPassword(AdminUtils.MD5("katepass2"));
            assertEquals(1, send(ZMSRequestTypes.MODIFY, kate, null).getOverallStatus().getStatus());
        } finally {
            for (String name : logging)
                props.updateProperty(name, "0");
            send(ZMSRequestTypes.ADS_SET_PROPERTY, props, null);
        }
        Thread.sleep(2000);
        String audit = page("AuditLog?logname=All").substring(seen);
        assertTrue(audit.contains("<aname>OperatorPassword</aname><val>******</val>")
                && audit.contains("<aname>OperatorPassword</aname><oldval>******</oldval><newval>xxxxxx</newval>"));
        assertFalse(audit.contains(AdminUtils.MD5("katepass1")) || audit.contains(AdminUtils.MD5("katepass2")));
    }

    @Test
    public void aUserAdministratorListsTheRolesAndMayNotAddOne() throws Exception {
        ADSOperatorData ursula = addOperator("ursula", "ursulapass1");
        ursula.setUserAdminPermission(2);
        ursula.setEquipmentPermission(1);
        assertEquals(1, send(ZMSRequestTypes.MODIFY, ursula, null).getOverallStatus().getStatus());
        SessionData adminSession = admin;
        admin = (SessionData) login("ursula", "ursulapass1", "127.0.0.1").getCommonResponseElement(1).getData();
        try {
            CommonResponse rsp = list("Role", null, null);
            assertEquals(1, rsp.getOverallStatus().getStatus());
            assertEquals(2, rsp.size());
            ADSRoleData viewer = (ADSRoleData) list("Role", "Role_Name", "Viewer").getCommonResponseElement(0).getData();
            assertEquals(2, viewer.getRoleHandle().getRoleId().getCurrentValue());

            RoleHandle rh = new RoleHandle();
            rh.setGroupId(1);
            rh.setRoleName("auditor");
            rh.setParentHandle(new RootHandle(1, 1, null));
            assertEquals(2, send(ZMSRequestTypes.ADD, new ADSRoleData(rh), null).getOverallStatus().getStatus());
        } finally {
            admin = adminSession;
        }
    }

    @Test
    public void aGroupIsGotModifiedAndDeletedOnceItHasNoOperators() throws Exception {
        GroupHandle gh = new GroupHandle();
        gh.setGroupId(1);
        gh.setParentHandle(new RootHandle(1, 1, null));
        ADSGroupData gd = new ADSGroupData(gh);
        gd.createAllAttributes();
        gd.setGroupName("north");
        assertEquals(1, send(ZMSRequestTypes.ADD, gd, null).getOverallStatus().getStatus());
        ADSGroupData north = (ADSGroupData) list("Group", "GroupName", "north").getCommonResponseElement(0).getData();
        CommonResponse rsp = send(ZMSRequestTypes.GET, new ADSGroupData(north.getGroupHandle()), new BaseFilter("Data"));
        assertEquals("north", ((ADSGroupData) rsp.getCommonResponseElement(0).getData()).getGroupName().getCurrentValue());

        north.setGroupName("north2");
        assertEquals(1, send(ZMSRequestTypes.MODIFY, north, null).getOverallStatus().getStatus());
        assertEquals(1, list("Group", "GroupName", "north2").size());

        ADSOperatorData hank = addOperator("hank", "hankpass1");
        hank.setCurrentGroup(north.getGroupHandle().getGroupNumber().getCurrentValue());
        assertEquals(1, send(ZMSRequestTypes.MODIFY, hank, null).getOverallStatus().getStatus());
        rsp = send(ZMSRequestTypes.DELETE, north, null);
        assertEquals("ADS_GROUP_HAS_OPERATORS", rsp.getCommonResponseElement(0).getStatus().getErrorName());
        assertEquals(1, send(ZMSRequestTypes.DELETE, hank, null).getOverallStatus().getStatus());
        assertEquals(1, send(ZMSRequestTypes.DELETE, north, null).getOverallStatus().getStatus());
        assertEquals(0, list("Group", "GroupName", "north2").size());
    }

    @Test
    public void groupRolesAreListedButNotAddedThroughTheAdminService() throws Exception {
        ADSOperatorData vera = addOperator("vera", "verapass1");
        vera.setUserAdminPermission(2);
        vera.setEquipmentPermission(1);
        assertEquals(1, send(ZMSRequestTypes.MODIFY, vera, null).getOverallStatus().getStatus());
        SessionData adminSession = admin;
        admin = (SessionData) login("vera", "verapass1", "127.0.0.1").getCommonResponseElement(1).getData();
        try {
            // the seeded rows (db/zms-admin.sql): two roles of the default group, two of sysadmin
            assertEquals(2, list("GroupRole", null, null).size());
            assertTrue(list("OperatorGroupRole", null, null).size() >= 2);
            OperatorGroupRoleHandle sys = new OperatorGroupRoleHandle(1, "Viewer",
                    new OperatorHandle(1, 2, new RootHandle(1, 1, null)));
            sys.setOperatorId(2);
            CommonResponse got = send(ZMSRequestTypes.GET, new ADSOperatorGroupRoleData(sys), new BaseFilter("Data"));
            assertEquals(1, got.getOverallStatus().getStatus());
            assertEquals("Default Group",
                    ((ADSOperatorGroupRoleData) got.getCommonResponseElement(0).getData()).getGroupName().getCurrentValue());
            OperatorGroupRoleHandle ogrh = new OperatorGroupRoleHandle(1, "Viewer", vera.getOperatorHandle());
            ogrh.setOperatorId(vera.getOperatorHandle().getOperatorId().getCurrentValue());
            CommonResponse rsp = send(ZMSRequestTypes.ADD, new ADSOperatorGroupRoleData(ogrh), null);
            assertEquals("ADS_ACCESS_DENIED", rsp.getCommonResponseElement(0).getStatus().getErrorName());
        } finally {
            admin = adminSession;
        }
    }

    @Test
    public void aUserAdministratorListsTheSessionsOfHisOwnGroupOnly() throws Exception {
        ADSOperatorData walt = addOperator("walt", "waltpass1");
        walt.setUserAdminPermission(2);
        walt.setEquipmentPermission(1);
        assertEquals(1, send(ZMSRequestTypes.MODIFY, walt, null).getOverallStatus().getStatus());
        SessionData adminSession = admin;
        admin = (SessionData) login("walt", "waltpass1", "127.0.0.1").getCommonResponseElement(1).getData();
        try {
            // the manage-users screen lists on a root of the user's group
            for (String type : new String[] { "OperatorSession", "Group" }) {
                assertEquals(1, send(ZMSRequestTypes.LIST, new CSRootData(new RootHandle(1, 1, null)), new BaseFilter(type))
                        .getOverallStatus().getStatus());
                assertEquals("ADS_ACCESS_DENIED", send(ZMSRequestTypes.LIST, new CSRootData(new RootHandle()), new BaseFilter(type))
                        .getCommonResponseElement(0).getStatus().getErrorName());
            }
        } finally {
            admin = adminSession;
        }
    }

    /** the listed log file of today (the log directory keeps the files of earlier days) */
    private static String todaysFile(CommonResponse rsp) {
        String today = new java.text.SimpleDateFormat("yyyy_MMM_dd").format(new java.util.Date());
        for (Object name : ((ADSFileListData) rsp.getCommonResponseElement(0).getData()).getFilenameList())
            if (name.toString().startsWith(today))
                return name.toString();
        throw new AssertionError("no log file of " + today);
    }

    @Test
    public void theTaskLogIsListedAndReadByTaskType() throws Exception {
        ADSTask.getInstance().writeToTask("Backup", "Scheduled", "Success", "nightly backup");
        String restore = "Restore" + System.currentTimeMillis();
        ADSTask.getInstance().writeToTask(restore, "Queued", "Success", "restore of r1");
        Thread.sleep(2000);
        CommonResponse rsp = send(ZMSRequestTypes.ADS_LIST_TASK_LOGS, new ADSFileListData(), null);
        String file = todaysFile(rsp);
        assertTrue(file.endsWith("_Task.log"));

        ADSAuthEventData ev = new ADSAuthEventData();
        ev.setFilename(file);
        ev.setTaskType("ALL");
        rsp = send(ZMSRequestTypes.ADS_GET_TASK_LOG, ev, null);
        assertEquals(1, rsp.getOverallStatus().getStatus());
        assertTrue(((ADSAuthEventData) rsp.getCommonResponseElement(0).getData()).getEventList().size() >= 2);
        ev.setTaskType(restore);
        rsp = send(ZMSRequestTypes.ADS_GET_TASK_LOG, ev, null);
        assertEquals(1, ((ADSAuthEventData) rsp.getCommonResponseElement(0).getData()).getEventList().size());

        ev.setFilename("../" + file);
        assertEquals("ADS_FILENAME_MISSING_ERROR", send(ZMSRequestTypes.ADS_GET_TASK_LOG, ev, null).getOverallStatus().getErrorName());
    }

    private static String page(String path) throws Exception {
        try (java.io.InputStream in = new java.net.URL("http://localhost:7002/" + path).openStream()) {
            return new String(in.readAllBytes(), "UTF-8");
        }
    }

    @Test
    public void theLogPagesListAndShowTheLogs() throws Exception {
        String task = "Upgrade" + System.currentTimeMillis();
        ADSTask.getInstance().writeToTask(task, "Queued", "Success", "upgrade of r2");
        Thread.sleep(2000);
        for (String log : new String[] { "Alarm", "AlarmForward", "Trap", "TrapForward" }) {
            assertTrue(log, page(log + "LogFrame").contains("src=\"" + log + "LogList\""));
            assertTrue(log, page(log + "LogList").startsWith("<html><body>"));
        }
        for (String log : new String[] { "Audit", "Task", "Debug" }) {
            assertTrue(log, page(log + "LogList").contains("action=" + log + "Log"));
        }
        CommonResponse rsp = send(ZMSRequestTypes.ADS_LIST_TASK_LOGS, new ADSFileListData(), null);
        String file = todaysFile(rsp);
        assertTrue(page("TaskLogList").contains("<option>" + file));
        assertTrue(page("TaskLog?logname=" + file).contains("<tasktype>" + task + "</tasktype>"));
        String all = page("TaskLog?logname=All");
        assertTrue(all.contains("<tasktype>" + task + "</tasktype>") && !all.contains("<user>admin</user>"));
        assertTrue(page("AuditLog?logname=All").contains("<user>admin</user>"));
        assertTrue(page("Debug").contains("name=AdminService"));
        assertTrue(page("Properties").contains("<option>ADS"));
    }

    @Test
    public void theDemoClientGetsAGroupAndItsRoles() throws Exception {
        AdsDemoClient.adm = ads;
        AdsDemoClient.session = admin;
        AdsDemoClient.groupId = 1;
        ADSGroupData group = AdsDemoClient.getGroup("1");
        assertEquals("Default Group", group.getGroupName().getCurrentValue());
        AdsDemoClient.listRolesInGroup("1");
        assertEquals(2, AdsDemoClient.ro.size());
        assertEquals(null, AdsDemoClient.getGroup("77"));
        // a new group has no roles of its own
        GroupHandle gh = new GroupHandle();
        gh.setGroupId(1);
        gh.setParentHandle(new RootHandle(1, 1, null));
        ADSGroupData gd = new ADSGroupData(gh);
        gd.createAllAttributes();
        gd.setGroupName("no-roles");
        assertEquals(1, send(ZMSRequestTypes.ADD, gd, null).getOverallStatus().getStatus());
        GroupHandle added = ((ADSGroupData) list("Group", "GroupName", "no-roles").getCommonResponseElement(0).getData()).getGroupHandle();
        AdsDemoClient.listRolesInGroup(String.valueOf(added.getHandleId()));
        assertEquals(1, AdsDemoClient.ro.getOverallStatus().getStatus());
        assertEquals(0, AdsDemoClient.ro.size());
    }

    @Test
    public void theAlarmLogListHoldsTheDaysAlarmFile() throws Exception {
        new APLog("alarm.log").LogToFile("<alarm>link down</alarm>");
        Thread.sleep(2000);
        CommonResponse rsp = send(ZMSRequestTypes.ADS_LIST_ALARM_LOGS, new ADSFileListData(), null);
        assertEquals(1, rsp.getOverallStatus().getStatus());
        ADSFileListData files = (ADSFileListData) rsp.getCommonResponseElement(0).getData();
        assertTrue(files.getFilenameList().get(0).toString().endsWith("_alarm.log"));
    }

    @Test
    public void aPasswordFromTheHistoryIsRefusedWhenThePolicySaysSo() throws Exception {
        ADSPolicyData policy = getPolicy();
        policy.setNumOldPword(3);
        assertEquals(1, send(ZMSRequestTypes.MODIFY, policy, null).getOverallStatus().getStatus());
        for (String pw : new String[] { "ivypass1", "ivypass2" }) {
            ADSPasswordHistoryData hist = new ADSPasswordHistoryData(
                    new PasswordHistoryHandle(1, 0, new RootHandle(1, 1, null)));
            hist.setOperatorName("ivy");
            hist.setPassword(AdminUtils.encryption(pw));
            assertEquals(1, send(ZMSRequestTypes.ADS_ADD_PW_HISTORY, hist, null).getOverallStatus().getStatus());
        }
        CommonResponse rsp = list("PasswordHistory", "OperatorName", "ivy");
        assertEquals(2, rsp.size());
        List history = new ArrayList();
        for (int i = 0; i < rsp.size(); i++) {
            history.add(rsp.getCommonResponseElement(i).getData());
        }
        policy = getPolicy();
        policy.setNumOldPword(1);
        assertEquals(1, send(ZMSRequestTypes.MODIFY, policy, null).getOverallStatus().getStatus());
        policy.setPwordReuse(1);
        assertFalse(CZSAdminUtils.checkPasswordHistory("ivypass1", policy, history));
        assertTrue(CZSAdminUtils.checkPasswordHistory("ivypass3", policy, history));
        policy.setPwordReuse(0);
        assertTrue(CZSAdminUtils.checkPasswordHistory("ivypass1", policy, history));
    }

    @Test
    public void aPasswordIsAddedToTheHistoryWhenThePolicyKeepsNone() throws Exception {
        ADSPolicyData policy = getPolicy();
        int kept = policy.getNumOldPword().getCurrentValue();
        policy.setNumOldPword(0);
        assertEquals(1, send(ZMSRequestTypes.MODIFY, policy, null).getOverallStatus().getStatus());
        try {
            for (String pw : new String[] { "jillpass1", "jillpass2" }) {
                ADSPasswordHistoryData hist = new ADSPasswordHistoryData(
                        new PasswordHistoryHandle(1, 0, new RootHandle(1, 1, null)));
                hist.setOperatorName("jill");
                hist.setPassword(AdminUtils.encryption(pw));
                assertEquals(1, send(ZMSRequestTypes.ADS_ADD_PW_HISTORY, hist, null).getCommonResponseElement(0).getStatus().getStatus());
            }
            CommonResponse rsp = list("PasswordHistory", "OperatorName", "jill");
            assertEquals(1, rsp.size());
            assertEquals(AdminUtils.encryption("jillpass2"), ((ADSPasswordHistoryData) rsp.getCommonResponseElement(0)
                    .getData()).getPassword().getCurrentValueAsString());
        } finally {
            policy = getPolicy();
            policy.setNumOldPword(kept);
            send(ZMSRequestTypes.MODIFY, policy, null);
        }
    }
}
