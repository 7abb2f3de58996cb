/*
 * Builds AAL2 end-point data for an ATM PVC record under its ATM logical parent.
 * createParentHandle finds the parent ATM_Logical record in the file and keeps that record's line
 * group id and key. createDataToAdd then wraps the parent handle in a new end point and copies
 * those two values onto it. createParentHandle must therefore run first, or both attributes are
 * set to null.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.ATMLogicalHandle;
import com.dorvovan.zms.common.handles.Aal2VclAtmEndPointHandle;
import com.dorvovan.zms.cs.CsData.CSAal2VclAtmEndPointData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

/**
 *This class handles AAL2 ATM PVC record translation
 */
public class CSSATMAal2PvcTR extends CSSTROper
{

	/**
	 * Constructor 
	 * @throws CSSException 
	 */
	protected CSSATMAal2PvcTR(CSSActiveUpdateData update)
	throws CSSException
	{
		super(update);
	}

	protected BaseData createDataToAdd(BaseHandle parentHandle)
	throws CSSException
	{
		// A parent handle of any type other than ATMLogicalHandle fails here with
		// ClassCastException.
		BaseData data = new CSAal2VclAtmEndPointData(new Aal2VclAtmEndPointHandle((ATMLogicalHandle)parentHandle, groupId, 0));
		
		initData(data);
		//copy line group information
		Debug.trace("ConfigSyncService",3,"Setting atmpvc lgId = "+lgId+" and lgKey = "+lgKey);
		data.setAttrValue("lineGroupId", lgId);
		data.setAttrValue("lineGroupKey", lgKey);
		return data;
	}
	
	protected BaseHandle createParentHandle()
	throws CSSException
	{
		//get lgId and lgKey
		BaseFilter filter = new BaseFilter("ATM_Logical");
		// Element 0 of instanceId holds the logical ifIndex. An empty vector throws
		// ArrayIndexOutOfBoundsException.
		String ifIndex = (String)instanceId.elementAt(0);
		filter.setQueryElement("ifIndex", ifIndex);
		addDeviceQueryElements(filter);
		BaseHandle handle = null;
        BaseData data = null;
        //get record from file
        data = findInFile(filter);
		
		// If no record matches, the method returns null and lgId and lgKey keep whatever they held
		// before.
		if( data != null )
		{
			handle = data.getHandle();
			lgId = data.getAttrValue("lineGroupId");
			lgKey = data.getAttrValue("lineGroupKey");
		}
		return handle;
	}
	
	/**
	 * Filled by createParentHandle and read by createDataToAdd.
	 */
	private String lgId = null;
	private String lgKey = null;
}
