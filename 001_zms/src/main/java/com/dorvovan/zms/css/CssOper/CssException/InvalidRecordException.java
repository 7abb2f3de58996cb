/*
 * Reports a bad record as CSS_FILE_SYNTAX_ERROR. It traces the file name, then logs the exception
 * itself through Debug.katch.
 */
package com.dorvovan.zms.css.CssOper.CssException;

import com.dorvovan.zms.common.basics.Debug;

public class InvalidRecordException extends CSSException {

	public InvalidRecordException(String fileName) {
		super("CSS_FILE_SYNTAX_ERROR");
		Debug.trace("ConfigSyncService",1,fileName) ;
		Debug.katch("ConfigSyncService", this);
	}

	

}
