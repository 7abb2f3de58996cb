/*
 * Card delegate that draws with the shared Sechtor descriptor and reads its label from the
 * application resource bundle under key "ADSL".
 */
package com.dorvovan.zms.cz.framework.graphics.card;

import com.dorvovan.zms.cz.resources.CZRResBundle;

/**
 * DSL card container.
 */
public class CZFWSechtorCard extends CZFWCardGDelegate
{


	public CZFWSechtorCard()
	{
		super(CZFWSechtorCardGDescriptor.instance());
	}


	protected String getLabel()
	{
		return CZRResBundle.getString("properties.application", "ADSL");
	}


}
