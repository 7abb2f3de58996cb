package com.dorvovan.zms.fm.fs.FsOper;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseRequest;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSGponOnuPhysicalData;
import com.dorvovan.zms.ds.DsOper.DSBaseOper;
import com.dorvovan.zms.ds.DsOper.DSDatabaseOper;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;
import com.dorvovan.zms.ds.DsOper.DsAdapter.CSDeviceAdapter;
import com.dorvovan.zms.fm.tp.TpOper.OmciEventProcessor;
import com.dorvovan.zms.fm.tp.TpOper.TPBaseOper;
import com.dorvovan.zms.fm.tp.TpOper.TPEventProcessor;
import com.dorvovan.zms.fm.tp.TpOper.TPFactory;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * This class serves as the base class for the <code>FSxxxYyyOper</code> classes called
 * by the FaultService.  FS is so thin that it just delegates all calls to a specific
 * (fault management) operation class after pawing through the <code>CommonRequest</code>
 * data object.
 */
public class FSBaseOper 
{
    /**
     * Allows a fault alarm to be added from the FS.  The base class implementation of this
     * method handles the delegation of add request to the correct AP class.
     *
     * @param	request	<code>BaseRequest</code> containing the data with which to create
     *					a new alarm
     * @param	transId	<code>long</code> containing the transaction tag identifying this
     *					request
     * @return	<code>CommonResponse</code> object with the information returned from the
     *			AP layer
     */
    public CommonResponse add(BaseRequest request, long transId)
	{
		CommonResponse response = null;

		try
		{
            // Every public operation just forwards to delegateRequest with the request's own type,
            // and logs instead of rethrowing, so a failure shows up as a null response.
            response = delegateRequest(request, transId, request.getReqType());
		}

		catch(Exception ex)
		{
			Debug.trace("FaultService", 1,
					new StringBuffer().append("An exception occurred trying to add ").append(
						request).toString());
			Debug.katch("FaultService", ex);
			
		}
				
		return response;
	}

    /**
     * Allows an existing fault alarm to be modified from the FS.  The base class implementation
     * of this method handles the delegation of modify request to the correct AP class.
     *
     * @param	request	<code>BaseRequest</code> identifying the alarm to be modified
     * @param	transId	<code>long</code> containing the transaction tag identifying this
     *					request
     * @return	<code>CommonResponse</code> object with the information returned from the
     *			AP layer
     */
    public CommonResponse modify(BaseRequest request, long transId)
	{
		CommonResponse response = null;

		try
		{
            response = delegateRequest(request, transId, request.getReqType());
		}

		catch(Exception ex)
		{
			Debug.trace("FaultService", 1,
					new StringBuffer().append("An exception occurred trying to modify ").append(
						request).toString());
			Debug.katch("FaultService", ex);
		}

		return response;
	}

    /**
     * Allows an existing fault alarm to be deleted from the FS.  The base class implementation
     * of this method handles the delegation of delete request to the correct AP class.
     *
     * @param	request	<code>BaseRequest</code> identifying the alarm to be deleted
     * @param	transId	<code>long</code> containing the transaction tag identifying this
     *					request
     * @return	<code>CommonResponse</code> object with the information returned from the
     *			AP layer
     */
    public CommonResponse delete(BaseRequest request, long transId)
	{
		CommonResponse response = null;

		try
		{
            response = delegateRequest(request, transId, request.getReqType());
		}

		catch(Exception ex)
		{
			Debug.trace("FaultService", 1,
					new StringBuffer().append("An exception occurred trying to delete ").append(
						request).toString());
			Debug.katch("FaultService", ex);
		}

		return response;
	}

    /**
     * Allows a fault alarm to be retrieved from the FS.  The base class implementation
     * of this method handles the delegation of get request to the correct AP class.
     *
     * @param	request	<code>BaseRequest</code> identifying the alarm to be retrieved
     * @param	transId	<code>long</code> containing the transaction tag identifying this
     *					request
     * @return	<code>CommonResponse</code> object with the information returned from the
     *			AP layer
     * @exception	Exception	If anything goes wrong
     */
    public CommonResponse get(BaseRequest request, long transId)
    	throws Exception
	{
		CommonResponse response = null;

		try
		{
			response = delegateRequest(request, transId, request.getReqType());
		}

		catch(Exception ex)
		{
			Debug.trace("FaultService", 1,
					new StringBuffer().append("An exception occurred trying to get ").append(
						request).toString());
			Debug.katch("FaultService", ex);
		}

		return response;
	}

