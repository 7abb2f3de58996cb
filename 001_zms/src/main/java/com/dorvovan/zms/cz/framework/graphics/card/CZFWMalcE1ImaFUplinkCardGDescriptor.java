/*
 * Keeps one plain and one mirrored descriptor for card type key MALC_E1_ImaF_Uplink, both built
 * once at class load and shared through instance().
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMalcE1ImaFUplinkCardGDescriptor extends CZFWCardGDescriptor 
{
	private static CZFWMalcE1ImaFUplinkCardGDescriptor instance = new CZFWMalcE1ImaFUplinkCardGDescriptor();
	private static CZFWMalcE1ImaFUplinkCardGDescriptor invertedInstance = new CZFWMalcE1ImaFUplinkCardGDescriptor(true);
	private static final String TYPE_KEY = "MALC_E1_ImaF_Uplink";
	
	public CZFWMalcE1ImaFUplinkCardGDescriptor()
	{
	}
	public CZFWMalcE1ImaFUplinkCardGDescriptor(boolean isMirrored)
	{
		super(isMirrored);
	}
	
	/**
	 * No new object is made here: the same flag always returns the same shared descriptor.
	 */
	public static CZFWMalcE1ImaFUplinkCardGDescriptor instance(boolean isMirrored)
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
