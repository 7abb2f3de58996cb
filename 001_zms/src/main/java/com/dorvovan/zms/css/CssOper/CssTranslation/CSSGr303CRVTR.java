/*
 * Creates Gr303 CRV data objects whose parent Gr303_Ig is found by name on the device.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.Gr303CRVHandle;
import com.dorvovan.zms.common.handles.Gr303IgHandle;
import com.dorvovan.zms.cs.CsData.CSGr303CRVData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

public class CSSGr303CRVTR extends CSSTROper {

	protected CSSGr303CRVTR(CSSActiveUpdateData update) throws CSSException {
		super(update);
	}

	protected BaseData createDataToAdd(BaseHandle parentHandle)
			throws CSSException 
	{
		// The handle id is fixed at 0, and parentHandle must be the Gr303IgHandle that
		// createParentHandle returns.
		BaseData data = new CSGr303CRVData(new Gr303CRVHandle(groupId, 0,
				(Gr303IgHandle) parentHandle));

		initData(data);
	
		return data;
	}

	protected BaseHandle createParentHandle() throws CSSException {
		// The first instance-id element is the Gr303_Ig name. The parent is the result of a list
		// request filtered by that name and the device elements.
		String igName = (String) instanceId.elementAt(0);
		BaseFilter filter = new BaseFilter("Gr303_Ig");
		filter.setQueryElement("name", igName);
		addDeviceQueryElements(filter);

		return submitParentListRequest(filter);
	}
	
}
