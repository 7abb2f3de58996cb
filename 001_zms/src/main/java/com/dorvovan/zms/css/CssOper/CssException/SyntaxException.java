package com.dorvovan.zms.css.CssOper.CssException;

import com.dorvovan.zms.common.basics.Debug;

/**
 *This exception is thrown if the file has unexpected syntax
 */
public class SyntaxException extends CSSException
{
	/**
	 * The file name goes only to the trace log; the exception message is always the generic syntax
	 * key.
	 */
	public SyntaxException(String fileName)
	{
		super("CSS_FILE_SYNTAX_ERROR");
		Debug.trace("ConfigSyncService",1,fileName);
		Debug.katch("ConfigSyncService", this);
	}
}
