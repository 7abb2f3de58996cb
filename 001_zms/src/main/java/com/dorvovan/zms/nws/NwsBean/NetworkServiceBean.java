/*
 * Stateless session bean that routes each NWSRequest by its type byte to a private helper. Every
 * helper reports through the overall OperationStatus of one shared CommonResponse. The get, set
 * and get-next helpers ask NWSOper.initNWSRsp for the request's entities and hand them to an
 * NWSHandler or an NWSNextHandler. The poll helpers pass the work to the singleton
 * NWSPollHandlerPool instead. sendRequest turns thrown exceptions into a failure status and then
 * runs NWSOper.setErrorCodes before the response is returned.
 */
package com.dorvovan.zms.nws.NwsBean;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.nws.NwsData.NwsEntity.NWSEntity;
import com.dorvovan.zms.nws.NwsMessage.NWSDeviceInfo;
import com.dorvovan.zms.nws.NwsMessage.NWSPollRequest;
import com.dorvovan.zms.nws.NwsMessage.NWSRequest;
import com.dorvovan.zms.nws.NwsOper.NWSOper;
import com.dorvovan.zms.nws.NwsOper.NwsException.NWSException;
import com.dorvovan.zms.nws.NwsOper.NwsHandler.NWSHandler;
import com.dorvovan.zms.nws.NwsOper.NwsHandler.NWSNextHandler;
import com.dorvovan.zms.nws.NwsOper.NwsHandler.NWSPollHandlerPool;

import java.util.Enumeration;
import java.util.Vector;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

public class NetworkServiceBean implements SessionBean
{

	public void ejbCreate() {
		Debug.trace("NetworkService", 2, "ejbCreate called");
	}

	public CommonResponse sendRequest(NWSRequest request)
	{
		long pre = 0;
		
		CommonResponse nwsRsp = new CommonResponse();
		OperationStatus opStatus = nwsRsp.getOverallStatus();
		
		// A null request returns straight away with NWS_NO_DATA_ERROR, so setErrorCodes is not
		// applied in this case.
		if(request == null)
		{
			opStatus.setErrorName("NWS_NO_DATA_ERROR");
			opStatus.setStatus(OperationStatus.FAILURE);
			return nwsRsp;
		}
				
		byte requestType = request.getReqType();
		
		Debug.trace("NetworkService", 3,
			"NetworkServiceBean.sendRequest(): "
			+ZMSRequestTypes.getRequestName(requestType) );
			
		try
		{
			switch (requestType)
			{
			
				// Configure and get share one helper. The type byte is passed down to
				// sendToDevice, which decides the device operation.
				case ZMSRequestTypes.NWS_CONFIGURE_DEVICE:
				case ZMSRequestTypes.NWS_GET_FROM_DEVICE:
					getFromDevice(requestType,request,nwsRsp);
					break;
				case ZMSRequestTypes.NWS_CLEAR_STATS:
					setOnDevice(requestType,request,nwsRsp);
					break;
				case ZMSRequestTypes.NWS_GET_NEXT_FROM_DEVICE:
					getNextFromDevice(requestType,request,nwsRsp);
					break;
				case ZMSRequestTypes.NWS_POLL_DEVICE:
				case ZMSRequestTypes.NWS_CONFIG_POLL_DEVICE:
					// Both poll types cast to NWSPollRequest. A request of another class throws
					// ClassCastException here, and the generic catch below reports it as
					// COMMON_FAILURE.
					startPollingDevice((NWSPollRequest) request, nwsRsp);
					break;
				case ZMSRequestTypes.NWS_STOP_POLL:
					stopPollingDevice((NWSPollRequest) request, nwsRsp);
					break;
				// An unrecognised type does nothing, so the response keeps whatever status
				// CommonResponse starts with.
				default:
					break;				
			} //end switch
		}
		catch(ZMSException e)
		{
		    // A ZMSException carries its own status and error name, and these are copied into the
		    // overall status.
		    Debug.katch("NetworkService", e);
			opStatus.setStatus(e);
		}
		catch(Exception e)
		{
		    // Any other exception collapses to the generic COMMON_FAILURE name.
		    Debug.katch("NetworkService", e);
			opStatus.setStatus(OperationStatus.FAILURE);
			opStatus.setErrorName("COMMON_FAILURE");
		}
			
		// Runs after every dispatched type, on success and on failure alike.
		NWSOper.setErrorCodes(nwsRsp);
		return nwsRsp;
	}
	
	/**
	 * Every entity goes into one handler for the request's device, and one sendToDevice call sends
	 * them all. A null or empty entity list marks the response NWS_NO_DATA_ERROR, and the device
	 * is never contacted.
	 */
	private void getFromDevice(byte type, NWSRequest request, 
						CommonResponse nwsRsp)
		throws ZMSException
	{
		OperationStatus opStatus = nwsRsp.getOverallStatus();
		NWSEntity [] entityList = NWSOper.initNWSRsp(request, nwsRsp);
		NWSDeviceInfo devInfo = request.getDeviceInfo();
						
		if(entityList != null && entityList.length > 0)
		{
			NWSHandler nwsHand = new NWSHandler(devInfo);
		
			for(int i=0; i<entityList.length; i++)
			{
				nwsHand.addToNWSHandler(entityList[i]);
			}
		 
			nwsHand.sendToDevice(type);
			
		}
		else
		{
			opStatus.setErrorName("NWS_NO_DATA_ERROR");
			opStatus.setStatus(OperationStatus.FAILURE);
		}
				
	}

