package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.SubDataConnHandle;
import com.dorvovan.zms.common.handles.SubscriberPortHandle;
import com.dorvovan.zms.cs.CsData.CSSubDataConnData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

/**
 * This class handles add, delete, or modify a data connection from active
 * record.
 * 
 * @see CSSTROper
 */
public class CSSSubDataConnTR extends CSSTROper {
	/**
	 * Constructor
	 * 
	 * @param update the update element of this active record.
	 */
	protected CSSSubDataConnTR(CSSActiveUpdateData update) throws CSSException {
		super(update);
	}

	/**
	 * Create data bases on parent handle.
	 * 
	 * @param parentHandle the parent handle.
	 * @return the data to create.
	 */
	protected BaseData createDataToAdd(BaseHandle parentHandle) throws CSSException {
		// The connection index is always 0; note the handle takes the port as its last argument,
		// unlike most handles here.
		BaseData data = new CSSubDataConnData(new SubDataConnHandle(groupId, 0, (SubscriberPortHandle) parentHandle));
		initData(data);
		return data;
	}

	/**
	 * Create handle of port that has data connection.
	 * 
	 * @return parent handle.
	 * @throws CSSException
	 */
	protected BaseHandle createParentHandle() throws CSSException {
		// instanceId must hold the subscriber id at position 0 and its line group id at position
		// 1; fewer elements throw ArrayIndexOutOfBoundsException.
		String subId = (String) instanceId.elementAt(0);
		String subLgId = (String) instanceId.elementAt(1);
		BaseFilter filter = new BaseFilter("SubscriberPort");
		filter.setQueryElement("id", subId);
		filter.setQueryElement("lgId", subLgId);
		addDeviceQueryElements(filter);
		return submitParentListRequest(filter);
	}
}
