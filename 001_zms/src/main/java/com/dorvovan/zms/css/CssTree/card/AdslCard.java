/*
 * Adds to XdslCard the ways to attach AdslPhyNode or DSLPhyNode children and fetch an AdslPhyNode
 * by port.
 */
package com.dorvovan.zms.css.CssTree.card;

import com.dorvovan.zms.css.CssTree.physical.AdslPhyNode;
import com.dorvovan.zms.css.CssTree.physical.DSLPhyNode;

public abstract interface AdslCard extends XdslCard
{
	public abstract void addPhyNode(AdslPhyNode phy);

	public abstract void addPhyNode(DSLPhyNode phy);

	public abstract AdslPhyNode getAdslPhyNode(int port);
}
