/*
 * Handles a modify request for a dump/restore row. Validation only checks that the request data
 * can be cast to DumpRestoreData. execute replies with the clone of that data and a
 * DR_MODIFY_SUCCESS status, and stores the device data derived from it in a field.
 */
package com.dorvovan.zms.dr.DrOper.DrCmd;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.dr.DrData.DumpRestoreData;

public class DRModifyCmd extends DRBaseCmd  {

    /**
     * Set by execute from the request's dump/restore data and kept on the instance after the call
     * returns.
     */
    protected CSDeviceData deviceData;
    
	public void validateRequest(CommonRequestElement reqElem) throws ZMSException	{


		try {
			
			// only checks that the request carries dump restore data
			CommonRequestElement commReqElem = reqElem;
			// A null data object also passes, because casting null does not throw.
			DumpRestoreData drData = (DumpRestoreData)commReqElem.getData();
			
		} catch (Exception e) {
			Debug.katch("DumpRestoreService", e);
			throw new ZMSException("DR_INVALID_MODIFY_REQUEST");					
		}
	}

	
    public CommonResponseElement execute(CommonRequestElement reqElem)
	throws ZMSException {
    	
    	Debug.trace("DumpRestoreService", 2, "DRModifyCmd.execute()...begin");
    	    	
		CommonResponseElement respElem = new CommonResponseElement();
		
    	try {			    		
    		
    		validateRequest(reqElem);
			
			// The status is set to success before the data is handled. Any later exception is
			// rethrown, so this response is not returned in that case.
			initSuccessStatus(respElem.getStatus());						
			
			DumpRestoreData drData = (DumpRestoreData)reqElem.getData();		
						
			DumpRestoreData saveDrData = (DumpRestoreData)drData.clone();
			
			respElem.setData(saveDrData);
			
			//need to extract deviceData from handle
			deviceData = extractDeviceData(drData);
			
			// Reached only if cloning and extracting the device data both succeeded.
			respElem.getStatus().setErrorName("DR_MODIFY_SUCCESS");
										
    	}
    	catch (com.dorvovan.zms.common.basics.ZMSException zmsExp) {
    		Debug.katch("DumpRestoreService", zmsExp);
    		throw zmsExp;
    	}
    	catch (Exception exp) {
    		Debug.katch("DumpRestoreService", exp);
    		throw new com.dorvovan.zms.common.basics.ZMSException("DR_MODIFY_FAILURE");
    	}

    	Debug.trace("DumpRestoreService", 2, "DRModifyCmd.execute()...end");
    	return respElem;
	
    }
      
    
}
