/*
 * Builds cpeMgr global data under the device handle with a fixed instance index, ignoring the
 * record's instance id, and fills it from the record through initData.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.CpeMgrGlobalHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.cs.CsData.CSCpeMgrGlobalData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

/**
 * Translation for the single-instance cpeMgr global table
 */
public class CSSCpeMgrGlobalTR extends CSSTROper {

	protected CSSCpeMgrGlobalTR(CSSActiveUpdateData update) throws CSSException {
		super(update);
	}

	protected BaseData createDataToAdd(BaseHandle parentHandle) throws CSSException {
		// Index 1 is fixed, so every record for this device maps to the same instance.
		CpeMgrGlobalHandle handle = 
			new CpeMgrGlobalHandle((DeviceHandle)parentHandle, 1);
		BaseData data = new CSCpeMgrGlobalData(handle);		
		initData(data);
		return data;
	}
}
