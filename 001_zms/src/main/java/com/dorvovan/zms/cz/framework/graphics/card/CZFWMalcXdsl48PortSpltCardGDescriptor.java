/*
 * Holds two shared descriptors for one card type, built at class load with and without the flipped
 * flag, and returns the matching one; getTypeKey supplies the key.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMalcXdsl48PortSpltCardGDescriptor extends CZFWCardGDescriptor
{
	public CZFWMalcXdsl48PortSpltCardGDescriptor()
	{
		super();

	} //end of constructor
	

	public CZFWMalcXdsl48PortSpltCardGDescriptor(boolean flipped)
	{
		super(flipped);

	} //end of constructor
	
	
	/**
	 * Returns an existing descriptor and creates none, so all cards of one orientation share it.
	 */
	public static CZFWMalcXdsl48PortSpltCardGDescriptor instance(boolean flipped)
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
	
	
	private static final String TYPE_KEY = "MALC_XDSL_48_SPLT";
	private static CZFWMalcXdsl48PortSpltCardGDescriptor instance = new CZFWMalcXdsl48PortSpltCardGDescriptor();
	private static CZFWMalcXdsl48PortSpltCardGDescriptor invertedInstance = new CZFWMalcXdsl48PortSpltCardGDescriptor(true);

} // end of class CZFWMalcXdsl48PortSpltCardGDescriptor
