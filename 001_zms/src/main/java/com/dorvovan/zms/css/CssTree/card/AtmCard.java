package com.dorvovan.zms.css.CssTree.card;

import com.dorvovan.zms.css.CssTree.physical.AtmPhy;

/**
 *	This interface is used to identify ATM card types.
 */
public interface AtmCard
{
	/** Get the Logical Interface ATM physical node on this card. */
	public AtmPhy getAtmPhyByLgId(int lgId);
}
