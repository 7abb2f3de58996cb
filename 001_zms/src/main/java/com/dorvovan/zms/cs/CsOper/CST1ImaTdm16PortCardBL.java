/*
 * Lists IMA group, T1 ATM, plain T1, Ethernet, RS232 and proxy ports, and names T1 ATM as the IMA
 * physical type.
 */
package com.dorvovan.zms.cs.CsOper;

public class CST1ImaTdm16PortCardBL extends CSDsOneImaTdm16PortCardBL{
	protected String[] getPortList() {
		String[] resourceNames = { "Ima_PhysicalGroup",
				"T1ATM_Physical",
				"T1_Physical",
				"Ether_Physical",
				"RS232_Physical",
				"Aal5Proxy_Physical",
				"DspProxy_Physical"};

		return resourceNames;
	}
	
	protected String getImaPhysicalType() {
		return "T1ATM_Physical";
	}
}
