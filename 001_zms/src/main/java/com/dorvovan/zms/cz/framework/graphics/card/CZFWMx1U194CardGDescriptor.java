package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMx1U194CardGDescriptor extends CZFWBaseCardGDescriptor
{
	public CZFWMx1U194CardGDescriptor()
	{
		super();

	} //end of constructor

	
	/**
	 * Always returns the same shared descriptor; this type has no flipped variant.
	 */
	public static CZFWMx1U194CardGDescriptor instance()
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
	private static final String TYPE_KEY = "MX1U_194";
	/**
	 * Built once when the class loads.
	 */
	private static CZFWMx1U194CardGDescriptor instance = new CZFWMx1U194CardGDescriptor();

} // end of class CZFWMx1U194CardGDescriptor
