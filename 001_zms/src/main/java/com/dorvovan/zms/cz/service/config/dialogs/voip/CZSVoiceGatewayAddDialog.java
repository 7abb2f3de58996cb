/*
 * Runs a one-step wizard that adds a voice gateway to the selected device. createSteps puts a
 * single add panel in the step hierarchy, and createAdvancedCenterPanel shows the first panel of
 * that hierarchy inside a scroll pane. createHandle makes the new gateway handle from the selected
 * device, and createDataObject and createFakeData wrap that handle in gateway data. The title,
 * status, add and delete messages are assembled from display strings, the device name and the
 * gateway address. After the base class records an added gateway, addConfigChange passes the new
 * data to the dialog update listener as an ADD.
 */
package com.dorvovan.zms.cz.service.config.dialogs.voip;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.VoiceGatewayHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSVoiceGatewayData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.model.CZFWContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.voip.panels.CZSVoiceGatewayAddPanel;
import com.dorvovan.zms.cz.service.config.dialogs.wizard.CZBaseWizardDialog;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.EmptyBorder;

/**
 * This class provides a wizard for adding a voice gateway to a device.
 */
public class CZSVoiceGatewayAddDialog extends CZBaseWizardDialog {

  private CZSVoiceGatewayAddPanel vgPanel;

  public CZSVoiceGatewayAddDialog(CZFWContext context, JDialog parent) {
    super(context, parent, "properties.voIP", true);
    setCloseAfterAdd(true);
  }

  protected String getModelFactoryType() { return "VoiceGateway"; }

  protected String getTemplateTypeString() { return null; }

  protected String getTitleString() {
    // Resource title prefix followed directly by the "AddVoiceGateway" text, with no separator
    // added here.
    StringBuffer sb = new StringBuffer();
    sb.append(CZRResBundle.getString("com.dorvovan.zms.cz.resources.",
        "properties.framework", "Dialog_Title_Prefix"));
    sb.append(getDisplayString("AddVoiceGateway"));

    return sb.toString();
  }

  public void setSpecialAttributeValues(BaseData dataObject) {
    CSVoiceGatewayData data = (CSVoiceGatewayData)dataObject;
  }

  protected boolean isDataValid(BaseData newData) {
    return true;
  }

  public BaseData createFakeData() {
    return new CSVoiceGatewayData((VoiceGatewayHandle)createHandle());
  }

  protected BaseData createDataObject() {
    return new CSVoiceGatewayData((VoiceGatewayHandle)createHandle());
  }

  protected BaseHandle createHandle() {
    DeviceHandle handle = null;
    VoiceGatewayHandle vg = null;

    // Returns null when the dialog is not adding or the selection's handle is not a DeviceHandle,
    // and then createDataObject and createFakeData get a null handle too.
    if (isAdd()) {
      BaseHandle h = getContext().getSelection(0).getHandle();
      if (h instanceof DeviceHandle) {
        handle = (DeviceHandle)h;
        // The new gateway takes the device handle and that device's group.
        vg = new VoiceGatewayHandle(handle, handle.getGroup());
      }
    }

    return vg;
  }

  protected String getHelpID() {
    return "ConfigModVoiceGateway";
  }

  protected JComponent createAdvancedCenterPanel() {
    JPanel panel = new JPanel();
    // Scroll bars in both directions appear only when the content is larger than the view.
    JScrollPane scrollPane =
      new JScrollPane(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
      ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    scrollPane.getViewport().add(panel);
    panel.setLayout(new GridBagLayout());

    GridBagConstraints c = new GridBagConstraints();
    c.anchor = GridBagConstraints.WEST;
    c.fill = GridBagConstraints.BOTH;
    c.gridx = 0;
    c.gridy = 0;
    // One cell at column 0, row 0, filling in both directions, with 5-pixel insets on top, left
    // and right and none at the bottom.
    c.insets = new Insets(5, 5, 0, 5);

    List list = getPanelHierarchy().getPanels();
    int i = 0;
    // Only the first panel is placed; createSteps adds just the gateway add panel.
    CZFWBasePanel p = (CZFWBasePanel)list.get(i++);
    JPanel p1 = new JPanel();
    // The wrapping JPanel uses its default FlowLayout, so the step panel keeps its preferred size
    // instead of stretching to fill the cell.
    p1.add(p);
    p.setBorder(new EmptyBorder(5, 5, 5, 5));
    panel.add(p1, c);

    return scrollPane;
  }

  protected String getAdvancedModeStatusDlgTitle() {
    // Name of the parent of the context's first item, which is taken to be the device.
    String device = getContext().getFirst().getParent().getName();

    // Builds "<VoiceGateway> <onDevice> <device name>", joining the parts with single spaces.
    StringBuffer sb = new StringBuffer();
    sb.append(getDisplayString("VoiceGateway"));
    sb.append(" ");
    sb.append(getDisplayString("onDevice"));
    sb.append(" ");
    sb.append(device);

    return sb.toString();
  }

  protected String getFormattedAddMessage(CSEntityData data) {
    CSVoiceGatewayData vg = (CSVoiceGatewayData)data;
    // Result is the "VoiceGateway" text, a space, the gateway address's current value, a space,
    // then the "AddSuccess" text.
    StringBuffer sb = new StringBuffer();
    sb.append(getDisplayString("VoiceGateway"));
    sb.append(" ");
    sb.append(vg.getVGAddress().getCurrentValue());
    sb.append(" ");
    sb.append(getDisplayString("AddSuccess"));
    return sb.toString();
  }

  protected String getFormattedDeleteMessage(CSEntityData data) {
    CSVoiceGatewayData vg = (CSVoiceGatewayData)data;
    // Same layout as the add message, ending with the "DeleteSuccess" text.
    StringBuffer sb = new StringBuffer();
    sb.append(getDisplayString("VoiceGateway"));
    sb.append(" ");
    sb.append(vg.getVGAddress().getCurrentValue());
    sb.append(" ");
    sb.append(getDisplayString("DeleteSuccess"));
    return sb.toString();
  }

  protected CZFWHierarchy createSteps(Map attrList) {
    CZFWHierarchy h = new CZFWHierarchy();
    // The gateway add panel is the wizard's only step, so it is also the panel
    // createAdvancedCenterPanel shows.
    vgPanel = new CZSVoiceGatewayAddPanel(1, attrList, this);
    h.addChild(CZFWHierarchy.root, vgPanel);
    return h;
  }

  protected String getInitialProgressPanelString() {
    return getDisplayString("CreatingVoiceGateway");
  }
  /**
   * Resource keys for the error-detail and notification texts specific to voice gateways.
   */
  protected String getErrorDetailsKey() {
    return "errorDetailsRemoteVG";
  }
  protected String getAllSuccessfulNotificationKey() {
    return "allSuccessfulNotificationRemoteVG";
  }
  protected String getCreateErrorNotificationKey() {
    return "createErrorNotificationRemoteVG";
  }

  public void addConfigChange(CZFWContainer parent, CSEntityData data) {
    // The base class records the change first; only then is the listener given the new gateway's
    // data.
    super.addConfigChange(parent, data);

    // notify the listener with the new vg data
    getDialogUpdateListener().dialogUpdated(data, ZMSRequestTypes.ADD);
  }

  private static final CZBaseConfigDialog.Preferences PREFERENCES =
    new CZBaseConfigDialog.Preferences(true, false, false, false, false, false);

}
