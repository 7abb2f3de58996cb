/*
 * Builds ZEdge 6200 stand-alone delegates. The constructor is private, so createCardGDelegate is
 * the only way to get one. It chooses the DS1, EM or FXS shared descriptor from the device subtype
 * string.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * Container for the ZEdge 6200
 */
public class CZFWZEdge6200Card extends CZFWStandAloneCardGDelegate
{

	// Constructor -----------------------------------------------------------


	/**
	 * Creates the ZEdge 6200
	 */
	private CZFWZEdge6200Card(CZFWBaseCardGDescriptor desc)
	{
		super(desc);
	}


	// Static access method --------------------------------------------------


	public static CZFWZEdge6200Card createCardGDelegate(String devSubType)
	{
		CZFWZEdge6200Card card = null;
		
		// A null devSubType throws NullPointerException here, and any subtype other than the two
		// checked falls through to FXS.
		if (devSubType.equals("ZEdge6200Ds1Cas_Device"))
		{
			card = new CZFWZEdge6200Card(CZFWZEdge6200DS1CardGDescriptor.instance());		
		} 
		else if (devSubType.equals("ZEdge6200Em_Device"))
		{
			card = new CZFWZEdge6200Card(CZFWZEdge6200EMCardGDescriptor.instance());					
		} 
		else
		{
			card = new CZFWZEdge6200Card(CZFWZEdge6200FXSCardGDescriptor.instance());								
		}

		return card;
	}


}
