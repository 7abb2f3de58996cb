/*
 * Builds a peer configuration panel for the FXS settings of a POTS port, registered under the
 * object type "PotsFxsConfig". The caller can pass in an applicability map, or the panel uses a
 * static table built once from CSPotsFxsConfigData. Ring back is edited with a check box, and ring
 * frequency with a combo box. Signal type is a combo box whose choices depend on the type of the
 * owning Device. Each createHandle call builds a new handle from the handle of the first selected
 * item.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.zedge.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.PotsFxsConfigHandle;
import com.dorvovan.zms.common.handles.PotsPhysicalHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSPotsFxsConfigData;
import com.dorvovan.zms.cz.framework.attributes.CZFWCheckBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWCheckBox;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.service.config.components.physical.zedge.fxs.CZSRingFrequency;
import com.dorvovan.zms.cz.service.config.components.physical.zedge.fxs.CZSSignalType;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZPeerConfigPanel;
import com.dorvovan.zms.cz.user.CZUser;

import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

public class CZSPotsFxsConfigurationPanel extends CZPeerConfigPanel {

  private static final String PANEL_NAME_KEY =
    "Fxs_Config";

  private static final String RING_BACK_KEY =
    "Ring_Back";
  private static final String RING_FREQUENCY_KEY =
    "Ring_Frequency";
  private static final String SIGNAL_TYPE_KEY =
    "Signal_Type";

  private static Hashtable APPLICABILITY = null;

  public CZSPotsFxsConfigurationPanel(int op,
                                      CZFWPanelContainer container) {
    super(PANEL_NAME_KEY, "properties.zedgePotsPort", getApplicability(), op, container);
  }

  /**
   * Uses the caller's map in place of the cached table, so the caller chooses which fields the
   * panel accepts.
   */
  public CZSPotsFxsConfigurationPanel(final Map applicability,
                                      int op,
                                      CZFWPanelContainer container) {
    super(PANEL_NAME_KEY, "properties.zedgePotsPort", applicability, op, container);
  }

  /**
   * Builds a new handle on every call, unlike CZSPotsFxsConfigPanel, which caches its handle. The
   * first selection's handle must be a PotsPhysicalHandle or the cast throws ClassCastException.
   */
  protected BaseHandle createHandle() {
    PotsPhysicalHandle physicalHandle = (PotsPhysicalHandle)context.getSelection(0).getHandle();
    return new PotsFxsConfigHandle(CZUser.instance.getCurrentGroup(),
                                   physicalHandle.getPhysicalId().getCurrentValue(),
                                   physicalHandle);
  }

  protected BaseData createTestData() {
    // Returns an unpopulated data object, whereas CZSPotsFxsConfigPanel fills sample values.
    return new CSPotsFxsConfigData();
  }

  /**
   * Wraps a single default FXS config object in a vector sized for one element.
   */
  protected Vector createTestDataObjects() {
    Vector v = new Vector(1);
    v.add(new CSPotsFxsConfigData());
    return v;
  }

  protected void addPanelObjectTypes() {
    addToPanelObjectTypes("PotsFxsConfig");
  }

  protected void addAttributes() {
    String swRunningVersion = CZFWVersion.getCardVersion(context.getSelection(0).getParentInstance(
      "Device"));
    int access = 3;
    if (CZFWVersion.isCardSwVersion_LessThan_1_8(swRunningVersion)) {
      access = 1;
    }

    // Ring back uses a check box built with 1 and 2, while CZSPotsFxsConfigPanel uses a
    // CZSRingBack combo for the same attribute.
    CZFWCheckBox chb = new CZFWCheckBox(1, 2);
    addAttribute(new CZFWCheckBoxAttribute(new ZInteger("ringBack"), chb, getPanelName(),
                                           getDisplayString(RING_BACK_KEY)));

    CZFWComboBox cb = new CZSRingFrequency();
    CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(new ZInteger("ringFrequency"), cb, getPanelName(), getDisplayString(RING_FREQUENCY_KEY));
    addAttribute(cba);

    // Looks up the owning Device a second time; without one, devType stays empty and CZSSignalType
    // receives it unchanged.
    CZFWBaseDevice devObj = (CZFWBaseDevice)context.getSelection(0).getParentInstance("Device");
    String devType = "";
    if (devObj != null) {
      devType = devObj.getType();
    }

    cb = new CZSSignalType(devType);
    cba = new CZFWComboBoxAttribute(new ZInteger("signalType"), cb, getPanelName(),
                                    getDisplayString(SIGNAL_TYPE_KEY));
    addAttribute(cba);
  }

  /**
   * The table is built only when the single-argument constructor runs; the map-taking constructor
   * never calls this method.
   */
  private static Hashtable getApplicability() {
    if (APPLICABILITY == null) {
      CSPotsFxsConfigData d = new CSPotsFxsConfigData();
      d.createAllAttributes();
      APPLICABILITY = d.makeAttrList();
    }
    return APPLICABILITY;
  }
}
