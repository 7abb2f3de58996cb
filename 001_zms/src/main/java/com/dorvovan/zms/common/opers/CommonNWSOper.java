/*
 * Builds network-service requests from client requests or from single entity data, sends them
 * through a NetworkService bean and folds the replies back into the caller's CommonResponse. Each
 * builder first resolves the target device's NWSDeviceInfo. That comes either from pseudo device
 * data or from the device's IP address and preferred community name, read through CommonDSOper.
 * The builder then copies or rebuilds the request elements under their original keys. sendToNWS
 * chooses how to handle the reply by request type: get-next replies are stored element by element,
 * while other replies are merged key by key into elements the client response already holds. The
 * bean and the data-store helper are set up once in the constructor and shared by every later
 * call.
 */
package com.dorvovan.zms.common.opers;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.datas.EntityData;
import com.dorvovan.zms.common.factories.ZMSHandleFactory;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.PseudoDevice.PseudoDeviceHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.common.messages.PollRequest;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.common.types.ZTypeFactory;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.common.utils.ZMSUtils;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.PseudoDevice.CSPseudoDeviceData;
import com.dorvovan.zms.nws.NwsBean.NetworkService;
import com.dorvovan.zms.nws.NwsMessage.NWSDeviceInfo;
import com.dorvovan.zms.nws.NwsMessage.NWSPollRequest;
import com.dorvovan.zms.nws.NwsMessage.NWSRequest;
import com.dorvovan.zms.nws.NwsOper.NwsProtocol.NWSProtocol;
import com.dorvovan.zms.ps.PsData.PSEntityData;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

public class CommonNWSOper
{

	/**
     * Constructor
     *  Initialize NetworkService ejb and any other utility objects used
     */
    public CommonNWSOper()
    {
        // Exceptions from the bean lookup or from creating the helper are only logged, so
        // construction completes; because the lookup runs first, a failed lookup also means dsOper
        // is never created.
        try
        {
            initNetworkService();

            dsOper = new CommonDSOper();
        }
        catch(Exception e)
        {
            Debug.katch("CommonService",e);
        }
    }
    /**
     * 
     * @param nwsReq, request to be made
     * @param rsp, response that receives the results
     */
    public void sendToNWS(NWSRequest nwsReq, CommonResponse rsp)
    {
        Debug.trace("CommonService",2,"CommonNWSOper.sendToNWS()");
        CommonResponse nwsRsp = null;
        
        try
        {            
			// Both branches send the request the same way and differ only in reply handling:
			// get-next replies are copied into rsp as they are, while every other type is merged
			// with elements rsp may already hold.
			if (nwsReq.getReqType() != ZMSRequestTypes.NWS_GET_NEXT_FROM_DEVICE)
			{

				nwsRsp = nwsBean.sendRequest(nwsReq);

				processNWSRsp(nwsReq.getReqType(), nwsRsp, rsp);
			} else
			{

				nwsRsp = nwsBean.sendRequest(nwsReq);

				processNWSNextRsp(nwsReq.getReqType(), nwsRsp, rsp);

			}

        }
        catch (Exception e)
        {
    		/*
    		 * Make sure to let the client know that the request
    		 * did not complete successfully.
    		 */
    		Debug.katch("CommonService",e);
    		// Any exception from sending or processing marks the whole response failed with
    		// COMMON_FAILURE; element statuses already written into rsp before the failure are
    		// left in place.
    		rsp.getOverallStatus().setStatus(OperationStatus.FAILURE);
    		rsp.getOverallStatus().setErrorName("COMMON_FAILURE");
        }
    }
    
    /**
     * Sends the request and returns the raw network-service reply without merging it into a client
     * response; unlike the other overload, exceptions reach the caller.
     */
    public CommonResponse sendToNWS(NWSRequest nwsReq) throws Exception
    {
    	CommonResponse nwsRsp = null;
        
        nwsRsp = nwsBean.sendRequest(nwsReq);
        
        return nwsRsp;
        	
    }

