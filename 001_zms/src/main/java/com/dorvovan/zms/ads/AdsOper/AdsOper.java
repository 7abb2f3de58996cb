/*
 * Abstract base for admin-service operations: subclasses implement add, modify and delete on
 * ADSEntityData and forward work to a DataService. A caller sets the DataService (optional), the
 * session id and the main request; sendToDS then wraps the data in an ADS-to-ADS element on a copy
 * of that request and hands it to dsRequest. dsRequest picks the DataService call from the request
 * type byte, and turns unknown types and exceptions into a failure response with one element per
 * request key. The static builders create new requests without needing an instance.
 */
package com.dorvovan.zms.ads.AdsOper;

import com.dorvovan.zms.ads.AdsData.ADSEntityData;
import com.dorvovan.zms.ads.AdsData.SessionData;
import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.common.utils.ZMSUtils;
import com.dorvovan.zms.ds.DsBean.DataService;

import java.util.Iterator;

public abstract class AdsOper
{
    public void setDataService(DataService ds)
    {
        // A DataService set here stops init from creating one through ZMSUtils.createEJB.
        this.ds = ds;
    }
    
    public void setSessionId(double sid)
    {
        sessionId = sid;
    }
    
    public void setRequest(CommonRequest request)
    {
        mainRequest = request;
        // A sessionId of 0 means "not set", so an id given earlier through setSessionId is kept;
        // otherwise the session id is taken from the request. A later setSessionId call still
        // overwrites it.
        if( sessionId == 0)
        {
            sessionId = mainRequest.getSession().getSessionId();
        }
    }
    
    public void setDebugLevel(int debug)
    {
        debugLevel = debug;
    }
    
    private void init()
    {
        try
        {
	        // The DataService is only created when none was injected. If creation fails, the
	        // exception is only logged and ds stays null; the DataService call in dsRequest then
	        // throws, and its catch turns that into an ADS_ERROR response.
	        if (ds == null)
            {
	            ds = (DataService)ZMSUtils.createEJB("DataService");
	        }
	    }
        catch (Exception e)
        {
	        Debug.katch("AdminService", e);
	        Debug.trace("AdminService", 2, "Error Initializing ADSBaseOper Data Service");
	    }
    }


    public abstract CommonResponseElement add(ADSEntityData data);
    public abstract CommonResponseElement modify(ADSEntityData data);
    public abstract CommonResponseElement delete(ADSEntityData data);
    
    /**
     *Sends request to DS.  The difference with using this and using dsRequest
     *is that this will create a copy of mainRequest, which is the main request
     *that this AdsOper was given.
     */
    protected CommonResponse sendToDS(ADSEntityData data, byte type)
    {
        // mainRequest must already be set through setRequest. The new element is added to the copy
        // returned by createCopy, not to mainRequest.
        CommonRequest req = mainRequest.createCopy();
        CommonRequestElement elem = new CommonRequestElement (data);
        
        elem.setRequestedServiceType("ADS");
        elem.setRequestingServiceType("ADS");
        
        req.addCommonRequestElement(elem);
        
        return dsRequest( req, type);
    }
    
    /**
     *Sends a request back to the DS. The difference with using this and 
     *sendToDS is that this will *not* create a copy of the main request; 
     *it will use that provided in the CommonRequest.  Use this if you need
     *to send back a request that isn't being executed.
     */
    public CommonResponse dsRequest(CommonRequest request, byte type)
    {
        init();
        CommonResponse response = null;
        
        try
        {
            // The type byte selects the DataService method; for example, ZMSRequestTypes.GET calls
            // ds.get. Any other value makes no DataService call and yields a FAILURE status named
            // ADS_INVALID_REQ.
            switch( type)
            {
                case ZMSRequestTypes.ADD:
                    response = (CommonResponse)ds.add(request);
                    break;
                case ZMSRequestTypes.MODIFY:
                    response = (CommonResponse)ds.modify(request);
                    break;
                case ZMSRequestTypes.DELETE:	
                    response = (CommonResponse)ds.delete(request);
                    break;
                case ZMSRequestTypes.GET:
                    response = (CommonResponse)ds.get(request);
                    break;
                case ZMSRequestTypes.LIST:
                    response = (CommonResponse)ds.list(request);
                    break;
                default:
                    OperationStatus os = new OperationStatus( 
                                            OperationStatus.FAILURE, 
                                            "ADS_INVALID_REQ");
                    response = generateResponse(request, os);
                    break;
            }
        }
        catch (Exception e)
        {
            // Exceptions never reach the caller. They are logged and become a response with the
            // generic ADS_ERROR failure status.
            response = generateResponse(request, e);
        }
        return response;
    }
    
