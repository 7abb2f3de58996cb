/*
 * Provides the simple add/edit dialog for a voice gateway on a device. createPanel builds the one
 * configuration panel and keeps it in vgPanel until dispose. createHandle supplies the handle: in
 * ADD mode a new one made from the selection's Device handle and that device's group, otherwise
 * the selection's existing gateway handle. createDataObject wraps that handle in gateway data,
 * while createFakeData uses an empty handle.
 */
package com.dorvovan.zms.cz.service.config.dialogs.voip;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.VoiceGatewayHandle;
import com.dorvovan.zms.cs.CsData.CSVoiceGatewayData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSimpleConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.voip.panels.CZSVoicegatewayConfigPanel;

import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JFrame;

/**
 * Simple configuration dialog for a voice gateway on a device.
 */
public class CZSVoicegatewayConfigDialog extends CZSimpleConfigDialog {
  private CZSVoicegatewayConfigPanel vgPanel;

  public CZSVoicegatewayConfigDialog(CZFWContext context, JFrame parent,
      int dialogType) {

    super(context, parent, dialogType, "properties.voIP");
  }

  public CZSVoicegatewayConfigDialog(CZFWContext context, JDialog parent,
      int dialogType) {

    super(context, parent, dialogType, "properties.voIP");
  }

  public BaseData createFakeData() {
    CSVoiceGatewayData vgd =
      new CSVoiceGatewayData(new VoiceGatewayHandle());
    return vgd;
  }

  protected CZFWBasePanel createPanel(Map attrList) {
    vgPanel =
      new CZSVoicegatewayConfigPanel(getDialogType(), attrList, this);
    return vgPanel;
  }

  protected BaseData createDataObject() {
    return new CSVoiceGatewayData((VoiceGatewayHandle)createHandle());
  }

  protected BaseHandle createHandle() {
    VoiceGatewayHandle handle;
    // Unlike the server dialog, the device is found with getInstance on the selection itself, not
    // through its parent.
    if (getDialogType() == CZFWBaseDialog.ADD) {
      DeviceHandle deviceHandle = (DeviceHandle)context.getSelection(0)
          .getInstance("Device").getHandle();
      handle = new VoiceGatewayHandle(deviceHandle, deviceHandle.getGroup());
    } else {
      // When editing, the selection must itself be the gateway, or the cast fails.
      handle = (VoiceGatewayHandle)context.getSelection(0).getHandle();
    }
    return handle;
  }

  protected String getHelpID() {
    return "ConfigModVoiceGateway";
  }
  protected String getDialogTitleKey() {
    return "Voicegateway";
  }

  public void dispose() {
    // Drop the panel reference before the base class disposes the dialog.
    vgPanel = null;
    super.dispose();
  }

}
