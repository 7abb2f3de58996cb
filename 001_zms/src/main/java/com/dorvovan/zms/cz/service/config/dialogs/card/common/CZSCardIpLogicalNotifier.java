/*
 * Asks the list service, as soon as it is created, for the "Ip_Logical" entries under a parent
 * handle, and tells the owning dialog that a panel request is outstanding. When the reply arrives,
 * update tells the dialog whether any such entries exist, passing a Boolean through notify if the
 * dialog implements CZFWNotifyListener. It then marks the panel response as received, so the
 * sent/received calls on the dialog always come in pairs.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card.common;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.framework.utils.CZFWServiceResponseValidator;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.list.CZSListService;
import com.dorvovan.zms.cz.service.list.oper.CZSListServiceRequest;

import java.util.Vector;

public class CZSCardIpLogicalNotifier
  implements CZSServiceResponseListener
{
  // Constructor
  public CZSCardIpLogicalNotifier( CZFWBaseDialog container,                                             
                                   BaseHandle parentHandle)
  {
    this.container =
      container;
    this.parentHandle =
      parentHandle;
    
    // Building the object sends the request, so the fields above must be set first.
    makeListRequest();
  }
  // Utility methods   ---------------------------------------------------
   private void makeListRequest()
  {
    // use a filter to list all IP logical entries
    // under the parent handle
    BaseFilter filter =
      new BaseFilter();
    filter.setType( "Ip_Logical");
    CZFWLog.level3Trace( "- Handle of selected item = "+parentHandle);
    CZSListServiceRequest listRequest =
      new CZSListServiceRequest( parentHandle,
                             filter);
    // Asks for the response to be returned on the main thread, where update then calls into the
    // dialog.
    listRequest.setReturnOnMainThread( true);
    CZSListService listService =
      CZSListService.instance();
    listService.list( listRequest,this);
    // Paired with receivedPanelResponse in update.
    container.sentPanelRequest();
  }
  public void update( CZSServiceResponse response)
  {
    CZFWLog.level2Trace( "CZSCardIpLogicalNotifier - update(..)");
    CZFWServiceResponseValidator.isListValid( container, response);
    response.getResponse();

    Vector responseList =
      response.getList();
    // the container (the dialog) will handle the button-enablement logic in notify(..)
    Boolean hasElements = new Boolean(responseList.size() > 0);        
    // Dialogs that do not implement CZFWNotifyListener are not told the result, though they still
    // get the received call. For example, an empty list sends Boolean FALSE.
    if (container instanceof CZFWNotifyListener)
    {      
      ((CZFWNotifyListener) container).notify( hasElements);      
    }
    // Called whatever the list held, closing the request opened in makeListRequest.
    container.receivedPanelResponse();
  }
  // Data Fields ------------------------------------------------------------
  CZFWBaseDialog container =
    null;
  BaseHandle parentHandle;
}
