package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseRequest;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.factories.ZMSRequestFactory;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.types.ZShort;
import com.dorvovan.zms.cs.CsData.CSVASPDefaultConfigData;

import java.util.Iterator;

public class CSVASPDefaultConfigBL extends CSBLOper 
{
	
	/**
	 * Performs the the validations for modify VASPDefaultConfig request.
	 * It checks the modification state of the VASPDefaultConfig <br>
	 * if the modState is 1(BASELINE), the operation is not allowed, 
	 * because we need a VASP card before
	 * modify a VASPDefaultConfig
	 *  
	 * @throws ZMSException
	 */
	protected void validateModifyRequest() throws ZMSException
	{
		Debug.trace("ConfigService", 3, "CSVASPDefaultConfigBL.validateModifyRequest() begin");
		CSVASPDefaultConfigData config = null;
		CommonRequestElement reqElement = null;
		Integer key = null;
		OperationStatus os = null;
		BaseRequest req = null;
	
		// requests coming from CSS are not checked
		if (!request.getRequestingServiceType().equals("CSS"))
		{
		for (Iterator iter = request.getKeys(); iter.hasNext(); )
		{
			key = (Integer)iter.next();
			reqElement = request.getCommonRequestElement(key);
		
			try
			{
				config = (CSVASPDefaultConfigData) reqElement.getData();
			}
			catch(Exception exp)
			{
				Debug.katch("ConfigService", exp);
				OperationStatus tempOS = expHandler(exp , key, "CS_INVALID_DATA",
					"Request contains invalid CSDeviceData");
				throw new ZMSException(tempOS);
			}			
			
			try
			{
				// Request type 93 reads the stored config so the check sees the state saved on the
				// device, not the one sent in the request.
				req = ZMSRequestFactory.createRequest(ZMSRequestTypes.GET, 
					config.getEntityHandle(), request.getSession());
			}
			catch(Exception e)
			{
				Debug.katch("ConfigService", e);
				throw new ZMSException("COMMON_FAILURE"); 
			}
			
			CommonResponse rsp = super.sendToDs((CommonRequest)req, ZMSRequestTypes.GET);

			// Read the stored config to get its current mod_state
			if (rsp != null && rsp.getOverallStatus().getStatus() == OperationStatus.SUCCESS 
				&& rsp.size() > 0)
			{
				CSVASPDefaultConfigData tmpConfig = (CSVASPDefaultConfigData) 
					rsp.getCommonResponseElement(0).getData();
				ZShort modState = tmpConfig.getModificationState();
				
				// BASELINE (1) means no VASP card exists, and the whole request is rejected at the
				// first such element.
				if (modState.getCurrentValue() == 1)
				{
					formulateMajorError("CS_MODIFY_DISALLOWED",
					"Modify VASPDefaultConfig is not allowed,\nThere is no VASP card configured");
					
					throw new ZMSException(response.getOverallStatus());
				}	
			}
		}
		}
	
		Debug.trace("ConfigService", 3, "CSVASPDefaultConfigBL.validateModifyRequest() end");
	}
}
