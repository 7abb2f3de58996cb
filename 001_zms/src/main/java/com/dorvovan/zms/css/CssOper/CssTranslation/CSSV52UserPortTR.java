/*
 * Translates V52 User Port records into CSV52UserPortData. createParentHandle first resolves the
 * owning V52_Ig by name and device, then createDataToAdd builds the port handle under it.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.V52IgHandle;
import com.dorvovan.zms.common.handles.V52UserPortHandle;
import com.dorvovan.zms.cs.CsData.CSV52UserPortData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

/**
 * This is the translation agent for V52 User Port records.
 * 
 * 
 */
public class CSSV52UserPortTR extends CSSTROper

{
	protected CSSV52UserPortTR(CSSActiveUpdateData auData) throws CSSException
	{
		super(auData);
	}

	protected BaseData createDataToAdd(BaseHandle parentHandle) throws CSSException
	{
		// The parent must be a V52IgHandle; another handle type throws ClassCastException at the
		// cast.
		BaseData dataToAdd = new CSV52UserPortData(new V52UserPortHandle(groupId, 0, (V52IgHandle) parentHandle));
		initData(dataToAdd);
		return dataToAdd;
	}

	protected BaseHandle createParentHandle() throws CSSException
	{
		BaseHandle retHandle;

		// Reads only the first instanceId element, which must be a String, as the V52_Ig name.
		String ipAddr = (String) instanceId.elementAt(0);
		BaseFilter f = new BaseFilter("V52_Ig");
		f.setQueryElement("name", ipAddr);
		addDeviceQueryElements(f);
		retHandle = submitParentListRequest(f);
		return retHandle;
	}

}
