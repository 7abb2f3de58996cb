/*
 * Supplies the card graphics descriptor with type key "RPR_GIGE_G2" in a plain and an
 * image-inverted variant. Each variant is one shared object built at class load, and
 * instance(boolean) picks between them.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * Card graphics descriptor for rpr gigE G2 card.
 */
public class CZFWRprGigEG2CardGDescriptor extends CZFWCardGDescriptor
{


	public CZFWRprGigEG2CardGDescriptor()
	{
		super();
	}


	public CZFWRprGigEG2CardGDescriptor(boolean isImageInverted)
	{
		super(isImageInverted);
	}


	public static CZFWRprGigEG2CardGDescriptor instance(boolean isImageInverted)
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
	
	
	protected String getTypeKey()
	{
		return TYPE_KEY;
	}
	
	
	private static CZFWRprGigEG2CardGDescriptor instance = new CZFWRprGigEG2CardGDescriptor();
	private static CZFWRprGigEG2CardGDescriptor invertedInstance =
			new CZFWRprGigEG2CardGDescriptor(true);
	
	/**
	 * A compile-time constant, so getTypeKey can return it even while the static instances above
	 * are being built.
	 */
	private static final String TYPE_KEY = "RPR_GIGE_G2";
	
}
