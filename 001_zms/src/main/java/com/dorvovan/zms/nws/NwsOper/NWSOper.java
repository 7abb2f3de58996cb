package com.dorvovan.zms.nws.NwsOper;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.datas.EntityData;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.nws.NwsData.NwsEntity.NWSEntity;
import com.dorvovan.zms.nws.NwsData.NwsEntity.NWSNextEntity;
import com.dorvovan.zms.nws.NwsMessage.NWSRequest;
import com.dorvovan.zms.ps.PsOper.PSOper;

import java.util.Iterator;

/**
 * This is a utility class for NWS operation. It contains helper functions for NWS operations
 */
public class NWSOper {
	/**
	 * Initialize NWS response for request
	 * 
	 * @param req -
	 *            NWS request object
	 * @param rsp -
	 *            common response object
	 * @return an array of NWSEntity for the request
	 */
	public static NWSEntity[] initNWSRsp(NWSRequest req, CommonResponse rsp) {
		// set default response status to success
		rsp.getOverallStatus().setStatus(OperationStatus.SUCCESS);
		// Success is the default; it is overwritten later only where errors are found.
		rsp.getOverallStatus().setErrorName("COMMON_SUCCESS");

		Integer key = null;
		CommonRequestElement reqElem = null;
		CommonResponseElement rspElem = null;
		EntityData dataObj = null;
		int i = 0;

		// Create an array of NWSEntity
		NWSEntity[] entityList = new NWSEntity[req.size()];

		Debug.trace("NetworkService", 3, "Number of Entities: " + req.size());

		// Getting the keys and thus being able to obtain the
		// CommonRequestElement elements.
		for (Iterator e = req.getKeys(); e.hasNext();) {
			key = (Integer) e.next();

			// Get common request element
			reqElem = req.getCommonRequestElement(key);
			dataObj = (EntityData) reqElem.getData();

			// Create an NWSEntity based on request type (82 = GET_NEXT)

			if (req.getReqType() == ZMSRequestTypes.NWS_GET_NEXT_FROM_DEVICE)
				entityList[i] = new NWSNextEntity(dataObj);
			else {
				entityList[i] = new NWSEntity(dataObj);

				// Add the CommonResponseElement to the CommonResponse object
				rspElem = new CommonResponseElement(dataObj, entityList[i].getErrAttrList(), entityList[i].getStatus());
				rsp.addCommonResponseElement(key, rspElem);
			}

			// i counts every key, so entityList keeps the order of the request keys.
			i++;
		}

		return entityList;
	}

	public static void setErrorCodes(CommonResponse rsp) {

		PSOper.setErrorCodes(rsp);

	}

}
