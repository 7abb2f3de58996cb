/*
 * Supplies the CSSTROper base with the bridge configuration object to add: a CSBridgeCfgData
 * placed under the device with the update's group id and index 0, then initialised through
 * initData.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.BridgeCfgHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.cs.CsData.CSBridgeCfgData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

public class CSSBridgeCfgTR extends CSSTROper
{

	/**
	 * Constructor
	 * 
	 * @param update - the update which contains all update information, including the CSSUpdatedRecordData
	 * 
	 * @throws CSSException
	 */
	protected CSSBridgeCfgTR(CSSActiveUpdateData update) throws CSSException {
		super(update);
	}

	/**
	 * @param parentHandle
	 * 
	 * @throws CSSException
	 */
	protected BaseData createDataToAdd(BaseHandle parentHandle) throws CSSException
	{
		BaseData data;

		// The parent must be a DeviceHandle, otherwise the cast throws ClassCastException.
		BridgeCfgHandle bridgeCfgHandle = new BridgeCfgHandle((DeviceHandle)parentHandle, this.groupId, 0);

		data = new CSBridgeCfgData(bridgeCfgHandle);

		initData(data);

		return data;
	}
}
