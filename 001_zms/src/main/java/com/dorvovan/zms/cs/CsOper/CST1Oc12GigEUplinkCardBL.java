package com.dorvovan.zms.cs.CsOper;

/**
 * This is the business logic class for the 2x2 GigE plusOc12 card
 * 
 */

public class CST1Oc12GigEUplinkCardBL extends CSDs1Oc12GigEUplinkCardBL{
    /**
     * Pairs the OC12 and Ethernet uplinks with TDM T1, not T1 ATM, ports.
     */
    protected String[] getPortList() {	
    	String[] names = { 
    			"SonetOc12_Physical",
        		"Ether_Physical",
        		"T1_Physical", 
        		"RS232_Physical",
        		"Aal5Proxy_Physical",
        		"DspProxy_Physical"};
        return names;
    }
}
