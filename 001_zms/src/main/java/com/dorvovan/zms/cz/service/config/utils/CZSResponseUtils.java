package com.dorvovan.zms.cz.service.config.utils;

import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.cz.framework.utils.CZFWServiceResponseValidator;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;

import java.util.List;

/**
 * Helpers for reading server responses.
 */
public class CZSResponseUtils
{
	/**
	 * The data objects of the successful elements of the response, in order.
	 */
	public static List createDataList(BaseResponse response)
	{
		return CZFWServiceResponseValidator.getValidDataList(new CZSServiceResponse(null, response));
	}
}
