/*
 * Translates a static bridge path update into a CSBridgePathData under the device.
 * createParentHandle finds that device by sending a Device list request through CSSTRUtils.list
 * with the transaction id and the "DS" argument; createDataToAdd then builds the handle from the
 * group id, index 0 and that device.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.handles.BridgePathHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.cs.CsData.CSBridgePathData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

public class CSSBridgePathTR extends CSSTROper
{

	protected CSSBridgePathTR(CSSActiveUpdateData update) throws CSSException {
		super(update);
		// Set after the super call, so this value replaces anything the base constructor left in
		// objectType.
		objectType = "BridgePath";
	}

	protected BaseHandle createParentHandle() throws CSSException {
		BaseHandle handle = null;

	    BaseFilter deviceFilter = new BaseFilter("Device");
	    CommonResponse dsRsp = CSSTRUtils.list(deviceData, deviceFilter, update.getTransactionId(),"DS");
	    // status 1 means the list request succeeded
	    if(dsRsp.getOverallStatus().getStatus() == OperationStatus.SUCCESS && dsRsp.size() > 0){
	    	// Only the first response element is used, even if the list returns several devices.
	    	handle = dsRsp.getCommonResponseElement(0).getHandle();
	    }
	    else{
	    	// A failed or empty list stops the update with an exception instead of returning a
	    	// null parent.
	    	throw new CSSException("Parent device could not be found for adding new STATIC_BRIDGE profile that was received as part of partial config sync file.");
	    }

	    return(handle);
	}
	/**
	 * @param parentHandle
	 * @throws CSSException
	 */
	protected BaseData createDataToAdd(BaseHandle parentHandle) throws CSSException
	{
		BaseData data;

		// Unlike most handles here, the group id and index come before the device handle in this
		// constructor.
		BridgePathHandle bridgePathHandle = new BridgePathHandle(this.groupId, 0, (DeviceHandle)parentHandle);

		data = new CSBridgePathData(bridgePathHandle);

		initData(data);

		return data;
	}
}