    /**
     * Prepare a NWSPollRequest object from a CommonPollRequest object that originated at the client.
     * In addition to translated the request, the device's ip address AND preferred community name
     * are extracted from the database.
     */
    public NWSRequest makeNWSStartPollReq(CommonRequest req, CommonResponse rsp) throws Exception
    {
        NWSRequest nwsReq = null;
        if (req != null)
        {
            // Only the element at index 0 picks the device, and the whole request, with all its
            // elements, goes to that one device; if element 0 holds no entity data the cast or
            // lookup fails here.
            NWSDeviceInfo devInfo = createNWSDeviceInfo((EntityData)req.getCommonRequestElement(0).getData());

            // The request must be a PollRequest, since it is cast to one for the poll interval and
            // the poll name, and the name is what a later stop request uses.
            nwsReq = new NWSPollRequest(ZMSRequestTypes.NWS_POLL_DEVICE, req.getSession(), devInfo,
                            ((PollRequest)req).getPollInterval(), ((PollRequest)req).getReqName()); 

            // Every client element is copied under its own key, so each reply element can be
            // matched back to the client's element with the same index.
            makeNWSReqElementList(req,rsp,nwsReq);
            
            return nwsReq;
        }
        else
        {
            throw new ZMSException("COMMON_REQUEST_NULL");
        }
    }
    
    // start config poll
    public NWSRequest makeNWSStartConfigPollReq(CommonRequest req, CommonResponse rsp) throws Exception
    {
        NWSRequest nwsReq = null;
        if (req != null)
        {
            NWSDeviceInfo devInfo = createNWSDeviceInfo((EntityData)req.getCommonRequestElement(0).getData());
            // Setting the SET protocol operation on the device info is the only step that
            // separates a config poll from the plain poll built above.
            devInfo.setReqType(NWSProtocol.SET);

            nwsReq = new NWSPollRequest(ZMSRequestTypes.NWS_CONFIG_POLL_DEVICE, req.getSession(), devInfo,
                            ((PollRequest)req).getPollInterval(), ((PollRequest)req).getReqName()); 

            makeNWSReqElementList(req,rsp,nwsReq);
            
            return nwsReq;
        }
        else
        {
            throw new ZMSException("COMMON_REQUEST_NULL");
        }
    }    
    
    /**
     * Create a NWSPollRequest object that stops the poll named in a CommonPollRequest object.
     */
    public NWSRequest makeNWSStopPollReq(CommonRequest req) throws Exception
    {
        NWSRequest nwsReq = null;
        if (req != null)
        {
            // Unlike the start builders this never reads device data, so it cannot fail for a
            // missing IP address or community name.
            nwsReq = new NWSPollRequest(ZMSRequestTypes.NWS_STOP_POLL, req.getSession(),null,0,((PollRequest)req).getReqName());
            // Req elems are not necessary for a stopPoll request since the user specifies it by name
            return nwsReq;
        }
        else
        {
            throw new ZMSException("COMMON_REQUEST_NULL");
        }
    }
    
    /**
     * Prepare a NWSRequest object from a BaseData object. Used for the
     *  get(entityData) operation.
     */
    public NWSRequest makeNWSGetReq(BaseData data) throws Exception
    {
        NWSRequest nwsReq = null;
        NWSDeviceInfo devInfo = createNWSDeviceInfo((EntityData)data);

        // No session is attached, and the single element is added without an explicit key, unlike
        // the builders that copy client elements by key.
        nwsReq = new NWSRequest(ZMSRequestTypes.NWS_GET_FROM_DEVICE, null, devInfo);   
        CommonRequestElement reqElement = new CommonRequestElement(data);

        nwsReq.addCommonRequestElement(reqElement);

        return nwsReq;        
    }

    /**
     * Prepare a config NWSRequest object from a BaseData object.
     */
    public NWSRequest makeNWSConfigReq(BaseData data) throws Exception
    {
        NWSRequest nwsReq = null;
        NWSDeviceInfo devInfo = createNWSDeviceInfo((EntityData)data);

        // Same shape as the get request above, differing only in the NWS_CONFIGURE_DEVICE type.
        nwsReq = new NWSRequest(ZMSRequestTypes.NWS_CONFIGURE_DEVICE, null, devInfo);   
        CommonRequestElement reqElement = new CommonRequestElement(data);

        nwsReq.addCommonRequestElement(reqElement);

        return nwsReq;        
    }
    
    /**
     * Prepare a NWSRequest object from a CommonRequest object that originated at the
     *  client.
     */
    public NWSRequest makeNWSGetReq(CommonRequest req, CommonResponse rsp) throws Exception
    {
        // Delegates to makeNWSReq; the request type byte is the only difference from
        // makeNWSConfigReq.
        return makeNWSReq(req, rsp, ZMSRequestTypes.NWS_GET_FROM_DEVICE);
    }

