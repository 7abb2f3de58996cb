/*
 * Keeps a pair of static descriptors with the GM6400_Gmad type key. One comes from the no-argument
 * constructor and the other is built with inverted true. Cards obtain one of them through
 * instance(inverted) instead of building their own.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWGM6400GmadCardGDescriptor extends CZFWCardGDescriptor
{
	public CZFWGM6400GmadCardGDescriptor()
	{
		super();
	}
	
	public CZFWGM6400GmadCardGDescriptor(boolean inverted)
	{
		super(inverted);
	}
	
	/**
	 * Returns invertedInstance when inverted is true, and instance otherwise.
	 */
	public static CZFWGM6400GmadCardGDescriptor instance(boolean inverted)
	{
		if (inverted)
		{
			return invertedInstance;
		}
		return instance;
	}
	
	protected String getTypeKey()
	{
		return TYPE_KEY;
	}
	
	private static final String TYPE_KEY = "GM6400_Gmad";
	
	private static CZFWGM6400GmadCardGDescriptor instance = new CZFWGM6400GmadCardGDescriptor();
	private static CZFWGM6400GmadCardGDescriptor invertedInstance = new CZFWGM6400GmadCardGDescriptor(true);
}
