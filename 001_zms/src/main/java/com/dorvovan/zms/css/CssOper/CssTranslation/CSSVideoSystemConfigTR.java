/*
 * Translates video system config records by building CSVideoSystemConfigData under the device
 * handle supplied by the inherited parent lookup.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.VideoSystemConfigHandle;
import com.dorvovan.zms.cs.CsData.CSVideoSystemConfigData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

/**
 * This is the translation agent for Video System Config records.
 * 
 * 
 */
public class CSSVideoSystemConfigTR extends CSSTROper
{
	protected CSSVideoSystemConfigTR(CSSActiveUpdateData auData) throws CSSException
	{	
		super(auData);
	}
 
 
    protected BaseData createDataToAdd(BaseHandle parentHandle) throws CSSException
    {
    	// The handle takes the parent first, then groupId and 0; a parent that is not a
    	// DeviceHandle makes the cast throw ClassCastException.
    	BaseData dataToAdd= new CSVideoSystemConfigData( new VideoSystemConfigHandle((DeviceHandle)parentHandle,groupId,0));
    	initData(dataToAdd);
        return dataToAdd;
    }
   
}
