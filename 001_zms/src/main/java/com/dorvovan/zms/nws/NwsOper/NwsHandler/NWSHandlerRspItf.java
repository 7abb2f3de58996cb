package com.dorvovan.zms.nws.NwsOper.NwsHandler;

import com.dorvovan.zms.nws.NwsData.NwsEntity.NWSEntity;

/* Interface defining callback function to be called
*  back for processing after receiving a response
*  from the device.
*/

/**
 * This interface defined the response handler function used by the Network
 * Service
 */
public interface NWSHandlerRspItf {

	/**
	 * nObj holds the entities from the request and reqName the name the request was made under.
	 */
	void handleDeviceRsp(NWSEntity[] nObj, String reqName);
	}
