/*
 * Supplies the CSSTROper base with the object to add for the ATM VCL rate table: a CSVclRateData
 * built under the parent device handle and passed through initData before it is returned.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.VclRateHandle;
import com.dorvovan.zms.cs.CsData.CSVclRateData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

public class CSSAtmVclRateTR extends CSSTROper
{

	/**
	* Constructor
	 * @param update
	 * @throws CSSException
	 */
	protected CSSAtmVclRateTR(CSSActiveUpdateData update) throws CSSException {
		super(update);
	}

	protected BaseData createDataToAdd(BaseHandle parentHandle) throws CSSException
	{
		BaseData data;

		// The parent must be a DeviceHandle, or the cast throws ClassCastException; unlike the
		// other tables here, no group id or index goes into this handle.
		VclRateHandle vclRateHandle = new VclRateHandle((DeviceHandle)parentHandle);

		data = new CSVclRateData(vclRateHandle);

		initData(data);

		return data;
	}
	
	/**
	 * No instance attributes are set for this table.
	 * 
	 * @throws CSSException
	 */
	protected void setDataInstanceAttrs() throws CSSException
	{
	}

}
