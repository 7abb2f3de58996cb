/*
 * Abstract base for bridge business logic. It adds a helper that reads all StpBindConfig entries
 * of the current device from the store and reports their highest STP port priority.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.cs.CsData.CSStpBindConfigData;

/**
 * Description:  Common bridge business logic.
 * 
 */
public abstract class CSBridgeCommonBL extends CSLogicalBL
{
	/**
	 * Returns 0 when the device has no StpBindConfig entries. Otherwise it returns the larger of
	 * 16 and the highest portPriority. For example, priorities 8, 20 and 12 give 20, while 4 and
	 * 10 give 16.
	 */
	protected int getMaxStpBindPriority() 
		throws ZMSException
	{
		int maxPriority = 16;
		
		BaseFilter filter = new BaseFilter("StpBindConfig");

		FilterRequestElement reqElement =
			new FilterRequestElement(getDeviceData(), filter);

		CommonRequest req =
			new CommonRequest(ZMSRequestTypes.LIST, request.getSession());
		
		req.addCommonRequestElement(reqElement);
		
		CommonResponse rsp =
			sendToDs(req, ZMSRequestTypes.LIST);	
		
		int size = rsp.size();
		// The empty case returns 0, bypassing the floor of 16 that applies once at least one entry
		// exists.
		if (size == 0){
			return 0;
		}
		for (int i = 0; i < size; i++) {
			// Track the highest port priority.
			CommonResponseElement resp = rsp.getCommonResponseElement(i);
			CSStpBindConfigData stpData = (CSStpBindConfigData) resp.getData();					
			int stpPriority = stpData.getPortPriority().getCurrentValue();

			if (stpPriority > maxPriority) {
				maxPriority = stpPriority;
			}
		}
		
		return maxPriority;
	}
}
