package com.dorvovan.zms.cs.CsOper;

/**
 * Used to specify XDSL 17A cards.
 */
public class CSXdsl17aCardBL extends CSXdslCardBL
{
	/**
	 * Limits this card type to Vdsl_Physical ports.
	 */
	protected String[] getPortList()
	{
		String[] list = {"Vdsl_Physical"};
		return list;
	}
}