    /**
     * Prepare a NWSRequest object from a CommonRequest object that originated at the
     *  client.
     */
    public NWSRequest makeNWSConfigReq(CommonRequest req, CommonResponse rsp) throws Exception
    {
        return makeNWSReq(req, rsp, ZMSRequestTypes.NWS_CONFIGURE_DEVICE);
    }    
    /**
     * Builds a get-next request in which each element's data is replaced by a new entity derived
     * from that element's filter; elements that cannot be converted are answered directly in rsp
     * instead of being sent.
     */
    public NWSRequest makeNWSNextReq(CommonRequest req, CommonResponse rsp) throws Exception
    {
        NWSRequest nwsReq = null;
        if (req != null)
        {
            NWSDeviceInfo devInfo = createNWSDeviceInfo((EntityData)req.getCommonRequestElement(0).getData());

            nwsReq = new NWSRequest(ZMSRequestTypes.NWS_GET_NEXT_FROM_DEVICE, req.getSession(), devInfo); 

            makeNWSNextReqElementList(req,rsp,nwsReq);
            
            return nwsReq;
        }
        else
        {
            throw new ZMSException("COMMON_REQUEST_NULL");
        }
    }

    /**
     * Generic method for making cs nws requests
     */
    private NWSRequest makeNWSReq(CommonRequest req, CommonResponse rsp, byte reqType) throws Exception
    {
        NWSRequest nwsReq = null;
        if (req != null)
        {
            // As in the poll builders, element 0 alone decides the device for the whole request.
            NWSDeviceInfo devInfo = createNWSDeviceInfo((EntityData)req.getCommonRequestElement(0).getData());

            nwsReq = new NWSRequest(reqType, req.getSession(), devInfo); 

            makeNWSReqElementList(req,rsp,nwsReq);
            
            return nwsReq;
        }
        else
        {
            throw new ZMSException("COMMON_REQUEST_NULL");
        }
    }

    /**
     * Make up the element portion of an NWSRequest object from an incoming CommonRequest object.
     *  Each incoming request element is just shuffled through to the NWSRequest.
     */
    private void makeNWSReqElementList(CommonRequest req, CommonResponse rsp, NWSRequest nwsReq) throws Exception
    {
        // Only make requests for objects we have keys for.
        if (req.size() != 0)
        {
            // Keys are kept as the client sent them; processNWSRsp relies on this to merge reply
            // element k into the client's element k. rsp is not used by this method.
            Iterator i = req.getKeys();
            Integer key = null;
            CommonRequestElement reqElem = null;
            while (i.hasNext())
            {
                key = (Integer)i.next();
                reqElem = req.getCommonRequestElement(key);
                nwsReq.addCommonRequestElement(key,reqElem);
            }
        }
    }
    
    /**
     * For each element, the filter's type and the element entity's handle yield a handle for the
     * next object, and a PSEntityData of that handle, filled from the filter's attribute list, is
     * sent under the same key. On failure the client gets an error element at that key, and the
     * key is removed through req's key iterator.
     */
    private void makeNWSNextReqElementList(CommonRequest req, CommonResponse rsp, NWSRequest nwsReq) throws Exception
    {
        Debug.trace("CommonService",2,"CommonNWSOper.makeNextNWSReqElementList()");

        // Only make requests for objects we have keys for.
        if (req.size() != 0)
        {
        	BaseFilter filter = null;
            Iterator i = req.getKeys();
            Integer key = null;
            EntityData entityData = null;
            FilterRequestElement reqElem = null;
            CommonResponseElement rspElem = null;
            
            while (i.hasNext())
            {
                key = (Integer)i.next();
                // Every element of a get-next request must be a FilterRequestElement, otherwise
                // this cast throws and the exception leaves the method.
                reqElem = (FilterRequestElement)req.getCommonRequestElement(key);
                entityData = (EntityData)reqElem.getData();
                if (entityData != null && reqElem != null) 
                {
                	filter = reqElem.getFilter();
                	if (filter != null)
                	{
                		String dataType = filter.getType();
                		try 
                		{
                    		EntityHandle nextHandle = ZMSHandleFactory.createHandle(dataType,entityData.getEntityHandle());
			                Vector attrs = filter.getAttrList();
			                // An empty attribute list is reported through the same catch as a
			                // failed handle creation, so the element's status is built from the
			                // PS_NO_ATTRIBUTES exception.
			                if (attrs.size() < 1)
			                {
			                	throw new ZMSException("PS_NO_ATTRIBUTES");
			                }
			                PSEntityData nextData = new PSEntityData(nextHandle);
			                // The filter's attribute values are first turned into typed values for
			                // nextData and then extracted into it, so the new entity carries the
			                // filter's attributes.
			                nextData.extractFromAttrList(ZTypeFactory.getZTypeHT(attrs,nextData));
			                nwsReq.addCommonRequestElement(key, new CommonRequestElement(nextData));
                		} catch(ZMSException ex) {
                			Debug.trace("CommonService",1,"Unable to generate handle for " + 
                					entityData.getHandle().getObjectName()); 
                			rspElem = new CommonResponseElement(entityData);
                			rspElem.getStatus().setStatus(ex);
                			rsp.addResponseElement(key,rspElem);
                			i.remove();
                			continue;
                		}
                	} else {
            			Debug.trace("CommonService",1,"Unable to generate handle for " + 
            					entityData.getHandle().getObjectName()); 
            			rspElem = new CommonResponseElement(entityData);
            			// A missing filter sets COMMON_NO_FILTER on the element status only; the
            			// overall status of rsp is not changed here.
            			rspElem.getStatus().setErrorName("COMMON_NO_FILTER");
            			rsp.addResponseElement(key,rspElem);
            			i.remove();
            			continue;
                	}
                }
            }
        }
    }


