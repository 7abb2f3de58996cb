/*
 * Keeps one plain and one mirrored descriptor for card type key MALC_G_SHDSL_48PORT, both built
 * once at class load and shared through instance().
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMalcGShdsl48PortCardGDescriptor extends CZFWCardGDescriptor 
{
	private static CZFWMalcGShdsl48PortCardGDescriptor instance = new CZFWMalcGShdsl48PortCardGDescriptor();
	private static CZFWMalcGShdsl48PortCardGDescriptor invertedInstance = new CZFWMalcGShdsl48PortCardGDescriptor(true);
	private static final String TYPE_KEY = "MALC_G_SHDSL_48PORT";
	
	/**
	 * Mirroring is left to the superclass's no-argument constructor; this is the object
	 * instance(false) returns.
	 */
	public CZFWMalcGShdsl48PortCardGDescriptor()
	{
	}
	public CZFWMalcGShdsl48PortCardGDescriptor(boolean isMirrored)
	{
		super(isMirrored);
	}
	
	public static CZFWMalcGShdsl48PortCardGDescriptor instance(boolean isMirrored)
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
