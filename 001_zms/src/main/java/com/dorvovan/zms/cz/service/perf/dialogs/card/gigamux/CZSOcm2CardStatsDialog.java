/*
 * Shows performance statistics for a selected OCM2 card through CZSPerfReportsDialog with the
 * "properties.gigaMuxPerf" bundle. createHandle casts the handle of the first selected item in the
 * context, and getTreeContainers and createDataObject both build on that handle. reset calls the
 * base reset, then sends one NWS_CONFIGURE_DEVICE request through CZSConfigService carrying new
 * card data for the selection with its reset field set and "resetStats" as the listed attribute.
 */
package com.dorvovan.zms.cz.service.perf.dialogs.card.gigamux;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.gigamux.Ocm2CardHandle;
import com.dorvovan.zms.cs.CsData.gigamux.CSOcm2CardData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequestElement;
import com.dorvovan.zms.cz.service.config.CZSConfigService;
import com.dorvovan.zms.cz.service.perf.dialogs.card.gigamux.containers.CZSPerfOCM2CardStatsContainer;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfReportsDialog;

import java.util.Vector;

import javax.swing.JFrame;

public class CZSOcm2CardStatsDialog extends CZSPerfReportsDialog
{
  public CZSOcm2CardStatsDialog(CZFWContext context, JFrame parent, int dialogType)
  {
    super(context, parent, "properties.gigaMuxPerf", dialogType);
  }

  /**
   * Returns empty card data with no handle attached.
   */
  public BaseData createFakeData()
  {
      return new CSOcm2CardData();
  }
  
  protected Vector getTreeContainers()
  {
      Vector containers = new Vector();
      containers.add(new CZSPerfOCM2CardStatsContainer(this,  createHandle(), getResBundlePath(), getResBundleName()));
      return containers;
  }
  
  protected BaseData createDataObject()
  {
    return new CSOcm2CardData((Ocm2CardHandle)createHandle());
  }

  /**
   * Returns null after printing in ADD mode. In other modes selection index 0 must hold an
   * Ocm2CardHandle or the cast throws ClassCastException.
   */
  protected BaseHandle createHandle()
  {
    Ocm2CardHandle handle = null;
    if (dialogType == CZFWBaseDialog.ADD) {
      System.out.println("Add is not supported for physical Ports");
    }
    else {
      handle = (Ocm2CardHandle)context.getSelection(0).getHandle();
    }
    return handle;
  }

  protected String getDialogTitleKey()
  {
    return "Ocm2CardStats_DialogTitle";
  }
  
  protected BaseHandle getFakeHandle()
  {
      System.out.println( "CZSOCM2PerfStatsDialog.getFakeHandle()" );
      return new Ocm2CardHandle();
  }

  public void fakeServerRequest()
  {
    //do nothing.
  }

  /**
   * The base reset runs first; the data object then takes the first selection's handle.
   */
  public void reset()
  {
    super.reset();
    CSOcm2CardData portData = new CSOcm2CardData();
    portData.setHandle(context.getSelection(0).getHandle());
    // The attribute list below holds just "resetStats", matching the one field set here besides
    // the handle.
    portData.setResetStats(2);

    Vector nwsAttrs = new Vector();
    nwsAttrs.add("resetStats");
    portData.setNwsAttrList(nwsAttrs);

    sendRequest(ZMSRequestTypes.NWS_CONFIGURE_DEVICE, portData);
  }

  
  /**
   * Wraps the data in one request element inside a new request and hands it to the
   * CZSConfigService singleton along with this dialog and the request type.
   */
  private void sendRequest( byte requestType, CSOcm2CardData data)
  {
    /* send request */
      CZSServiceRequestElement requestElem = 
             new CZSServiceRequestElement(data);
      CZSServiceRequest request = new CZSServiceRequest();
      request.add(requestElem);
           
      CZSConfigService.instance().makeRequest(request, this, requestType);
  }
}
