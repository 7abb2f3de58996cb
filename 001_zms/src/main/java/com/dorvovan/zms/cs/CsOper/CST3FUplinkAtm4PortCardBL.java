/*
 * Lists T3 unchannelized, Ethernet, RS232, AAL5 proxy and DSP proxy port types for this uplink
 * card.
 */
package com.dorvovan.zms.cs.CsOper;

public class CST3FUplinkAtm4PortCardBL extends CST3UplinkAtm4PortCardBL {
	protected String[] getPortList() {
		String[] names = {
				"T3Unchannelized_Physical",
				"Ether_Physical",
				"RS232_Physical",
				"Aal5Proxy_Physical",
				"DspProxy_Physical" };
		return names;
	}

}
