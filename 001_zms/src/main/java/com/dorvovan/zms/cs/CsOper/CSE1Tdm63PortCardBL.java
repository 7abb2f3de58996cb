/*
 * Extends CSTdmCardBL with E1_Physical as its only port type.
 */
package com.dorvovan.zms.cs.CsOper;

public class CSE1Tdm63PortCardBL extends CSTdmCardBL
{
   protected String[] getPortList()
   {
      String[] list = { "E1_Physical" };
      return list;
   }

}
