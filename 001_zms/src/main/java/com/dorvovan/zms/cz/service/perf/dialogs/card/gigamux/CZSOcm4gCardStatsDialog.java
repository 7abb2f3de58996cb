/*
 * Shows performance statistics for a selected OCM4G card through CZSPerfReportsDialog with the
 * "properties.gigaMuxPerf" bundle. createHandle takes the handle from the first selected item in
 * the context, and getTreeContainers and createDataObject both call it. reset runs the base reset,
 * then asks CZSConfigService to apply NWS_CONFIGURE_DEVICE to new card data for the selection,
 * with its reset field set and "resetStats" named in the attribute list.
 */
package com.dorvovan.zms.cz.service.perf.dialogs.card.gigamux;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.gigamux.Ocm4gCardHandle;
import com.dorvovan.zms.cs.CsData.gigamux.CSOcm4gCardData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequestElement;
import com.dorvovan.zms.cz.service.config.CZSConfigService;
import com.dorvovan.zms.cz.service.perf.dialogs.card.gigamux.containers.CZSPerfOCM4GCardStatsContainer;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfReportsDialog;

import java.util.Vector;

import javax.swing.JFrame;

public class CZSOcm4gCardStatsDialog extends CZSPerfReportsDialog
{
  public CZSOcm4gCardStatsDialog(CZFWContext context, JFrame parent, int dialogType)
  {
    super(context, parent, "properties.gigaMuxPerf", dialogType);
  }

  /**
   * Returns empty card data with no handle.
   */
  public BaseData createFakeData()
  {
      return new CSOcm4gCardData();
  }
  
  protected Vector getTreeContainers()
  {
      Vector containers = new Vector();
      containers.add(new CZSPerfOCM4GCardStatsContainer(this,  createHandle(), getResBundlePath(), getResBundleName()));
      return containers;
  }
  
  protected BaseData createDataObject()
  {
    return new CSOcm4gCardData((Ocm4gCardHandle)createHandle());
  }

  /**
   * Prints a message and returns null in ADD mode. Otherwise selection index 0 must hold an
   * Ocm4gCardHandle, or the cast throws ClassCastException.
   */
  protected BaseHandle createHandle()
  {
    Ocm4gCardHandle handle = null;
    if (dialogType == CZFWBaseDialog.ADD) {
      System.out.println("Add is not supported for physical Ports");
    }
    else {
      handle = (Ocm4gCardHandle)context.getSelection(0).getHandle();
    }
    return handle;
  }

  protected String getDialogTitleKey()
  {
    return "Ocm4gCardStats_DialogTitle";
  }
  
  /**
   * Returns the new handle without printing, as the FC8G dialog does.
   */
  protected BaseHandle getFakeHandle()
  {
      return new Ocm4gCardHandle();
  }

  public void fakeServerRequest()
  {
    //do nothing.
  }

  /**
   * The base reset runs before the request data is built from the first selection's handle.
   */
  public void reset()
  {
    super.reset();
    CSOcm4gCardData  cardData = new CSOcm4gCardData();
    cardData.setHandle(context.getSelection(0).getHandle());
    // "resetStats" is the single entry in the attribute list, the one field set here besides the
    // handle.
    cardData.setResetStats(2);

    Vector nwsAttrs = new Vector();
    nwsAttrs.add("resetStats");
    cardData.setNwsAttrList(nwsAttrs);

    sendRequest(ZMSRequestTypes.NWS_CONFIGURE_DEVICE, cardData);
  }

  
  /**
   * Places the data in one request element within a new request and passes it to the
   * CZSConfigService singleton with this dialog and the request type.
   */
  private void sendRequest( byte requestType, CSOcm4gCardData data)
  {
    /* send request */
      CZSServiceRequestElement requestElem = 
             new CZSServiceRequestElement(data);
      CZSServiceRequest request = new CZSServiceRequest();
      request.add(requestElem);
           
      CZSConfigService.instance().makeRequest(request, this, requestType);
  }
}
