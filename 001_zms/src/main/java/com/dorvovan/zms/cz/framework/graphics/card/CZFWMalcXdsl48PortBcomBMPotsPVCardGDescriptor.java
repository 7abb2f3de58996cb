/*
 * Builds two shared descriptors for one card type at class load, unflipped and flipped, and
 * returns the one matching the requested orientation; getTypeKey gives the inherited descriptor
 * code its key.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMalcXdsl48PortBcomBMPotsPVCardGDescriptor extends CZFWCardGDescriptor
{
	public CZFWMalcXdsl48PortBcomBMPotsPVCardGDescriptor()
	{
		super();

	} //end of constructor
	

	public CZFWMalcXdsl48PortBcomBMPotsPVCardGDescriptor(boolean flipped)
	{
		super(flipped);

	} //end of constructor
	
	
	/**
	 * The flag picks between the two static descriptors, so repeated calls with the same flag
	 * return one object.
	 */
	public static CZFWMalcXdsl48PortBcomBMPotsPVCardGDescriptor instance(boolean flipped)
	{
		if (flipped == true)
		{
			return invertedInstance;
		}
		return instance;

	} // end of instance()
	
	
	protected String getTypeKey()
	{
		return TYPE_KEY;
		
	} // end of getTypeKey()
	
	
	private static final String TYPE_KEY = "MALC_XDSL_48_BCOM_BM_POTS_PV";
	private static CZFWMalcXdsl48PortBcomBMPotsPVCardGDescriptor instance = new CZFWMalcXdsl48PortBcomBMPotsPVCardGDescriptor();
	private static CZFWMalcXdsl48PortBcomBMPotsPVCardGDescriptor invertedInstance = new CZFWMalcXdsl48PortBcomBMPotsPVCardGDescriptor(true);

} // end of class CZFWMalcXdsl48PortBcomBMPotsPVCardGDescriptor
