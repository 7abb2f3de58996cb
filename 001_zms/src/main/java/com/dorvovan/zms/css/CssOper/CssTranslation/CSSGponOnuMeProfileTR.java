/*
 * Builds a GPON ONU ME profile object for adding to the internal database. The device handle
 * passed in and the first instance identifier become the profile's handle, and initData fills the
 * new object before it is returned.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.GponOnuMeProfileHandle;
import com.dorvovan.zms.cs.CsData.CSGponOnuMeProfileData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

/**
 * This class is used to add GponOnuXxxProfile objects to the internal database.
 */
public class CSSGponOnuMeProfileTR extends CSSTROper {

	protected CSSGponOnuMeProfileTR(CSSActiveUpdateData update) throws CSSException {
		super(update);
	}
	
	
	protected BaseData createDataToAdd(BaseHandle parentHandle) throws CSSException {
		// The parent must be a DeviceHandle. The first instanceId element is parsed as the profile
		// index, so "4" gives index 4, and a non-numeric value makes parseInt throw.
		BaseData data = new CSGponOnuMeProfileData(new GponOnuMeProfileHandle((DeviceHandle)parentHandle, 
                Integer.parseInt((String)instanceId.get(0))));	
		initData(data);
		return data;
	}
}
