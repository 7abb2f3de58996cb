/*
 * Translates video interface records into CSVideoInterfaceData. createParentHandle resolves the
 * parent Ip_Logical for the device by ifIndex, and createDataToAdd builds the new handle under it.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.IpLogicalHandle;
import com.dorvovan.zms.common.handles.VideoInterfaceHandle;
import com.dorvovan.zms.cs.CsData.CSVideoInterfaceData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

public class CSSVideoInterfaceTR extends CSSTROper {

	protected CSSVideoInterfaceTR(CSSActiveUpdateData auData) throws CSSException {
		super(auData);
	
	}

	protected BaseData createDataToAdd(BaseHandle parentHandle)
			throws CSSException {
		// Requires an IpLogicalHandle parent, which createParentHandle returns; other handle types
		// throw ClassCastException.
		BaseData dataToAdd = new CSVideoInterfaceData (new VideoInterfaceHandle(groupId,0,(IpLogicalHandle)parentHandle));
		initData(dataToAdd);
		return dataToAdd;
	}

	protected BaseHandle createParentHandle() throws CSSException {
		BaseHandle retHandle;
		
		// Only the first instanceId element is read, as a String, and it is matched against the
		// Ip_Logical ifIndex.
		String ifIndex = (String) instanceId.elementAt(0);
		BaseFilter f = new BaseFilter("Ip_Logical");
		f.setQueryElement("ifIndex",ifIndex);
		addDeviceQueryElements(f);
		retHandle = submitParentListRequest(f);
		return retHandle;
	}

}
