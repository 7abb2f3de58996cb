/*
 * Card logic whose port list holds the E3 unchannelized and AAL5 proxy physical types.
 */
package com.dorvovan.zms.cs.CsOper;

public class CSE3Atm4PortCardBL extends CSDS3UnchannelizedCardBL
{

	protected String[] getPortList()
	{
		String[] list = {"E3Unchannelized_Physical", "Aal5Proxy_Physical"};
		return list;
	}
}
