package com.dorvovan.zms.cs.CsOper;

/**
 * The 48-port xDSL card lists only ADSL physicals.
 */
public class CSMalcXdsl48PortCardBL extends CSXdslCardBL {

  protected String[] getPortList() {
    String[] list = {"Adsl_Physical"};

    return(list);
  }
}
