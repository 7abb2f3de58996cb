/*
 * Builds the ATM VPI data object to add under an ATM logical interface. createParentHandle looks
 * up the ATM_Logical entry by the ifIndex at position 0 of the instance id plus the device query
 * elements, and keeps that entry's lineGroupId and lineGroupKey in two fields. createDataToAdd
 * copies whatever those fields hold onto the new CSAtmVpiData, so both stay null unless a lookup
 * on the same instance found the parent.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.ATMLogicalHandle;
import com.dorvovan.zms.common.handles.AtmVpiHandle;
import com.dorvovan.zms.cs.CsData.CSAtmVpiData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

public class CSSAtmVpiTR extends CSSTROper
{

	/**
	* Constructor
	 * @param update
	 * @throws CSSException
	*/
	protected CSSAtmVpiTR(CSSActiveUpdateData update) throws CSSException {
		super(update);
	}

	protected BaseData createDataToAdd(BaseHandle parentHandle) throws CSSException
	{
		BaseData data;

		// The handle takes the group id and index 0, and the parent must be an ATMLogicalHandle.
		AtmVpiHandle atmVpiHandle = new AtmVpiHandle((ATMLogicalHandle)parentHandle, this.groupId, 0);

		data = new CSAtmVpiData(atmVpiHandle);

		initData(data);
		data.setAttrValue("lineGroupId", this.lgId);
		data.setAttrValue("lineGroupKey", this.lgKey);
		return data;
	}
	
	protected BaseHandle createParentHandle() throws CSSException {
		BaseFilter filter = new BaseFilter("ATM_Logical");
		String ifIndex=(String)instanceId.elementAt(0);
		filter.setQueryElement("ifIndex", ifIndex);
		addDeviceQueryElements(filter);
		
		BaseHandle handle = null;
		BaseData data = null;
		
		data=findInFile(filter);
		// With no match, the handle returned is null and the line-group fields are left unchanged.
		if(data != null){
			handle = data.getHandle();
			this.lgId= data.getAttrValue("lineGroupId");
			this.lgKey= data.getAttrValue("lineGroupKey");
		}
        return handle;
	}
	
	/*
	 * Do not involve cache for this table.
	 */
	public boolean isCacheSupported() {
		// Returning false keeps this table out of the cache.
		return false;
	}
	private String lgId=null;
	private String lgKey=null;
}
