/*
 * Translates port access control updates, building a new record under the device when an add is
 * needed.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.PortAccessControlHandle;
import com.dorvovan.zms.cs.CsData.CSPortAccessControlData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

public class CSSPortAccessControlTR extends CSSTROper {

	protected CSSPortAccessControlTR(CSSActiveUpdateData updateIn)
	throws CSSException {
		super(updateIn);
	}

	protected BaseData createDataToAdd( BaseHandle parentHandle ) throws CSSException {
		
		// The parent is cast to DeviceHandle, so any other parent kind throws ClassCastException;
		// the handle takes groupId and an index of 0.
		BaseData data = new CSPortAccessControlData( new PortAccessControlHandle( (DeviceHandle)parentHandle, groupId, 0 ) );
		// initData is applied to the new record before it is returned.
		initData( data );

		return( data );
	}
}
