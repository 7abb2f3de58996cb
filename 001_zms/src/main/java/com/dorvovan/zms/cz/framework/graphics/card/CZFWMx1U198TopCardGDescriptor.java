package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMx1U198TopCardGDescriptor extends CZFWBaseCardGDescriptor
{
	public CZFWMx1U198TopCardGDescriptor()
	{
		super();

	} //end of constructor

	
	/**
	 * Always returns the same shared descriptor; this type has no flipped variant.
	 */
	public static CZFWMx1U198TopCardGDescriptor instance()
	{
		return instance;

	} // end of instance()
	
	
	protected String getTypeKey()
	{
		return TYPE_KEY;
		
	} // end of getTypeKey()
	
	
	/**
	 * Key for the top variant; must stay distinct from the plain key.
	 */
	private static final String TYPE_KEY = "MX1U_198_TOP";
	/**
	 * Built once when the class loads, shared by all callers.
	 */
	private static CZFWMx1U198TopCardGDescriptor instance = new CZFWMx1U198TopCardGDescriptor();

} // end of class CZFWMx1U198TopCardGDescriptor
