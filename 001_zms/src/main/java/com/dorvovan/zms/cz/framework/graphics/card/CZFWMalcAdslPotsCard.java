package com.dorvovan.zms.cz.framework.graphics.card;

import com.dorvovan.zms.cz.resources.CZRResBundle;

public class CZFWMalcAdslPotsCard extends CZFWCardGDelegate 
{
	public CZFWMalcAdslPotsCard(boolean isMirrored)
	{
		super(CZFWMalcAdslPotsCardGDescriptor.instance(isMirrored));
	}

	/**
	 * Card delegate over the shared MALC_ADSL_POTS descriptor chosen by the mirror flag, labelled
	 * from the properties.application bundle entry MALC_ADSL_POTS.
	 */
	protected String getLabel()
	{
		return CZRResBundle.getString("properties.application", "MALC_ADSL_POTS");
	}
}
