/*
 * Lists T1 ATM, plain T1, Ethernet and RS232 physical port types for this card.
 */
package com.dorvovan.zms.cs.CsOper;

/**
 * T1 16 port card
 * 
 */
public class CST1UniTdm16PortCardBL extends CSDsOneAtmTdm16PortCardBL {
	protected String[] getPortList() {
		String[] resourceNames = { "T1ATM_Physical",
				"T1_Physical",
				"Ether_Physical",
				"RS232_Physical" };

		return resourceNames;
	}
}
