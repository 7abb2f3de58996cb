package com.dorvovan.zms.fm;

import com.dorvovan.zms.ads.AdsBean.AdminService;
import com.dorvovan.zms.ads.AdsBean.AdminServiceHome;
import com.dorvovan.zms.ads.AdsData.LoginData;
import com.dorvovan.zms.ads.AdsData.SessionData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.common.startup.InProcessServer;
import com.dorvovan.zms.common.utils.AdminUtils;
import com.dorvovan.zms.fm.fs.FsBean.FaultService;
import com.dorvovan.zms.fm.fs.FsBean.FaultServiceHome;
import com.dorvovan.zms.fm.ap.ApOper.APUtil;
import com.dorvovan.zms.fm.fs.FsData.FSAlarmStateData;
import com.dorvovan.zms.fm.fs.FsData.FSRootData;

/**
 * The server of the fault job tests (InProcessServer) and the session of faultop, the alarm
 * operator of db/zms-fault.sql, logged in as the alarm views log in.
 */
public class FaultJobs {

    private static SessionData session;

    public static synchronized SessionData session() throws Exception {
        if (session == null) {
            InProcessServer.start();
            AdminService ads = ((AdminServiceHome) InProcessServer.lookup("AdminService")).create();
            CommonRequest request = new CommonRequest();
            request.setReqType(ZMSRequestTypes.ADS_AUTHENTICATE);
            request.setRequestingServiceType("AdminService");
            request.addCommonRequestElement(new CommonRequestElement(new LoginData("faultop", AdminUtils.MD5("faultop"))));
            CommonResponse rsp = (CommonResponse) ads.authenticate(request);
            session = (SessionData) rsp.getResponseElement(1).getObject();
        }
        return session;
    }

    /** one request of the faultop session to the FaultService bean: 90 add .. 94 list */
    public static CommonResponse fault(byte type, CommonRequestElement element) throws Exception {
        FaultService fs = ((FaultServiceHome) InProcessServer.lookup("FaultService")).create();
        CommonRequest request = new CommonRequest(type, session());
        request.setRequestingServiceType("FaultService");
        element.setRequestingServiceType("FS");
        element.setRequestedServiceType("FS");
        request.addCommonRequestElement(element);
        switch (type) {
        case ZMSRequestTypes.ADD: return (CommonResponse) fs.add(request);
        case ZMSRequestTypes.MODIFY: return (CommonResponse) fs.modify(request);
        case ZMSRequestTypes.DELETE: return (CommonResponse) fs.delete(request);
        case ZMSRequestTypes.GET: return (CommonResponse) fs.get(request);
        default: return (CommonResponse) fs.list(request);
        }
    }

    /** the alarms of the name on devices */
    public static CommonResponse deviceAlarms(String name) throws Exception {
        BaseFilter filter = new BaseFilter("Device_AlarmEvent");
        filter.setQueryElement("name", name);
        return fault(ZMSRequestTypes.LIST, new FilterRequestElement(new FSRootData(), filter));
    }

    /** the alarm state (alarm counts) of an entity, as the map asks for it */
    public static FSAlarmStateData alarmState(EntityHandle entity) throws Exception {
        FSRootData data = new FSRootData();
        data.setHandle(entity);
        CommonResponse rsp = fault(ZMSRequestTypes.LIST, new FilterRequestElement(data, new BaseFilter(APUtil.getAlarmStateType(entity))));
        return (FSAlarmStateData) rsp.getCommonResponseElement(0).getData();
    }
}
