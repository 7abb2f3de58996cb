package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.SubVoiceConnHandle;
import com.dorvovan.zms.common.handles.SubVoiceElcpAal2EndPtHandle;
import com.dorvovan.zms.cs.CsData.CSSubVoiceElcpAal2EndPtData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

/**
 * This class handles add, delete, or modify an end point from active record.
 * 
 * @see CSSSubVoiceEndPointTR
 */
public class CSSSubVoiceElcpAal2EndPointTR extends CSSSubVoiceEndPointTR {
	/**
	 * Constructor
	 * 
	 * @param update the update element of this active record.
	 */
	protected CSSSubVoiceElcpAal2EndPointTR(CSSActiveUpdateData update) throws CSSException {
		super(update);
	}

	protected BaseData createDataToAdd(BaseHandle parentHandle) throws CSSException {
		// The parent must be a SubVoiceConnHandle from the base class lookup; index 0 is fixed.
		BaseData data = new CSSubVoiceElcpAal2EndPtData(new SubVoiceElcpAal2EndPtHandle((SubVoiceConnHandle) parentHandle,
				groupId, 0));

		initData(data);
		return data;
	}
}
