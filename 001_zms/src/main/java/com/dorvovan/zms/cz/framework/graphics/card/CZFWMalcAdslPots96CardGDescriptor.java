/*
 * Keeps one plain and one mirrored descriptor for card type key MALC_ADSL_POTS_96, both built once
 * at class load and shared through instance().
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMalcAdslPots96CardGDescriptor extends CZFWCardGDescriptor 
{
	private static CZFWMalcAdslPots96CardGDescriptor instance = new CZFWMalcAdslPots96CardGDescriptor();
	private static CZFWMalcAdslPots96CardGDescriptor invertedInstance = new CZFWMalcAdslPots96CardGDescriptor(true);
	private static final String TYPE_KEY = "MALC_ADSL_POTS_96";
	
	public CZFWMalcAdslPots96CardGDescriptor()
	{
	}
	public CZFWMalcAdslPots96CardGDescriptor(boolean isMirrored)
	{
		super(isMirrored);
	}
	
	/**
	 * No new object is made here: the same flag always returns the same shared descriptor.
	 */
	public static CZFWMalcAdslPots96CardGDescriptor instance(boolean isMirrored)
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
