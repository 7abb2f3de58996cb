/*
 * Reports DSL_Physical as the only port type for this card's handling.
 */
package com.dorvovan.zms.cs.CsOper;

public class CSGshdslCardBL extends CSXdslCardBL {

  protected String[] getPortList() {
    String[] list = {"DSL_Physical"};
    return list;
  }

}
