/*
 * Keeps one plain and one mirrored descriptor for card type key MALC_DS1_32, both built once at
 * class load and shared through instance().
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMalcDs1Atm32PortCardDescriptor extends CZFWCardGDescriptor 
{
	private static CZFWMalcDs1Atm32PortCardDescriptor instance = new CZFWMalcDs1Atm32PortCardDescriptor();
	private static CZFWMalcDs1Atm32PortCardDescriptor invertedInstance = new CZFWMalcDs1Atm32PortCardDescriptor(true);
	private static final String TYPE_KEY = "MALC_DS1_32";
	
	/**
	 * Mirroring is left to the superclass's no-argument constructor; this is the object
	 * instance(false) returns.
	 */
	public CZFWMalcDs1Atm32PortCardDescriptor()
	{
	}
	public CZFWMalcDs1Atm32PortCardDescriptor(boolean isMirrored)
	{
		super(isMirrored);
	}
	
	public static CZFWMalcDs1Atm32PortCardDescriptor instance(boolean isMirrored)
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
