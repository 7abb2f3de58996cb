/*
 * Implemented by cards holding an Aal2ProxyPhyNode, to attach and return it.
 */
package com.dorvovan.zms.css.CssTree.card;

import com.dorvovan.zms.css.CssTree.physical.Aal2ProxyPhyNode;

public abstract interface Aal2ProxyCard
{
	public abstract void addPhyNode(Aal2ProxyPhyNode proxyPhy);

	public abstract Aal2ProxyPhyNode getAal2ProxyPhyNode();
}
