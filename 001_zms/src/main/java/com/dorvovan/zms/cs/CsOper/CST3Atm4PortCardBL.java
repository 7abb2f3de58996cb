/*
 * Limits the unchannelized T3 card logic to T3 unchannelized and AAL5 proxy ports.
 */
package com.dorvovan.zms.cs.CsOper;

public class CST3Atm4PortCardBL extends CSDS3UnchannelizedCardBL {
	protected String[] getPortList() {
		String[] resourceNames = {
				"T3Unchannelized_Physical",
				"Aal5Proxy_Physical" };
		return resourceNames;
	}
}
