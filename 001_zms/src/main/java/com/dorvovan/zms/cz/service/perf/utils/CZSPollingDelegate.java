package com.dorvovan.zms.cz.service.perf.utils;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.datas.EntityData;
import com.dorvovan.zms.common.events.EventListenerItf;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.leases.LeaseId;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.messages.PollResponse;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.utils.CZFWLeaseRenewer;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.framework.utils.CZFWOnEventProcessor;
import com.dorvovan.zms.cz.framework.utils.CZFWStatus;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.perf.CZSPerfService;
import com.dorvovan.zms.cz.service.perf.dialogs.utils.CZSPerfServiceResponseValidator;
import com.dorvovan.zms.cz.service.perf.event.CZSPerfServiceRequest;
import com.dorvovan.zms.cz.service.perf.oper.CZSPollSubscriberData;
import com.dorvovan.zms.ps.PsData.PSData;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JFrame;

/**
 * This class is the delegate for users to do polling.
 * 
 *
 */
public class CZSPollingDelegate implements EventListenerItf, CZFWNotifyListener, CZSServiceResponseListener
{
    /**
     * Inner class to do the lease renewer
     * 
     *
     */
    private class leaseRenewer implements CZSServiceResponseListener
    {
        /**
         * Only failures are logged, at trace level; a null response is ignored, and nothing is
         * shown to the user.
         */
        public void update(CZSServiceResponse rsp)
        {
            // status 1 means success
            if(rsp != null && rsp.getResponse().getOverallStatus().getStatus() != OperationStatus.SUCCESS)
                CZFWLog.level3Trace(rsp.getResponse().getOverallStatus().getDescription());
        }        
    }
    
    /**
     * To stop the poller
     * 
     */
    private class stopPoller implements CZSServiceResponseListener
    {
        /**
         * Failures are shown in a dialog only when popupError is set; otherwise a failed stop is
         * silently dropped.
         */
        public void update(CZSServiceResponse rsp)
        {
            // status 1 means success
            if (rsp != null && rsp.getResponse().getOverallStatus().getStatus() != OperationStatus.SUCCESS)
            {
                if(popupError)
                {
                    String tmp = CZRResBundle.getString(
                                    "com.dorvovan.zms.cz.service.perf.",
                                    "properties.error", "StopPollingError");
                    CZFWOptionDialog.showError(new JFrame(), tmp+" "+rsp.getResponse().getOverallStatus().getDescription());
                }
            }            
        }
    }
    
    /**
     * Construct a CZSPollingDelegate with an entity handle and a hashtable which contains
     * the column pairs.  Only fire the notification for PSData
     *
     * @param aEntityHandle EntityHandle object
     * @param aAttrList a hashtable contains attibutes.
     * @param polingInterval polling interval 
     */
    public CZSPollingDelegate(EntityHandle aEntityHandle, Hashtable aAttrList, int polingInterval)
    {
        // Each constructor builds its own CZFWOnEventProcessor, which startPoll passes to the
        // service so that events come back to onEvent.
        this.pollingInterval = polingInterval;
        dataVector.add(createDataObject(aEntityHandle, aAttrList));
        onEventProcessor = new CZFWOnEventProcessor(this);
    }
    
    /**
     * Construct a CZSPollingDelegate with a vector contains entity handles and a hashtable which contains
     * the column pairs.  Only fire the notification for PSData
     *
     * @param aEntityHandleVector vector of EntityHandle objects
     * @param aAttrList a hashtable contains attibutes.
     * @param polingInterval polling interval 
     */
    public CZSPollingDelegate(Vector aEntityHandleVector, Hashtable aAttrList, int polingInterval)
    {
        this.pollingInterval = polingInterval;
        // One PSData is created per handle, all with the same attribute table; an empty vector
        // leaves nothing to poll.
        for(int i=0; i< aEntityHandleVector.size(); i++)
        {
            EntityHandle entityHandle     = (EntityHandle)aEntityHandleVector.get(i);
            dataVector.add(createDataObject(entityHandle, aAttrList));
        }
        onEventProcessor = new CZFWOnEventProcessor(this);
    }

