/*
 * Card delegate on the shared unchannelized DS3 descriptor, labelled through the application
 * bundle key "TDM_Trunking".
 */
package com.dorvovan.zms.cz.framework.graphics.card;

import com.dorvovan.zms.cz.resources.CZRResBundle;

public class CZFWUnchannelizedDs3Card extends CZFWCardGDelegate
{


	public CZFWUnchannelizedDs3Card()
	{
		super(CZFWUnchannelizedDs3CardGDescriptor.instance());
	}


	protected String getLabel()
	{
		return CZRResBundle.getString("properties.application", "TDM_Trunking");
	}


}
