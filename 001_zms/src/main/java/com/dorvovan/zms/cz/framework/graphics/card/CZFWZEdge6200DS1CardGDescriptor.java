/*
 * Holds the one shared base card graphics descriptor for type key "ZEdge6200_DS_1", created at
 * class load. The ZEdge 6200 card factory uses it for the "ZEdge6200Ds1Cas_Device" subtype.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * Card graphics descriptor for the DS1 Module Card
 */
public class CZFWZEdge6200DS1CardGDescriptor extends CZFWBaseCardGDescriptor
{

	// Static access method --------------------------------------------------


	public static CZFWZEdge6200DS1CardGDescriptor instance()
	{
		return instance;
	}


	// Implementation --------------------------------------------------------


	protected String getTypeKey()
	{
		return TYPE_KEY;
	}


	// members ---------------------------------------------------------------


	private static CZFWZEdge6200DS1CardGDescriptor instance = new CZFWZEdge6200DS1CardGDescriptor();


	private static final String TYPE_KEY = "ZEdge6200_DS_1";


}
