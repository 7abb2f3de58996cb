/*
 * Defines the T1 ATM uplink card's four port types and limits its ATM configuration check.
 * CST1FUplinkAtm8PortCardBL extends this port list with a DSP proxy.
 */
package com.dorvovan.zms.cs.CsOper;

public class CST1UplinkAtm8PortCardBL extends CSDs1UplinkAtm8PortCardBL {
    protected String[] getPortList() {	
    	String[] names = { 
    			"T1ATM_Physical",
    			"Ether_Physical", 
        		"RS232_Physical",
        		"Aal5Proxy_Physical"};
        return names;
    }
    
	// accepted ATM configuration values for this card
	protected boolean verifyAtmConfigAttrValue(int atmConfig)
	{
		boolean retVal = false;
		// Values 9 to 15 fall through to true; for example, 8 or 16 leaves false.
		switch (atmConfig)
		{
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
