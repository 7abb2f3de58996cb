/*
 * Reports a fixed pair of port types for this card: E3 unchannelized and cell relay proxy.
 */
package com.dorvovan.zms.cs.CsOper;

public class CSMalcE3Atm4PortCardBL extends CSCardBL {
  protected String[] getPortList() {
    String[] list = {"E3Unchannelized_Physical", "CellRelayProxy_Physical"};
        
    return(list);
  }
}
