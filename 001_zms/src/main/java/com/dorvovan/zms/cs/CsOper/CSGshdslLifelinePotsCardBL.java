/*
 * Extends POTS card handling so that port lookups cover both DSL_Physical and Pots_Physical ports.
 */
package com.dorvovan.zms.cs.CsOper;

public class CSGshdslLifelinePotsCardBL extends CSPotsCardBL {

  /*
   * (non-Javadoc)
   * 
   * @see com.dorvovan.zms.cs.CsOper.CSPotsCardBL#getPortList()
   */
  protected String[] getPortList() {
    String[] list = {"DSL_Physical", "Pots_Physical"};
    return list;
  }

}
