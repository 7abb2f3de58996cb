/*
 * Static support for the monitoring service: a class initializer gets the ConfigService and
 * DataService beans and logs in through AdminService, and the resulting session is attached to
 * every LIST and MODIFY request built here. getDeviceData and getCardList query DataService,
 * updateCardData writes a card through ConfigService, initMSRsp pre-fills a response as
 * all-success, and the fetch methods hand work to background threads. A login that reports failure
 * is traced and leaves the session id at 0. An exception thrown partway is logged, and any bean
 * field not yet assigned stays null, so later calls that use it fail.
 */
package com.dorvovan.zms.ms.MsOper;

import com.dorvovan.zms.ads.AdsBean.AdminService;
import com.dorvovan.zms.ads.AdsData.ADSOperatorData;
import com.dorvovan.zms.ads.AdsData.LoginData;
import com.dorvovan.zms.ads.AdsData.SessionData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.datas.EntityData;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.SessionHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.common.utils.ZMSUtils;
import com.dorvovan.zms.cs.CsBean.ConfigService;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSRootData;
import com.dorvovan.zms.ds.DsBean.DataService;
import com.dorvovan.zms.fm.ap.ApOper.APInfoEventOper;
import com.dorvovan.zms.ps.PsOper.PSOper;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class MSUtil
{

    public static APInfoEventOper infoEventOper = new APInfoEventOper();
    
    private static MSUtil instance = null;
    protected static SessionData session;
    protected static ConfigService csBean;
    protected static DataService dsBean;

    static {
        try {
            csBean = (ConfigService)ZMSUtils.createEJB("ConfigService");
            dsBean = (DataService)ZMSUtils.createEJB("DataService");

            String user = "monitor_user";
            String passwd = "PASSWORD_PLACEHOLDER";
            LoginData login = new LoginData(user, passwd);

            // The authenticate request is sent with session id 0; this is replaced only when the
            // login reports SUCCESS below.
            double sessionId = 0;
            session = new SessionData(new SessionHandle());
            session.setSessionId(sessionId);

            CommonRequest request =
                new CommonRequest(ZMSRequestTypes.ADS_AUTHENTICATE,
                    session);
            request.addCommonRequestElement(new CommonRequestElement(login));
            request.setRequestingServiceType("MonitoringService");
            AdminService adsBean = (AdminService) ZMSUtils.createEJB("AdminService");
            BaseResponse ro = adsBean.authenticate(request);
            // Only the first response element is inspected for the login result.
            CommonResponseElement respElem =
                (CommonResponseElement) ro.getResponseElement(0);
            OperationStatus os = respElem.getStatus();

            if (os.getStatus() == OperationStatus.SUCCESS) {
                ADSOperatorData loginOpData =
                    (ADSOperatorData) respElem.getData();
                // The id and current group returned by the login are copied into the shared
                // session, so later requests run under this login.
                sessionId = loginOpData.getSessionId().getCurrentValue();
                session.setSessionId(sessionId);
                int groupId = loginOpData.getCurrentGroup().getCurrentValue();
                session.getHandle().setGroupId(groupId);
            }
            else {
                Debug.trace("MonitoringService", 1,
                    os.getDescription());
            }
        }
        catch (Exception ex) {
            Debug.katch("MonitoringService", ex);
        }
    }


    private MSUtil()
    {

    }

    /**
     * Creates one instance on the first call and returns that same instance afterwards; it carries
     * no state, since every other member shown is static.
     */
    public static MSUtil getInstance()
    {
        if (instance == null)
        {
            instance = new MSUtil();
        }
        return instance;
    }
    
    public static CSDeviceData getDeviceData(DeviceHandle handle) 
            throws Exception {
    // Lists the Device entity under the given handle and returns the first element's data, or null
    // when the response is null, empty or not SUCCESS.
    CommonRequest request = new CommonRequest(ZMSRequestTypes.LIST,
                                                               session);
        BaseFilter filter = new BaseFilter("Device");
        CSRootData data = new CSRootData();
        data.setHandle(handle);
        FilterRequestElement reqElem = new FilterRequestElement(data,
                                                                filter);
        request.addCommonRequestElement(reqElem);
        CommonResponse response = (CommonResponse)
                                  dsBean.list(request);
        CSDeviceData deviceData = null;
        if (response != null && response.size() > 0 &&
            response.getOverallStatus().getStatus() == 
              OperationStatus.SUCCESS) {
            deviceData =
                (CSDeviceData) response.getCommonResponseElement(0).getData();
        }
        return deviceData;
    
    
    }

    public static Map getCardList(DeviceHandle deviceHandle)
        throws Exception {

        // Builds a map from slot index (boxed Integer) to CSCardData for every card listed under
        // the device. A null or failed response yields an empty map, and two cards with the same
        // slot index leave only the later one, because put overwrites.
        CommonRequest request = new CommonRequest(ZMSRequestTypes.LIST,
                                                                   session);
        BaseFilter filter = new BaseFilter("Card");
        CSRootData data = new CSRootData();
        data.setHandle(deviceHandle);
        FilterRequestElement reqElem = new FilterRequestElement(data,
                                                                filter);
        request.addCommonRequestElement(reqElem);
        CommonResponse response = (CommonResponse)
                                  dsBean.list(request);
        CSCardData cardData = null;
        Map ht = new HashMap();
        if (response != null &&
            response.getOverallStatus().getStatus() ==
              OperationStatus.SUCCESS) {
            int count = response.size();
            for (int i = 0; i < count; i++) {
                cardData =
                    (CSCardData) response.getCommonResponseElement(i).
                    getData();
		ht.put(new Integer(cardData.getSlotIndex().getCurrentValue()), cardData);
            }

        }
        return ht;
    
    }
 
    public static void updateCardData(CSCardData cardData, String deviceName)
        throws ZMSException {
        CommonResponse response = null;
        // Sends the card as an offline MODIFY tagged with requesting service CSS. An exception
        // from modify is only logged and leaves response null, so the finally block turns both a
        // thrown error and a non-SUCCESS reply into ZMSException COMMON_FAILURE; a SUCCESS reply
        // returns normally.
        CommonRequest request =
            new CommonRequest(ZMSRequestTypes.MODIFY, session);
            request.setOffline(true);
            request.setRequestingServiceType("CSS");
        request.addCommonRequestElement(new CommonRequestElement(cardData));
        try {
            response = (CommonResponse) csBean.modify(request);
        }
        catch (Exception e) {
            Debug.katch("MonitoringService", e);
        }
        finally {
            if (response == null ||
                response.getOverallStatus().getStatus() !=
                OperationStatus.SUCCESS) {

                Debug.
                    trace("MonitoringService", 1,
                          "Failed to update card data for slot " +
                          cardData.getHandle().getHandleId() + " on " +
                          deviceName);
                throw new ZMSException("COMMON_FAILURE");

            }
        }

    }
	
    /**
     * Maps the card service status varbind to display text: 4 gives Active, 3 gives Standby, and
     * any other value, including 0 or a negative, gives Inactive.
     */
    public static String getCardServiceStatusString(int cardServiceStatus) {
        String statusStr=null;
        switch(cardServiceStatus) {
            case 4: statusStr = "Active"; break;
            case 3: statusStr = "Standby"; break;
            default: statusStr = "Inactive"; break;
         }

        return statusStr;
    }

    /**
     * Adds one response element per request key, built from that request element's data, and marks
     * each element and the overall status SUCCESS with COMMON_SUCCESS. An empty request yields a
     * success response with no elements. Request data that is not EntityData throws
     * ClassCastException to the caller.
     */
    public static void initMSRsp(CommonRequest req, CommonResponse rsp) throws Exception {
        rsp.getOverallStatus().setStatus(OperationStatus.SUCCESS);
        rsp.getOverallStatus().setErrorName("COMMON_SUCCESS");

        Integer key = null;
        EntityData reqData;
        CommonRequestElement reqElem = null;
        CommonResponseElement rspElem = null;
        for (Iterator i = req.getKeys(); i.hasNext(); ) {
            key = (Integer) i.next();
            reqElem = req.getCommonRequestElement(key);
            reqData = (EntityData)reqElem.getData();
            rspElem = new CommonResponseElement(reqData);
            rspElem.getStatus().setStatus(OperationStatus.SUCCESS);
            rspElem.getStatus().setErrorName("COMMON_SUCCESS");
            rsp.addResponseElement(key, rspElem);
        }

        return;
    }

    // translate device error codes to ms error codes
    public static void setErrorCodes(CommonResponse rsp) {

        // Delegates the whole translation to PSOper.setErrorCodes.
        PSOper.setErrorCodes(rsp);
    }

  /**
   * Start a new thread to update redundancy status of a card
   */
  static void fetchRedundancyStatusInNewThread(CardHandle cardH, String status) {
    // Each call starts a separate thread and returns at once, so calls for the same card can run
    // side by side, and the caller learns nothing of the outcome.
    Thread redChange = new RedundancyChangesThread(cardH, status);
    redChange.start();
  }

  /**
   * Start a new thread to update a card's operational status
   */
  static void fetchCardOperStatusInNewThread(CardHandle cardH, boolean refresh) {
    // Called by the trap monitor so the listener does not wait for the card fetch; refresh is
    // passed unchanged to the thread.
    FetchCardOperStatusThread t = new FetchCardOperStatusThread(cardH, refresh);
    t.start();
  }

  /**
   * Start a new thread to update a card's service status
   */
  static void fetchCardServiceStatusInNewThread(CardHandle cardH, boolean refresh) {
    FetchCardServiceStatusThread t = new FetchCardServiceStatusThread(cardH, refresh);
    t.start();
  }

  /**
   * Start a new thread to update the device's up/down status
   */
  static void fetchDeviceStatusInNewThread(DeviceHandle deviceHandle, boolean refresh){
    FetchDeviceStatusThread t = new FetchDeviceStatusThread(deviceHandle, refresh);
    t.start();
  }
  
}
