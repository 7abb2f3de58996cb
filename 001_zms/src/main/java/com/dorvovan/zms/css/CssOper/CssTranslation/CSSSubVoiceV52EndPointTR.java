package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.SubVoiceConnHandle;
import com.dorvovan.zms.common.handles.SubVoiceV52EndPointHandle;
import com.dorvovan.zms.cs.CsData.CSSubVoiceV52EndPointData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

/**
 * Translation handler for V52 endpoints under a sub voice connection. Only the handle and data
 * types differ from the ISDN, POTS and VoIP endpoint handlers.
 */
public class CSSSubVoiceV52EndPointTR extends CSSSubVoiceEndPointTR {
	
    /**
     * @exception  CSSException  Any errors which occur during translation.
     */    
	protected CSSSubVoiceV52EndPointTR(CSSActiveUpdateData update) throws CSSException {
		super(update);
	}
	
    /**
     * Creates the data object that the translation handler is responsible for.
     * 
     * @param parentHandle handle which sub voice connection handle will be based on
     * @return BaseData - returns the TR's SubVoiceV52EndPoint  Data
     * @exception  CSSException  Any errors which occur during translation.
     */
	protected BaseData createDataToAdd(BaseHandle parentHandle) throws CSSException {
		// parentHandle must be a SubVoiceConnHandle or the cast throws ClassCastException. The
		// last handle argument is always 0.
		SubVoiceV52EndPointHandle hdl = new SubVoiceV52EndPointHandle(
				(SubVoiceConnHandle) parentHandle, groupId, 0);
		
		BaseData data = (BaseData) new CSSubVoiceV52EndPointData(hdl);
		// Data is initialised before it is returned.
		initData(data);

		return data;
	}
}
