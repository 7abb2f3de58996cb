/*
 * Gives the IMA card's port types and names T1 ATM as the IMA member physical type.
 */
package com.dorvovan.zms.cs.CsOper;

public class CST1Ima8PortCardBL extends CSDs1Ima8PortCardBL {

	protected String[] getPortList() {
		String[] names = { "Ima_PhysicalGroup",
				"T1ATM_Physical",
				"Ether_Physical",
				"RS232_Physical",
				"Aal5Proxy_Physical" };
		return names;
	}

	protected String getImaPhysicalType() {
		return "T1ATM_Physical";
	}

	protected boolean verifyAtmConfigAttrValue(int atmConfig) {
		boolean retVal = false;
		// Values 9 to 15 fall through to true; anything else stays false.
		switch (atmConfig) {
		case 9:
		case 10:
		case 11:
		case 12:
		case 13:
		case 14:
		case 15:
			retVal = true;
		}

		return retVal;
	}
}
