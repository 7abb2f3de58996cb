/*
 * Creates two descriptors with the GM6400_Gmdcm type key when the class loads. One comes from the
 * no-argument constructor and the other is built with inverted true. Card delegates take one of
 * them by orientation through instance(inverted), so all cards of one orientation share it.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWGM6400GmdcmCardGDescriptor extends CZFWCardGDescriptor
{
	public CZFWGM6400GmdcmCardGDescriptor()
	{
		super();
	}
	
	public CZFWGM6400GmdcmCardGDescriptor(boolean inverted)
	{
		super(inverted);
	}
	
	/**
	 * Only hands out the preloaded objects; true returns invertedInstance, and false returns
	 * instance.
	 */
	public static CZFWGM6400GmdcmCardGDescriptor instance(boolean inverted)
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
	
	private static final String TYPE_KEY = "GM6400_Gmdcm";
	
	private static CZFWGM6400GmdcmCardGDescriptor instance = new CZFWGM6400GmdcmCardGDescriptor();
	private static CZFWGM6400GmdcmCardGDescriptor invertedInstance = new CZFWGM6400GmdcmCardGDescriptor(true);
}
