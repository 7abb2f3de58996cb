/*
 * Translates an update for an MTAC. It relies on CSSTROper for every step except creating the
 * object to add, which builds an MTAC handle under the parent device.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.MALCDeviceHandle;
import com.dorvovan.zms.common.handles.MTACHandle;
import com.dorvovan.zms.cs.CsData.CSMTACData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

/**
 * translate a mtac
 * 
 */
public class CSSMTACTR extends CSSTROper {

	/**
	 * Constructor
	 */
	protected CSSMTACTR(CSSActiveUpdateData update) throws CSSException {
		super(update);
	}
	
	/**
	 * Create a mtac
	 */
	@Override
	protected BaseData createDataToAdd(BaseHandle parentHandle) throws CSSException {
		// The parent must be a MALCDeviceHandle, or the cast throws; the middle handle argument is
		// always 0 here.
		BaseData data = new CSMTACData(new MTACHandle(groupId, 0, (MALCDeviceHandle)parentHandle));
		// initData runs on the new object first, so the caller receives it with that setup already
		// applied.
		initData(data);
		return data;
	}	
}