    /**
     * Construct a CZSPollingDelegate with a vector contains entity data and a hashtable which contains
     * the column pairs.  Only fire the notification for PSData
     *
     * @param aAttrList a hashtable contains attibutes.
     * @param aEntityList vector of EntityData objects
     * @param polingInterval polling interval 
     */
    public CZSPollingDelegate(Hashtable aAttrList, Vector aEntityList, int polingInterval)
    {
        this.pollingInterval = polingInterval;
        for(int i=0; i< aEntityList.size(); i++)
        {
            // Every element must be an EntityData whose handle is an EntityHandle, or the cast
            // throws ClassCastException.
            EntityData tD = (EntityData)aEntityList.get(i);
            EntityHandle entityHandle     = (EntityHandle)tD.getHandle();
            dataVector.add(createDataObject(entityHandle, aAttrList));
        }
        onEventProcessor = new CZFWOnEventProcessor(this);
    }

    /**
     * Construct a PollingDelegate with a PSData and a polling interval  
     *
     * @param data PSData object
     * @param polingInterval polling interval 
     */
    public CZSPollingDelegate(PSData data, int polingInterval)
    {
        this.pollingInterval = polingInterval;
        dataVector.add(data);
        onEventProcessor = new CZFWOnEventProcessor(this);
    }

    /**
     * Create a defalut PSData object.
     *
     * @param aEntityHandle EntityHandle object
     * @param aAttrList a hashtable contains attibutes.
     * @return a BaseData object
     */
    public static BaseData createDataObject(EntityHandle aEntityHandle, 
                                               Hashtable aAttrList)
    {
        return new PSData(aEntityHandle, aAttrList);
    }
    
    /**
     * Set whether popup error by this object.
     *
     * @param aPopupError  
     */
    public void popupError(boolean aPopupError)
    {
        popupError = aPopupError;
    }
    
    /**
     * Notify the observer of listener
     *
     * @param o the parameter to be passed to the listener.  
     * Generally, this is a BaseData
     * Dispose should be called when the object passed to the listener is no
     * longer used.
     */
    public void notify(Object o)
    {
        if(listener != null)
            listener.notify(o);
    }
    
    /**
     * Start polling for stats.
     *
     * @param listener for report
     */
    public void startPoll(CZFWNotifyListener listener)
    {
        // The listener is replaced on each call, so only the most recent listener gets polled
        // data.
        this.listener = listener;
        // Each data object gets its own request, so a failure on one does not stop the others from
        // being polled.
        for(int i=0; i< dataVector.size() ; i++)
        {
            // if there are more than one object needs to be polled(from list statistics), 
            // we need to do a poll per BaseData.
            Vector tmpVector = new Vector();
            tmpVector.add(dataVector.get(i));
            CZSServiceRequest request = new CZSPerfServiceRequest(
                            tmpVector, pollingInterval);
            CZSPerfService.instance().makeRequest(request, this, 
                                ZMSRequestTypes.PS_START_STATS_POLL,
                                onEventProcessor);
        }
    }
    
    /**
     * Stop polling for stats.  
     *
     */
    public void stopPolling()
    {
        // Only objects whose poll start succeeded are stopped; each one's lease renewer is stopped
        // after its stop request is sent.
        Enumeration enumer = succeededDataVector.elements();
        while(enumer.hasMoreElements())
        {
            BaseData data = (BaseData) enumer.nextElement();
            Vector tmpVector = new Vector();
            // for each one, we need to make a call to stop stats
            tmpVector.add(data);
            // The lookup may return null if no renewer was stored for this handle, in which case
            // the request carries no renewer.
            CZFWLeaseRenewer leaseRenewer = (CZFWLeaseRenewer)leaseRenewers.get(data.getHandle());
            // send the renewer object in the polledData.
            CZSServiceRequest request = new CZSPerfServiceRequest(
                            tmpVector, pollingInterval, pollSubscriberData, leaseRenewer);
            CZSPerfService.instance().stopStats(request, new stopPoller());
            if(leaseRenewer != null)
                leaseRenewer.stop();
        }
    }
    
