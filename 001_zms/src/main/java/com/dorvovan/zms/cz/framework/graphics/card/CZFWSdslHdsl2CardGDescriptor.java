/*
 * Supplies the single shared card graphics descriptor for type key "SDSL_HDSL2". instance() always
 * returns the same object, created when the class loads, and getTypeKey returns the key.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * Card graphics descriptor for the SDSL/HDSL2 card.
 */
public class CZFWSdslHdsl2CardGDescriptor extends CZFWCardGDescriptor
{

	// Static access method --------------------------------------------------


	public static CZFWSdslHdsl2CardGDescriptor instance()
	{
		return instance;
	}
	
	
	// implementation --------------------------------------------------------


	protected String getTypeKey()
	{
		return TYPE_KEY;
	}
	
	
	// members ---------------------------------------------------------------


	private static CZFWSdslHdsl2CardGDescriptor instance = 
			new CZFWSdslHdsl2CardGDescriptor();
	
	private static final String TYPE_KEY = "SDSL_HDSL2";
	
}
