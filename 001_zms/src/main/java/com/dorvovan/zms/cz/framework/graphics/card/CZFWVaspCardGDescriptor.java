/*
 * Holds the one shared card graphics descriptor for type key "VASP". instance() hands every caller
 * the object built when the class loads.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * Card graphics descriptor for the VASP card.
 */
public class CZFWVaspCardGDescriptor extends CZFWCardGDescriptor
{

	// Static access method --------------------------------------------------


	public static CZFWVaspCardGDescriptor instance()
	{
		return instance;
	}


	// Implementation --------------------------------------------------------


	protected String getTypeKey()
	{
		return TYPE_KEY;
	}


	// members ---------------------------------------------------------------


	private static CZFWVaspCardGDescriptor instance = 
			new CZFWVaspCardGDescriptor();


	private static final String TYPE_KEY = "VASP";


}
