/*
 * Extends CSE3Atm4PortCardBL, changing only the atmConfig check, which accepts exactly the seven
 * values 2 through 8.
 */
package com.dorvovan.zms.cs.CsOper;

public class CSE3Aal52Atm4PortCardBL extends CSE3Atm4PortCardBL
{

// ---------------------------------------------------------------------------------
/**
 *   - restrict atmConfig to the values accepted by this card
 */
protected boolean verifyAtmConfigAttrValue(int atmConfig)
{
   // For example, 2 and 8 pass, while 1 and 9 fail.
   if (atmConfig != 2 &&
      atmConfig != 3 &&
      atmConfig != 4 &&
      atmConfig != 5 &&
      atmConfig != 6 &&
      atmConfig != 7 &&
      atmConfig != 8)
   {
      return false;
   }
   else
   {
      return true;
   }
}

}
