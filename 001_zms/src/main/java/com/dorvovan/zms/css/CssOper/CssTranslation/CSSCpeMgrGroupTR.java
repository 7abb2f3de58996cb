/*
 * Builds cpeMgr group data under the device handle. Its instance number is parsed from the first
 * instance id element, and the data is then filled from the record through initData.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.CpeMgrGroupHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.cs.CsData.CSCpeMgrGroupData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

public class CSSCpeMgrGroupTR extends CSSTROper {

	protected CSSCpeMgrGroupTR(CSSActiveUpdateData update) throws CSSException {
		super(update);
	}

	protected BaseData createDataToAdd(BaseHandle parentHandle) throws CSSException {
		// A non-numeric element throws NumberFormatException. For example, "4" gives handle index
		// 4.
		int handleId = 
			Integer.parseInt((String)instanceId.get(0));
		CpeMgrGroupHandle handle = 
			new CpeMgrGroupHandle((DeviceHandle)parentHandle, handleId);
		BaseData data = new CSCpeMgrGroupData(handle);		
		initData(data);
		return data;
	}
}
