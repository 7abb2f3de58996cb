/*
 * Keeps one plain and one mirrored descriptor for card type key MALC_E1_V52_Ima, both built once
 * at class load and shared through instance().
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMalcE1V52ImaCardGDescriptor extends CZFWCardGDescriptor
{
	private static CZFWMalcE1V52ImaCardGDescriptor instance = new CZFWMalcE1V52ImaCardGDescriptor();
	private static CZFWMalcE1V52ImaCardGDescriptor invertedInstance = new CZFWMalcE1V52ImaCardGDescriptor(true);
	private static final String TYPE_KEY = "MALC_E1_V52_Ima";
	
	public CZFWMalcE1V52ImaCardGDescriptor()
	{
	}
	public CZFWMalcE1V52ImaCardGDescriptor(boolean isMirrored)
	{
		super(isMirrored);
	}
	
	/**
	 * No new object is made here: the same flag always returns the same shared descriptor.
	 */
	public static CZFWMalcE1V52ImaCardGDescriptor instance(boolean isMirrored)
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
