/*
 * Defines the ATM VPL performance reports dialog, which offers only total statistics.
 * getSupportedReportTypes maps the total report type to a report type built from
 * getTotalTreeContainers, whose single container supplies the checkbox tree. Rates are turned off
 * and current statistics are reported as unsupported.
 */
package com.dorvovan.zms.cz.service.perf.dialogs.pvc.atm.vpl;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.OtherVclAtmEndPointHandle;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.utils.CZFWHashtable;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSBasePerfConstants;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfReportType;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfReportsDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.pvc.atm.vpl.container.CZSPerfVplChoiceContainer;

import java.util.Vector;

import javax.swing.JFrame;

public class CZSPerfAtmVplDialog extends CZSPerfReportsDialog {


  public CZSPerfAtmVplDialog ( CZFWContext context, 
                               JFrame parent, 
                               int dialogType) {
    // The properties.atmVpl key is passed to the base dialog; the VPL container sets the same
    // bundle name before it resolves its labels.
    super(context, 
          parent, 
          "properties.atmVpl", 
          dialogType);
  }

  public boolean displayRates() {
    return false;
  }     


  /**
   * Returns an empty list; the tree for this dialog comes only through the total report type.
   */
  protected Vector getTreeContainers() {
    return new Vector();
  }


  protected CZFWHashtable getSupportedReportTypes() {
    CZFWHashtable supportedReportTypes = 
         new CZFWHashtable();

    supportedReportTypes.put
      (CZSBasePerfConstants.TOTAL_REPORT_TYPE_STR,
       new CZSPerfReportType
          (getTotalTreeContainers(),
           CZSBasePerfConstants.TOTAL_REPORT_TYPE_STR));

    return supportedReportTypes;
  }

  /**
   * Each call makes a new container with a new handle from createHandle, in a list sized for its
   * one entry.
   */
  protected Vector getTotalTreeContainers() {
    Vector containers = new Vector(1);

    containers.add(new CZSPerfVplChoiceContainer
                    (this, 
                     createHandle(), 
                     getResBundlePath(), 
                     getResBundleName()));
    return containers;
  }


  public boolean supportsTotalStats(){
    return true;
  }
  public boolean supportsCurrentStats(){
    return false;
  }


  public void fakeServerRequest() {  }


  protected BaseHandle getFakeHandle() {
    return new OtherVclAtmEndPointHandle();
  }


  /**
   * Opens the dialog in VIEW mode with no context and a new frame.
   */
  public static void main(java.lang.String[] args) {
    new CZSPerfAtmVplDialog
          (null, new JFrame(), CZFWBaseDialog.VIEW);
  }
}
