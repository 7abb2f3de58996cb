/*
 * Contract for physical ports that extend IpPhy with one attachable ATM node.
 */
package com.dorvovan.zms.css.CssTree.physical;

import com.dorvovan.zms.css.CssTree.logical.AtmNode;

public interface AtmPhy
	extends IpPhy
{
    public AtmNode getAtmNode();
	
	public void addAtmNode(AtmNode atm);
	
}