    /**
     * Use the given entity to create an NWSDeviceInfo object for the device it belongs to.
     * Pseudo devices supply their own NWSDeviceInfo; otherwise the device's ip address and
     *  preferred community name are read from the database.
     */
    private NWSDeviceInfo createNWSDeviceInfo(EntityData entityData) throws Exception
    {
        ZIPAddress devIpAddr = null;
        ZString prefCommName = null;
        EntityHandle entityH = null;
        PseudoDeviceHandle cpeH = null;

        entityH = entityData.getEntityHandle();
        
        // A non-null pseudo device handle means the entity belongs to a pseudo device, whose data
        // carries its own NWSDeviceInfo.
        cpeH = TypeUtils.getPseudoDeviceHandle(entityH);
        
        if(cpeH != null)
        {
        	CSPseudoDeviceData cpe = null; 
        	// When the caller passed the pseudo device data itself, it is used as is and the read
        	// through dsOper is skipped.
        	if(entityData instanceof CSPseudoDeviceData) {
        		cpe = (CSPseudoDeviceData) entityData;
        	}
        	else {
        		cpe = (CSPseudoDeviceData) dsOper.get(cpeH, "CS");  
        	}
	        return cpe.getNWSDeviceInfo();
        }
        else
        {
	        // Otherwise the owning device's handle is taken from the entity handle, and that
	        // device's record is read from the CS store.
	        DeviceHandle devHandle = (DeviceHandle)entityH.getHandle("Device");
	        CSDeviceData devData = (CSDeviceData)dsOper.get(devHandle, "CS");
	        
	        if (devData != null)
	        {
	            devIpAddr = devData.getDeviceIP();                       
	            prefCommName = devData.getPrefCommName();
	        }
	        
	        // A missing device record leaves devIpAddr null, so it ends in COMMON_NO_IPADDR just
	        // like a record without an address; the address is checked before the community name.
	        if (devIpAddr != null)
	        {
	            if (prefCommName != null)
	            {
	                // The preferred community name is passed as both community arguments.
	                return new NWSDeviceInfo(devIpAddr,prefCommName, prefCommName); 
	            }
	            else
	            {
	                throw new ZMSException("COMMON_NO_PREF_COMMUNITY_NAME");
	            }
	        }
	        else
	        {
	            throw new ZMSException("COMMON_NO_IPADDR");
	        }
        }
    }

