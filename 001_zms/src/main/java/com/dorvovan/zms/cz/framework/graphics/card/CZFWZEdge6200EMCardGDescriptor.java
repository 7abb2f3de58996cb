/*
 * Holds the one shared base card graphics descriptor for type key "ZEdge6200_Em", created at class
 * load. The ZEdge 6200 card factory uses it for the "ZEdge6200Em_Device" subtype.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * Card graphics descriptor for the EM Module Card
 */
public class CZFWZEdge6200EMCardGDescriptor extends CZFWBaseCardGDescriptor
{

	// Static access method --------------------------------------------------


	public static CZFWZEdge6200EMCardGDescriptor instance()
	{
		return instance;
	}


	// Implementation --------------------------------------------------------


	protected String getTypeKey()
	{
		return TYPE_KEY;
	}


	// members ---------------------------------------------------------------


	private static CZFWZEdge6200EMCardGDescriptor instance = new CZFWZEdge6200EMCardGDescriptor();


	private static final String TYPE_KEY = "ZEdge6200_Em";


}
