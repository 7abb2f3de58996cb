package com.dorvovan.zms.css.CssTree.card;

import com.dorvovan.zms.css.CssTree.physical.RS232PhyNode;

/**
 * Represent RS232Card.
 * 
 * 
 */
public interface RS232Card
{
	/**
	 * add a RS232PhyNode on the RS232Card 
	 * @param phyNode RS232PhyNode to be added on the card
	 */
	public void addPhyNode(RS232PhyNode phyNode);
	/**
	 * get the RS232PhyNode on the RS232Card 
	 * @param port port number which starts from 1  
	 */
	public RS232PhyNode getRS232PhyNode(int port);
}
