/*
 * Shows performance statistics for a selected FC8G card through CZSPerfReportsDialog with the
 * "properties.gigaMuxPerf" bundle. getTreeContainers and createDataObject both rely on
 * createHandle, which casts the handle of the first selected item in the context. reset calls the
 * base reset and then asks CZSConfigService to apply NWS_CONFIGURE_DEVICE to new card data for
 * that selection, with the reset field set and "resetStats" named as its attribute.
 */
package com.dorvovan.zms.cz.service.perf.dialogs.card.gigamux;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.gigamux.Fc8gCardHandle;
import com.dorvovan.zms.cs.CsData.gigamux.CSFc8gCardData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequestElement;
import com.dorvovan.zms.cz.service.config.CZSConfigService;
import com.dorvovan.zms.cz.service.perf.dialogs.card.gigamux.containers.CZSPerfFC8GCardStatsContainer;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfReportsDialog;

import java.util.Vector;

import javax.swing.JFrame;

public class CZSFc8gCardStatsDialog extends CZSPerfReportsDialog
{
  public CZSFc8gCardStatsDialog(CZFWContext context, JFrame parent, int dialogType)
  {
    super(context, parent, "properties.gigaMuxPerf", dialogType);
  }

  /**
   * Returns empty card data with no handle attached.
   */
  public BaseData createFakeData()
  {
      return new CSFc8gCardData();
  }
  
  protected Vector getTreeContainers()
  {
      Vector containers = new Vector();
      containers.add(new CZSPerfFC8GCardStatsContainer(this,  createHandle(), getResBundlePath(), getResBundleName()));
      return containers;
  }
  
  protected BaseData createDataObject()
  {
    return new CSFc8gCardData((Fc8gCardHandle)createHandle());
  }

  /**
   * Returns null in ADD mode after printing to the console. In other modes selection index 0 must
   * hold an Fc8gCardHandle or the cast throws ClassCastException.
   */
  protected BaseHandle createHandle()
  {
    Fc8gCardHandle handle = null;
    if (dialogType == CZFWBaseDialog.ADD) {
      System.out.println("Add is not supported for physical Ports");
    }
    else {
      handle = (Fc8gCardHandle)context.getSelection(0).getHandle();
    }
    return handle;
  }

  protected String getDialogTitleKey()
  {
    return "Fc8gCardStats_DialogTitle";
  }
  
  /**
   * Unlike the DMM and OCM dialogs, this one prints nothing before returning the new handle.
   */
  protected BaseHandle getFakeHandle()
  {
      return new Fc8gCardHandle();
  }

  public void fakeServerRequest()
  {
    //do nothing.
  }

  /**
   * The base reset runs first; the data object then takes the handle of the first selected item.
   */
  public void reset()
  {
    super.reset();
    CSFc8gCardData cardData = new CSFc8gCardData();
    cardData.setHandle(context.getSelection(0).getHandle());
    // "resetStats" is the single entry in the attribute list, matching the one field set here
    // besides the handle.
    cardData.setResetStats(2);

    Vector nwsAttrs = new Vector();
    nwsAttrs.add("resetStats");
    cardData.setNwsAttrList(nwsAttrs);

    sendRequest(ZMSRequestTypes.NWS_CONFIGURE_DEVICE, cardData);
  }

  
  /**
   * Puts the data into one request element inside a new request and passes it to the
   * CZSConfigService singleton with this dialog and the request type.
   */
  private void sendRequest( byte requestType, CSFc8gCardData data)
  {
    /* send request */
      CZSServiceRequestElement requestElem = 
             new CZSServiceRequestElement(data);
      CZSServiceRequest request = new CZSServiceRequest();
      request.add(requestElem);
           
      CZSConfigService.instance().makeRequest(request, this, requestType);
  }
}
