/*
 * Builds cpeMgr config manager data under the device handle. Its instance number is parsed from
 * the first instance id element, then the data is filled from the record through initData.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.CpeMgrCfgMgrHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.cs.CsData.CSCpeMgrCfgMgrData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

public class CSSCpeMgrCfgMgrTR extends CSSTROper {

	protected CSSCpeMgrCfgMgrTR(CSSActiveUpdateData update) throws CSSException {
		super(update);		
	}

	protected BaseData createDataToAdd(BaseHandle parentHandle) throws CSSException {
		// A non-numeric element throws NumberFormatException. For example, "3" gives handle index
		// 3 under the device.
		int handleId = 
			Integer.parseInt((String)instanceId.get(0));
		CpeMgrCfgMgrHandle handle = 
			new CpeMgrCfgMgrHandle((DeviceHandle)parentHandle, handleId);
		BaseData data = new CSCpeMgrCfgMgrData(handle);		
		initData(data);
		return data;
	}
}
