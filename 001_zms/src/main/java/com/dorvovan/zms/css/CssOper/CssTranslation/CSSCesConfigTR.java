/*
 * Translates a CES configuration record into CES config data under the ATM logical entry with the
 * same line group id, on a fixed interface type 82 with extension "0". createParentHandle finds
 * that ATM logical record in the file and keeps its lineGroupKey and ifIndex. createDataToAdd
 * copies those values, so they are only filled in after the parent lookup has run.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.ATMLogicalHandle;
import com.dorvovan.zms.common.handles.CesConfigHandle;
import com.dorvovan.zms.cs.CsData.CSCesConfigData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

public class CSSCesConfigTR extends CSSLogicalTR {
	
	protected CSSCesConfigTR(CSSActiveUpdateData update) throws CSSException {
		super(update);
		ifType = Integer.toString(82);
		ifTypeExt = "0";
	}
	
	protected void init() throws CSSException {		
		super.init();		
		// The line group id links this record to its ATM logical parent.
		lgId = recordData.getLgId();			
	}
	
	
	
	protected BaseData createDataToAdd(BaseHandle parentHandle) throws CSSException {		
		// parentHandle must be an ATMLogicalHandle, or the cast throws.
		BaseData data = new CSCesConfigData(
			new CesConfigHandle(groupId, 0, (ATMLogicalHandle)parentHandle));		
		initData(data);	
		data.setAttrValue("lineGroupId", lgId);
		data.setAttrValue("lineGroupKey", lgKey);
		data.setAttrValue("atmIndex", atmIndex);
		return data;
	}	
	
	protected BaseHandle createParentHandle() throws CSSException {			
		BaseFilter filter = new BaseFilter("ATM_Logical");
		filter.setQueryElement("lineGroupId", lgId);
		addDeviceQueryElements(filter);
		BaseHandle handle = null;
		BaseData data = null;
		// the parent ATM logical record also supplies the line group key and ATM index
		data = findInFile(filter);
		// With no ATM logical match, the handle is null and lgKey and atmIndex stay null.
		if (data != null) {
			handle = data.getHandle();
			lgKey = data.getAttrValue("lineGroupKey");
			atmIndex = data.getAttrValue("ifIndex");
		}			
		return handle;
	}
	
	private String lgId = null;
	private String lgKey = null;
	private String atmIndex = null;
}
