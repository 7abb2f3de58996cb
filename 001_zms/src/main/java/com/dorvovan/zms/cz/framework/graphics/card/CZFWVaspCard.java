/*
 * Card delegate on the shared VASP descriptor, labelled from the application resource bundle under
 * key "VASP".
 */
package com.dorvovan.zms.cz.framework.graphics.card;

import com.dorvovan.zms.cz.resources.CZRResBundle;

/**
 * VASP card container.
 */
public class CZFWVaspCard extends CZFWCardGDelegate
{


	public CZFWVaspCard()
	{
		super(CZFWVaspCardGDescriptor.instance());
	}


	protected String getLabel()
	{
		return CZRResBundle.getString("properties.application", "VASP");
	}


}
