package com.dorvovan.zms.common.startup;

import com.dorvovan.zms.ads.AdsBean.AdminService;
import com.dorvovan.zms.ads.AdsBean.AdminServiceHome;
import com.dorvovan.zms.ads.AdsData.LoginData;
import com.dorvovan.zms.ads.AdsData.SessionData;
import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.common.utils.AdminUtils;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.InitialContext;

/**
 * The server for the job tests: the one already answering on t3://localhost:7001, else one
 * started in this JVM as the README command does; beans are looked up through JNDI as a client does.
 */
public class InProcessServer {

    private static SessionData session;

    public static Object lookup(String name) throws Exception {
        Hashtable env = new Hashtable();
        env.put(Context.INITIAL_CONTEXT_FACTORY, "weblogic.jndi.T3InitialContextFactory");
        env.put(Context.PROVIDER_URL, "t3://localhost:7001");
        return new InitialContext(env).lookup(name);
    }

    /** Starts the server unless one answers, and returns the session of sysadmin (config rights; admin may only manage operators) once login works. */
    public static synchronized SessionData start() throws Exception {
        if (session != null) {
            return session;
        }
        AdminServiceHome home = null;
        try {
            home = (AdminServiceHome) lookup("AdminService");
        } catch (Exception notRunning) {
            Thread server = new Thread(() -> {
                try {
                    StartZMS.main(new String[0]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }, "StartZMS");
            server.setDaemon(true);
            server.start();
        }
        for (int i = 0; i < 60 && home == null; i++) {
            try {
                home = (AdminServiceHome) lookup("AdminService");
            } catch (Exception e) {
                Thread.sleep(1000);
            }
        }
        AdminService ads = home.create();
        // the startup classes run 5 s after the host is up
        for (int i = 0; i < 120 && session == null; i++) {
            CommonRequest request = new CommonRequest();
            request.setReqType(ZMSRequestTypes.ADS_AUTHENTICATE);
            request.setRequestingServiceType("AdminService");
            request.addCommonRequestElement(new CommonRequestElement(new LoginData("sysadmin", AdminUtils.MD5("sysadmin"))));
            CommonResponse rsp = (CommonResponse) ads.authenticate(request);
            if (rsp.getOverallStatus().getStatus() == OperationStatus.SUCCESS) {
                session = (SessionData) rsp.getResponseElement(1).getObject();
            } else {
                Thread.sleep(1000);
            }
        }
        // the startup classes after login (MIBs, monitoring, event receivers) are done a moment later
        for (int i = 0; i < 30 && com.dorvovan.zms.nws.NwsData.MibCache.getMibs() == null; i++) {
            Thread.sleep(1000);
        }
        Thread.sleep(3000);
        return session;
    }

    /** a config service request of the session on the data, as the client sends one: a get or list filters on it */
    public static CommonRequest request(SessionData session, byte type, boolean offline, BaseData data) {
        CommonRequest req = new CommonRequest();
        req.setReqType(type);
        req.setSession(session);
        req.setRequestingServiceType("ConfigService");
        req.setOffline(offline);
        req.addCommonRequestElement(type == ZMSRequestTypes.GET || type == ZMSRequestTypes.LIST ? new FilterRequestElement(data, new BaseFilter())
                : new CommonRequestElement(data));
        return req;
    }
}
