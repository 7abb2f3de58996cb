/*
 * Connects the config service to the event manager and routes trap notifications to per-trap
 * processors. run first creates an AdminService bean and authenticates to obtain a SessionData.
 * That session is stored in the static session field, which the processors and
 * CSEventProcessorUtils pass with their requests. run then creates two TrapEvent subscribers whose
 * selectors list the trap subjects of interest, and both deliver to this object's onEvent. onEvent
 * reads the trap name from the notification and hands the whole notification to a newly created
 * processor for that name. Login runs before registration so that session is set before events are
 * requested.
 */
package com.dorvovan.zms.cs.CsOper.CsEventHandler;

import com.dorvovan.zms.ads.AdsBean.AdminService;
import com.dorvovan.zms.ads.AdsData.LoginData;
import com.dorvovan.zms.ads.AdsData.SessionData;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.events.EMStartup;
import com.dorvovan.zms.common.events.EventListenerItf;
import com.dorvovan.zms.common.events.EventSubscriber;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.messages.NotificationResponse;
import com.dorvovan.zms.common.utils.ZMSUtils;
import com.dorvovan.zms.fm.fs.FsData.FSTrapEventData;

/**
    Trap Receiver
    This object registers a listener with EM,
    and used to handle trap events.

 */
public class CSEventReceiver implements Runnable, EventListenerItf {
    /**
     * Static, so it is shared by every instance; set by initAdminService, and it stays null if the
     * first bean creation fails.
     */
    public static AdminService adm = null;
    /**
     * SessionData from ADS authentication, read directly by the event processors as
     * CSEventReceiver.session. It is null until setSession succeeds, and setSession itself sends
     * this field in the authenticate request.
     */
    public static SessionData session;

    public CSEventReceiver() {
        Debug.trace("ConfigService",
            3, "In CSEventReceiver constructor");
    }

    /**
     * Runnable method that logs in to ADS and registers for the EM trap and v52 events
     */
    public void run() {

        // An exception from loginADS skips registerForEvents entirely. Any failure in either step
        // is only logged, so run returns normally and the caller has no way to see it.
        try {
            loginADS();
            registerForEvents();
        } catch (Exception e) {
            Debug.trace("ConfigService",
                1, "CS---Remote exception");
            Debug.katch("ConfigService", e);
        }

    } // end of method run()

