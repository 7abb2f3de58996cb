/*
 * Supplies the ULC card graphics descriptor as two shared objects built at class load, one plain
 * and one image-inverted. instance(boolean) returns one of them, so repeated calls with the same
 * flag yield the same object.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * Card graphics descriptor for the ULC card.
 */
public class CZFWUlcCardGDescriptor extends CZFWCardGDescriptor
{

	// Constructor -----------------------------------------------------------


	public CZFWUlcCardGDescriptor()
	{
		super();
	}


	public CZFWUlcCardGDescriptor(boolean isImageInverted)
	{
		super(isImageInverted);
	}


	// Static access method --------------------------------------------------


	public static CZFWUlcCardGDescriptor instance(boolean isImageInverted)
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


	// members ---------------------------------------------------------------


	private static CZFWUlcCardGDescriptor instance = new CZFWUlcCardGDescriptor();
	private static CZFWUlcCardGDescriptor invertedInstance = new CZFWUlcCardGDescriptor(true);


	/**
	 * A compile-time constant, so it is readable while the static instances above are being
	 * constructed.
	 */
	private static final String TYPE_KEY = "ULC";


}