    /**
     * Allows a list of fault alarms to be retrieved from the FS.  The base class implementation
     * of this method handles the delegation of list request to the correct AP class.
     *
     * @param	request	<code>BaseRequest</code> containing the filter information to apply
     * @param	transId	<code>long</code> containing the transaction tag identifying this
     *					request
     * @return	<code>CommonResponse</code> object with the information returned from the
     *			AP layer
     */
    public CommonResponse list(BaseRequest request, long transId)
	{
		CommonResponse response = null;

		try
		{
			response = delegateRequest(request, transId, request.getReqType());
		}

		catch(Exception ex)
		{
			Debug.trace("FaultService", 1,
					new StringBuffer().append("An exception occurred trying to list ").append(
						request).toString());
			Debug.katch("FaultService", ex);
		}

		return response;
	}

    public CommonResponse getEnumeratedVarBinds(BaseRequest request)
    {
        CommonResponse response = null;

        try
        {
            TPBaseOper oper = new TPBaseOper();
            response = oper.getEnumeratedVarBinds(request);
        }

        catch(Exception ex)
        {
            Debug.trace("FaultService", 1,
                    new StringBuffer().append(
                        "An exception occurred trying to getEnumeratedVarBinds for ").append(
                        request).toString());
            Debug.katch("FaultService", ex);
        }

        return response;
    }

    // -------------------------------------------------------------------------------------
	// Helper Methods
    // -------------------------------------------------------------------------------------

    /**
     * Determines which AP class shall handle the request based on the handle in the request.
     * Only the first element in the <code>CommonRequest</code> is addressed.
     *
     * @param	request		<code>BaseRequest</code> the request object
     * @param	transId		<code>long</code> containing the transaction tag identifying this
     *						request
     * @param	reqType		<code>byte</code> the type of the request
     * @return	<code>CommonResponse</code> object with the information returned from the
     *			AP layer
     */
    private CommonResponse delegateRequest(BaseRequest request, long transId,
    		byte reqType)
    {
		CommonResponse response = null;
        String operClass        = null;

		try
		{
			CommonRequestElement crqe = ((CommonRequest)request).getCommonRequestElement(0);

            // If this is a synchronize alarms request, do it here.
            if(reqType == ZMSRequestTypes.SYNC)
            {
                return synchronizeAlarms((CommonRequest)request);
            }
            
			String superType = null;
			
			// For get (93) and list (94) the first element is a FilterRequestElement, and the
			// super type is taken from the filter type after the first '_', e.g. "Alarm_Foo" gives
			// "Foo". Any other type must carry a handle.
			if (reqType == ZMSRequestTypes.GET || 
				reqType == ZMSRequestTypes.LIST) {
				FilterRequestElement frqe = (FilterRequestElement)crqe;
				BaseFilter baseFilter = frqe.getFilter();
				String type = baseFilter.getType();
				// A null response is returned on purpose for these filters, so callers must handle
				// null.
				if (type.indexOf("Location_AlarmState") > -1) {
					// Location alarm state filters are not handled here
					return null;
				}
				superType = type.substring(type.indexOf('_') + 1);
			}
			else {
				superType = crqe.getHandle().getSuperType();
			}

			// Trap events and forward hosts are handled by the TP and FHP classes
			if(superType.equals("TrapEvent"))
            {
                operClass = "com.dorvovan.zms.fm.tp.TpOper.TPBaseOper";
            }
			else if (superType.equals("ForwardHost"))
            {
                operClass = "com.dorvovan.zms.fm.fhp.FhpOper.FHPBaseOper";
            }
			else
            {
				// Any other super type is mapped by name to "com.dorvovan.zms.fm.ap.ApOper.AP" +
				// superType + "Oper". That class must exist, subclass FSBaseOper and have a public
				// no-arg constructor, or the exception is logged and null returned.
				operClass = 
						new StringBuffer().append("com.dorvovan.zms.fm.ap.ApOper.AP").append(
							superType).append("Oper").toString();
            }
			
			FSBaseOper oper = (FSBaseOper)Class.forName(operClass).newInstance();

			if(Debug.getLevel("FaultService") >= 3)
			{
				Debug.trace("FaultService", 3,
                    new StringBuffer().append(oper.getClass().getName()).append(
                        " received ").append(ZMSRequestTypes.getRequestName(reqType)).append(
                        " for\n").append(crqe).toString());
			}

			// Request codes 90 to 94 map to add, modify, delete, get and list. Any other code
			// leaves the response null. The subclass overrides these methods, so this does not
			// recurse back into the base dispatch.
			switch(reqType)
			{
				case ZMSRequestTypes.ADD:

					response = oper.add(request, transId);
					break;

				case ZMSRequestTypes.MODIFY:

					response = oper.modify(request, transId);
					break;

				case ZMSRequestTypes.DELETE:

					response = oper.delete(request, transId);
					break;

				case ZMSRequestTypes.GET:

					response = oper.get(request, transId);
					break;

				case ZMSRequestTypes.LIST:

					response = oper.list(request, transId);
					break;

				default:

					break;
			}
		}

		catch(Exception ex)
		{
			Debug.trace("FaultService", 1,
					new StringBuffer().append(
                        "An exception occurred in delegateRequest for ").append(
                        request).toString());
			Debug.katch("FaultService", ex);

		}

		return response;
        
	}	

