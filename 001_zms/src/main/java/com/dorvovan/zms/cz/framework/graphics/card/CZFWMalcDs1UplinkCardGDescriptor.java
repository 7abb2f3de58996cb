/*
 * Keeps one plain and one mirrored descriptor for card type key MALC_DS1_Uplink, both built once
 * at class load and shared through instance().
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMalcDs1UplinkCardGDescriptor extends CZFWCardGDescriptor 
{
	private static CZFWMalcDs1UplinkCardGDescriptor instance = new CZFWMalcDs1UplinkCardGDescriptor();
	private static CZFWMalcDs1UplinkCardGDescriptor invertedInstance = new CZFWMalcDs1UplinkCardGDescriptor(true);
	private static final String TYPE_KEY = "MALC_DS1_Uplink";
	
	public CZFWMalcDs1UplinkCardGDescriptor()
	{
	}
	public CZFWMalcDs1UplinkCardGDescriptor(boolean isMirrored)
	{
		super(isMirrored);
	}
	
	/**
	 * No new object is made here: the same flag always returns the same shared descriptor.
	 */
	public static CZFWMalcDs1UplinkCardGDescriptor instance(boolean isMirrored)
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
