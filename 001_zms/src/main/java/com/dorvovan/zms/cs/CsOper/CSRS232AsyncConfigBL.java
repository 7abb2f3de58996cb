/*
 * Business logic for an RS232 async-config entity: adds and deletes are always refused, and after
 * an add its relatives are refreshed from the network. processAddRelatives walks each response
 * element. For one with a positive ifIndex, it sends a network get built from that element's data.
 * It then writes the returned data back to the DS with a single-element MODIFY under the current
 * transId. Network and DS failures become a CS_RS232_ASYNC_CONFIG_ERROR exception, while a
 * non-success DS status is rethrown as is.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.opers.CommonNWSOper;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSRS232AsyncConfigData;
import com.dorvovan.zms.nws.NwsMessage.NWSRequest;

import java.util.Iterator;
import java.util.Vector;

public class CSRS232AsyncConfigBL extends CSBLOper
{
    /**
     * The first failure in any element throws and ends the loop, so later elements are not
     * refreshed.
     */
    protected void processAddRelatives() throws ZMSException 
	{
		Debug.trace( "ConfigService", 3,
					"CSRS232AsyncConfigBL.processAddRelatives() begin");
						   	
		CommonResponseElement 	rspElem = null;
		CSRS232AsyncConfigData	data = null;
		OperationStatus 		status = null;
		CommonRequest			dsModReq = null;
		CommonResponse 			dsModRsp = null;
		CommonNWSOper 			nwsOper = new CommonNWSOper();
		CommonResponse			nwsResponse = null;

		Iterator iter = response.getKeys();

		while (iter.hasNext())
		{
			// Stays 0 when the element has no data or no ifIndex, which skips the network read
			// below.
			int		phyIfIndex = 0;
			
			rspElem = response.getCommonResponseElement((Integer)iter.next());
						
			data = (CSRS232AsyncConfigData)rspElem.getData();

			if(data != null)
			{
				ZInteger phyIndexObj = data.getIfIndex();

				if(phyIndexObj != null)
					phyIfIndex = phyIndexObj.getCurrentValue();
			}
			
			Debug.trace( "ConfigService", 3,
						 "CSRS232Physical ifIndex for AsyncConfig: "+ phyIfIndex);
			
			// Read the attributes from the network
			if( phyIfIndex > 0)
			{
			    // data is non-null here, since a positive index can only come from it. The list is
			    // only checked for emptiness; the get request itself is built from data.
			    Vector nwsList = createNwsAttrList(data.makeDataAttrList(), data, false);
			
				if(nwsList != null && 0 < nwsList.size())
				{
					try
					{
						NWSRequest 		nwsRequest = null;
						nwsRequest = nwsOper.makeNWSGetReq(data);
						nwsResponse = sendToNwS(nwsRequest);
					}
					catch (Exception e)
					{
						Debug.katch("ConfigService", e);
						throw (new ZMSException("CS_RS232_ASYNC_CONFIG_ERROR"));
					}						
				}
			}
											
			// update RS232 AsyncConfig in the DS with the network data
			if (nwsResponse != null) 
			{
				dsModReq = new CommonRequest( ZMSRequestTypes.MODIFY,
											  false,
											  session,
											  1);
				
	            try	
				{
				    // Only element 0 of the network response is taken; a missing element or data
				    // of another type ends up in the catch below.
				    data = (CSRS232AsyncConfigData)nwsResponse.getCommonResponseElement(0).getData();
					dsModReq.addCommonRequestElement(new CommonRequestElement(data));
	            }
	            catch(Exception e) 
				{
	            	Debug.katch("ConfigService",e);
					throw (new ZMSException("CS_RS232_ASYNC_CONFIG_ERROR"));
	            }
	        
	            try	
				{
	            	dsModRsp = (CommonResponse) ds.modify(dsModReq, transId);
	            }
	            catch(Exception e) 
				{
	                Debug.trace("ConfigService", 1, 
							"ERROR updating RS232 AsyncConfig in DS: ");
	            	Debug.katch("ConfigService",e);
					throw (new ZMSException("CS_RS232_ASYNC_CONFIG_ERROR"));
	            }
			
				status = dsModRsp.getOverallStatus();
				
	            // The DS's own failure status is rethrown rather than the generic RS232 error
	            // code.
	            if (status.getStatus() != OperationStatus.SUCCESS) 
				{
					throw (new ZMSException(status));
				}
            }
        }

		Debug.trace( "ConfigService", 3,
						"CSRS232AsyncConfigBL.processAddRelatives() end");
    }
	/**
	 * Generate an error for all add requests.
	 */
	protected void validateAddRequest() throws ZMSException 
	{
		// The response status is set before the throw, so the failure is recorded on the response
		// as well as in the exception.
		OperationStatus	os = new OperationStatus(OperationStatus.FAILURE, 
												 "CS_ADD_DISALLOWED");
		
		response.setOverallStatus(os);
		throw (new ZMSException(os));
	}	
	/**
	 * Generate an error for all delete requests.
	 */
	protected void validateDeleteRequest() throws ZMSException 
	{
		// Same pattern as the add check: every delete fails with CS_DELETE_DISALLOWED.
		OperationStatus	os = new OperationStatus(OperationStatus.FAILURE,  
												 "CS_DELETE_DISALLOWED");
		
		response.setOverallStatus(os);
		throw (new ZMSException(os));
	}
}
