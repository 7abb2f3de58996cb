package com.dorvovan.zms.css.CssTree.card;

import com.dorvovan.zms.css.CssTree.physical.IsdnBriPhyNode;

/**
 * This is the IsdnCard interface. Cards that house Isdn BRI phys should implement
 * this interface.
 */
public interface IsdnCard
{
	/**
	 * This method adds an Isdn BRI physical port to this IsdnCard.
	 *
	 * @param phy The Isdn BRI physical port to add to this IsdnCard.
	 */
	public void addPhyNode(IsdnBriPhyNode phy);

	/**
	 * This method gets the Isdn BRI physical port with the specified port number.
	 *
     * @param port The port number of the Isdn BRI physical port to get.
     *
	 * @return The Isdn BRI physical port with the specified port number.
	 */
	public IsdnBriPhyNode getIsdnPhyNode(int port);
}
