/*
 * Card delegate on the shared TDM trunking descriptor, labelled from the application bundle key
 * "TDM_Trunking".
 */
package com.dorvovan.zms.cz.framework.graphics.card;

import com.dorvovan.zms.cz.resources.CZRResBundle;

public class CZFWTdmTrkCard extends CZFWCardGDelegate
{


	public CZFWTdmTrkCard()
	{
		super(CZFWTdmTrkCardGDescriptor.instance());
	}


	protected String getLabel()
	{
		return CZRResBundle.getString("properties.application", "TDM_Trunking");
	}


}
