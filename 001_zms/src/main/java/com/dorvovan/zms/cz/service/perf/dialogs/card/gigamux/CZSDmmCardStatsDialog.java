/*
 * Shows performance statistics for a selected DMM card through CZSPerfReportsDialog with the
 * "properties.gigaMuxPerf" bundle. createHandle reads the handle of the first item selected in the
 * context, and both getTreeContainers and createDataObject call it, so outside ADD mode a DMM card
 * must be selected first. reset runs the base reset, then sends one NWS_CONFIGURE_DEVICE request
 * through CZSConfigService carrying new card data for that selection with its reset field filled
 * in.
 */
package com.dorvovan.zms.cz.service.perf.dialogs.card.gigamux;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.gigamux.DmmCardHandle;
import com.dorvovan.zms.cs.CsData.gigamux.CSDmmCardData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequestElement;
import com.dorvovan.zms.cz.service.config.CZSConfigService;
import com.dorvovan.zms.cz.service.perf.dialogs.card.gigamux.containers.CZSPerfDMMCardStatsContainer;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfReportsDialog;

import java.util.Vector;

import javax.swing.JFrame;

public class CZSDmmCardStatsDialog extends CZSPerfReportsDialog
{
  public CZSDmmCardStatsDialog(CZFWContext context, JFrame parent, int dialogType)
  {
    super(context, parent, "properties.gigaMuxPerf", dialogType);
  }

  /**
   * Returns empty card data with no handle set.
   */
  public BaseData createFakeData()
  {
      return new CSDmmCardData();
  }
  
  protected Vector getTreeContainers()
  {
      Vector containers = new Vector();
      containers.add(new CZSPerfDMMCardStatsContainer(this,  createHandle(), getResBundlePath(), getResBundleName()));
      return containers;
  }
  
  protected BaseData createDataObject()
  {
    return new CSDmmCardData((DmmCardHandle)createHandle());
  }

  /**
   * In ADD mode it prints a console message and returns null. Otherwise the handle at selection
   * index 0 is cast, so that selection must hold a DmmCardHandle or a ClassCastException is
   * thrown.
   */
  protected BaseHandle createHandle()
  {
    DmmCardHandle handle = null;
    if (dialogType == CZFWBaseDialog.ADD) {
      System.out.println("Add is not supported for physical Ports");
    }
    else {
      handle = (DmmCardHandle)context.getSelection(0).getHandle();
    }
    return handle;
  }

  protected String getDialogTitleKey()
  {
    return "DmmCardStats_DialogTitle";
  }
  
  protected BaseHandle getFakeHandle()
  {
      System.out.println( "CZSDMMPerfStatsDialog.getFakeHandle()" );
      return new DmmCardHandle();
  }


  public void fakeServerRequest()
  {
    //do nothing.
  }

  /**
   * The base reset runs before the request is built; the new data object is tied to the first
   * selection's handle.
   */
  public void reset()
  {
    super.reset();
    CSDmmCardData portData = new CSDmmCardData();
    portData.setHandle(context.getSelection(0).getHandle());
    // The attribute list below holds just "resetStats", the one field set here besides the handle.
    portData.setResetStats(2);

    Vector nwsAttrs = new Vector();
    nwsAttrs.add("resetStats");
    portData.setNwsAttrList(nwsAttrs);

    sendRequest(ZMSRequestTypes.NWS_CONFIGURE_DEVICE, portData);
  }

  
  /**
   * Wraps the data in a single request element, adds it to a new request and hands it to the
   * CZSConfigService singleton along with this dialog and the request type.
   */
  private void sendRequest( byte requestType, CSDmmCardData data)
  {
    /* send request */
      CZSServiceRequestElement requestElem = 
             new CZSServiceRequestElement(data);
      CZSServiceRequest request = new CZSServiceRequest();
      request.add(requestElem);
           
      CZSConfigService.instance().makeRequest(request, this, requestType);
  }
}
