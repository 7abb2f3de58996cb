/*
 * Keeps one plain and one mirrored descriptor for card type key MALC_DS3_Uplink, both built once
 * at class load and shared through instance().
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMalcDs3UplinkCardGDescriptor extends CZFWCardGDescriptor 
{
	private static CZFWMalcDs3UplinkCardGDescriptor instance = new CZFWMalcDs3UplinkCardGDescriptor();
	private static CZFWMalcDs3UplinkCardGDescriptor invertedInstance = new CZFWMalcDs3UplinkCardGDescriptor(true);
	private static final String TYPE_KEY = "MALC_DS3_Uplink";
	
	public CZFWMalcDs3UplinkCardGDescriptor()
	{
	}
	public CZFWMalcDs3UplinkCardGDescriptor(boolean isMirrored)
	{
		super(isMirrored);
	}
	
	/**
	 * No new object is made here: the same flag always returns the same shared descriptor.
	 */
	public static CZFWMalcDs3UplinkCardGDescriptor instance(boolean isMirrored)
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
