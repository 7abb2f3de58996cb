/*
 * ULC card delegate whose no-argument constructor uses the plain shared descriptor, while the
 * other constructor picks plain or inverted by flag. Its label comes from bundle key "ULC".
 */
package com.dorvovan.zms.cz.framework.graphics.card;

import com.dorvovan.zms.cz.resources.CZRResBundle;

public class CZFWUlcCard extends CZFWCardGDelegate
{


	public CZFWUlcCard()
	{
		super(CZFWUlcCardGDescriptor.instance(false));
	}

	public CZFWUlcCard(boolean isImageInverted)
	{
		super(CZFWUlcCardGDescriptor.instance(isImageInverted));
	}


	protected String getLabel()
	{
		return CZRResBundle.getString("properties.application", "ULC");
	}


}