    /**
     * Builds selector strings of the form Subject='name' joined by OR and creates two subscribers
     * on the TrapEvent topic, both delivering to this object. Every name subscribed here has a
     * branch in onEvent. Adding a trap means adding a term here and a matching branch there; a
     * delivered name with no branch is dropped.
     */
    private void registerForEvents() throws Exception {
        // TRAPs

        StringBuffer selector = new StringBuffer(450);
        selector.append("Subject").append("=").append("'dhcpTrapDorvovanCpeDetected'");
        selector.append(" OR ");
        selector.append("Subject").append("=").append("'dhcpTrapDorvovanIpAddressUpdate'");

        selector.append(" OR ");
        selector.append("Subject").append("=").append("'v52IgProvVariantRequestNotification'");
        selector.append(" OR ");
        selector.append("Subject").append("=").append("'v52IgPortAlignmentNotification'");

        selector.append(" OR ");
        selector.append("Subject").append("=").append("'v52CChannelStatusChange'");

        selector.append(" OR ");
        selector.append("Subject").append("=").append("'v52LinkBlockNotification'");

        selector.append(" OR ");
        selector.append("Subject").append("=").append("'v52IgOperStatusChange'");
        selector.append(" OR ");
        selector.append("Subject").append("=").append("'igOperStatusChange'");

        // Subjects must be spelled exactly as onEvent compares them with equals, including case.
        // For example, luxNCardFoundTrap has a capital C, while luxNcardAddedTrap does not.
        EventSubscriber trapListener = EMStartup.msEventManager.createSubscriber(
            "TrapEvent", selector.toString());
        trapListener.addEventListener(true, this);


        // The first subscriber is already registered; a fresh buffer is started for the second
        // selector, and the local variable is reused.
        selector = new StringBuffer();
        selector.append("Subject").append("=").append("'atmOamF5PingStatus'");
        selector.append(" OR ");
        selector.append("Subject").append("=").append("'atmVpiAutoCreateComplete'");
        selector.append(" OR ");
        selector.append("Subject").append("=").append("'atmVclExtOamF4PingStatus'");
        selector.append(" OR ");

        selector.append("Subject").append("=").append("'luxNcardAddedTrap'");
        selector.append(" OR ");
        selector.append("Subject").append("=").append("'luxNcardDeletedTrap'");
        selector.append(" OR ");
        selector.append("Subject").append("=").append("'luxNCardFoundTrap'");
        selector.append(" OR ");
        selector.append("Subject").append("=").append("'luxNcardLostTrap'");
        selector.append(" OR ");

        selector.append("Subject").append("=").append("'luxNipNetmaskChangedTrap'");
        selector.append(" OR ");
        selector.append("Subject").append("=").append("'luxNdefaultGatewayChangedTrap'");
        selector.append(" OR ");
        selector.append("Subject").append("=").append("'luxNsystemNameChangeTrap'");
        selector.append(" OR ");
        selector.append("Subject").append("=").append("'luxNGetCommunityChangeTrap'");
        selector.append(" OR ");
        selector.append("Subject").append("=").append("'luxNSetCommunityChangeTrap'");
        selector.append(" OR ");
        selector.append("Subject").append("=").append("'luxNdateTimeSetTrap'");

        selector.append(" OR ");
        selector.append("Subject").append("=").append("'luxNstandbyMPMDetectedTrap'");
        selector.append(" OR ");
        selector.append("Subject").append("=").append("'luxNstandbyMPMLostTrap'");
        selector.append(" OR ");
        selector.append("Subject").append("=").append("'luxNmpmRedundancySwitchOverTrap'");
        selector.append(" OR ");

        selector.append("Subject").append("=").append("'luxNlocalLoopbackEnabledTrap'");
        selector.append(" OR ");
        selector.append("Subject").append("=").append("'luxNlocalLoopbackDisabledTrap'");

        selector.append(" OR ");
        selector.append("Subject").append("=").append("'rprEastSpanTrap'");
        selector.append(" OR ");
        selector.append("Subject").append("=").append("'rprWestSpanTrap'");

        selector.append(" OR ");
        selector.append("Subject").append("=").append("'dorvovanGponSerialNumberFound'");
        selector.append(" OR ");
        selector.append("Subject").append("=").append("'dorvovanGponSerialNumberLost'");

        selector.append(" OR ");
        selector.append("Subject").append("=").append("'otm32CardAddedTrap'");
        selector.append(" OR ");
        selector.append("Subject").append("=").append("'otm32CardDeletedTrap'");
        selector.append(" OR ");
        selector.append("Subject").append("=").append("'otm32CardDetectTrap'");
        selector.append(" OR ");
        selector.append("Subject").append("=").append("'otm32CardLostTrap'");
        selector.append(" OR ");
        selector.append("Subject").append("=").append("'otm32CardConfigChangedTrap'");


        // Second subscription on the same TrapEvent topic; both route to this object, so onEvent
        // receives the subjects of both selectors.
        trapListener = EMStartup.msEventManager.createSubscriber(
            "TrapEvent", selector.toString());
        trapListener.addEventListener(true, this);

    }

    /**
     * setSession calls adm.authenticate, so the bean must be created first.
     */
    private void loginADS() throws Exception {
        initAdminService();
        setSession();
    }

    /** This function gets the session by calling the ADS authentication
     * method and stores it in the session object
     */
    private void setSession() throws Exception {
        // Builds an ADS_AUTHENTICATE request with a single LoginData element and tags it as
        // ConfigService. On a success status, the returned SessionData is stored in the static
        // session field. Any other status only writes a trace and leaves session unchanged.
        CommonResponse response = null;
        LoginData login = new LoginData("svcuser", "<PASSWORD>");
        // session is passed before it has been set, so on the first login the request carries
        // null.
        CommonRequest request = new CommonRequest(ZMSRequestTypes.ADS_AUTHENTICATE,
                session);

        CommonRequestElement reqElem =
            new CommonRequestElement(login);

        request.setRequestingServiceType("ConfigService");
        request.addCommonRequestElement(reqElem);
        try {
            response =
                (CommonResponse) adm.authenticate(request);
        } catch (Exception e) {
            Debug.trace("ConfigService", 1,
                "Exception getting session id for ADS login");
            Debug.katch("ConfigService", e);
        }

        CommonResponseElement rspElem =
            response.getCommonResponseElement(1);
        // Success is judged from the element at index 1 rather than from the overall status.
        if (rspElem.getStatus().getStatus() == OperationStatus.SUCCESS) {
            session = (SessionData) rspElem.getData();
            Debug.trace("ConfigService", 3,
                "CS---Retrieved session");
        } else {
            Debug.trace("ConfigService", 1,
                "Could not get session");
        }
    }

    /**
     * This function gets the Admin bean
     */
    private void initAdminService() throws Exception {

        try {

            // createEJB looks the bean up by name. A failure is traced and swallowed, so adm keeps
            // its previous value, which is null on the first call.
            adm = (AdminService) ZMSUtils.createEJB("AdminService");

        } catch (Exception e) {
            Debug.trace("ConfigService", 1,
                "Could not initialize admin service in CS");
            Debug.katch("ConfigService", e);
        }

    }

