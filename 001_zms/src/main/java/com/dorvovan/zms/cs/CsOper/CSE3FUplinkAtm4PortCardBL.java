/*
 * Uplink card logic listing the four uplink port types plus a DSP proxy physical type.
 */
package com.dorvovan.zms.cs.CsOper;

public class CSE3FUplinkAtm4PortCardBL extends CSE3UplinkAtm4PortCardBL
{

	protected String[] getPortList()
	{
		String[] list = {"E3Unchannelized_Physical", "Ether_Physical", "RS232_Physical", "Aal5Proxy_Physical", "DspProxy_Physical"};
		return list;
	}
}
