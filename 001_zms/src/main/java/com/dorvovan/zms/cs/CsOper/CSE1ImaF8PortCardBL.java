/*
 * Same as CSE1Ima8PortCardBL, including its atmConfig check and IMA type, with DspProxy_Physical
 * added to the port list.
 */
package com.dorvovan.zms.cs.CsOper;

public class CSE1ImaF8PortCardBL extends CSE1Ima8PortCardBL

{
   protected String[] getPortList()
   {
      String[] list = { "Ima_PhysicalGroup", "E1ATM_Physical", "Ether_Physical", "RS232_Physical", "Aal5Proxy_Physical", "DspProxy_Physical" };
      return list;
   }

}
