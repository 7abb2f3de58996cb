/*
 * A CSSException for file syntax errors that traces and logs itself as soon as it is built, and
 * takes the name FILE_SYNTAX_ERROR when the message is null.
 */
package com.dorvovan.zms.css.CssOper.CssException;

import com.dorvovan.zms.common.basics.Debug;

public class CSSSyntaxException extends CSSException
{
	public CSSSyntaxException(String msg)
    {
        super((msg == null) ? CSSErrors.FILE_SYNTAX_ERROR : msg);
        Debug.trace("ConfigSyncService", 1, msg);
        Debug.katch("ConfigSyncService", this);
    }
}
