/*
 * Holds two static descriptors with the GM6400_Gmdpm type key. One comes from the no-argument
 * constructor and the other is built with inverted true. instance(inverted) picks one, so card
 * delegates of the same orientation share a single descriptor.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWGM6400GmdpmCardGDescriptor extends CZFWCardGDescriptor
{
	public CZFWGM6400GmdpmCardGDescriptor()
	{
		super();
	}
	
	public CZFWGM6400GmdpmCardGDescriptor(boolean inverted)
	{
		super(inverted);
	}
	
	/**
	 * Selects a preloaded object rather than constructing one; for example, inverted false returns
	 * instance.
	 */
	public static CZFWGM6400GmdpmCardGDescriptor instance(boolean inverted)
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
	
	private static final String TYPE_KEY = "GM6400_Gmdpm";
	
	private static CZFWGM6400GmdpmCardGDescriptor instance = new CZFWGM6400GmdpmCardGDescriptor();
	private static CZFWGM6400GmdpmCardGDescriptor invertedInstance = new CZFWGM6400GmdpmCardGDescriptor(true);
}
