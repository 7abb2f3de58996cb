/*
 * Card logic over CSDs1Ima8PortCardBL with a five-entry port list led by Ima_PhysicalGroup. It
 * names E1ATM_Physical as the IMA physical type and accepts atmConfig only from 9 to 15.
 */
package com.dorvovan.zms.cs.CsOper;

public class CSE1Ima8PortCardBL extends CSDs1Ima8PortCardBL
{
   protected String[] getPortList()
   {
      String[] list = { "Ima_PhysicalGroup", "E1ATM_Physical", "Ether_Physical", "RS232_Physical", "Aal5Proxy_Physical" };
      return list;
   }

   protected String getImaPhysicalType()
   {
      return "E1ATM_Physical";
   }


   // accepted atmConfig values for this card
   protected boolean verifyAtmConfigAttrValue(int atmConfig)
   {
      // For example, 9 and 15 return true, while 8 and 16 return false.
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
