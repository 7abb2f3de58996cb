package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.StpParamsConfigHandle;
import com.dorvovan.zms.cs.CsData.CSStpParamsConfigData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

/**
 * This class handles add, delete, or modify an StpParamsConfig from active
 * record.
 * 
 * @see CSSTROper
 */
public class CSSStpParamsConfigTR extends CSSTROper {
	/**
	 * Constructor
	 * 
	 * @param update the update element of this active record.
	 */
	protected CSSStpParamsConfigTR(CSSActiveUpdateData update) throws CSSException {
		super(update);
	}

	/**
	 * Create data bases on parent handle.
	 * 
	 * @param parentHandle the parent handle.
	 * @return the data to create.
	 */
	protected BaseData createDataToAdd(BaseHandle parentHandle) throws CSSException {
		// The parent must be a DeviceHandle; there is one params record per device, always at
		// instance 0.
		BaseData data = new CSStpParamsConfigData(new StpParamsConfigHandle((DeviceHandle) parentHandle, groupId, 0));
		initData(data);
		return data;
	}

	/**
	 * Not applicable
	 */
	public boolean isCacheSupported() {
		return false;
	}

	/**
	 * Not applicable
	 */
	protected void initIndexInfo() throws CSSException {
	}

	protected void addQueryElements(BaseFilter filter) throws CSSException {
		// instanceKey = 0
		filter.setQueryElement("instanceKey", "0");

		addDeviceQueryElements(filter);
	}
}
