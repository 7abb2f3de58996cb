/*
 * Performance dialog for a ZEdge device's NAT statistics. Unlike the voice and Ig dialogs, it
 * extends the base perf dialog directly. It supplies one choice container built from createHandle
 * and the zedgeDevice bundle settings. getFakeHandle returns a new ZEdge BH2A card handle.
 */
package com.dorvovan.zms.cz.service.perf.dialogs.device.zedge;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.ZEdgeBH2ACardHandle;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSBasePerfDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.device.zedge.containers.CZSPerfZEdgeChoiceContainer;

import java.util.Vector;

import javax.swing.JFrame;

public class CZSPerfZEdgeDialog extends CZSBasePerfDialog {

  public CZSPerfZEdgeDialog(CZFWContext context, JFrame parent, int dialogType) {
    super(context, parent, "properties.zedgeDevice", dialogType); //$NON-NLS-1$
  }
  
  protected Vector getTreeContainers() {
    Vector containers = new Vector(1);
    // createHandle runs each time the container list is built, so every call gets a new handle.
    containers.add(new CZSPerfZEdgeChoiceContainer(this, createHandle(), getResBundlePath(), getResBundleName()));
    return containers;
  }
  
  public void fakeServerRequest() {
  }
  
  protected BaseHandle getFakeHandle() {
    return new ZEdgeBH2ACardHandle();
  }
  
  
  /**
   * Built with a null context and a new frame in VIEW mode.
   */
  public static void main(String[] args) {
    new CZSPerfZEdgeDialog(null, new JFrame(), CZFWBaseDialog.VIEW);
  }




}
