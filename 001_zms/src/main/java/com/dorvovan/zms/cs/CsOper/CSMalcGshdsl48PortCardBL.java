/*
 * Reports DSL_Physical as the only port type of this xDSL card.
 */
package com.dorvovan.zms.cs.CsOper;

public class CSMalcGshdsl48PortCardBL extends CSXdslCardBL {

  protected String[] getPortList() {
    String[] list = {"DSL_Physical"};
        
    return(list);
  }
}
