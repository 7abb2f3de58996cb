/*
 * Reports a missing device under the fixed key CSS_DEVICE_NOT_FOUND and traces the looked-up key
 * at trace level 1.
 */
package com.dorvovan.zms.css.CssOper.CssException;

import com.dorvovan.zms.common.basics.Debug;

public class DeviceNotFoundException extends CSSException {
	
	public DeviceNotFoundException (String key) {
		super( "CSS_DEVICE_NOT_FOUND");
		Debug.trace("ConfigSyncService", 1, key);
	}

	static final long serialVersionUID = 8813398775636179867L;

}
