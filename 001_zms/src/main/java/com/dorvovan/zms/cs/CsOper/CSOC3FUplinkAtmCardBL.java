package com.dorvovan.zms.cs.CsOper;

/**
 *
 * This is the CS class for the OC3 F Uplink ATM card. It adds the DSP proxy port to the ports of
 * its super class.
 *
 */
public class CSOC3FUplinkAtmCardBL extends CSOC3UplinkAtm2PortCardBL {
	/**
	 * This method is used to init the physical list attribute of the card being handled. This method
	 * should be overridden by derived classes to set the physical list atribute in order to enable
	 * the appropriate ports for their card type.
	 *
	 */
    protected String[] getPortList() {
        // Same ports as the two-port uplink card plus the DSP proxy port; order matches the parent
        // list with the new entry last.
        String[] list = {"SonetOC3_Physical", "Ether_Physical", "RS232_Physical",
                         "Aal5Proxy_Physical", "DspProxy_Physical"};
        return list;
    }

}
