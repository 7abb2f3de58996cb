package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMx1U19810gCardGDescriptor extends CZFWBaseCardGDescriptor
{
	public CZFWMx1U19810gCardGDescriptor()
	{
		super();

	} //end of constructor

	
	/**
	 * Always returns the same shared descriptor; this type has no flipped variant.
	 */
	public static CZFWMx1U19810gCardGDescriptor instance()
	{
		return instance;

	} // end of instance()
	
	
	protected String getTypeKey()
	{
		return TYPE_KEY;
		
	} // end of getTypeKey()
	
	
	/**
	 * Key naming this card type; must stay distinct from other keys.
	 */
	private static final String TYPE_KEY = "MX1U_198_10G";
	/**
	 * Built once when the class loads, shared by all callers.
	 */
	private static CZFWMx1U19810gCardGDescriptor instance = new CZFWMx1U19810gCardGDescriptor();

} // end of class CZFWMx1U19810gCardGDescriptor
