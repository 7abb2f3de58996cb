package com.dorvovan.zms.cz.service.config.utils;

import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;

/**
 * Static helpers for making delegate requests to the service layer.
 * 
 */
public class CZSDelegate {

  /**
   * Calls get delegate to get data
   * 
   * @param handle
   */
  public static void get( EntityHandle handle,
                          CZFWComponentContainer container,
                          CZFWNotifyListener listener ) {
    // A request with a single handle. The dialog is used for error popups, and the container
    // tracks the pending request.
    CZSGetDelegate getDelegate = new CZSGetDelegate( handle );
    getDelegate.setNotifyOnError( true );
    getDelegate.setComponent( container.getParentDialog() );
    getDelegate.addNotificationListener( listener );
    getDelegate.setRequestContainer( container );
    getDelegate.get();
  }
}
