/*
 * Card delegate on the shared T1E1_TDM descriptor, whose label is an empty string.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWT1E1TDMCard extends CZFWCardGDelegate
{


	public CZFWT1E1TDMCard()
	{
		super(CZFWT1E1TDMCardGDescriptor.instance());
	}


	protected String getLabel()
	{
		return "";
	}


}
