/*
 * Inherits CSDs1Atm24PortCardBL and limits its port list to E1ATM_Physical.
 */
package com.dorvovan.zms.cs.CsOper;

public class CSE1Atm24PortCardBL extends CSDs1Atm24PortCardBL
{
   protected String[] getPortList()
   {
      String[] list = { "E1ATM_Physical" };
      return list;
   }
}