    /**
     * The update is called whenever a response is received from the service. 
     * The response carries the PollResponse and the pollSubscriberData 
     * which is used internally by the polling mechanism.
     *
     * @param response the service response with the CZSPollSubscriberData as client data.
     */
    public synchronized void update(CZSServiceResponse response)
    {
        // After dispose, late responses are dropped, because leaseRenewers is null by then and
        // put() would throw.
        if(disposed)
            return;
        
        // The subscriber data is overwritten on every response, so stopPolling sends the one from
        // the most recent response.
        pollSubscriberData = (CZSPollSubscriberData)response.getInvokingRequest().getClientData();
        boolean error = CZSPerfServiceResponseValidator.isValid(new JFrame(), 
                        response, popupError, false);
        // Despite its name, this flag is true when the response is valid.
        if(error)
        {
            // A repeated valid response for the same object replaces its entry in the succeeded
            // list; other polled objects stay listed so stopPolling stops them all.
            succeededDataVector.remove(response.getData(0));
            LeaseId leaseId = ((PollResponse)response.getResponse()).getLeaseId();
            CZFWLeaseRenewer leaseRenewer = new CZFWLeaseRenewer(leaseId, 
                            new leaseRenewer());
            succeededDataVector.add(response.getData(0));
            // Keyed by handle, so a second response for the same handle replaces its renewer
            // without stopping the old one.
            leaseRenewers.put(response.getData(0).getHandle(), leaseRenewer);
            // start the renewer
            leaseRenewer.start();
        }
    }
    
    /**
     * The onEvent is called whenever a message is received from the service. 
     * The data object will contain the CommonResponse.
     *
     * @param response the CommonResponse.
     */
    public synchronized void onEvent(Object response)
    {
        // Events that arrive before startPoll, or after dispose, are ignored.
        if(listener == null)
            return;

        CommonResponse rsp = (CommonResponse)response;
        CZFWStatus status = new CZFWStatus();
        boolean error = CZSPerfServiceResponseValidator.isResponseValid(
            new JFrame(), rsp, status, popupError, false);   

        // Elements are processed only when the response is valid and not empty; null elements are
        // skipped.
        if(rsp.size() > 0 && error)
        {
            // now construct the performance data vector
            for(int i=0; i<rsp.size(); i++)
            {
                CommonResponseElement resp = (CommonResponseElement)rsp.getResponseElement(i);
                if(resp != null)
                {
                    processResponseElementAttrList(resp.getData());
                }
            }
        }
    }
    

    /**
     *  The process is called to process the basedata from common response element. 
     *  The notify method is invoked to notify the change.
     *
     * @param data the data of the CommonResponseElement.
     */
    private void processResponseElementAttrList(BaseData data)
    {
        // A null data element raises an error dialog only when popups are enabled; otherwise it is
        // dropped silently.
        if(data != null)
        {
            notify(data);
        }
        else if(popupError)
        {
            CZFWOptionDialog.showError(new JFrame(), 
                            CZRResBundle.getString(
                                            "com.dorvovan.zms.cz.resources.",
                                            "properties.framework-errors", 
                                            "emptyResponseElementAttrList"));
        }
    }

    /**
     * disposing the object
     */
    public void dispose()
    {
        // The flag stops update(); the running lease renewers are not stopped here, so stopPolling
        // must be called first.
        disposed = true;
        handle = null;
        onEventProcessor = null;
        listener = null;
        pollSubscriberData = null;
        leaseRenewers = null;
    }
    
    private EntityHandle  handle;
    private Hashtable leaseRenewers = new Hashtable();
    private int pollingInterval;
    private CZFWOnEventProcessor onEventProcessor;
    private CZFWNotifyListener listener;
    private boolean popupError = true;
    private CZSPollSubscriberData pollSubscriberData;
    private Vector dataVector = new Vector();
    private Vector succeededDataVector=new Vector();
    private boolean disposed = false;
}
