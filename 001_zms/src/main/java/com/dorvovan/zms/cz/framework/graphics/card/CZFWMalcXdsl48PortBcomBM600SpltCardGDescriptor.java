/*
 * Keeps one unflipped and one flipped descriptor for this card type, both created when the class
 * loads, and returns the matching one by orientation so cards share them.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMalcXdsl48PortBcomBM600SpltCardGDescriptor extends CZFWCardGDescriptor
{
	public CZFWMalcXdsl48PortBcomBM600SpltCardGDescriptor()
	{
		super();

	} //end of constructor
	

	public CZFWMalcXdsl48PortBcomBM600SpltCardGDescriptor(boolean flipped)
	{
		super(flipped);

	} //end of constructor
	
	
	public static CZFWMalcXdsl48PortBcomBM600SpltCardGDescriptor instance(boolean flipped)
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
	 * A compile-time constant, so getTypeKey returns it even if the super constructor calls it
	 * while the static descriptors below are still being built.
	 */
	private static final String TYPE_KEY = "MALC_XDSL_48_BCOM_BM_600_SPLT";
	private static CZFWMalcXdsl48PortBcomBM600SpltCardGDescriptor instance = new CZFWMalcXdsl48PortBcomBM600SpltCardGDescriptor();
	private static CZFWMalcXdsl48PortBcomBM600SpltCardGDescriptor invertedInstance = new CZFWMalcXdsl48PortBcomBM600SpltCardGDescriptor(true);

} // end of class CZFWMalcXdsl48PortBcomBM600SpltCardGDescriptor
