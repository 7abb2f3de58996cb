package com.dorvovan.zms.cs.CsOper.gigamux;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGigaMuxImnStaticRouteData;
import com.dorvovan.zms.cs.CsOper.CSBLOperUtil;
import com.dorvovan.zms.nws.NwsMessage.NWSRequest;
import com.dorvovan.zms.nws.NwsOper.NwsException.NWSException;
import com.dorvovan.zms.nws.NwsOper.NwsProtocol.NWSProtocol;
import com.dorvovan.zms.nws.NwsOper.NwsProtocol.NWSSnmpProtocol;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

/**
 * The business logic processor for the GigaMux IMN static route table.
 */
public class CSGigaMuxImnStaticRouteBL extends CSGigaMuxBL
{
    /**
     * Prepare the NWS message for add operation.
     */
    protected void nwsPreprocessAddOper() throws ZMSException
    {	  
        // Builds the NWS attribute list for each element in the request, in key order.
        Debug.trace("ConfigService", 3, 
          "CSGigaMuxImnStaticRouteBL.nwsPreprocessAddOper() begin");
        
        CommonRequestElement reqElem = null;
        CSEntityData data = null;
        Hashtable changedHT = null;        
        try
        {
            for (Iterator iter = request.getKeys(); iter.hasNext(); )
            {
                Integer next = (Integer) iter.next();                
                reqElem = request.getCommonRequestElement(next);
                data = (CSEntityData)reqElem.getData();
                changedHT = data.makeAttrList();   
                createNwsAttrList(changedHT, data, true); 
            }
        }
        catch (ZMSException zms)
        {
          // ZMSExceptions are rethrown as they are, so only other exceptions get recorded as a
          // CS_NWS_ADD_FAILURE.
          throw zms;
        }
	    catch (Exception e)
	    {
	        Debug.katch("ConfigService", e);
            formulateMajorError("CS_NWS_ADD_FAILURE", e.toString());
            throw new ZMSException(response.getOverallStatus());
	    }  
	    Debug.trace("ConfigService", 3, 
	      "CSGigaMuxImnStaticRouteBL.nwsPreprocessAddOper() end");
	}
	
    /**
     * Sends the add operation to the NWS.
     */
    protected void sendAddToNws() throws ZMSException
    {
    	CommonResponse nwsRsp = addGigaMuxImnStaticRoute();
		processNwsResponse (nwsRsp);
    }
    
	protected CommonResponse addGigaMuxImnStaticRoute()
		throws ZMSException
	{
		Debug.trace("ConfigService", 3,
			"CSGigaMuxImnStaticRouteBL.addGigaMuxImnStaticRoute() begin");

		CommonResponse nwsRsp = new CommonResponse();
		OperationStatus status = nwsRsp.getOverallStatus();

		NWSRequest nwsReq = createNwsRequest();
        // With no NWS request there is nothing to send, and a failed status (2) is returned
        // without throwing.
        if (nwsReq == null)
        {
            status.setErrorName("NWS_NO_DATA_ERROR");
            status.setStatus(OperationStatus.FAILURE);
            Debug.trace("ConfigService", 3, 
      			"NwS req is null, or has no elements");
            return nwsRsp;
        }
		try
		{
			/**
			 * Create the NWS message to add the Static Route
			 */
			NWSSnmpProtocol protocol = 
				new NWSSnmpProtocol(nwsReq.getDeviceInfo());
			
			// Only element 0 of the request is sent; the route data of any other elements is not
			// used here.
			CSGigaMuxImnStaticRouteData cardData =
				(CSGigaMuxImnStaticRouteData)request.getCommonRequestElement(0).getData();
				
		    String snmpVarValue = 
		    	new StringBuffer().
					append(cardData.getImnStaticRouteIpDest().getCurrentValue()).append(",").
					append(cardData.getImnStaticRouteMask().getCurrentValue()).append(",").
					append(cardData.getImnStaticRouteMetric().getCurrentValue()).
						toString();
						
			protocol.addToDeviceRep("sysImnAddRoute.0", snmpVarValue);
					
			/* Send the nws request to the nws */
			protocol.sendToDevice(NWSProtocol.SET);
			nwsRsp.getOverallStatus().setStatus(OperationStatus.SUCCESS);
			nwsRsp.getOverallStatus().setErrorName("COMMON_SUCCESS");
				
		}
		catch (NWSException nwsExp)
		{
			Debug.katch("NetworkService", nwsExp);
			nwsRsp.getOverallStatus().setStatus(OperationStatus.FAILURE);
			nwsRsp.getOverallStatus().setErrorName("COMMON_FAILURE");
		}
		catch (Exception nwsExp)
		{
			Debug.katch("NetworkService", nwsExp);
			nwsRsp.getOverallStatus().setStatus(OperationStatus.FAILURE);
			nwsRsp.getOverallStatus().setErrorName("COMMON_FAILURE");
		}
    
		// The request needs to be added only if the send to NWS was a success.
		if (CSBLOperUtil.isOk(nwsRsp))
		{
    		// A failed add is left out of the rollback list, so rollback never tries to undo a
    		// route that was not set.
    		addToRollbackList(nwsReq);
		}
		
		Debug.trace("ConfigService", 3,
			"CSGigaMuxImnStaticRouteBL.addGigaMuxImnStaticRoute() end");
		return nwsRsp;
	}

