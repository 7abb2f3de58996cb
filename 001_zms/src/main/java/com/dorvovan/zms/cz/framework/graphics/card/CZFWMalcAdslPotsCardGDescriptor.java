/*
 * Keeps one plain and one mirrored descriptor for card type key MALC_ADSL_POTS, both built once at
 * class load and shared through instance().
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMalcAdslPotsCardGDescriptor extends CZFWCardGDescriptor 
{
	private static CZFWMalcAdslPotsCardGDescriptor instance = new CZFWMalcAdslPotsCardGDescriptor();
	private static CZFWMalcAdslPotsCardGDescriptor invertedInstance = new CZFWMalcAdslPotsCardGDescriptor(true);
	private static final String TYPE_KEY = "MALC_ADSL_POTS";
	
	public CZFWMalcAdslPotsCardGDescriptor()
	{
	}
	public CZFWMalcAdslPotsCardGDescriptor(boolean isMirrored)
	{
		super(isMirrored);
	}
	
	/**
	 * No new object is made here: the same flag always returns the same shared descriptor.
	 */
	public static CZFWMalcAdslPotsCardGDescriptor instance(boolean isMirrored)
	{
		if (isMirrored)
		{
			return invertedInstance;
		}
		return instance;
	}

	protected String getTypeKey()
	{
		return TYPE_KEY;
	}
}
