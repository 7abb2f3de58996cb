/*
 * Keeps two descriptors with the GM6400_Gme1c type key, both created during class initialization.
 * One comes from the no-argument constructor and the other is built with inverted true. Every card
 * delegate gets one of these through instance(inverted) instead of creating its own.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWGM6400Gme1cCardGDescriptor extends CZFWCardGDescriptor
{
	public CZFWGM6400Gme1cCardGDescriptor()
	{
		super();
	}
	
	public CZFWGM6400Gme1cCardGDescriptor(boolean inverted)
	{
		super(inverted);
	}
	
	/**
	 * Returns one of the two static descriptors; inverted true gives invertedInstance, and false
	 * gives instance.
	 */
	public static CZFWGM6400Gme1cCardGDescriptor instance(boolean inverted)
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
	
	private static final String TYPE_KEY = "GM6400_Gme1c";
	
	private static CZFWGM6400Gme1cCardGDescriptor instance = new CZFWGM6400Gme1cCardGDescriptor();
	private static CZFWGM6400Gme1cCardGDescriptor invertedInstance = new CZFWGM6400Gme1cCardGDescriptor(true);
}