    /***************CREATE RSPELEM FROM REQ*********************/
    protected CommonResponse generateResponse(CommonRequest req, Exception e)
    {
        OperationStatus os = formulateADSError( e);
        return generateResponse(req, os);
    }
    
    
    /**
     * Gives the response the overall status os, plus one element per request key carrying the same
     * status and that key's request data, so callers can match results by key. Each request
     * element's data must be an ADSEntityData, or the cast throws ClassCastException.
     */
    protected CommonResponse generateResponse(CommonRequest req, OperationStatus os)
    {
        CommonResponse response = new CommonResponse(os);
        CommonRequestElement reqElem = null; 
        CommonResponseElement elem = null;
        ADSEntityData data = null;
        
        Iterator iter = req.getKeys();
        
        while(iter.hasNext())
        {
            Integer key = (Integer)iter.next();
            
            reqElem = req.getCommonRequestElement(key);
            data = (ADSEntityData)reqElem.getData();
            
            elem = new CommonResponseElement(os, data);                
            response.addCommonResponseElement(key, elem);
        }
        return response;
    }
    
    protected void setErrorResponse( String errName, Exception e)
    {
        // rspElem must already be assigned, which is done outside this class, before this is
        // called.
        OperationStatus status = rspElem.getStatus();
        status.setErrorName(errName);
        if ( e != null )
        {
            Debug.katch( "AdminService", e);
        }
    }
    
    /**
     * Only the log keeps the exception's details. The returned status is always FAILURE with the
     * name ADS_ERROR.
     */
    protected static OperationStatus formulateADSError(Exception e)
    {
        Debug.katch( "AdminService", e);
        return new OperationStatus( OperationStatus.FAILURE, "ADS_ERROR");
    }
    
    public static final CommonRequest createRequest (byte type, BaseData data, 
                                                        SessionData s)
    {
        // Builds a new request of the given type for session s, holding a single element marked
        // ADS as both requesting and requested service. createFilterRequest below does the same
        // with a FilterRequestElement that also carries the filter.
        CommonRequestElement reqElement = new CommonRequestElement (data);
        reqElement.setRequestingServiceType("ADS");
        reqElement.setRequestedServiceType("ADS");
        
        CommonRequest req = new CommonRequest( type, s);
        req.addCommonRequestElement(reqElement);
        
        return req;
    }
    
    public static final CommonRequest createFilterRequest (byte type, BaseData data, 
                                                                BaseFilter filter,
                                                                SessionData s)
    {
        FilterRequestElement reqElement = new FilterRequestElement (data, filter);
        reqElement.setRequestingServiceType("ADS");
        reqElement.setRequestedServiceType("ADS");
        
        CommonRequest req = new CommonRequest( type, s);
        req.addCommonRequestElement(reqElement);
        
        return req;
    }
    
    
    /**
     * Only read by setErrorResponse in this class.
     */
    protected CommonResponseElement rspElem = null;
    protected CommonRequest mainRequest = null;
    /**
     * 0 stands for "no session id yet"; see setRequest.
     */
    protected double sessionId = 0;
    protected int debugLevel = 1;
    protected DataService ds = null;
}
