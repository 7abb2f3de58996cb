package com.dorvovan.zms.css.CssTree.card;

import com.dorvovan.zms.css.CssTree.physical.OnuPhyNode;

/**
 * Represent Onu Card.
 * 
 * 
 */
public interface OnuCard
{
	
	/**
	 * add a OnuPhyNode on the OnuCard 
	 * @param phyNode OnuPhyNode to be added on the card
	 */
	public void addPhyNode(OnuPhyNode phyNode);
	/**
	 * get the OnuPhyNode on the OnuCard 
	 * @param port port number which start from 1  
	 */
	public OnuPhyNode getOnuPhyNode(int port);
}
