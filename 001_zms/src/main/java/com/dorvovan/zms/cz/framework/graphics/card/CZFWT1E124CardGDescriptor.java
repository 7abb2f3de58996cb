/*
 * Supplies the single shared card graphics descriptor for type key "T1E1_24". instance() returns
 * the object built at class load rather than creating a new one on each call.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * Card graphics descriptor for the T1/E1 card.
 */
public class CZFWT1E124CardGDescriptor extends CZFWCardGDescriptor
{

	// Static access method --------------------------------------------------


	public static CZFWT1E124CardGDescriptor instance()
	{
		return instance;
	}


	// Implementation --------------------------------------------------------


	protected String getTypeKey()
	{
		return TYPE_KEY;
	}


	// members ---------------------------------------------------------------


	private static CZFWT1E124CardGDescriptor instance = new CZFWT1E124CardGDescriptor();


	private static final String TYPE_KEY = "T1E1_24";


}
