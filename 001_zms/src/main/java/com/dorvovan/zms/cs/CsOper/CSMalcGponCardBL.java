/*
 * Reports GponOlt_Physical as the card's only port type.
 */
package com.dorvovan.zms.cs.CsOper;

public class CSMalcGponCardBL extends CSCardBL {

  protected String[] getPortList() {
    String[] list = {"GponOlt_Physical"};
        
    return(list);
  }
}
