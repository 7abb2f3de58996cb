/*
 * Card delegate built on the shared T1/E1 24 descriptor, with its label read from the application
 * resource bundle under key "T1E1_24".
 */
package com.dorvovan.zms.cz.framework.graphics.card;

import com.dorvovan.zms.cz.resources.CZRResBundle;

/**
 * T1 / E1 card container.
 */
public class CZFWT1E124Card extends CZFWCardGDelegate
{


	public CZFWT1E124Card()
	{
		super(CZFWT1E124CardGDescriptor.instance());
	}


	protected String getLabel()
	{
		return CZRResBundle.getString("properties.application", "T1E1_24");
	}


}
