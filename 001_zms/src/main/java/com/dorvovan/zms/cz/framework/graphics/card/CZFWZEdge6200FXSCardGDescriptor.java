/*
 * Holds the one shared base card graphics descriptor for type key "ZEdge6200_Fxs", created at
 * class load. The ZEdge 6200 card factory uses it for every subtype that is neither DS1 nor EM.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * Card graphics descriptor for the FXS Module Card
 */
public class CZFWZEdge6200FXSCardGDescriptor extends CZFWBaseCardGDescriptor
{

	// Static access method --------------------------------------------------


	public static CZFWZEdge6200FXSCardGDescriptor instance()
	{
		return instance;
	}


	// Implementation --------------------------------------------------------


	protected String getTypeKey()
	{
		return TYPE_KEY;
	}


	// members ---------------------------------------------------------------


	private static CZFWZEdge6200FXSCardGDescriptor instance = new CZFWZEdge6200FXSCardGDescriptor();


	private static final String TYPE_KEY = "ZEdge6200_Fxs";


}
