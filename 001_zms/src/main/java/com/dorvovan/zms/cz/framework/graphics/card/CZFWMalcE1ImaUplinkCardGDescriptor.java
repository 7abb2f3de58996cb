/*
 * Keeps one plain and one mirrored descriptor for card type key MALC_E1_Ima_Uplink, both built
 * once at class load and shared through instance().
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMalcE1ImaUplinkCardGDescriptor extends CZFWCardGDescriptor 
{
	private static CZFWMalcE1ImaUplinkCardGDescriptor instance = new CZFWMalcE1ImaUplinkCardGDescriptor();
	private static CZFWMalcE1ImaUplinkCardGDescriptor invertedInstance = new CZFWMalcE1ImaUplinkCardGDescriptor(true);
	private static final String TYPE_KEY = "MALC_E1_Ima_Uplink";
	
	public CZFWMalcE1ImaUplinkCardGDescriptor()
	{
	}
	public CZFWMalcE1ImaUplinkCardGDescriptor(boolean isMirrored)
	{
		super(isMirrored);
	}
	
	/**
	 * No new object is made here: the same flag always returns the same shared descriptor.
	 */
	public static CZFWMalcE1ImaUplinkCardGDescriptor instance(boolean isMirrored)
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
