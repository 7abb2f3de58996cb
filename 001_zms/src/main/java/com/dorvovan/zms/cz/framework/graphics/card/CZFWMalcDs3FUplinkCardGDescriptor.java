/*
 * Keeps one plain and one mirrored descriptor for card type key MALC_DS3F_Uplink, both built once
 * at class load and shared through instance().
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMalcDs3FUplinkCardGDescriptor extends CZFWCardGDescriptor 
{
	private static CZFWMalcDs3FUplinkCardGDescriptor instance = new CZFWMalcDs3FUplinkCardGDescriptor();
	private static CZFWMalcDs3FUplinkCardGDescriptor invertedInstance = new CZFWMalcDs3FUplinkCardGDescriptor(true);
	private static final String TYPE_KEY = "MALC_DS3F_Uplink";
	
	public CZFWMalcDs3FUplinkCardGDescriptor()
	{
	}
	public CZFWMalcDs3FUplinkCardGDescriptor(boolean isMirrored)
	{
		super(isMirrored);
	}
	
	/**
	 * No new object is made here: the same flag always returns the same shared descriptor.
	 */
	public static CZFWMalcDs3FUplinkCardGDescriptor instance(boolean isMirrored)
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
