package com.dorvovan.zms.cz.service.config.utils;

import com.dorvovan.zms.cz.framework.utils.CZFWServiceResponseValidator;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.base.utils.CZSBaseDelegate;

/**
 * Base class for config delegates such as delete delegates.
 * 
 * It notifies the listeners with the results, if any.
 * 
 */
public abstract class CZSConfigDelegate extends CZSBaseDelegate {

  /**
   * This method is called once the service has completed. It validates the response and fires the notification to the
   * listener.
   */
  @Override
  public void update( CZSServiceResponse response ) {
    // Validate that the response is valid
    if ( !CZFWServiceResponseValidator.isValid( 
        getParentComponent(), response, popupErrors() ) ) {
      // With notify-on-error off, an invalid response fires no notification at all.
      // requestComplete still runs on both paths.
      if ( willNotifyOnError() )
        fireNotification( null );
    }
    else
      fireNotification( response.getList() );
    requestComplete();
  }

  // By default, exit on failure will be true.
  public void setExitOnFailure( boolean exit ) {
    exitOnFailure = exit;
  }

  /**
   * Read by subclasses when building a service request, for example CZSDeleteDelegate.
   */
  protected boolean exitOnFailure = true;

}
