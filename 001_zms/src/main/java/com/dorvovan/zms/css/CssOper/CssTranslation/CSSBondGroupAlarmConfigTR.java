/*
 * Supplies the CSSTROper base with the bond-group alarm configuration object to add, created under
 * a card handle with this update's group id and index 0, then passed through initData.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.BondGroupAlarmConfigHandle;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.cs.CsData.CSBondGroupAlarmConfigData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

public class CSSBondGroupAlarmConfigTR extends CSSTROper
{

	/**
	* Constructor
	 * @param update
	 * @throws CSSException
	 */
	protected CSSBondGroupAlarmConfigTR(CSSActiveUpdateData update) throws CSSException {
		super(update);
	}

	protected BaseData createDataToAdd(BaseHandle parentHandle) throws CSSException
	{
		BaseData data;

		// The cast requires the parent to be a CardHandle; any other handle type throws
		// ClassCastException.
		BondGroupAlarmConfigHandle bondGroupAlarmConfigHandle = new BondGroupAlarmConfigHandle((CardHandle)parentHandle, this.groupId, 0);

		data = new CSBondGroupAlarmConfigData(bondGroupAlarmConfigHandle);

		initData(data);

		return data;
	}
}
