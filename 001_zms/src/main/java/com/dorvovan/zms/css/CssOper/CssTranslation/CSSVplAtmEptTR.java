package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.ATMLogicalHandle;
import com.dorvovan.zms.common.handles.VplAtmEndPointHandle;
import com.dorvovan.zms.cs.CsData.CSVplAtmEndPointData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

/**
 * This is the translation agent for VplAtmEpt records.
 * 
 * 
 */
public class CSSVplAtmEptTR extends CSSTROper

{
	protected CSSVplAtmEptTR(CSSActiveUpdateData auData) throws CSSException
	{
		super(auData);
	}
	
	/*
	 * Create a new data record
	 *  @see com.dorvovan.zms.css.CssOper.CssTranslation.CSSTROper#createDataToAdd(com.dorvovan.zms.common.basics.BaseHandle)
	 */	 
	protected BaseData createDataToAdd(BaseHandle parentHandle) throws CSSException
	{
		// lgId and lgKey were set by createParentHandle, which must run first; otherwise they stay
		// null or hold the values from an earlier lookup.
		BaseData dataToAdd = new CSVplAtmEndPointData (new VplAtmEndPointHandle((ATMLogicalHandle)parentHandle,groupId,0));
		initData(dataToAdd);
		dataToAdd.setAttrValue("lineGroupId",lgId);
		dataToAdd.setAttrValue("lineGroupKey",lgKey);
		return dataToAdd;
	}
	
	protected BaseHandle createParentHandle() throws CSSException
	{
    	BaseFilter f;
    	String ifIndex;

		f = new BaseFilter("ATM_Logical");
		ifIndex = (String) instanceId.elementAt(0);
		f.setQueryElement("ifIndex",ifIndex);
		addDeviceQueryElements(f);	 
		
		BaseHandle handle=null;
		BaseData vplAtmData=null;
		
		// Look up the parent ATM Logical in the file and take its line group
		vplAtmData = findInFile(f);
		if (vplAtmData!=null) {
			handle = vplAtmData.getHandle();
			lgId = vplAtmData.getAttrValue("lineGroupId");
			lgKey = vplAtmData.getAttrValue("lineGroupKey");
		}
		
		return handle;
	}
	
  	/*
  	 *  We do not use cacheing with this translation agent. 
  	 */
	public boolean isCacheSupported()
	{
		// Caching is off because the line group values are kept in fields that change with every
		// parent lookup.
		return false;
	}
	
	// Class Attributes
	private String lgId=null;
	private String lgKey=null;
	
}
