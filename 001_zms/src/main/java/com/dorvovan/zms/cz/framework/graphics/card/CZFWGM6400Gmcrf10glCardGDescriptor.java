/*
 * Descriptor for Gmcrf10gl cards that have a subtype. Its type key is GM6400_Gmcrf10gl, an
 * underscore and the inherited subType, giving GM6400_Gmcrf10gl_X for X.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWGM6400Gmcrf10glCardGDescriptor extends CZFWCardGDescriptor
{
	public CZFWGM6400Gmcrf10glCardGDescriptor(String subType)
	{
		super(subType);
	}
	
	public CZFWGM6400Gmcrf10glCardGDescriptor(boolean inverted, String subType)
	{
		super(inverted, subType);
	}
	
	protected String getTypeKey()
	{
		return TYPE_KEY + "_" + subType;
	}
	
	private static String TYPE_KEY = "GM6400_Gmcrf10gl";
}
