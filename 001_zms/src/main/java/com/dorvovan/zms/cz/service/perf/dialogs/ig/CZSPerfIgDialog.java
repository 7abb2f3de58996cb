/*
 * Performance dialog for an Ig object. Unlike the system voice dialog, it declares support for
 * interval and total statistics. It builds three separate choice trees: the main one, an interval
 * one and a total one. Each tree comes from its own container class and gets its own handle from
 * createHandle. All three use the properties.ig bundle settings. getFakeHandle returns a new
 * Gr303IgHandle.
 */
package com.dorvovan.zms.cz.service.perf.dialogs.ig;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.Gr303IgHandle;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfReportsDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.ig.containers.CZSPerfIgChoiceContainer;
import com.dorvovan.zms.cz.service.perf.dialogs.ig.containers.CZSPerfIgIntervalChoiceContainer;
import com.dorvovan.zms.cz.service.perf.dialogs.ig.containers.CZSPerfIgTotalChoiceContainer;

import java.util.Vector;

import javax.swing.JFrame;

public class CZSPerfIgDialog extends CZSPerfReportsDialog {
  
  public CZSPerfIgDialog(CZFWContext context, JFrame parent, int dialogType) {
    super(context, parent, "properties.ig", dialogType); //$NON-NLS-1$
  }
  
  /**
   * Goes with getIntervalTreeContainers, which supplies the interval choice tree.
   */
  public boolean supportsIntervalStats() {
    return true;
  }

  /**
   * Goes with getTotalTreeContainers, which supplies the total choice tree.
   */
  public boolean supportsTotalStats() {
    return true;
  }

  protected Vector getTreeContainers() {
    Vector containers = new Vector(1);

    containers.add(new CZSPerfIgChoiceContainer(this, createHandle(), getResBundlePath(), getResBundleName()));
    return containers;
  }
  
  protected Vector getIntervalTreeContainers() {
    Vector containers = new Vector(1);

    // A second createHandle call, so this tree does not share a handle with the main tree.
    containers.add(new CZSPerfIgIntervalChoiceContainer(this, createHandle(), getResBundlePath(), getResBundleName()));
    return containers;
  }

  protected Vector getTotalTreeContainers() {
    Vector containers = new Vector(1);
    // Same pattern again: one container and a new handle for the totals tree.
    containers.add(new CZSPerfIgTotalChoiceContainer(this, createHandle(), getResBundlePath(), getResBundleName()));
    return containers;
  }


  public void fakeServerRequest() {
  }
  
  protected BaseHandle getFakeHandle() {
    return new Gr303IgHandle();
  }
  
  public static void main(String[] args) {
    // Built with a null context and a new frame in VIEW mode.
    new CZSPerfIgDialog(null, new JFrame(), CZFWBaseDialog.VIEW);
  }


}
