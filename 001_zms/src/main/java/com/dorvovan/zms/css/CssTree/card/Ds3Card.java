/*
 * Contract for cards that hold DS3 physical nodes, looked up by port.
 */
package com.dorvovan.zms.css.CssTree.card;

import com.dorvovan.zms.css.CssTree.physical.Ds3PhyNode;

public interface Ds3Card
{
	public abstract void addPhyNode(Ds3PhyNode ds3);
	public abstract Ds3PhyNode getDs3PhyNode(int port);
	public abstract Ds3PhyNode createDs3PhyNode();
}
