/*
 * Extends CSDs1Oc12GigEUplinkCardBL with SonetOc12_Physical, Ether_Physical, E1_Physical,
 * RS232_Physical and two proxy types as ports.
 */
package com.dorvovan.zms.cs.CsOper;

public class CSE1Oc12GigEUplinkCardBL extends CSDs1Oc12GigEUplinkCardBL
{
   protected String[] getPortList()
   {
      String[] list = { "SonetOc12_Physical", "Ether_Physical", "E1_Physical", "RS232_Physical", "Aal5Proxy_Physical", "DspProxy_Physical" };
      return list;
   }

}
