/*
 * Translates V52Ig records by building CSV52IgData under a device parent; no parent lookup is
 * overridden here, so the inherited one supplies the handle.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.V52IgHandle;
import com.dorvovan.zms.cs.CsData.CSV52IgData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

/**
 * This is the translation agent for V52Ig records.
 * 
 * 
 */
public class CSSV52IgTR extends CSSTROper

{
	protected CSSV52IgTR(CSSActiveUpdateData auData) throws CSSException
	{
		super(auData);
	}

	protected BaseData createDataToAdd(BaseHandle parentHandle) throws CSSException
	{
		// The parent must be a DeviceHandle, or the cast throws ClassCastException.
		BaseData dataToAdd = new CSV52IgData(new V52IgHandle(groupId, 0, (DeviceHandle) parentHandle));
		initData(dataToAdd);
		return dataToAdd;
	}

}
