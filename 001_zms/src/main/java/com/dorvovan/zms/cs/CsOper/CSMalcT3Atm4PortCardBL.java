/*
 * Reports a fixed pair of port types for this card: T3 unchannelized and cell relay proxy.
 */
package com.dorvovan.zms.cs.CsOper;

public class CSMalcT3Atm4PortCardBL extends CSCardBL {
  protected String[] getPortList() {
    String[] list = {"T3Unchannelized_Physical", "CellRelayProxy_Physical"};
        
    return(list);
  }
}
