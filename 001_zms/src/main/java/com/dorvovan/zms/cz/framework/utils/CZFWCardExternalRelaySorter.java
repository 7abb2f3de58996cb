package com.dorvovan.zms.cz.framework.utils;

/**
 * To sort the card's external relay data vector on the relayId attribute value.
 *
 */

public class CZFWCardExternalRelaySorter extends CZFWPhysicalDataObjectSorter {
  /**
   * Create a CardExternal Relay sorter
   */
  public CZFWCardExternalRelaySorter() {
     // Integer relay ids are compared by the physical sorter instead of as text.
     super("relayId");
  }  
}
