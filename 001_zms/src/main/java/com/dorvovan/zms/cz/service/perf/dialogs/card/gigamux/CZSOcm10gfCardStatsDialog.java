/*
 * Shows performance statistics for a selected OCM10GF card through CZSPerfReportsDialog with the
 * "properties.gigaMuxPerf" bundle. createHandle takes the handle from the first item selected in
 * the context; getTreeContainers uses it to build the statistics container, and createDataObject
 * wraps it in card data. reset runs the base reset and then sends NWS_CONFIGURE_DEVICE through
 * CZSConfigService for that selection, with new card data whose reset field is set and
 * "resetStats" listed as its attribute.
 */
package com.dorvovan.zms.cz.service.perf.dialogs.card.gigamux;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.gigamux.Ocm10gfCardHandle;
import com.dorvovan.zms.cs.CsData.gigamux.CSOcm10gfCardData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequestElement;
import com.dorvovan.zms.cz.service.config.CZSConfigService;
import com.dorvovan.zms.cz.service.perf.dialogs.card.gigamux.containers.CZSPerfOCM10GFCardStatsContainer;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfReportsDialog;

import java.util.Vector;

import javax.swing.JFrame;

public class CZSOcm10gfCardStatsDialog extends CZSPerfReportsDialog
{
  public CZSOcm10gfCardStatsDialog(CZFWContext context, JFrame parent, int dialogType)
  {
    super(context, parent, "properties.gigaMuxPerf", dialogType);
  }

  /**
   * Returns empty card data with no handle.
   */
  public BaseData createFakeData()
  {
      return new CSOcm10gfCardData();
  }
  
  protected Vector getTreeContainers()
  {
      Vector containers = new Vector();
      containers.add(new CZSPerfOCM10GFCardStatsContainer(this,  createHandle(), getResBundlePath(), getResBundleName()));
      return containers;
  }
  
  protected BaseData createDataObject()
  {
    return new CSOcm10gfCardData((Ocm10gfCardHandle)createHandle());
  }

  /**
   * Prints a console message and returns null in ADD mode. Otherwise the handle at selection index
   * 0 must be an Ocm10gfCardHandle, or the cast throws ClassCastException.
   */
  protected BaseHandle createHandle()
  {
    Ocm10gfCardHandle handle = null;
    if (dialogType == CZFWBaseDialog.ADD) {
      System.out.println("Add is not supported for physical Ports");
    }
    else {
      handle = (Ocm10gfCardHandle)context.getSelection(0).getHandle();
    }
    return handle;
  }

  protected String getDialogTitleKey()
  {
    return "Ocm10gfCardStats_DialogTitle";
  }
  
  protected BaseHandle getFakeHandle()
  {
      System.out.println( "CZSOCM10GFPerfStatsDialog.getFakeHandle()" );
      return new Ocm10gfCardHandle();
  }

  public void fakeServerRequest()
  {
    //do nothing.
  }

  /**
   * Base reset first, then a new data object bound to the first selection's handle.
   */
  public void reset()
  {
    super.reset();
    CSOcm10gfCardData portData = new CSOcm10gfCardData();
    portData.setHandle(context.getSelection(0).getHandle());
    // The attribute list holds only "resetStats", the one field set here apart from the handle.
    portData.setResetStats(2);

    Vector nwsAttrs = new Vector();
    nwsAttrs.add("resetStats");
    portData.setNwsAttrList(nwsAttrs);

    sendRequest(ZMSRequestTypes.NWS_CONFIGURE_DEVICE, portData);
  }

  
  /**
   * Builds a one-element request from the data and passes it to the CZSConfigService singleton
   * with this dialog and the given request type.
   */
  private void sendRequest( byte requestType, CSOcm10gfCardData data)
  {
    /* send request */
      CZSServiceRequestElement requestElem = 
             new CZSServiceRequestElement(data);
      CZSServiceRequest request = new CZSServiceRequest();
      request.add(requestElem);
           
      CZSConfigService.instance().makeRequest(request, this, requestType);
  }

}
