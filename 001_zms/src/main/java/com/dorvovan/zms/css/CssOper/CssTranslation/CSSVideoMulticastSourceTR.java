/*
 * Translates video multicast source records by building CSVideoMulticastSourceData under the
 * parent handle from the inherited lookup.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.VideoMulticastSourceHandle;
import com.dorvovan.zms.common.handles.ZRGDeviceHandle;
import com.dorvovan.zms.cs.CsData.CSVideoMulticastSourceData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

public class CSSVideoMulticastSourceTR extends CSSTROper {

	protected CSSVideoMulticastSourceTR(CSSActiveUpdateData auData) throws CSSException 
	{
		super(auData);
	
	}

	@Override
	protected BaseData createDataToAdd(BaseHandle parentHandle)
			throws CSSException {
		
		// Unlike the V52 handles, this constructor takes the parent first, then groupId and 0. The
		// parent must be a ZRGDeviceHandle, or the cast throws ClassCastException.
		BaseData dataToAdd = new CSVideoMulticastSourceData (new VideoMulticastSourceHandle((ZRGDeviceHandle)parentHandle,groupId,0));
		initData(dataToAdd);
		return dataToAdd;
		
	}

}
