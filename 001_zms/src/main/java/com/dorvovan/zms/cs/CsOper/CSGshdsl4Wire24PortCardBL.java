/*
 * Limits this card's port handling to DSL_Physical ports only.
 */
package com.dorvovan.zms.cs.CsOper;

public class CSGshdsl4Wire24PortCardBL extends CSXdslCardBL {

  protected String[] getPortList() {
    String[] list = {"DSL_Physical"};
    return list;
  }

}
