/*
 * Runs a one-step wizard that adds a bridge path to a bridge logical object. During the superclass
 * constructor, createSteps builds the single CZSVlanBridgePathTypePanel, and the constructor then
 * hands that panel the bridge logical data. New data objects wrap a BridgePathHandle that
 * createHandle builds from the device of the first selection. The remaining overrides supply fixed
 * titles, help IDs, progress text and resource keys for the success and error notifications.
 */
package com.dorvovan.zms.cz.service.config.dialogs.vlanbridging;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.BridgePathHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.cs.CsData.CSBridgeLogicalData;
import com.dorvovan.zms.cs.CsData.CSBridgePathData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.vlanbridging.panels.CZSVlanBridgePathTypePanel;
import com.dorvovan.zms.cz.service.config.dialogs.wizard.CZBaseWizardDialog;

import java.awt.BorderLayout;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class CZSVlanBridgingPathDialog extends CZBaseWizardDialog {
  private CSBridgeLogicalData bridgeLogicalData;
  private CZSVlanBridgePathTypePanel pathTypePanel;

  /**
   * Creates a new dialog for adding a bridge path
   * 
   * @param context Current context
   * @param parent The parent UI
   * @param bridgeLogicalData The bridge logical data object
   */
  public CZSVlanBridgingPathDialog(CZFWContext context, JDialog parent, CSBridgeLogicalData bridgeLogicalData) {
    // The final argument to the superclass constructor is true.
    super(context, parent, "properties.bridgeLogical", true);
    this.bridgeLogicalData = bridgeLogicalData;
    // pathTypePanel is assigned only in createSteps, so this line depends on the superclass
    // constructor having called createSteps already.
    pathTypePanel.setBridgeLogicalData(bridgeLogicalData);
  }

  public CSBridgeLogicalData getBridgeLogicalData() {
    return bridgeLogicalData;
  }

  protected String getModelFactoryType() {
    return "BridgePath";
  }

  protected String getTemplateTypeString() {
    return null;
  }

  /**
   * Returns the title of this dialog
   * 
   * @return Title for this dialog
   */
  protected String getTitleString() {
    return CZRResBundle.getString("com.dorvovan.zms.cz.resources.", "properties.framework", "Dialog_Title_Prefix")
      + "Add Bridge Path";
  }

  public void setSpecialAttributeValues(BaseData dataObject) {
  }

  /**
   * Every data object is accepted, so any checking has to happen elsewhere.
   */
  protected boolean isDataValid(BaseData newData) {
    return true;
  }

  /**
   * Builds the same object as a real add, so it follows the same handle rules.
   */
  public BaseData createFakeData() {
    return createDataObject();
  }

  /**
   * The cast also accepts null, so when createHandle returns null the data object gets a null
   * handle.
   */
  protected BaseData createDataObject() {
    return new CSBridgePathData((BridgePathHandle) createHandle());
  }

  protected BaseHandle createHandle() {
    DeviceHandle handle = null;
    BridgePathHandle bridge = null;

    // A handle is built only in add mode, so other modes get null.
    if (isAdd()) {
      BaseHandle selectedHandle = getContext().getSelection(0).getInstance("Device").getHandle();
      // for an add only; builds a new bridge path handle under the selected device.
      if (selectedHandle instanceof DeviceHandle) {
        handle = (DeviceHandle) selectedHandle;
        // The new handle takes the group of the device handle and has that device as its parent.
        bridge = new BridgePathHandle(handle.getGroup(), 0, handle);
      }
    }
    // Also null when the selected device's handle is not a DeviceHandle.
    return bridge;
  }

  protected String getHelpID() {
    return "ConfigAddBridgePath";
  }

  protected JComponent createAdvancedCenterPanel() {
    JPanel panel = new JPanel();
    JScrollPane scrollPane = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
      JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    scrollPane.getViewport().add(panel);
    panel.setLayout(new BorderLayout(5, 5));

    // Only the first panel in the hierarchy is shown, which matches the single step that
    // createSteps adds.
    List list = getPanelHierarchy().getPanels();
    CZFWBasePanel basePanel = (CZFWBasePanel) list.get(0);

    panel.add(basePanel, BorderLayout.CENTER);

    return scrollPane;
  }

  protected String getAdvancedModeStatusDlgTitle() {
    return "Adding Bridge path";
  }

  /**
   * Both messages identify the path by the current value of its IP or MAC address.
   */
  protected String getFormattedAddMessage(CSEntityData data) {
    CSBridgePathData path = (CSBridgePathData) data;
    return "Bridge path " + path.getIpOrMacAddr().getCurrentValue() + " successfully added";
  }

  protected String getFormattedDeleteMessage(CSEntityData data) {
    CSBridgePathData path = (CSBridgePathData) data;
    return "Bridge path " + path.getIpOrMacAddr().getCurrentValue() + " successfully deleted";
  }

  protected CZFWHierarchy createSteps(Map attrList) {
    CZFWHierarchy hierarchy = new CZFWHierarchy();
    // The step built here is kept in a field so the constructor can pass it the bridge logical
    // data.
    pathTypePanel = new CZSVlanBridgePathTypePanel(attrList, 1, this);
    hierarchy.addChild(CZFWHierarchy.root, pathTypePanel);
    return hierarchy;
  }

  protected String getInitialProgressPanelString() {
    return "Creating Bridge Path";
  }

  protected String getErrorDetailsKey() {
    return "errorDetailsCreateBridgePath";
  }

  protected String getAllSuccessfulNotificationKey() {
    return "allSuccessfulBridgePathCreateNotification";
  }

  protected String getCreateErrorNotificationKey() {
    return "createBridgePathErrorNotification";
  }

  /**
   * Holds six flags: the first is true and the other five are false.
   */
  private static final CZBaseConfigDialog.Preferences PREFERENCES = new CZBaseConfigDialog.Preferences(true, false,
    false, false, false, false);
}
