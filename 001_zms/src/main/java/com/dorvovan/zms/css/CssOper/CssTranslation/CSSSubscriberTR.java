package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.SubscriberPortHandle;
import com.dorvovan.zms.cs.CsData.CSSubscriberPortData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

/**
 * Translation handler for subscriber ports, which are created directly under a device.
 */
public class CSSSubscriberTR extends CSSTROper {
	/**
	 * @exception  CSSException  Any errors which occur during translation.
	 */
	protected CSSSubscriberTR(CSSActiveUpdateData update) throws CSSException {
		super(update);
	}
	
	/**
	 * Creates the data object that the translation handler is responsible for.
	 * 
	 * @param parentHandle A device handle which sub port handle will be based on
	 * @return BaseData - returns the TR's Subscriber Data
	 * @exception  CSSException  Any errors which occur during translation.
	 */
	protected BaseData createDataToAdd(BaseHandle parentHandle) throws CSSException {
		// parentHandle must be a DeviceHandle. Here the parent is the last argument, whereas the
		// endpoint handles take it first.
		CSSubscriberPortData data = new CSSubscriberPortData(new SubscriberPortHandle(groupId, 
				                                             0, (DeviceHandle) parentHandle));
		initData(data);
		
		return (BaseData) data;
	}
}
