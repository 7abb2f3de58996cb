package com.dorvovan.zms.fm.ap.ApOper;

import com.dorvovan.zms.ads.AdsData.SessionData;
import com.dorvovan.zms.common.basics.BaseRequest;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.events.EMStartup;
import com.dorvovan.zms.common.events.EventManager;
import com.dorvovan.zms.common.events.EventPublisher;
import com.dorvovan.zms.common.events.FSNotificationFilter;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.fm.fs.FsData.FSInfoEventData;

import java.util.Vector;

/**
 * This class implements the APInfoEventOpr for the Alarm operations.
 * New info events are passed to the registered listeners and
 * published as "InfoEvent" events; the other operations do nothing.
 *
 */

public class APInfoEventOper extends APBaseOper {

    /**
     * No DataService is set up, since none of these operations use ds.
     */
    public APInfoEventOper(){
    }

    public CommonResponse add(BaseRequest request, long transId) {
        CommonResponse response = null;
        try {
            response = new CommonResponse();
            for( int i = 0; i < request.size(); i++ ) {
                // Every element must hold FSInfoEventData; any other data throws, and later
                // elements are skipped.
                FSInfoEventData infoData = (FSInfoEventData)
                        ((CommonRequest) request).getCommonRequestElement(i).getData();

                Debug.trace( "CommonService", 3,
                "Bean or BaseOper is notifying listeners about " + infoData);
                CommonResponseElement rspElem = new CommonResponseElement(infoData);
                rspElem.setStatus( 1 );
                response.addCommonResponseElement(rspElem);
                //now pass the info event over to
                //the external listeners
                notifyListeners(infoData);
                // The event is published with action code 90, which is the add request code used
                // by APBaseOper.
                notifyInfoEvent(request.getSession(), rspElem, ZMSRequestTypes.ADD);
            }
        } catch(Exception e) {
            Debug.katch("FaultService", e);
        }
        // If the response creation threw, response is null and this line throws a
        // NullPointerException; otherwise the element statuses are rolled up.
        response.rollupStatus();
        return(response);
    }

    /**
     * An entry point for code that already holds the event data, so no request or response is
     * built.
     */
    public void add(FSInfoEventData infoData, SessionData session, String callingMethod) {
        try {
            Debug.trace( "CommonService", 3,
                        callingMethod + " is notifying listeners about " + infoData);
            //now pass the info event over to
            //the external listeners
            notifyListeners(infoData);
            CommonResponseElement rspElem = new CommonResponseElement(infoData);
            rspElem.setStatus( 1 );
            notifyInfoEvent(session, rspElem, ZMSRequestTypes.ADD);
        } catch(Exception e) {
            Debug.katch("FaultService", e);
        }
    }

    /**
     * Does nothing.
     *
     * @param request Data for the request
     * @param transId The transaction ID
     *
     * @return CommonResponse  Always null
     */
    public CommonResponse modify(BaseRequest request, long transId) {
        CommonResponse response = null;
        try {
            Debug.trace("FaultService", 2,
                        "APInfoEventOper.modify() - THIS METHOD DOES NOTHING!!!");
        } catch(Exception e) {
            Debug.katch( "FaultService", e );
        }
        return(response);
    }

    /**
     * Does nothing.
     *
     * @param request Data for the request
     * @param transId The transaction ID
     *
     * @return CommonResponse  Always null
     */
    public CommonResponse delete(BaseRequest request, long transId){
        CommonResponse response = null;
        try {
            Debug.trace("FaultService", 2,
                        "APInfoEventOper.delete()  - THIS METHOD DOES NOTHING!!!");
        } catch(Exception e) {
            Debug.katch( "FaultService", e );
        }
        return(response);
    }

    /**
     * Does nothing.
     *
     * @param request Data for the request
     * @param transId The transaction ID
     *
     * @return CommonResponse  Always null
     */
    public CommonResponse get(BaseRequest request, long transId) {
        CommonResponse response = null;
        try {
            Debug.trace("FaultService", 2,
                        "APInfoEventOper.get()  - THIS METHOD DOES NOTHING!!!");
        } catch(Exception e) {
            Debug.katch( "FaultService", e );
        }
        return(response);
    }

    /**
     * Does nothing.
     *
     * @param request Data for the request
     * @param transId The transaction ID
     *
     * @return CommonResponse  Always null
     */
    public CommonResponse list(BaseRequest request, long transId){
        CommonResponse response = null;
        try {
            Debug.trace("FaultService", 2,
                        "APInfoEventOper.list()  - THIS METHOD DOES NOTHING!!!");
        } catch(Exception e) {
            Debug.katch( "FaultService", e );
        }
        return(response);
    }

    private void notifyInfoEvent(SessionData session, CommonResponseElement rspElem, byte actionType) {
        //publish the info event to the clients that
        //subscribed to info events
        try {
            // A new publisher is created and closed for each event, so nothing is held open
            // between events.
            EventManager em = EMStartup.fsEventManager;
            FSNotificationFilter emFilter = EMStartup.fsFilter;
            EventPublisher pub = em.createPublisher("InfoEvent",emFilter);
            pub.sendEvent(session, rspElem, actionType);
            // If sendEvent throws, close is skipped.
            pub.close();
        } catch (Exception e) {
            Debug.katch( "FaultService", e );
        }
    }

    /**
     * Nothing is caught here, so an exception from a listener goes up to the add method that
     * called this one.
     */
    private static void notifyListeners( FSInfoEventData infoData ) {
        //loop through all of the listeners and notify them
        for(int j=0; j < infoListeners.size(); j++) {
            //get the next listener and notify them.
            APInfoListenerItf listener = (APInfoListenerItf)infoListeners.get(j);
            listener.onInfo(infoData);
        }
    }

    /**
     * A null listener is ignored. Adding the same listener twice means it gets each event twice.
     */
    public static void addInfoListener( APInfoListenerItf listener ) {
        try {
            if(listener != null) {
                infoListeners.add(listener);
            }
        } catch(Exception e) {
            Debug.katch( "FaultService", e );
        }
    }

    /**
     * Vector.remove takes out only the first matching entry.
     */
    public static void removeInfoListener( APInfoListenerItf listener ) {
        try {
            if(listener != null) {
                infoListeners.remove(listener);
            }
        } catch(Exception e) {
            Debug.katch( "FaultService", e );
        }
    }

    /**
     * The list is static, so listeners are shared by every instance. Vector synchronizes each
     * call, but a loop over the list is not locked as a whole.
     */
    private static Vector infoListeners = new Vector();
}
