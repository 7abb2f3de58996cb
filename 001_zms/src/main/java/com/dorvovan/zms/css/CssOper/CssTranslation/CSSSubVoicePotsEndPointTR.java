package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.SubVoiceConnHandle;
import com.dorvovan.zms.common.handles.SubVoicePotsEndPointHandle;
import com.dorvovan.zms.cs.CsData.CSSubVoicePotsEndPointData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

/**
 * Translation handler for POTS endpoints under a sub voice connection. It mirrors the ISDN, V52
 * and VoIP endpoint handlers except for the handle and data types.
 */
public class CSSSubVoicePotsEndPointTR extends CSSSubVoiceEndPointTR{
	/**
	 * @exception  CSSException  Any errors which occur during translation.
	 */
	protected CSSSubVoicePotsEndPointTR(CSSActiveUpdateData update) throws CSSException {
		super(update);
	}
	
	/**
	 * Creates the data object that the translation handler is responsible for.
	 * 
	 * @param parentHandle handle which sub voice connection handle will be based on
	 * @return BaseData - returns the TR's SubVoicePotsEndPoint Data
	 * @exception  CSSException  Any errors which occur during translation.
	 */
	protected BaseData createDataToAdd(BaseHandle parentHandle) throws CSSException {
		// parentHandle must be a SubVoiceConnHandle or the cast throws ClassCastException. The
		// last argument is fixed at 0.
		SubVoicePotsEndPointHandle hdl = new SubVoicePotsEndPointHandle(
				                    (SubVoiceConnHandle) parentHandle, groupId, 0);
		
		BaseData data = (BaseData) new CSSubVoicePotsEndPointData(hdl);
		// Data is initialised before it is returned.
		initData(data);
						
		return data;		
	}
}
