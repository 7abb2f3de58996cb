/*
 * Performance dialog for a device's system-wide voice call statistics. It offers one tree of
 * selectable counters, built by the system voice choice container. That container gets a handle
 * from createHandle and the dialog's resource bundle path and name. The window title joins
 * framework resource strings with the device's type name. For standalone use, main builds the
 * dialog with no context, and getFakeHandle returns an empty device handle.
 */
package com.dorvovan.zms.cz.service.perf.dialogs.device;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.BANDeviceHandle;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSPerfReportsDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.device.containers.CZSPerfSystemVoiceChoiceContainer;

import java.util.Vector;

import javax.swing.JFrame;

public class CZSPerfSystemVoiceDialog extends CZSPerfReportsDialog {
  
  public CZSPerfSystemVoiceDialog(CZFWContext context, JFrame parent, int dialogType) {
    // properties.voice is the bundle name passed to the base dialog; the choice container also
    // sets this name on itself.
    super(context, parent, "properties.voice", dialogType); //$NON-NLS-1$
  }
  
  protected Vector getTreeContainers() {
    // Capacity one, because a single container holds every choice in this dialog.
    Vector containers = new Vector(1);
    containers.add(new CZSPerfSystemVoiceChoiceContainer(this, createHandle(), getResBundlePath(), getResBundleName()));
    return containers;
  }


  public void fakeServerRequest() {
  }
  
  protected BaseHandle getFakeHandle() {
    // Writes a trace line to standard output each time a fake handle is requested.
    System.out.println("CZSPerfSystemVoiceDialog.getFakeHandle()");
    return new BANDeviceHandle();
  }


  protected String getTitleString() {
    // The handle's type string also serves as a resource key, so each device type needs its own
    // entry in the framework bundle.
    String deviceType = createHandle().getTypeAsString();
    StringBuffer b = new StringBuffer();
    // The title has four parts joined by single spaces: the prefix, the dialog-type text, the
    // device-type text, then this dialog's own title text from its bundle.
    b.append(CZRResBundle.getString("com.dorvovan.zms.cz.resources.", "properties.framework", "Dialog_Title_Prefix"));
    b.append(" ");
    b.append(CZRResBundle.getString("com.dorvovan.zms.cz.resources.", "properties.framework", getDialogTypeKey()));
    b.append(" ");
    b.append(CZRResBundle.getString("com.dorvovan.zms.cz.resources.", "properties.framework", deviceType));
    b.append(" ");
    b.append(getDisplayString(getDialogTitleKey()));
    return b.toString();
  }

  
  public static void main(String[] args) {
    // Built with a null context and a new frame in VIEW mode.
    new CZSPerfSystemVoiceDialog(null, new JFrame(), CZFWBaseDialog.VIEW);
  }
  
}
