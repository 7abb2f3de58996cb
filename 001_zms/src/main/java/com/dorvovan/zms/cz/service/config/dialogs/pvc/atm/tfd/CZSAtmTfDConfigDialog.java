/*
 * Configures an ATM traffic descriptor through a CZSTfDPanel, and adds the panel's descriptor
 * attributes before each resize. Outside template mode the device's running software version is
 * fetched. notify then stores it, adds the attributes, resizes, widens view dialogs by 30 pixels
 * and passes any dialog data it holds to processServerResponse. Template mode does the same layout
 * steps in the constructor. setSpecialAttributeValues sets the VCL rate to 1 unless the service
 * category is 3 and the descriptor type is something other than PCR CLP=0+1 alone.
 */
package com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.tfd;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.ATMTrafficDescHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.cs.CsData.CSATMTrafficDescData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.utils.CZFWDeviceVersionRetriever;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSimpleConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.tfd.panels.CZSTfDPanel;
import com.dorvovan.zms.cz.user.CZUser;

public class CZSAtmTfDConfigDialog extends CZSimpleConfigDialog implements CZFWNotifyListener
{
  public CZSAtmTfDConfigDialog(CZFWContext context, javax.swing.JFrame parent, int dialogType)
  {
    super(context, parent, dialogType, "properties.atmTfD", PREFERENCES);

    if (!isTemplate())
    {
      // check the version of the device
      getDeviceVersion();
    }
    else
    {
      // The attributes are added before resizeDialog so that the new size takes them into account.
      tfdPanel.addTfDescAttributes();
      resizeDialog(tfdPanel);
      if (isView())
      {
        setSize(getSize().width + 30, getSize().height);
        validate();
      }
    }
  }

  public BaseData createFakeData()
  {
    CSATMTrafficDescData tfd = new CSATMTrafficDescData(new ATMTrafficDescHandle());
    // Uses a fixed sample: a semicolon-joined type string and parameters 111 to 555 in steps of
    // 111.
    tfd.setTrafficDescrType("PCR CLP=0+1 (cells/sec);CDVT (0.1usec);MCR (cells/sec)");
    tfd.setTrafficDescrParam1(111);
    tfd.setTrafficDescrParam2(222);
    tfd.setTrafficDescrParam3(333);
    tfd.setTrafficDescrParam4(444);
    tfd.setTrafficDescrParam5(555);

    return tfd;
  }

  protected BaseData createDataObject()
  {
    return new CSATMTrafficDescData( (ATMTrafficDescHandle) createHandle());
  }


  protected BaseHandle createHandle()
  {
    ATMTrafficDescHandle handle;
    if (getDialogType() == CZFWBaseDialog.ADD)
    {
      // In ADD mode the device handle comes from the selected entry's parent.
      DeviceHandle deviceHandle = (DeviceHandle) context.getSelection(0).getParent().getHandle();
      handle = new ATMTrafficDescHandle(deviceHandle, CZUser.instance.getCurrentGroup(), 0);
    }
    else
    {
      handle = (ATMTrafficDescHandle) context.getSelection(0).getHandle();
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
    CZFWDeviceVersionRetriever versionRetriever = new CZFWDeviceVersionRetriever(device, this, this);
    versionRetriever.retrieveVersion();
  }

  protected CZFWBasePanel createPanel(java.util.Map attrList)
  {
    tfdPanel = new CZSTfDPanel(getTheAttrList(), getDialogType(), this);
    return tfdPanel;
  }

  public void notify(Object obj)
  {
    swRunningVersion = (String) obj;
    CZFWLog.level3Trace("swRunningVersion of the device = " + swRunningVersion);
    setDeviceSwRunningVersion(swRunningVersion);
    // The attributes are added only after setDeviceSwRunningVersion has stored the version.
    tfdPanel.addTfDescAttributes();
    resizeDialog(tfdPanel);
    if (isView())
    {
      setSize(getSize().width + 30, getSize().height);
      validate();
    }
    if (getDialogData() != null)
    {
      processServerResponse(getDialogData());
    }
  }

  public void setSpecialAttributeValues(BaseData data)
  {
    // The cast assumes the data is the descriptor type that createDataObject builds.
    CSATMTrafficDescData trafficDescData = (CSATMTrafficDescData)data;

    // Example: category 5 gives rate 1, and category 3 with type PCR CLP=0+1 (cells/sec) also
    // gives 1. Category 3 with the three-part type from createFakeData leaves the rate unchanged.
    if (trafficDescData.getServiceCategory().getCurrentValue() != 3)
      trafficDescData.setVclRate(1);
    else if ("PCR CLP=0+1 (cells/sec)".equals(trafficDescData.getTrafficDescrType().getCurrentValue()))
      trafficDescData.setVclRate(1);
  }

  private String swRunningVersion = null;
  private CZSTfDPanel tfdPanel;

  public static void main(String[] args)
  {
    // Builds the dialog in MOD mode with no context and a fresh frame.
    new CZSAtmTfDConfigDialog(null, new javax.swing.JFrame(), CZFWBaseDialog.MOD);
  }

  private static final CZBaseConfigDialog.Preferences PREFERENCES = 
    new CZBaseConfigDialog.Preferences(false, true, false, true, false, true);
}
