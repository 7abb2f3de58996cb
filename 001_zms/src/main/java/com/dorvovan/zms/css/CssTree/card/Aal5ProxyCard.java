/*
 * Implemented by cards holding an Aal5ProxyPhyNode, to attach and return it.
 */
package com.dorvovan.zms.css.CssTree.card;

import com.dorvovan.zms.css.CssTree.physical.Aal5ProxyPhyNode;

public abstract interface Aal5ProxyCard
{
	public abstract void addPhyNode(Aal5ProxyPhyNode proxyPhy);

	public abstract Aal5ProxyPhyNode getAal5ProxyPhyNode();
}