    /**
     * Handle response object that was received from a GET or CONFIG request.
     * The method steps through the response object's elements; existing response elements
     *  get the new status, attribute values and error attributes merged in, others are added.
     */
    private static void processNWSRsp(byte nwsReqType, CommonResponse nwRsp, CommonResponse rsp) 
    {
        Debug.trace("CommonService",2,"CommonNWSOper.processNWSRsp()");

        // With either response null nothing happens; otherwise the NWS overall status replaces
        // rsp's, even when the reply has no elements.
        if(nwRsp != null && rsp != null ) {
	        rsp.setOverallStatus(nwRsp.getOverallStatus());
	
	        if (nwRsp.size() != 0)
	        {
	            java.util.Iterator e = nwRsp.getKeys();
	            BaseData data = null;
	            HashMap errors = null;
	            Hashtable attrList = null;
	            CommonResponseElement nwsRspElem = null;
	            CommonResponseElement rspElem = null;
	            Integer key = null;
	            while (e.hasNext())
	            {
	                key = (Integer)e.next();
	                nwsRspElem = (CommonResponseElement)nwRsp.getResponseElement(key);
	                rspElem = (CommonResponseElement)rsp.getResponseElement(key);
	                // Keys line up because the request elements were copied under the client's
	                // keys; for example, a reply at key 3 updates the client's element 3.
	                if (rspElem != null)
	                {
	                    // If there was an existing rspElem for this index, then merge
	                    //  the new information.
	                    data = nwsRspElem.getData();
	                    Debug.trace("CommonService",3,"  modifying existing rspElem " + 
	                    							data.getHandle().getObjectName() +
												   " " +
												   nwsRspElem.getStatus().getErrorName());
	
	                    // The NWS data is flattened to an attribute list and extracted into the
	                    // client element's own data object, so the client keeps its object while
	                    // gaining the returned values; the status, by contrast, is replaced
	                    // outright.
	                    attrList = data.makeAttrList();    
	                        rspElem.setStatus(nwsRspElem.getStatus());
	                        rspElem.getData().extractFromAttrList(attrList);
	                    // Extract error attr info from the NWSResponseElement
	                    errors = nwsRspElem.getErrAttrList();
	                    // Error attributes are added one by one, so errors already recorded on the
	                    // client element are not cleared here.
	                    Iterator ee = errors.keySet().iterator();
	                    String attrName = null;
	                    OperationStatus nwsStatus = null;
	                    while (ee.hasNext())
	                    {
	                        attrName = (String)ee.next();
	                        nwsStatus = (OperationStatus)errors.get(attrName);
	                        rspElem.addErrAttr(attrName, nwsStatus);
	                    }                
	                }
	                else
	                {
	                    Debug.trace("CommonService",3,"  creating new rspElem");
	                    // With no client element at this key, the NWS element object itself is
	                    // stored in rsp.
	                    rspElem = nwsRspElem;
	                    
	                    rsp.addResponseElement(key,rspElem);
	                }
	                
	                // Runs on both merged and newly added elements, so every GET or CONFIG reply
	                // element passes through the adjustment.
	                performGponPortKludge(rspElem);
	                
	            }
	        }
	        else
	        {
	            Debug.trace("CommonService",3,"  No nwsRspElements");
	        }
        }
    }

    /**
     * Handles get-next replies by storing each NWS element in rsp under its key, without merging
     * it with anything rsp holds, because the returned objects were built from new handles rather
     * than from the client's data.
     */
    private static void processNWSNextRsp(byte nwsReqType, CommonResponse nwRsp, CommonResponse rsp) 
    {
        Debug.trace("CommonService",2,"CommonNWSOper.processNWSRsp()");

        if(nwRsp != null && rsp != null ) {
	        rsp.setOverallStatus(nwRsp.getOverallStatus());
	
	        if (nwRsp.size() != 0)
	        {
	            java.util.Iterator e = nwRsp.getKeys();
	            CommonResponseElement nwsRspElem = null;
	            CommonResponseElement rspElem = null;
	            Integer key = null;
	            while (e.hasNext())
	            {
	                key = (Integer)e.next();
	                nwsRspElem = (CommonResponseElement)nwRsp.getResponseElement(key);
	                rspElem = nwsRspElem;                    
	                    
	                rsp.addResponseElement(key,rspElem);
	            }
	        }
	        else
	        {
	            Debug.trace("CommonService",3,"  No nwsRspElements");
	        }
        }
    }
    /**
     * Forces the ifOperStatus of a physical GPON port in the response to 1.
     * @param rspElem
     */
    private static void performGponPortKludge(CommonResponseElement rspElem)
    {
        // Elements without data or a handle are left unchanged.
        if ((rspElem == null) || rspElem.getData() == null || rspElem.getHandle() == null)
        {
            return;
        }
        
        // Only elements whose handle type string is exactly GponPort_Physical are changed; for
        // example, an ifOperStatus value of 2 in the attribute list is set to 1.
        if (rspElem.getHandle().getTypeAsString().equals("GponPort_Physical") )
        {
            Hashtable attrs = rspElem.getData().getAttrList();
            ZInteger operStatus = (ZInteger) attrs.get( "ifOperStatus" );
            
            // If the list has no ifOperStatus entry, nothing is added.
            if (null != operStatus)
            {
                operStatus.setCurrentValue(1);
            }
        }
    }
    /** 
     * Initialize the NetworkService ejb by performing lookup.
     *   Use the generalized ZMSUtils.createEJB method to process the
     *   lookup.
     */
    private void initNetworkService() throws Exception
    {
        // The lookup happens at most once per instance; a later call keeps the bean already found.
        if (nwsBean == null)
        {
            nwsBean = (NetworkService)ZMSUtils.createEJB("NetworkService");
        }
    }

    /**
     * Set by initNetworkService during construction and used for every send.
     */
    private NetworkService nwsBean = null;
    /**
     * Reads device and pseudo device records from the CS store when createNWSDeviceInfo resolves a
     * target device.
     */
    private CommonDSOper dsOper = null;
}
