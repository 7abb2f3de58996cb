/*
 * Contract for checking one attribute value against its DSMetaData, giving an OperationStatus or
 * throwing.
 */
package com.dorvovan.zms.common.opers;

import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.ds.DsData.DSMetaData;

public interface AttrValidateItf
{
	public OperationStatus validate(DSMetaData dsmd, ZAnyType value)
		throws Exception;
}
