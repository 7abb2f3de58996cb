/*
 * Keeps one plain and one mirrored descriptor for card type key MALC_DS1_Ima_Uplink, both built
 * once at class load and shared through instance().
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMalcDs1ImaUplinkCardGDescriptor extends CZFWCardGDescriptor 
{
	private static CZFWMalcDs1ImaUplinkCardGDescriptor instance = new CZFWMalcDs1ImaUplinkCardGDescriptor();
	private static CZFWMalcDs1ImaUplinkCardGDescriptor invertedInstance = new CZFWMalcDs1ImaUplinkCardGDescriptor(true);
	private static final String TYPE_KEY = "MALC_DS1_Ima_Uplink";
	
	public CZFWMalcDs1ImaUplinkCardGDescriptor()
	{
	}
	public CZFWMalcDs1ImaUplinkCardGDescriptor(boolean isMirrored)
	{
		super(isMirrored);
	}
	
	/**
	 * No new object is made here: the same flag always returns the same shared descriptor.
	 */
	public static CZFWMalcDs1ImaUplinkCardGDescriptor instance(boolean isMirrored)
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
