package com.dorvovan.zms.cs.CsOper;

/**
 * CSE1UplinkAtm8PortCardBL defines port types E1ATM, Ether, RS232, Aal5Proxy
 */
public class CSE1UplinkAtm8PortCardBL extends CSDs1UplinkAtm8PortCardBL
{
   /**
    * @return the list of supported port types
    */
   protected String[] getPortList()
   {
      String[] list =
      { "E1ATM_Physical", "Ether_Physical", "RS232_Physical", "Aal5Proxy_Physical" };
      return list;
   }

   // accepted atmConfig values for this card
   protected boolean verifyAtmConfigAttrValue(int atmConfig)
   {
      // The allowed range of 9 to 15 inclusive matches CSE1Ima8PortCardBL.
      if (atmConfig != 9 &&
          atmConfig != 10 &&
          atmConfig != 11 &&
          atmConfig != 12 &&
          atmConfig != 13 &&
          atmConfig != 14 &&
          atmConfig != 15)
      {
         return false;
      }
      else
      {
         return true;
      }
   }

}
