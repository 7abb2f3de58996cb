/*
 * Extends CSE1UplinkAtm8PortCardBL, keeping its atmConfig check and adding DspProxy_Physical to
 * that class's four port types.
 */
package com.dorvovan.zms.cs.CsOper;

public class CSE1FUplinkAtm8PortCardBL extends CSE1UplinkAtm8PortCardBL

{
   protected String[] getPortList()
   {
      String[] list = { "E1ATM_Physical", "Ether_Physical", "RS232_Physical", "Aal5Proxy_Physical", "DspProxy_Physical" };
      return list;
   }

}
