package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.types.VersionString;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSEntityDataUtil;
import com.dorvovan.zms.cs.CsData.CSVclRateData;

import java.util.HashMap;
import java.util.Iterator;

/**
 * This class provides the business logic for the modify operations for the VCL rate.
 * Vcl rate is a card like entity that cannot be added or deleted.
 * 
 *
 */

public class CSVclRateBL extends CSBLOper
{
    /**
     * A VCL Rate has no add.  Block that here.
     */
    protected void validateAddRequest() throws ZMSException
    {
        // This always throws, so no add of a VCL rate ever proceeds.
        throw new ZMSException("CS_NOT_SUPPORTED");
    }
    
    /**
     * VCL Rates are different then most cards in as much as the number of VCL rates can 
     * vary between card types.  Therefore this management needs to be done in the BLs of
     * VCL Rate instead of in slot.
     * 
     * @param deviceHandle handle of the parent device
     */
    protected int getNumOfRates(DeviceHandle deviceHandle) 
    {
        // default for older cards
        int numOfRates = 16;
        
        try
        {
            // get version of the parent device
            String cardVersion = getDeviceVersionFromDB(deviceHandle);
            
            // An unknown or blank version is treated as "1.9", the limit itself, so a MALC with no
            // recorded version gets the full rate count.
            if (cardVersion == null
					|| (cardVersion != null && cardVersion.trim().length() == 0)) {
				cardVersion = "1.9";
			}
            
            VersionString swVersion = new VersionString(cardVersion);
            // The comparison is inclusive: version 1.9 and later qualify, and earlier versions
            // keep 16.
            VersionString limitVersion = new VersionString("1.9");
            String[] vclRateNames = CSVclRateData.getVclRateAttrNames();
            
            // only MALC devices (not Raptor) at or above the limit version support full VCL Rates
            if (!TypeUtils.isRaptor100(deviceHandle) && 
                    !TypeUtils.isRaptor50(deviceHandle) &&
                    TypeUtils.isMALC(deviceHandle) && swVersion.compareTo(limitVersion) >= 0)
            {
                // now use max number of VCL rates supportable
                numOfRates = vclRateNames.length;
            }        
        }
        catch (Exception e)
        {
            // ditch exception, log, and determine no version - won't let this fail modifying
            Debug.katch("ConfigService", e);
            Debug.trace("ConfigService", 2, "Can't get device version, defaulting number of VCL rates to " + 
                    numOfRates);               
        }
        
        // return
        return numOfRates;
    }
    
    /**
     * Sort the VCL rates of each request before the modify.
     */
    protected void preModifyOper() throws ZMSException {     
    // Sort VCL rates
        Debug.trace("ConfigService", 3, "CSVclRateBL.modifyValidate() begin");
        
        // get request object
        CommonRequestElement elem;
      
        // iterate over requests
        Integer key;
        for (Iterator iter = request.getKeys(); iter.hasNext(); )
        {
            // get next
            key = (Integer) iter.next();
            elem = request.getCommonRequestElement(key);
            
            try
            {
                // get data and sort it
                CSVclRateData data = (CSVclRateData) elem.getData();
                
                // get parent handle - used to determine number of rates
                DeviceHandle deviceHandle = (DeviceHandle) data.getEntityHandle().getParentHandle();
                // The sort is given the per-device rate count, so cards of different types in one
                // request are each sorted to their own limit.
                int numOfRates = getNumOfRates(deviceHandle);
                data.sort(numOfRates);
            }
            catch (Exception e)
            {
                // error
                Debug.katch("ConfigService", e);
                // Any failure to sort aborts the whole modify with a generic error.
                throw new ZMSException("COMMON_FAILURE");
            }
        }
        
        // trace
        Debug.trace("ConfigService", 3, "CSVclRateBL.modifyValidate() end");
    }
    
