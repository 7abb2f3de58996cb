package com.dorvovan.zms.cs.CsOper;

/**
 * CSE1UniTdm16PortCardBL defines port types E1ATM, E1, Ether, RS232
 */
public class CSE1UniTdm16PortCardBL extends CSDsOneAtmTdm16PortCardBL
{
   /**
    * @return the list of supported port types
    */
   protected String[] getPortList()
   {
      // The port list is returned in the order given.
      String[] list =
      { "E1ATM_Physical", "E1_Physical", "Ether_Physical", "RS232_Physical" };
      return list;
   }
}
