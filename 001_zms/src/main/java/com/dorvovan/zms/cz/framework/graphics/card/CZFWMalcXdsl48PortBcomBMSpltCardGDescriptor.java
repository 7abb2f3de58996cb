/*
 * Keeps one unflipped and one flipped descriptor for this card type, both created when the class
 * loads, and returns the one matching the requested orientation; getTypeKey supplies the type key.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMalcXdsl48PortBcomBMSpltCardGDescriptor extends CZFWCardGDescriptor
{
	public CZFWMalcXdsl48PortBcomBMSpltCardGDescriptor()
	{
		super();

	} //end of constructor
	

	public CZFWMalcXdsl48PortBcomBMSpltCardGDescriptor(boolean flipped)
	{
		super(flipped);

	} //end of constructor
	
	
	public static CZFWMalcXdsl48PortBcomBMSpltCardGDescriptor instance(boolean flipped)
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
	
	
	/**
	 * Compile-time constant, so getTypeKey returns it even while the static instances below are
	 * being constructed.
	 */
	private static final String TYPE_KEY = "MALC_XDSL_48_BCOM_BM_SPLT";
	private static CZFWMalcXdsl48PortBcomBMSpltCardGDescriptor instance = new CZFWMalcXdsl48PortBcomBMSpltCardGDescriptor();
	private static CZFWMalcXdsl48PortBcomBMSpltCardGDescriptor invertedInstance = new CZFWMalcXdsl48PortBcomBMSpltCardGDescriptor(true);

} // end of class CZFWMalcXdsl48PortBcomBMSpltCardGDescriptor