    /**
     * Map failed NWS responses to VCL rate in-use errors and fail on a bad
     * overall status.
     */
    protected void processNwsResponse(CommonResponse rsp) throws ZMSException
    {
       Debug.trace("ConfigService", 3, "CSVclRateBL.processNwsResponse() begin");
        
        // check for service error i.e. no element status
        if (rsp == null)
        {
            // something went wrong
            OperationStatus status = new OperationStatus(OperationStatus.FAILURE, "CS_NWS_NULL_RESPONSE");            
            response.setOverallStatus(status);
            throw new ZMSException(status);
        }
        
        // get status objects
        OperationStatus os = null;
        Integer key;
        CommonResponseElement nwsElem;
        
        // check each response
        for (Iterator iter = rsp.getKeys(); iter.hasNext(); )
        {
            key = (Integer) iter.next();
            nwsElem = rsp.getCommonResponseElement(key);
            
            // get status
            os = nwsElem.getStatus();
            // Any status other than 1 on an element is rewritten as an in-use error, whatever the
            // device reported.
            if (os.getStatus() != OperationStatus.SUCCESS)
            {
                Debug.trace("ConfigService", 1, "Error modifying vcl rate: " + os);
            	// Set status to ERROR
                os.setStatus(OperationStatus.FAILURE);
                
                // Change error name
                os.setErrorName("CS_VCLRATES_INUSE");
                
                // mark each attribute error as in use
                HashMap errs = nwsElem.getErrAttrList(); 
                if (errs != null)
                {
                    for (Iterator i = errs.values().iterator(); i.hasNext(); )
                    {
                        // The same variable os is reused here; after the loop, os is set from the
                        // rolled-up overall status before it is read again.
                        os = (OperationStatus) i.next();
                        os.setStatus(OperationStatus.FAILURE);
                        os.setErrorName("CS_VCLRATE_INUSE");
                    }
                }
                
                // place this error in the overall status collection
                CSBLOperUtil.updateOverallResponseElement(key, nwsElem, response);
            }
            
        }
        
        // roll up status
        rsp.rollupStatus();
        os = rsp.getOverallStatus();
        
        // map an inconsistent value error to in use
        if (os.getStatus() != OperationStatus.SUCCESS && 
                os.getErrorName().equals("NWS_INCONSISTENT_VALUE_ERROR")){
        	os.setStatus(OperationStatus.FAILURE);
            os.setErrorName("CS_VCLRATES_INUSE");
        }
        
        // obvious case on which to fail
        if (!CSBLOperUtil.isOk(os))
        {
            // overall status is bad too
            Debug.trace("ConfigService", 1, " NWS reports non successful status: " + os);
            // now fail
            response.setOverallStatus(os);
            throw new ZMSException(os);            
        }
        else
        {
            Debug.trace("ConfigService", 3, "CSVclRateBL.processNwsResponse() end");
            return;
        }
    }
    
    /**
     * Override post processing to generate a device state event marking the
     * parent device as "Rebooting".
     */
    protected void postProcessModifyOper() throws ZMSException
    {
        // No reboot event is raised in CSS mode or offline, because no device is affected then.
        if (!cssMode && !offline)
        {
            Debug.trace("ConfigService", 3, "CSVclRateBL.postProcessModifyOper() begin");
            
            // card data
            Integer key = null;
            CSDeviceData device = null;
            
            CSVclRateData data = null;
            DeviceHandle devHandle = null;
            CommonRequest req = null;
            CommonRequestElement elem = null;
            
            // iterate to mark each parent device as rebooting
            for (Iterator iter = request.getKeys(); iter.hasNext(); )
            {
                // get request
                key = (Integer) iter.next();
                elem = request.getCommonRequestElement(key);
                data = (CSVclRateData) elem.getData();
                devHandle = (DeviceHandle) data.getEntityHandle().getParentHandle();
                
                try
                {
                    // retrieve device
                    device = (CSDeviceData) getCSEntityFromDs(devHandle);
                    
                    // get bl to access attr handle
                    CSDeviceBL bl = (CSDeviceBL) CSEntityDataUtil.createBL(device);
                    // set bl session (used in attribute handle generation)
                    bl.setSession(session);
                    bl.setEventListener(eventListener);
                    
                    // set to Rebooting and generate event
                    bl.generateDeviceEvent(device, "deviceStateChanged", 
                            "Rebooting", false);
                }
                catch (Exception e)
                {
                    // this failed
                    Debug.trace("ConfigService", 1, 
                            "Error during device.state update: " + e.toString());
                    Debug.katch("ConfigService", e);
                }
            }
            
            // exit
            Debug.trace("ConfigService", 3, "CSVclRateBL.postProcessModifyOper() end");
        }
    }
	
	/**
	 * VCL rates cannot be deleted, invalidate.
	 * 
	 */
	protected void validateDeleteRequest() throws ZMSException
	{		
		// This always rejects a delete and sets the overall status.
		OperationStatus os = new OperationStatus(OperationStatus.FAILURE,"CS_DELETE_DISALLOWED");
		response.setOverallStatus(os);
		
		// throw
		throw new ZMSException(os);
	}
}
