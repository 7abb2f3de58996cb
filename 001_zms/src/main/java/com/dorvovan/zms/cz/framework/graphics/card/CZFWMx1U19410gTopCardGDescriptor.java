package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMx1U19410gTopCardGDescriptor extends CZFWBaseCardGDescriptor
{
	public CZFWMx1U19410gTopCardGDescriptor()
	{
		super();

	} //end of constructor

	
	/**
	 * Always returns the same shared descriptor; this type has no flipped variant.
	 */
	public static CZFWMx1U19410gTopCardGDescriptor instance()
	{
		return instance;

	} // end of instance()
	
	
	protected String getTypeKey()
	{
		return TYPE_KEY;
		
	} // end of getTypeKey()
	
	
	/**
	 * Key for the top variant; it must stay distinct from the plain 10G key.
	 */
	private static final String TYPE_KEY = "MX1U_194_10G_TOP";
	/**
	 * Built once when the class loads, shared by all callers.
	 */
	private static CZFWMx1U19410gTopCardGDescriptor instance = new CZFWMx1U19410gTopCardGDescriptor();

} // end of class CZFWMx1U19410gTopCardGDescriptor
