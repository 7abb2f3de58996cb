package com.dorvovan.zms.css.CssTree.card;

import com.dorvovan.zms.css.CssTree.physical.PotsPhyNode;

/**
 * Represent Pots card.
 * 
 * 
 */
public interface PotsCard
{
	/**
	 * add a PotsPhyNode on the PotsCard 
	 * @param phyNode PotsPhyNode to be added on the card
	 */
	public void addPhyNode(PotsPhyNode phyNode);
	/**
	 * get the PotsPhyNode on the PotsCard 
	 * @param port port number which start from 1  
	 */
	public PotsPhyNode getPotsPhyNode(int port);
}
