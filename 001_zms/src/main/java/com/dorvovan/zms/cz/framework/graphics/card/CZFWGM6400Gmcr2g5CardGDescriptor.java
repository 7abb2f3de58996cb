/*
 * Descriptor for Gmcr2g5 cards that have a subtype. Its type key is GM6400_Gmcr2g5, an underscore,
 * then the inherited subType, so X maps to GM6400_Gmcr2g5_X.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWGM6400Gmcr2g5CardGDescriptor extends CZFWCardGDescriptor
{
	public CZFWGM6400Gmcr2g5CardGDescriptor(String subType)
	{
		super(subType);
	}
	
	public CZFWGM6400Gmcr2g5CardGDescriptor(boolean inverted, String subType)
	{
		super(inverted, subType);
	}
	
	protected String getTypeKey()
	{
		return TYPE_KEY + "_" + subType;
	}
	
	private static String TYPE_KEY = "GM6400_Gmcr2g5";
}
