/*
 * Builds ATM CID data under an AAL2 end point. createParentHandle takes ifIndex, vpi and vci from
 * the first three instance-id elements. It finds the Aal2Vcl_AtmEndPoint record in the file that
 * matches logicalIfIndex, vpi and vci, and keeps that record's line group id and key.
 * createDataToAdd creates the CID under that handle and copies both values onto it, so the lookup
 * must come first.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.ATMCidHandle;
import com.dorvovan.zms.common.handles.Aal2VclAtmEndPointHandle;
import com.dorvovan.zms.cs.CsData.CSATMCidData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

/**
 *This class handles ATM CID record translation
 */
public class CSSATMCidTR extends CSSTROper
{

	/**
	 * Constructor 
	 * @throws CSSException 
	 */
	protected CSSATMCidTR(CSSActiveUpdateData update)
	throws CSSException
	{
		super(update);
	}

	protected BaseData createDataToAdd(BaseHandle parentHandle)
	throws CSSException
	{
		// The parent handle must be an Aal2VclAtmEndPointHandle, or the cast throws
		// ClassCastException.
		BaseData data = new CSATMCidData(new ATMCidHandle((Aal2VclAtmEndPointHandle)parentHandle, groupId, 0));
		
		initData(data);
		//copy line group information
		data.setAttrValue("lineGroupId", lgId);
		data.setAttrValue("lineGroupKey", lgKey);
		return data;
	}
	
	protected BaseHandle createParentHandle()
	throws CSSException
	{
		// instanceId needs at least three elements. For example, ("5","0","32") gives a filter of
		// logicalIfIndex 5, vpi 0 and vci 32.
		String ifIndex = (String)instanceId.elementAt(0);
		String vpi = (String)instanceId.elementAt(1);
		String vci = (String)instanceId.elementAt(2);
		
		//get lgId and lgKey
		BaseFilter filter = new BaseFilter("Aal2Vcl_AtmEndPoint");
		filter.setQueryElement("logicalIfIndex", ifIndex);
		filter.setQueryElement("vpi", vpi);
		filter.setQueryElement("vci", vci);
		addDeviceQueryElements(filter);
		BaseHandle handle = null;
        BaseData data = null;
        //get record from file
        data = findInFile(filter);
		
		// If nothing matches, the method returns null and lgId and lgKey are left unchanged.
		if( data != null )
		{
			handle = data.getHandle();
			lgId = data.getAttrValue("lineGroupId");
			lgKey = data.getAttrValue("lineGroupKey");
		}
		return handle;
	}
	
	/**
	 * Line group values that createParentHandle stores and createDataToAdd copies.
	 */
	private String lgId = null;
	private String lgKey = null;
}
