/*
 * Translates V52 Link records into CSV52LinkData. createParentHandle finds the owning V52_Ig for
 * the current device, and createDataToAdd builds the new link handle under it.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.V52IgHandle;
import com.dorvovan.zms.common.handles.V52LinkHandle;
import com.dorvovan.zms.cs.CsData.CSV52LinkData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

/**
 * This is the translation agent for V52 Link records.
 * 
 * 
 */
public class CSSV52LinkTR extends CSSTROper

{
	protected CSSV52LinkTR(CSSActiveUpdateData auData) throws CSSException
	{
		super(auData);
	}

	protected BaseData createDataToAdd(BaseHandle parentHandle) throws CSSException
	{
		// Needs a V52IgHandle parent, which createParentHandle returns; any other handle type
		// makes the cast throw ClassCastException.
		BaseData dataToAdd = new CSV52LinkData(new V52LinkHandle(groupId, 0, (V52IgHandle) parentHandle));
		initData(dataToAdd);
		return dataToAdd;
	}

	protected BaseHandle createParentHandle() throws CSSException
	{
		BaseHandle retHandle;

		// Only the first instanceId element, cast to String, is used as the V52_Ig name to match.
		String ipAddr = (String) instanceId.elementAt(0);
		BaseFilter f = new BaseFilter("V52_Ig");
		f.setQueryElement("name", ipAddr);
		addDeviceQueryElements(f);
		retHandle = submitParentListRequest(f);
		return retHandle;
	}

}
