/*
 * Adds a DSP proxy port to the parent's port list; ATM values 9 to 15 stay inherited.
 */
package com.dorvovan.zms.cs.CsOper;

public class CST1ImaF8PortCardBL extends CST1Ima8PortCardBL {
    protected String[] getPortList() {	
    	String[] names = { 
    			"Ima_PhysicalGroup",
    			"T1ATM_Physical",
    			"Ether_Physical", 
        		"RS232_Physical",
        		"Aal5Proxy_Physical",
        		"DspProxy_Physical"};
    	return names;
    }	
}
