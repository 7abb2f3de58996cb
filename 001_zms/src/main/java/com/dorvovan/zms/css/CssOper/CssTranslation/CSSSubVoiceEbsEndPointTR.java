package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.SubVoiceConnHandle;
import com.dorvovan.zms.common.handles.SubVoiceEbsEndPointHandle;
import com.dorvovan.zms.cs.CsData.CSSubVoiceEbsEndPointData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

/**
 * This class handles add, delete, or modify an end point from active record.
 * 
 * @see CSSSubVoiceEndPointTR
 */
public class CSSSubVoiceEbsEndPointTR extends CSSSubVoiceEndPointTR {
	/**
	 * Constructor
	 * 
	 * @param update the update element of this active record.
	 */
	protected CSSSubVoiceEbsEndPointTR(CSSActiveUpdateData update) throws CSSException {
		super(update);
	}

	/**
	 * Create data bases on parent handle.
	 * 
	 * @param parentHandle the parent handle.
	 * @return the data to create.
	 */
	protected BaseData createDataToAdd(BaseHandle parentHandle) throws CSSException {
		// The parent is the voice connection found by the base class; this end point is always
		// created at index 0.
		BaseData data = new CSSubVoiceEbsEndPointData(new SubVoiceEbsEndPointHandle((SubVoiceConnHandle) parentHandle,
				groupId, 0));

		initData(data);
		return data;
	}
}
