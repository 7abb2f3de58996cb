/*
 * Reports DSL_Physical as the bonded card's only port type.
 */
package com.dorvovan.zms.cs.CsOper;

public class CSMalcGshdslBondedCardBL extends CSCardBL {

  protected String[] getPortList() {
    String[] list = {"DSL_Physical"};
        
    return(list);
  }
}
