package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseRequest;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.factories.ZMSDataFactory;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.TrapConfigHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSTrapConfigData;

import java.util.Hashtable;
import java.util.Iterator;

/**
 * This is the business logic object responsible for trap configuration operations.
 */
public class CSTrapConfigBL extends CSBLOper {

    /**
     * <p>Overview: Trap destination must be unique on the device.  So do a check.</p>
     * 
     * @exception ZMSException 
     */
    protected void addValidate() throws ZMSException {
        // The overall status is set before throwing so the caller gets the duplicate error in the
        // response as well as in the exception.
        if (destinationNotUnique(request)) {
            Debug.trace("ConfigService", 3, "addValidate: duplicate destination found");
            OperationStatus os = new OperationStatus(OperationStatus.FAILURE, "CS_DUPLICATE_DESTINATION_ERROR");
            response.setOverallStatus(os);
            throw new ZMSException(os);
        }
    }

    /**
     * <p>Overview: Determine if a request to add a trap destination is unique
     * from the destinations of existing trap configurations on that device 
     * in the BACK END. </p>
     */
    private boolean destinationNotUnique(BaseRequest request ) {
    	// Any failure along the way (other handle type, unknown device, list error) leaves this
    	// false, so the add is allowed to go ahead.
    	boolean destNotUnique = false; 
    	// this request should only be for a single entity. 
    	CommonRequestElement commonRE = ((CommonRequest)request).getCommonRequestElement(0);
    	CSEntityData csData = (CSEntityData)commonRE.getData();
    	EntityHandle ehandle = (EntityHandle)csData.getHandle();
    	BaseFilter filter;
    	
    	// Get the trap config list from the back end for this device.
    	if  (ehandle instanceof TrapConfigHandle) {
    		filter = new BaseFilter();
    		String destIp = ((CSTrapConfigData)csData).getDestination().getCurrentValue();
            // The back-end list is filtered by destination, and the loop below compares each
            // result exactly as well.
            filter.setQueryElement("destination",destIp);
    		DeviceHandle devHandle = (DeviceHandle)ehandle.getParentHandle();		    	    	
    	    filter.setType("TrapConfig");
    		CSEntityData deviceData = null;
    	    devHandle.getTypeAsString();    	       	     
            try { 
                deviceData = (CSDeviceData)ZMSDataFactory.createDataByHandle(devHandle);
            }	catch (Exception exp) {
                    Debug.trace("CommonService", 1, 
                        "Internal error: ZMSDataFactory.createDataByHandle failed" + exp.toString());	    		
	    	}
    	    if (deviceData != null) {
    	    	// The back-end list request is built from this request's session.
    	    	CommonRequest req = new CommonRequest(ZMSRequestTypes.LIST, true, request.getSession());
    	    	FilterRequestElement reqElem = new FilterRequestElement(deviceData, filter); 
            	reqElem.setRequestingServiceType("CS");
            	req.addCommonRequestElement(reqElem);
            	CommonResponse resp;
    	    	try {
    	    		resp = (CommonResponse) ds.list(req,transId);
    	    	
    	    		if (resp.getOverallStatus().getStatus() == OperationStatus.SUCCESS) {
    	    			int size = resp.size();
    	    		
    	    			if (size > 0) {
    	    				Iterator keyIter = resp.getKeys();
    	    				while(keyIter.hasNext()) {
        	    				CommonResponseElement cre = (CommonResponseElement)resp.getResponseElement((Integer)keyIter.next());
        	    				// Elements whose status is not success are skipped.
        	    				if (cre.getStatus().getStatus()==OperationStatus.SUCCESS) {
        	    					BaseData baseData = cre.getData();
        	    					Hashtable attrList = baseData.makeDataAttrList();
        	    					String zipAddr =((ZIPAddress)attrList.get("destination")).getCurrentValue(); 
        	    					if (zipAddr.equals(destIp)) {
        	    						destNotUnique=true;
        	    					}  		      						
        	    			
    	    					}    
    	    				}  //end of hasNext()
    	    			}      // end of (size > 0)
    	    			// Returns early only when the list call succeeded; otherwise control falls
    	    			// through to the final return.
    	    			return destNotUnique;
    	    		}     //end of success status check
    	    	}                 // end of try
    	    		catch (Exception e) {  
    	    			Debug.katch("ConfigService", e); 
    	    			Debug.trace("ConfigService", 3, 
    	    	    			" Failed to get a list of trap_configs  ");
    	    		}  // end of catch
    	    	}  //end of (deviceData != null)
    	    else Debug.trace("ConfigService", 3, "Unknown device type");
    	}    	// end of (ehandle instanceof TrapConfigHandle) 
        return destNotUnique ;
    }

}