     /**
     * Performs the DS and NwS operation for delete request.
     *
     * @exception ZMSException, service has thrown an exception.
     */
    protected void defaultDeleteOper() throws ZMSException
    {
        // Perform the preprocess delete operation.
        preDeleteOper();

        // Perform the DS delete operation.
        sendToDs(ZMSRequestTypes.DELETE);

        // Perform the NwS delete operation, only if this is not an offline
        // operation.
        if (! offline)
        {
	        // The DS delete has already happened before this point; a device failure below does
	        // not restore the DS record.
	        nwsPreprocessDeleteOper();
        }
    }
    
    /**
     * Sends the delete operation for the static route to the NWS.
     */
    protected void nwsPreprocessDeleteOper() throws ZMSException
    {
    	Debug.trace("ConfigService", 3, 
    		"CSGigaMuxImnStaticRouteBL.nwsPreprocessDeleteOper() begin");
        
		CommonResponse nwsRsp = new CommonResponse();
		OperationStatus status = nwsRsp.getOverallStatus();
		
		// the route to delete, which sysImnDeleteRoute names below, is what goes to the device (a
		// delete's data carries no attribute list, so no NwS request would be made from it)
		Vector deleted = new Vector(1);
		deleted.addElement("imnStaticRouteIpDest");
		((CSEntityData) request.getCommonRequestElement(0).getData()).setNwsAttrList(deleted);
        NWSRequest nwsReq = createNwsRequest();
        if (nwsReq == null)
        {
            status.setErrorName("NWS_NO_DATA_ERROR");
            status.setStatus(OperationStatus.FAILURE);
            Debug.trace("ConfigService", 3, 
      			"NwS req is null, or has no elements");
            processNwsResponse(nwsRsp);
            return;
        }
        
		try
		{
			/**
			 * Create the NWS message to delete the Static Route
			 */
			NWSSnmpProtocol protocol = 
				new NWSSnmpProtocol(nwsReq.getDeviceInfo());
				
			CSGigaMuxImnStaticRouteData cardData =
				(CSGigaMuxImnStaticRouteData)request.getCommonRequestElement(0).getData();
				
		    String snmpVarValue = 
		    	new StringBuffer().
					append(cardData.getImnStaticRouteIpDest().getCurrentValue()).append(",").
					append(cardData.getImnStaticRouteMask().getCurrentValue()).
						toString();
						
			protocol.addToDeviceRep("sysImnDeleteRoute.0", snmpVarValue);
					
			/* Send the nws request to the nws */
			protocol.sendToDevice(NWSProtocol.SET);
			nwsRsp.getOverallStatus().setStatus(OperationStatus.SUCCESS);
			nwsRsp.getOverallStatus().setErrorName("COMMON_SUCCESS");
			
		}
		catch (NWSException nwsExp)
		{
			Debug.katch("NetworkService", nwsExp);
			// Device errors on delete are logged but still reported as success (status 1), so the
			// delete as a whole goes through.
			nwsRsp.getOverallStatus().setStatus(OperationStatus.SUCCESS);
			nwsRsp.getOverallStatus().setErrorName("COMMON_SUCCESS");
		}
		catch (Exception nwsExp)
		{
			Debug.katch("NetworkService", nwsExp);
			nwsRsp.getOverallStatus().setStatus(OperationStatus.SUCCESS);
			nwsRsp.getOverallStatus().setErrorName("COMMON_SUCCESS");
		}
		
		if (CSBLOperUtil.isOk(nwsRsp))
		{
	        // The request needs to be added only if the send to NWS was a success.
			addToRollbackList(nwsReq);
		}
        
        processNwsResponse(nwsRsp);
		
		Debug.trace("ConfigService", 3, 
			"CSGigaMuxImnStaticRouteBL.nwsPreprocessDeleteOper() end");
    }
}
