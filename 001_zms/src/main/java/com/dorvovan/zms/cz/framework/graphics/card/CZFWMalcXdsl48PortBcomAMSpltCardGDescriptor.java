/*
 * Holds two shared descriptors for one card type, built once at class load with and without the
 * flipped flag, and hands out the one matching the requested orientation; getTypeKey gives the
 * inherited descriptor code this type's key.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMalcXdsl48PortBcomAMSpltCardGDescriptor extends CZFWCardGDescriptor
{
	public CZFWMalcXdsl48PortBcomAMSpltCardGDescriptor()
	{
		super();

	} //end of constructor
	

	public CZFWMalcXdsl48PortBcomAMSpltCardGDescriptor(boolean flipped)
	{
		super(flipped);

	} //end of constructor
	
	
	public static CZFWMalcXdsl48PortBcomAMSpltCardGDescriptor instance(boolean flipped)
	{
		// A true argument yields invertedInstance and false yields instance, the same object on
		// every call for a given flag.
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
	
	
	private static final String TYPE_KEY = "MALC_XDSL_48_BCOM_AM_SPLT";
	private static CZFWMalcXdsl48PortBcomAMSpltCardGDescriptor instance = new CZFWMalcXdsl48PortBcomAMSpltCardGDescriptor();
	private static CZFWMalcXdsl48PortBcomAMSpltCardGDescriptor invertedInstance = new CZFWMalcXdsl48PortBcomAMSpltCardGDescriptor(true);

} // end of class CZFWMalcXdsl48PortBcomAMSpltCardGDescriptor