    /**
     * This function is used to take action on receiving an event
     */
    public void onEvent(Object data) {
        // Each event gets a new processor instance, so no processor state carries over between
        // traps. The processors receive the original notification, not the extracted trap data.
        try {
            // Each delivery is expected to be a NotificationResponse whose element 0 holds an
            // FSTrapEventData. Anything else throws ClassCastException, which the final catch
            // logs.
            NotificationResponse response = (NotificationResponse) data;

            FSTrapEventData trap =
                (FSTrapEventData) response.getCommonResponseElement(0).getData();


            // Names are matched with exact, case-sensitive equals against the selector subjects. A
            // name with no branch falls through every test, and the event is dropped without a
            // trace.
            String trapName = trap.getName().getCurrentValue();

            if (trapName.equals("atmOamF5PingStatus")) {
                new CSAtmOamF5PingEventProcessor().onEvent(data);
            } else if (trapName.equals("atmVpiAutoCreateComplete")) {
                new CSAtmVpiAutoCreateCompleteEP().onEvent(data);
            } else if (trapName.equals("atmVclExtOamF4PingStatus")) {
                new CSAtmOamF4PingEventProcessor().onEvent(data);
            } else if (trapName.equals("dhcpTrapDorvovanIpAddressUpdate")) {
                new CSIPEventProcessor().onEvent(data);
            } else if (trapName.equals("v52IgOperStatusChange")) {
                new CSV52IgOperationalStatusEventProcessor().onEvent(data);
            } else if (trapName.equals("igOperStatusChange")) {
                new CSGr303IgOperationalStatusEventProcessor().onEvent(data);
            } else if (trapName.equals("v52CChannelStatusChange")) {
                new CSV52CChannelStatusChangeEventProcessor().onEvent(data);
            } else if (trapName
                .equals("v52IgProvVariantRequestNotification")) {
                new CSV52IgProvVariantEventProcessor().onEvent(data);
            } else if (trapName
                .equals("v52IgPortAlignmentNotification")) {
                new CSV52IgPortAlignEventProcessor().onEvent(data);
            } else if (trapName
                .equals("v52LinkCheckIdNotification")) {
                new CSV52LinkCheckIdNotificationEventProcessor().onEvent(data);
            }

            else if (trapName.equals("v52LinkBlockNotification")) {
                new CSV52LinkBlockNotificationEventProcessor().onEvent(data);
            } else if (trapName.equals("dhcpTrapDorvovanCpeDetected")) {
                new CSCPEEventProcessor().onEvent(data);
            }

            else if (trapName.equals("dorvovanGponSerialNumberFound") ||
                trapName.equals("dorvovanGponSerialNumberLost")) {
                new CSOntEventProcessor().onEvent(data);
            }

            else if (trapName.equals("luxNcardAddedTrap") ||
                trapName.equals("luxNsystemNameChangeTrap") || trapName.equals("luxNdateTimeSetTrap")
                ||
                trapName.equals("luxNdefaultGatewayChangedTrap") ||
                trapName.equals("luxNipNetmaskChangedTrap") || trapName.equals("luxNCardFoundTrap")
                ||
                trapName.equals("luxNcardDeletedTrap") || trapName.equals("luxNcardLostTrap") ||
                trapName.equals("luxNstandbyMPMDetectedTrap") ||
                trapName.equals("luxNstandbyMPMLostTrap") ||
                trapName.equals("luxNmpmRedundancySwitchOverTrap") ||
                trapName.equals("luxNlocalLoopbackEnabledTrap") ||
                trapName.equals("luxNlocalLoopbackDisabledTrap") ||
                trapName.equals("luxNGetCommunityChangeTrap") ||
                trapName.equals("luxNSetCommunityChangeTrap")) {
                new CSGigaMuxEventProcessor()
                    .onEvent(data);
            } else if (trapName.equals("otm32CardAddedTrap")
                    || trapName.equals("otm32CardDeletedTrap")
                    || trapName.equals("otm32CardConfigChangedTrap") ||
                    trapName.equals("otm32CardDetectTrap") ||
                    trapName.equals("otm32CardLostTrap")) {
                new CSGM6400EventProcessor()
                    .onEvent(data);
            } else if (trapName.equals("rprEastSpanTrap") || trapName.equals("rprWestSpanTrap")) {
                new CSMapLinkEventProcessor().onEvent(data);
            }

        } catch (Exception e) {
            // Failures are logged under CommonService rather than ConfigService and are swallowed,
            // so no Exception leaves onEvent.
            Debug.katch("CommonService", e);
        }
    }
}
