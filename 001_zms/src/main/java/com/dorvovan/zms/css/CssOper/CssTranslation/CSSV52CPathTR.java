/*
 * Translates V52 CPath records into CSV52CPathData. createParentHandle looks up the owning V52_Ig
 * for the current device, and createDataToAdd builds the new record under that parent.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.V52CPathHandle;
import com.dorvovan.zms.common.handles.V52IgHandle;
import com.dorvovan.zms.cs.CsData.CSV52CPathData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

/**
 * This is the translation agent for V52 CPath records.
 * 
 * 
 */
public class CSSV52CPathTR extends CSSTROper

{
	protected CSSV52CPathTR(CSSActiveUpdateData auData) throws CSSException
	{
		super(auData);
	}

	protected BaseData createDataToAdd(BaseHandle parentHandle) throws CSSException
	{
		// The cast needs a V52IgHandle parent, which createParentHandle supplies; any other handle
		// type makes the cast throw ClassCastException.
		BaseData dataToAdd = new CSV52CPathData(new V52CPathHandle(groupId, 0, (V52IgHandle) parentHandle));
		initData(dataToAdd);
		return dataToAdd;
	}

	protected BaseHandle createParentHandle() throws CSSException
	{
		BaseHandle retHandle;

		// Only the first instanceId element is read; it must be a String and is matched against
		// the V52_Ig name.
		String ipAddr = (String) instanceId.elementAt(0);
		BaseFilter f = new BaseFilter("V52_Ig");
		f.setQueryElement("name", ipAddr);
		addDeviceQueryElements(f);
		retHandle = submitParentListRequest(f);
		return retHandle;
	}

}
