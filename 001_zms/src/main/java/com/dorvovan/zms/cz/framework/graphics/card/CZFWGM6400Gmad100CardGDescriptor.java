/*
 * Creates two descriptors with the GM6400_Gmad100 type key during class initialization. One comes
 * from the no-argument constructor and the other is built with inverted true. Every card delegate
 * that asks for the same orientation receives the same object from instance(inverted).
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWGM6400Gmad100CardGDescriptor extends CZFWCardGDescriptor
{
	public CZFWGM6400Gmad100CardGDescriptor()
	{
		super();
	}
	
	public CZFWGM6400Gmad100CardGDescriptor(boolean inverted)
	{
		super(inverted);
	}
	
	/**
	 * Never allocates; the boolean only picks which preloaded descriptor is returned, so true
	 * gives invertedInstance.
	 */
	public static CZFWGM6400Gmad100CardGDescriptor instance(boolean inverted)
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
    
	private static final String TYPE_KEY = "GM6400_Gmad100";
	
	private static CZFWGM6400Gmad100CardGDescriptor instance = new CZFWGM6400Gmad100CardGDescriptor();
	private static CZFWGM6400Gmad100CardGDescriptor invertedInstance = new CZFWGM6400Gmad100CardGDescriptor(true);
}
