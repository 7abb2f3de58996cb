/*
 * Builds a new RADIUS client record under the device when an update needs an add.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.RadiusClientHandle;
import com.dorvovan.zms.cs.CsData.CSRadiusClientData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

public class CSSRadiusClientTR extends CSSTROper {

	protected CSSRadiusClientTR(CSSActiveUpdateData updateIn)
	throws CSSException {
		super(updateIn);
	}

	protected BaseData createDataToAdd( BaseHandle parentHandle ) throws CSSException {
		
		// The parent must be a DeviceHandle or the cast throws. The handle takes groupId and an
		// index of 0, and initData fills the record before it is returned.
		BaseData data = new CSRadiusClientData( new RadiusClientHandle( (DeviceHandle)parentHandle, groupId, 0 ) );
		initData( data );

		return( data );
	}
}
