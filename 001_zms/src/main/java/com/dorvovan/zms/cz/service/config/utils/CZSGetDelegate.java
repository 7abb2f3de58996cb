package com.dorvovan.zms.cz.service.config.utils;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.factories.ZMSDataFactory;
import com.dorvovan.zms.cz.framework.utils.CZFWServiceResponseValidator;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.base.utils.CZSBaseDelegate;
import com.dorvovan.zms.cz.service.config.CZSConfigService;

import java.util.Vector;

/**
 * This class will serve as the bridge between the edit panel and the service layer for sending a request to get an
 * object
 * 
 * 
 */
// BEGIN: Class Defintion
public class CZSGetDelegate extends CZSBaseDelegate {

  // BEGIN: Instance Variables

  private BaseHandle handle;

  private Vector handleList;

  private BaseData data;

  // END: Instance Variables

  // BEGIN: method declarations

  // BEGIN: constructor
  public CZSGetDelegate() {
  }

  public CZSGetDelegate( BaseData data ) {
    this.data = data;
  }
  
  public CZSGetDelegate( BaseHandle handle ) {
    // Also resets handleList to contain just this handle.
    setHandle( handle );
  }

  public CZSGetDelegate( Vector handleList ) {
    setHandle( handleList );
  }
  
  /**
   * Copies only the single handle, so a list set with setHandle(Vector) is not carried over and
   * data is not copied.
   */
  public CZSGetDelegate( CZSGetDelegate that ) {
    super( that );
    setHandle( that.getHandle() );
  }
  // END: constructor

  // BEGIN: setHandle
  public void setHandle( BaseHandle handle ) {
    this.handle = handle;
    this.handleList = new Vector();
    this.handleList.add( this.handle );
  }
  
  public void setHandle( Vector handles ) {
    // Leaves the single-handle field as it was, so getHandle() may return a stale or null value
    // afterwards.
    this.handleList = handles;
  }
  // END: setHandle

  // BEGIN: getHandle
  public BaseHandle getHandle() {
    return handle;
  }
  
  /**
   * Returns null for an index past the end. A negative index throws.
   */
  public BaseHandle getHandle( int i ) {
    if ( i >= handleList.size() ) {
      return null;
    }
    
    return ( BaseHandle ) handleList.get( i );
  }
  // END: getHandle

  // BEGIN: get
  @SuppressWarnings("unchecked")
  public void get() {
    Vector dataVector = null;
      
    // Preset data takes precedence over any handles.
    if ( data != null ) {
      dataVector = new Vector();
      dataVector.add( data );
    }
    else {
      dataVector = new Vector( handleList.size() );
      try {
      for ( int i = 0; i < handleList.size(); i++ ) {
          dataVector.add( ZMSDataFactory.createDataByHandle( ( BaseHandle ) handleList.get( i ) ) );
      }
      }
      catch ( Exception e ) {
        // If a factory call throws, the error notification fires, yet the request below is still
        // sent with the entries built so far.
        if ( willNotifyOnError() )
          fireNotification( null );
      }
    }
    // Make a serviceRequest with the data object
    requestMade();
    CZSServiceRequest request = new CZSServiceRequest( dataVector );

    // Call the service layer view
    CZSConfigService.instance().view( request, this );

  }

  // END: get

  // BEGIN: update

  public void update( CZSServiceResponse response ) {
    // Marked complete before validating, unlike CZSConfigDelegate, which marks completion after
    // notifying.
    requestComplete();
    // Validate that the response is valid
    if ( !CZFWServiceResponseValidator.isValid( getParentComponent(), response ) )
    {
      if ( willNotifyOnError() )
        fireNotification( null );
    } else if ( response.getList().size() == 1 ) {
      fireNotification( response.getData( 0 ) );
    } else {
      fireNotification( response.getList() );
    }
  }

  // END: update

}
// END: Class Definition
