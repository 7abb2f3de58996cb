/*
 * Supplies the XDSL 17A card graphics descriptor, type key "XDSL_17A", as two shared objects built
 * at class load, one plain and one with the inverted-image flag. instance(boolean) returns one of
 * these and never constructs a new descriptor.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * Card graphics descriptor for the XDSL 17A card.
 */
public class CZFWXdsl17aCardGDescriptor extends CZFWCardGDescriptor
{

	// Constructors ----------------------------------------------------------


	public CZFWXdsl17aCardGDescriptor()
	{
		super();
	}


	public CZFWXdsl17aCardGDescriptor(boolean isImageInverted)
	{
		super(isImageInverted);
	}


	// Static access method --------------------------------------------------


	public static CZFWXdsl17aCardGDescriptor instance(boolean isImageInverted)
	{
		if (isImageInverted)
		{
			return invertedInstance;
		}
		else
		{
			return instance;
		}
	}
	
	
	// Implementation --------------------------------------------------------

	
	protected String getTypeKey()
	{
		return TYPE_KEY;
	}
	

	// Members ---------------------------------------------------------------

	
	private static CZFWXdsl17aCardGDescriptor instance = new CZFWXdsl17aCardGDescriptor();
	private static CZFWXdsl17aCardGDescriptor invertedInstance = new CZFWXdsl17aCardGDescriptor(
			true);

	/**
	 * A compile-time constant, so it is usable while the static instances above are still being
	 * constructed.
	 */
	private static final String TYPE_KEY = "XDSL_17A";

		

}
