/*
 * Declares how a physical node accepts IP and bridge children; either add may throw a
 * CSSException.
 */
package com.dorvovan.zms.css.CssTree.physical;

import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.bridge.BridgeNode;
import com.dorvovan.zms.css.CssTree.logical.IpNode;

public interface IpPhy {
	public void addIpNode(IpNode ip) throws CSSException;
	public void addBridgeNode(BridgeNode bridge) throws CSSException;
}
