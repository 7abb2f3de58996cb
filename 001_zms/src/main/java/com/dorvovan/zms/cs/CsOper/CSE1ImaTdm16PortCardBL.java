/*
 * Extends CSDsOneImaTdm16PortCardBL with a port list holding both E1ATM_Physical and E1_Physical,
 * and names E1ATM_Physical as the IMA physical type.
 */
package com.dorvovan.zms.cs.CsOper;

public class CSE1ImaTdm16PortCardBL extends CSDsOneImaTdm16PortCardBL
{
   protected String[] getPortList()
   {
      String[] list =
      { "Ima_PhysicalGroup", "E1ATM_Physical", "E1_Physical", "Ether_Physical", "RS232_Physical",
			"Aal5Proxy_Physical", "DspProxy_Physical" };
      return list;
   }

   protected String getImaPhysicalType()
   {
      return "E1ATM_Physical";
   }

}