    /**
     * Creates a response object filled in with the passed in values and the request objects
     * as part of the result set.  Just correlates the data objects with the inputted
     * status value.
     *
     * @param	req			<code>CommonRequest</code> object defining the request which
     *						this response is for
     * @param	operStatus	<code>int</code> containing the value representing the status
     *						of the operation
     * @param	statusDesc	<code>String</code> describing the status of the operation
     * @return	<code>CommonResponse</code> object representing the response
     */
    protected CommonResponse createResponse(CommonRequest req, int operStatus,
    		String statusDesc)
    {
		// Every element of the response shares this one status object and carries the request's
		// own data under the same key.
		OperationStatus os  = new OperationStatus(operStatus, statusDesc);
		CommonResponse rsp = new CommonResponse();
		rsp.setOverallStatus(os);

		Iterator iter = req.getKeys();

		while(iter.hasNext())
		{
			Integer ival = (Integer)iter.next();
			BaseData reqData = req.getCommonRequestElement(ival).getData();
			rsp.addCommonResponseElement(ival, new CommonResponseElement(os, reqData));
		}

		return rsp;
    }
    
    protected void initDataService()
	{
        ds = new DSBaseOper();
	}

    /**
     * Performs a synchronize alarms on the specified device.  Return whether the operation
     * was successful or not.
     *
     * @param   dev <code>BaseData</code> representing the device to perform the sync on.
     * @return  <code>OperationStatus</code> with status of the operation
     */
    private OperationStatus synchronizeDeviceAlarms(BaseData dev)
    {
        try
        {
            TPEventProcessor ep = TPFactory.getNewEventProcessor(dev);
            ep.fetchAlarmsFromDevice(dev);
            return new OperationStatus(OperationStatus.SUCCESS,
                "COMMON_SUCCESS");
        }

        catch(Exception ex)
        {
            Debug.trace("FaultService", 1,
                new StringBuffer().append(ex).append(
                    " occurred while performing an alarm sync on ").append(dev).toString());
            Debug.katch("FaultService", ex);

            return new OperationStatus(OperationStatus.FAILURE, ex.toString());
        }
    }
    
    /**
     * Performs a synchronize ont alarms on the specified ont.  Return whether the operation
     * was successful or not.
     *
     * @param   onu <code>CSGponOnuPhysicalData</code> representing the onu to perform the sync on.
     * @return  <code>OperationStatus</code> with status of the operation
     */
    private OperationStatus synchronizeOmciOntAlarms(CSGponOnuPhysicalData onu)
    {
        try
        {
            OmciEventProcessor ep = new OmciEventProcessor();
            ep.synchronizeOmciOntAlarms(onu);
            return new OperationStatus(OperationStatus.SUCCESS,
                "COMMON_SUCCESS");
        }

        catch(Exception ex)
        {
            Debug.trace("FaultService", 1,
                new StringBuffer().append(ex).append(
                    " occurred while synchronizing ont alarms on ").append(onu.getHandle()).toString());
            Debug.katch("FaultService", ex);

            return new OperationStatus(OperationStatus.FAILURE, ex.toString());
        }
    }


