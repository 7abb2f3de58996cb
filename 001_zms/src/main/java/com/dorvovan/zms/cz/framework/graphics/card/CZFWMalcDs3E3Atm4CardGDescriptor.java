/*
 * Keeps one plain and one mirrored descriptor for card type key MALC_DS3E3_ATM4, both built once
 * at class load and shared through instance().
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMalcDs3E3Atm4CardGDescriptor extends CZFWCardGDescriptor 
{
	private static CZFWMalcDs3E3Atm4CardGDescriptor instance = new CZFWMalcDs3E3Atm4CardGDescriptor();
	private static CZFWMalcDs3E3Atm4CardGDescriptor invertedInstance = new CZFWMalcDs3E3Atm4CardGDescriptor(true);
	private static final String TYPE_KEY = "MALC_DS3E3_ATM4";
	
	public CZFWMalcDs3E3Atm4CardGDescriptor()
	{
	}
	public CZFWMalcDs3E3Atm4CardGDescriptor(boolean isMirrored)
	{
		super(isMirrored);
	}
	
	/**
	 * No new object is made here: the same flag always returns the same shared descriptor.
	 */
	public static CZFWMalcDs3E3Atm4CardGDescriptor instance(boolean isMirrored)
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