	/**
	 * Same pattern as getFromDevice, used for the clear-stats request type.
	 */
	private void setOnDevice(byte type, NWSRequest request, CommonResponse nwsRsp)
		throws ZMSException
	{
		OperationStatus opStatus = nwsRsp.getOverallStatus();
		
		NWSEntity [] entityList = NWSOper.initNWSRsp(request, nwsRsp);
		
		NWSDeviceInfo devInfo = request.getDeviceInfo();
				
		if(entityList != null && entityList.length > 0)
		{
			NWSHandler nwsHand = new NWSHandler(devInfo);
		
			for(int i=0; i<entityList.length; i++)
				nwsHand.addToNWSHandler(entityList[i]);

			nwsHand.sendToDevice(type);
		}
		else
		{
			opStatus.setErrorName("NWS_NO_DATA_ERROR");
			opStatus.setStatus(OperationStatus.FAILURE);
		}
	}

	/**
	 * Get-next walk. The handler receives an entity only when the request yields exactly one. Each
	 * non-null entity that sendNextToDevice returns becomes a CommonResponseElement carrying its
	 * data object, error attribute list and status. Null entries are skipped.
	 */
	private void getNextFromDevice(byte type, NWSRequest request,
		CommonResponse nwsRsp)
		throws ZMSException
	{
		OperationStatus opStatus = nwsRsp.getOverallStatus();
		NWSEntity [] entityList = NWSOper.initNWSRsp(request, nwsRsp);
		NWSDeviceInfo devInfo = request.getDeviceInfo();
						
		if(entityList != null && entityList.length > 0)
		{
			NWSHandler nwsHand = new NWSNextHandler(devInfo);
		
			if(entityList.length == 1)
			    nwsHand.addToNWSHandler(entityList[0]);
			    
		    // The cast holds because nwsHand was built as an NWSNextHandler above.
		    Vector newEntityList = ((NWSNextHandler)nwsHand).sendNextToDevice(type);
		    
		    if(newEntityList != null)
		    {
		        for(Enumeration e = newEntityList.elements(); e.hasMoreElements();)
		        {
		            NWSEntity entity = (NWSEntity)e.nextElement();
		            if(entity != null)
		            {
                        CommonResponseElement rspElem =
                             new CommonResponseElement(entity.getDataObj(),
                             							entity.getErrAttrList(),
                             							entity.getStatus());
                             				
                        nwsRsp.addResponseElement(rspElem);

		            }
		        }
		    }
		    
		    
		    
		}
		else
		{
			opStatus.setErrorName("NWS_NO_DATA_ERROR");
			opStatus.setStatus(OperationStatus.FAILURE);
		}
				
	}
	
	/**
	 * Hands the device, interval, entities and response to the pool, keyed by the request name
	 * that stopPollingDevice later uses. An NWSException is caught here and copied into the
	 * status, so it never reaches sendRequest's catch blocks.
	 */
	private void startPollingDevice(NWSPollRequest request, CommonResponse nwsRsp)
	{
		Debug.trace("NetworkService", 3,
		"NetworkServiceBean.startPollingDevice()");
		
		OperationStatus opStatus = nwsRsp.getOverallStatus();
		NWSDeviceInfo devInfo = request.getDeviceInfo();
		int pollInt = request.getPollInterval();
		String reqName = request.getReqName();
        NWSEntity [] entityList = NWSOper.initNWSRsp(request, nwsRsp);

		NWSPollHandlerPool pool = NWSPollHandlerPool.PollPoolInstance();

		if(entityList != null && entityList.length > 0)
		{
			try 
			{
				pool.startPolling(pollInt, devInfo, entityList, 
					reqName, nwsRsp); 
			} 
			catch (NWSException e) 
			{
				opStatus.setStatus(e);
			}
		}
		else
		{
			opStatus.setStatus(OperationStatus.FAILURE);
			opStatus.setErrorName("NWS_NO_DATA_ERROR");				
		}
	}
	
	/**
	 * The status is preset to COMMON_SUCCESS. It is replaced by the exception's status only if the
	 * pool throws NWSException while stopping the poll named by reqName.
	 */
	private void stopPollingDevice(NWSPollRequest request, CommonResponse nwsRsp)
	{
		Debug.trace("NetworkService", 3,
		"NetworkServiceBean.stopPollingDevice()");
		String reqName = request.getReqName();
		OperationStatus opStatus = nwsRsp.getOverallStatus();
		opStatus.setStatus(OperationStatus.SUCCESS);
		opStatus.setErrorName("COMMON_SUCCESS");
		NWSPollHandlerPool pool = NWSPollHandlerPool.PollPoolInstance();
		try
		{
			pool.stopPolling(reqName);
		}
		catch(NWSException e)
		{
			opStatus.setStatus(e);
		}
        
	}	
	
	/**
	 * The container callbacks only trace. The bean has no instance fields, so there is nothing to
	 * save or restore.
	 */
	public void ejbActivate() 
	{
		Debug.trace("NetworkService", 1, "ejbActivate called");
    
	}
	
	public void ejbRemove() 
	{
		Debug.trace("NetworkService", 2, "ejbRemove called");
	}

	public void ejbPassivate() 
	{
		Debug.trace("NetworkService", 1, "ejbPassivate called");
	}
    
	public void setSessionContext(SessionContext ctx)
	{
		Debug.trace("NetworkService", 3, "setSessionContext called");
	}  
    private static final boolean PERFTEST = false;  
}
