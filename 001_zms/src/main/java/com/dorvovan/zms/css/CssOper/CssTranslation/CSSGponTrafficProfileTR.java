/*
 * Creates GPON traffic profile data under a device parent, with the profile's handle id taken from
 * the update's instance id.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.GponTrafficProfileHandle;
import com.dorvovan.zms.cs.CsData.CSGponTrafficProfileData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

public class CSSGponTrafficProfileTR extends CSSTROper {

	protected CSSGponTrafficProfileTR(CSSActiveUpdateData update)
			throws CSSException {
		super(update);
	}

	protected BaseData createDataToAdd(BaseHandle parentHandle)
			throws CSSException 
	{
		// The first instance-id element must be a decimal string, or Integer.parseInt throws
		// NumberFormatException. parentHandle must be a DeviceHandle for the cast.
		int handleId = Integer.parseInt((String) instanceId.get(0));

		BaseData data = new CSGponTrafficProfileData(new GponTrafficProfileHandle(groupId,
				handleId, (DeviceHandle) parentHandle));

		initData(data);
	
		return data;
	}

}
