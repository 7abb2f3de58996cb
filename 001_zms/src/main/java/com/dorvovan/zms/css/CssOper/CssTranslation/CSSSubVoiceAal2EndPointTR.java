package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.SubVoiceAal2EndPointHandle;
import com.dorvovan.zms.common.handles.SubVoiceConnHandle;
import com.dorvovan.zms.cs.CsData.CSSubVoiceAal2EndPointData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

/**
 * This class handles add, delete, or modify an end point from active record.
 * 
 * @see CSSSubVoiceEndPointTR
 */
public class CSSSubVoiceAal2EndPointTR extends CSSSubVoiceEndPointTR {
	/**
	 * Constructor
	 * 
	 * @param update the update element of this active record.
	 */
	protected CSSSubVoiceAal2EndPointTR(CSSActiveUpdateData update) throws CSSException {
		super(update);
	}

	/**
	 * Create data bases on parent handle.
	 * 
	 * @param parentHandle the parent handle.
	 * @return the data to create.
	 */
	protected BaseData createDataToAdd(BaseHandle parentHandle) throws CSSException {
		// The parent is the voice connection found by CSSSubVoiceEndPointTR; the end point index
		// is always 0.
		BaseData data = new CSSubVoiceAal2EndPointData(new SubVoiceAal2EndPointHandle((SubVoiceConnHandle) parentHandle,
				groupId, 0));

		initData(data);
		return data;
	}
}
