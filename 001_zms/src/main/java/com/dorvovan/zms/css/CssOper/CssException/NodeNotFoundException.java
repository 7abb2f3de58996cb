package com.dorvovan.zms.css.CssOper.CssException;

import com.dorvovan.zms.common.basics.Debug;

/**
 *This exception is thrown if a an attribute or a node is not found.
 *It is used in try-catch block to determine if a search node has been found 
 * or an attribute exist.
 */
public class NodeNotFoundException extends CSSException
{
	/**
	 * @param nodeName
	 */
	public NodeNotFoundException(String nodeName)
	{
		// The message key is fixed, so callers cannot tell a missing node from a missing attribute
		// by the message alone.
		super("CSS_DATA_NOT_FOUND");
		Debug.trace("ConfigSyncService",1, nodeName +" is not found");
		// Logged on construction, so lookups that use this exception for control flow add a trace
		// entry each time.
		Debug.katch("ConfigSyncService",this);
	}
}
