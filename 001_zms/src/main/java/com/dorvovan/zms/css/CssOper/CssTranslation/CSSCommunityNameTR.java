/*
 * Builds community name data directly under the device handle, with instance number 0 in the
 * current group, and fills it from the record through initData.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.CommunityNameHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.cs.CsData.CSCommunityNameData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

public class CSSCommunityNameTR extends CSSTROper {

	protected CSSCommunityNameTR(CSSActiveUpdateData update) throws CSSException {
		super(update);
	}

	protected BaseData createDataToAdd(BaseHandle parentHandle) throws CSSException {
		// Argument order here is the device handle first, then group and instance, unlike handles
		// that take the group first.
		BaseData data = new CSCommunityNameData(
			new CommunityNameHandle((DeviceHandle)parentHandle, groupId, 0));
		initData(data);		
		return data;
	}
}
