/*
 * A CSSException whose error name is always UPDATE_IN_PROGRESS; the message is only traced and is
 * never stored in the exception.
 */
package com.dorvovan.zms.css.CssOper.CssException;

import com.dorvovan.zms.common.basics.Debug;

public class DeviceLockException extends CSSException
{
	static final long serialVersionUID = -1462121423618746181L;

	public DeviceLockException(String msg)
    {
        super(CSSErrors.UPDATE_IN_PROGRESS);
        Debug.trace("ConfigSyncService", 1, msg);
    }
}
