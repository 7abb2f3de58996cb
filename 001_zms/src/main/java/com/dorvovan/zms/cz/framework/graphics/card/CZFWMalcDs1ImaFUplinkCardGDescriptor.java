/*
 * Keeps one plain and one mirrored descriptor for card type key MALC_DS1_ImaF_Uplink, both built
 * once at class load and shared through instance().
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMalcDs1ImaFUplinkCardGDescriptor extends CZFWCardGDescriptor 
{
	private static CZFWMalcDs1ImaFUplinkCardGDescriptor instance = new CZFWMalcDs1ImaFUplinkCardGDescriptor();
	private static CZFWMalcDs1ImaFUplinkCardGDescriptor invertedInstance = new CZFWMalcDs1ImaFUplinkCardGDescriptor(true);
	private static final String TYPE_KEY = "MALC_DS1_ImaF_Uplink";
	
	public CZFWMalcDs1ImaFUplinkCardGDescriptor()
	{
	}
	public CZFWMalcDs1ImaFUplinkCardGDescriptor(boolean isMirrored)
	{
		super(isMirrored);
	}
	
	/**
	 * No new object is made here: the same flag always returns the same shared descriptor, so
	 * callers must not expect private copies.
	 */
	public static CZFWMalcDs1ImaFUplinkCardGDescriptor instance(boolean isMirrored)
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
