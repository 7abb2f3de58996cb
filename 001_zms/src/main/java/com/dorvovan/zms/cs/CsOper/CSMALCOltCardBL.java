package com.dorvovan.zms.cs.CsOper;

public class CSMALCOltCardBL extends CSCardBL {

  // Port types of MALC Olt cards.
  protected String[] getPortList() {
    
    // A new array is built on every call, so callers can change it without affecting later calls.
    String[] list = {"Olt_Physical", "OltOnu_Physical"};
    return list;
  }
}
