/*
 * Shows Ethernet OAM performance statistics in a base performance dialog with one choice
 * container. The handle is built per call from the first context object's physical handle, wrapped
 * in an OAM profile handle.
 */
package com.dorvovan.zms.cz.service.perf.dialogs.physical;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.EtherOamProfileHandle;
import com.dorvovan.zms.common.handles.PhysicalHandle;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSBasePerfDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.physical.containers.CZSPerfEtherOamChoiceContainer;

import java.util.Vector;

import javax.swing.JFrame;

public class CZSPerfEtherOamDialog extends CZSBasePerfDialog
{

  /** Creates a new instance of CZSPerfEtherOamDialog */
  public CZSPerfEtherOamDialog(CZFWContext context, JFrame parentFrame, int dialogNumber)
  {
    super(context, parentFrame, "properties.ethernetPort", dialogNumber);
  }

  protected Vector getTreeContainers()
  {
    Vector containers = new Vector(1);
    containers.add(new CZSPerfEtherOamChoiceContainer(this, createHandle(), getResBundlePath(),
        getResBundleName()));
    return containers;
  }

  public void fakeServerRequest()
  {
    // nothing needed here since we are sending and listening to real server
    // events without any fakes in this dialog
    ;
  }

  /**
   * This dialog provides no fallback handle, so callers of this method receive null.
   */
  protected BaseHandle getFakeHandle()
  {
    return null;

  }

  protected BaseHandle createHandle()
  {
    // The cast requires the first context object's handle to be a PhysicalHandle; any other handle
    // type throws ClassCastException.
    PhysicalHandle parentH = (PhysicalHandle) getContext().getFirst().getHandle();
    return new EtherOamProfileHandle(parentH);

  }
}
