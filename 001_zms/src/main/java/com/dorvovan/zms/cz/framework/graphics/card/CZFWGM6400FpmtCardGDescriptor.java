/*
 * Creates two descriptors when the class loads, both with the GM6400_Fpmt type key. One comes from
 * the no-argument constructor and the other is built with inverted true. Because every caller gets
 * one of these two, cards that ask for the same orientation share one descriptor object.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWGM6400FpmtCardGDescriptor extends CZFWCardGDescriptor
{
	public CZFWGM6400FpmtCardGDescriptor()
	{
		super();
	}
	
	public CZFWGM6400FpmtCardGDescriptor(boolean inverted)
	{
		super(inverted);
	}

	/**
	 * Gives back one of the two preloaded objects and never builds a new one; for example, true
	 * yields invertedInstance.
	 */
	public static CZFWGM6400FpmtCardGDescriptor instance(boolean inverted)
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
	
	private static final String TYPE_KEY = "GM6400_Fpmt";
	
	private static CZFWGM6400FpmtCardGDescriptor instance = new CZFWGM6400FpmtCardGDescriptor();
	private static CZFWGM6400FpmtCardGDescriptor invertedInstance = new CZFWGM6400FpmtCardGDescriptor(true);
}
