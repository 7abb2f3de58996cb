package com.dorvovan.zms.cz.framework.graphics.card;

import com.dorvovan.zms.cz.resources.CZRResBundle;

public class CZFWSdslHdsl2Card extends CZFWCardGDelegate
{


	// Constructor -----------------------------------------------------------


	/**
	 * Creates the card container object
	 */
	public CZFWSdslHdsl2Card()
	{
		// All SDSL/HDSL2 cards share the single descriptor instance, so none of them should change
		// it per card.
		super(CZFWSdslHdsl2CardGDescriptor.instance());
	}


	// Implementation --------------------------------------------------------


	/**
	 * Provides the card label
	 * @return the label
	 */
	protected String getLabel()
	{
		// Label text is read from the application resource bundle under this key, so renaming the
		// key needs the bundle entry renamed too.
		return CZRResBundle.getString("properties.application", "SDSL_HDSL2");
	}

	
}
