/*
 * Configures an ATM traffic container through a single CZSTfCPanel, and builds the data object
 * around either a new handle in ADD mode or the selected one otherwise. Outside template mode the
 * constructor asks the device for its running software version and finishes the layout in notify
 * when the version string arrives. In template mode it lays the panel out at once. Both paths
 * resize to the panel and widen view dialogs by 30 pixels, and notify also passes any dialog data
 * it already holds to processServerResponse.
 */
package com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.tfd;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.ATMTrafficContainerHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.cs.CsData.CSATMTrafficContainerData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.utils.CZFWDeviceVersionRetriever;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSimpleConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.tfd.panels.CZSTfCPanel;
import com.dorvovan.zms.cz.user.CZUser;

public class CZSAtmTfCConfigDialog extends CZSimpleConfigDialog implements CZFWNotifyListener
{
  public CZSAtmTfCConfigDialog(CZFWContext context, javax.swing.JFrame parent, int dialogType)
  {
    super(context, parent, dialogType, "properties.atmTfC", PREFERENCES);

    if (!isTemplate())
    {
      // check the version of the device
      getDeviceVersion();
    }
    else
    {
      // tfcPanel is assigned only by createPanel, so createPanel must already have run here.
      resizeDialog(tfcPanel);
      if (isView())
      {
        setSize(getSize().width + 30, getSize().height);
        validate();
      }
    }
  }

  public BaseData createFakeData()
  {
    return new CSATMTrafficContainerData(new ATMTrafficContainerHandle());

  }

  protected BaseData createDataObject()
  {
    return new CSATMTrafficContainerData((ATMTrafficContainerHandle) createHandle());
  }


  protected BaseHandle createHandle()
  {
    ATMTrafficContainerHandle handle;
    if (getDialogType() == CZFWBaseDialog.ADD)
    {
      // In ADD mode the selected entry's parent supplies the device handle, and the new handle
      // also takes the user's current group and 0.
      DeviceHandle deviceHandle = (DeviceHandle) context.getSelection(0).getParent().getHandle();
      handle = new ATMTrafficContainerHandle(deviceHandle, CZUser.instance.getCurrentGroup(), 0);
    }
    else
    {
      handle = (ATMTrafficContainerHandle) context.getSelection(0).getHandle();
    }

    return handle;
  }

  protected int getNumberOfPanels()
  {
    return 2;
  }

  protected void getDeviceVersion()
  {
    CZFWBaseDevice device = (CZFWBaseDevice) getContext().getSelection(0).getParentInstance("Device");
    // This dialog is passed as a CZFWNotifyListener, and notify treats its argument as the version
    // string.
    CZFWDeviceVersionRetriever versionRetriever = new CZFWDeviceVersionRetriever(device, this, this);
    versionRetriever.retrieveVersion();
  }

  protected CZFWBasePanel createPanel(java.util.Map attrList)
  {
    tfcPanel = new CZSTfCPanel(getTheAttrList(), getDialogType(), this);
    return tfcPanel;
  }

  public void notify(Object obj)
  {
    swRunningVersion = (String) obj;
    CZFWLog.level3Trace("swRunningVersion of the device = " + swRunningVersion);
    setDeviceSwRunningVersion(swRunningVersion);
    resizeDialog(tfcPanel);
    if (isView())
    {
      setSize(getSize().width + 30, getSize().height);
      validate();
    }
    // This runs only after the version is stored and the panel resized, and is skipped when no
    // dialog data is held yet.
    if ( getDialogData() != null )
    {
      processServerResponse(getDialogData());
    }
  }

  private String swRunningVersion = null;
  private CZSTfCPanel tfcPanel;

  public static void main(String[] args)
  {
    // Builds the dialog in MOD mode with no context and a fresh frame.
    new CZSAtmTfCConfigDialog(null, new javax.swing.JFrame(), CZFWBaseDialog.MOD);
  }

  private static final CZBaseConfigDialog.Preferences PREFERENCES = 
    new CZBaseConfigDialog.Preferences(false, true, false, true, false, true);
}
