package com.dorvovan.zms.cz.service.config.utils;

import com.dorvovan.zms.common.basics.BaseFilter;

/**
 * The purpose of this interface is to provide a way for a list dialog to allow filtering. A class listening for the
 * notification from the filter button on the list dialog should implement this interface and define the applyFilter
 * method. In the applyFilter method, it should make the actual call to the service.
 * 
 * 
 */
public interface CZSFilterButtonListener {

  /**
   * This method should apply the BaseFilter to query the list sent back to the listening object.
   */
  public void applyFilter( BaseFilter filter );
}
