/*
 * Extends the parent's T1 ATM uplink port list with a DSP proxy port type.
 */
package com.dorvovan.zms.cs.CsOper;

public class CST1FUplinkAtm8PortCardBL extends CST1UplinkAtm8PortCardBL {
    protected String[] getPortList() {
        String[] names = { "T1ATM_Physical", "Ether_Physical", 
        		"RS232_Physical", "Aal5Proxy_Physical",
        		"DspProxy_Physical" };
        return names;
    }
}
