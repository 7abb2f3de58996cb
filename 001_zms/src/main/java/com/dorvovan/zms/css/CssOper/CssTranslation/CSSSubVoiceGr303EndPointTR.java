package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.SubVoiceConnHandle;
import com.dorvovan.zms.common.handles.SubVoiceGr303EndPointHandle;
import com.dorvovan.zms.cs.CsData.CSSubVoiceGr303EndPointData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

/**
 * This class handles add, delete, or modify an end point from active record.
 * 
 * @see CSSSubVoiceEndPointTR
 */
public class CSSSubVoiceGr303EndPointTR extends CSSSubVoiceEndPointTR {
	/**
	 * Constructor
	 * 
	 * @param update the update element of this active record.
	 */
	protected CSSSubVoiceGr303EndPointTR(CSSActiveUpdateData update) throws CSSException {
		super(update);
	}

	/**
	 * Create data bases on parent handle.
	 * 
	 * @param parentHandle the parent handle.
	 * @return the data to create.
	 */
	protected BaseData createDataToAdd(BaseHandle parentHandle) throws CSSException {
		// The parent is the voice connection found by the base class lookup; the GR-303 end point
		// is always at index 0.
		BaseData data = new CSSubVoiceGr303EndPointData(new SubVoiceGr303EndPointHandle((SubVoiceConnHandle) parentHandle,
				groupId, 0));

		initData(data);
		return data;
	}
}