    /**
     * Performs a synchronize alarms.  I.e., syncs on the entire region if that's
     * what we got.
     *
     * @param   req <code>CommonRequest</code> with the sync request in it
     * @return  <code>CommonResponse</code> with the status of the operation
     */
    private CommonResponse synchronizeAlarms(CommonRequest req)
    {
        List deviceList = null;
        // The response is built from the request only for its success overall status. clear() then
        // drops the echoed request elements, so one element is added per device synced.
        CommonResponse rsp = createResponse(req, 1,
            "COMMON_SUCCESS");
        rsp.clear();

        // The first (only) element of the request is what we're interested in
        CommonRequestElement crqe = req.getCommonRequestElement(0);
        BaseData reqData = crqe.getData();

        // Any data whose type name contains "Region" is expanded to all devices under that node.
        // Anything else is synced as a single device.
        if(reqData.getTypeAsString().indexOf("Region") >= 0)
        {
            deviceList = getDevicesInRegion(reqData);
        }

        else
        {
            deviceList = new LinkedList();
            deviceList.add(reqData);
        }

        OperationStatus os = null;
        Iterator it = deviceList.iterator();

        while(it.hasNext())
        {
            BaseData data = (BaseData)it.next();
            // ONUs use the OMCI path, GM6400 cards are cast to CSCardData and everything else must
            // be a CSDeviceData, or the cast throws out of this method.
            if(data.getHandle().getTypeAsString().equals("GponOnu_Physical")) {
            	os = synchronizeOmciOntAlarms((CSGponOnuPhysicalData)data);
            } else if(TypeUtils.isGM6400Card(data.getHandle().getTypeAsString())) {
            	os = synchronizeDeviceAlarms((CSCardData)data);
            } else {
            	os = synchronizeDeviceAlarms((CSDeviceData)data);
            }
            
            rsp.addCommonResponseElement(new CommonResponseElement(os, data));

            // A single failed device marks the overall status as failure, but the loop still goes
            // on to sync the rest.
            if(os.getStatus() != OperationStatus.SUCCESS)
            {
                rsp.setOverallStatus(new OperationStatus(
                    OperationStatus.FAILURE,
                    "COMMON_FAILURE"));
            }
        }

        return rsp;
    }

    /**
     * Returns a list of devices in the specified region.
     */
    private List getDevicesInRegion(BaseData regionData)
    {
        Connection dbConn = null;

        try
        {
            CSDeviceAdapter adapter = 
                (CSDeviceAdapter)DSMetaOper.getAdapter("DeviceAdapter");
            BaseFilter devFilter = new BaseFilter("Device");
            dbConn = DSDatabaseOper.initDbConnection();
            CommonResponse devRsp = adapter.listAllDevicesUnderNode(
                dbConn, devFilter, regionData.getHandle());

            // The connection is closed on the success path as soon as the list call returns; the
            // catch closes it on failure.
            FSUtil.closeDbConnection(dbConn);

            if(devRsp.size() > 0)
            {
                List devList = new ArrayList(devRsp.size());

                Iterator iter = devRsp.getKeys();
	            Integer ival;
                BaseData rspData;

                while(iter.hasNext())
                {
                    ival = (Integer)iter.next();
                    rspData = devRsp.getCommonResponseElement(ival).getData();
                    devList.add(rspData);
                }

                return devList;
            }
        }

        catch(Exception ex)
        {
            FSUtil.closeDbConnection(dbConn);
            Debug.katch("FaultService", ex);
        }

        // An empty region or any failure gives an empty list, so the sync then reports success
        // with no elements.
        return new ArrayList(0);
    }

    // data members
    protected DSBaseOper    ds = null;

}   //  end FSBaseOper
