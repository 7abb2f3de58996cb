/*
 * Supplies the single shared card graphics descriptor for type key "Sechtor". instance() returns
 * the one object built when the class loads, so every caller gets the same instance.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * Card graphics descriptor for the DSL card.
 */
public class CZFWSechtorCardGDescriptor extends CZFWCardGDescriptor
{

	// Static access method --------------------------------------------------


	public static CZFWSechtorCardGDescriptor instance()
	{
		return instance;
	}


	// Implementation --------------------------------------------------------


	protected String getTypeKey()
	{
		return TYPE_KEY;
	}


	// members ---------------------------------------------------------------


	private static CZFWSechtorCardGDescriptor instance =
			new CZFWSechtorCardGDescriptor();


	private static final String TYPE_KEY = "Sechtor";


}
