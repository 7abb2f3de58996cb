/*
 * Static helpers for the diagnostic service. initResponse pre-fills a response with one success
 * element per request element before the request is sent. getBL picks the business logic class
 * from the config handle, and setErrorCodes hands error-code filling to PSOper.
 */
package com.dorvovan.zms.dgs.DgsOper;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.dgs.DgsData.DGSConfigData;
import com.dorvovan.zms.dgs.DgsData.DGSData;
import com.dorvovan.zms.ps.PsOper.PSOper;

import java.util.Iterator;

public class DGSOper {

	/**
	 * Each request element's data must be a DGSData. Response elements reuse the request keys, so
	 * each matches its request element, and they hold what clone() returns rather than the
	 * request's own data object. The network service can then overwrite only the elements that
	 * fail.
	 */
	public static void initResponse(CommonRequest req, CommonResponse rsp)
	        throws Exception {
		Debug.trace("DiagService", 2,
		        "In DGSOper.initResponse()");

		rsp.getOverallStatus().setStatus(OperationStatus.SUCCESS);
		rsp.getOverallStatus().setErrorName("COMMON_SUCCESS");

		// One successful response element per request element, with a copy of its data
		Integer key = null;
		CommonRequestElement reqElem = null;
		CommonResponseElement rspElem = null;
		Iterator i = req.getKeys();
		while (i.hasNext()) {
			DGSData rspData;

			key = (Integer) i.next();
			reqElem = req.getCommonRequestElement(key);
			DGSData reqData = (DGSData) reqElem.getData();
			rspData = (DGSData) reqData.clone();
			rspElem = new CommonResponseElement(rspData);
			OperationStatus operStatus = rspElem.getStatus();
			operStatus.setStatus(OperationStatus.SUCCESS);
			operStatus.setErrorName("COMMON_SUCCESS");
			rsp.addResponseElement(key, rspElem);
		}
	}

	/**
	 * The "Card" super type is checked first, so any card object gets DGSCardBL whatever its name;
	 * other objects are matched by exact name, and an unmatched name returns null. A null config
	 * or handle throws DGS_NO_VALIDATOR.
	 */
	public static DGSBL getBL(DGSConfigData configData) throws Exception {
		Debug.trace("DiagService", 2, "In DGSOper.getBL()");
		DGSBL validator = null;

		if (configData != null && configData.getHandle() != null) {
			String objName = configData.getHandle().getObjectName();
			String superType = configData.getHandle().getSuperType();
			if (superType.equals("Card"))
				validator = new DGSCardBL(configData);
			else if (objName.equals("T1Physical"))
				validator = new DGST1PhysicalBL(configData);
			else if (objName.equals("T3Physical"))
				validator = new DGST3PhysicalBL(configData);
			else if (objName.equals("DSLPhysical"))
				validator = new DGSDSLPhysicalBL(configData);

		} else
			throw new ZMSException("DGS_NO_VALIDATOR");

		return validator;
	}

	public static void setErrorCodes(CommonResponse rsp) {
		PSOper.setErrorCodes(rsp);
	}

}
