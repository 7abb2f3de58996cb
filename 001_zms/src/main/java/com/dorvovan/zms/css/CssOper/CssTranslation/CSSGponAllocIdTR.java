package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

/**
 * Class to translate the GPON alloc id configuration in the
 * radshelf config files. Records that would need a new object
 * to be created are rejected.
 */
public class CSSGponAllocIdTR extends CSSTROper {
    public static final String CLASSNAME = "CSSGponAllocIdTR";

	public CSSGponAllocIdTR(CSSActiveUpdateData update) throws CSSException
	{
		super(update);
		Debug.trace("ConfigSyncService", 3, "CSSGponAllocIdTR CSSGponAllocIdTR() constructor ");
	}
	public boolean  isCacheSupported() {
		// Returning false - means we do not look in the CS cache for the data
		return false;
	}

	/**
	 * A new alloc id object is never created; such a record is rejected as invalid.
	 */
	protected BaseData createDataToAdd(BaseHandle parentHandle) throws CSSException {
		throw new CSSException("CSS_INVALID_RECORD");
	}
	/**
	 * A null parent handle is returned because no parent is needed when nothing is created.
	 */
	protected BaseHandle createParentHandle() throws CSSException {
		return null;
	}
}
