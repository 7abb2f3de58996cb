/*
 * Supplies the CSSTROper base with the card default object to add: a CSCardDefaultData placed
 * under the parent device with the update's group id and index 0, then passed through initData.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.CardDefaultHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.cs.CsData.CSCardDefaultData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

public class CSSCardDefaultTR extends CSSTROper
{

	/**
	 * Constructor
	 * 
	 * @param update - the update which contains all update information, including the CSSUpdatedRecordData
	 * 
	 * @throws CSSException
	 */
	protected CSSCardDefaultTR(CSSActiveUpdateData update) throws CSSException {
		super(update);
	}

	/**
	 * @param parentHandle
	 * 
	 * @throws CSSException
	 */
	protected BaseData createDataToAdd(BaseHandle parentHandle) throws CSSException
	{
		BaseData data;

		// A parent that is not a DeviceHandle makes this cast throw ClassCastException.
		CardDefaultHandle cardDefaultHandle = new CardDefaultHandle((DeviceHandle)parentHandle, this.groupId, 0);

		data = new CSCardDefaultData(cardDefaultHandle);

		initData(data);

		return data;
	}
}
