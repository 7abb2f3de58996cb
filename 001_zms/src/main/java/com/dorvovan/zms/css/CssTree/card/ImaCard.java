/*
 * Contract for a DS1 card with IMA: it adds and returns IMA physical nodes by port and IMA group
 * nodes by group index, and exposes its list of DS1 nodes.
 */
package com.dorvovan.zms.css.CssTree.card;

import com.dorvovan.zms.css.CssTree.ig.ImaGroupNode;
import com.dorvovan.zms.css.CssTree.physical.ImaPhyNode;

import java.util.List;

public interface ImaCard extends DsOneCard {
	public abstract void addPhyNode(ImaPhyNode phy);
	public abstract ImaPhyNode getImaNode(int port); 
	public abstract ImaGroupNode getImaGroupNode(int groupIndex);
	public abstract void addImaGroupNode(ImaGroupNode group);
	public List getDsOnePhyNodes();
}
