/*
 * Keeps one plain and one mirrored descriptor for card type key MALC_DS1F_Uplink, both built once
 * at class load and shared through instance().
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMalcDs1FUplinkCardGDescriptor extends CZFWCardGDescriptor 
{
	private static CZFWMalcDs1FUplinkCardGDescriptor instance = new CZFWMalcDs1FUplinkCardGDescriptor();
	private static CZFWMalcDs1FUplinkCardGDescriptor invertedInstance = new CZFWMalcDs1FUplinkCardGDescriptor(true);
	private static final String TYPE_KEY = "MALC_DS1F_Uplink";
	
	public CZFWMalcDs1FUplinkCardGDescriptor()
	{
	}
	public CZFWMalcDs1FUplinkCardGDescriptor(boolean isMirrored)
	{
		super(isMirrored);
	}
	
	/**
	 * No new object is made here: the same flag always returns the same shared descriptor.
	 */
	public static CZFWMalcDs1FUplinkCardGDescriptor instance(boolean isMirrored)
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
