/*
 * Keeps one unflipped and one flipped descriptor for this card type, both built at class load, and
 * returns whichever matches the requested orientation; getTypeKey names the type.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMalcXdsl48PortBcomBMCardGDescriptor extends CZFWCardGDescriptor
{
	public CZFWMalcXdsl48PortBcomBMCardGDescriptor()
	{
		super();

	} //end of constructor
	

	public CZFWMalcXdsl48PortBcomBMCardGDescriptor(boolean flipped)
	{
		super(flipped);

	} //end of constructor
	
	
	/**
	 * Every card of one orientation receives this same object, since no new descriptor is created
	 * here.
	 */
	public static CZFWMalcXdsl48PortBcomBMCardGDescriptor instance(boolean flipped)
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
	
	
	private static final String TYPE_KEY = "MALC_XDSL_48_BCOM_BM";
	private static CZFWMalcXdsl48PortBcomBMCardGDescriptor instance = new CZFWMalcXdsl48PortBcomBMCardGDescriptor();
	private static CZFWMalcXdsl48PortBcomBMCardGDescriptor invertedInstance = new CZFWMalcXdsl48PortBcomBMCardGDescriptor(true);

} // end of class CZFWMalcXdsl48PortBcomBMCardGDescriptor
