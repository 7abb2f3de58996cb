/*
 * Descriptor for Gm10ge10g cards that have a subtype. Its type key is TYPE_KEY, an underscore,
 * then the inherited subType; for example, subType X gives GM6400_Gm10ge10g_X.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWGM6400Gm10ge10gCardGDescriptor extends CZFWCardGDescriptor
{
	public CZFWGM6400Gm10ge10gCardGDescriptor(String subType)
	{
		super(subType);
	}
	
	public CZFWGM6400Gm10ge10gCardGDescriptor(boolean inverted, String subType)
	{
		super(inverted, subType);
	}
	
	protected String getTypeKey()
	{
		return TYPE_KEY + "_" + subType;
	}
	
	private static String TYPE_KEY = "GM6400_Gm10ge10g";
}
