/*
 * Builds the FXS line configuration panel for a POTS port, which applies only when the inherited
 * line type is 1. It registers three combo-box fields: ring back, ring frequency and signal type.
 * The signal type choices depend on the type of the Device that owns the first selected item. The
 * accepted field list is a static table built once from CSPotsFxsConfigData. createHandle builds
 * the handle on first call from the peer physical handle and then reuses it.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.zedge.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.PhysicalHandle;
import com.dorvovan.zms.common.handles.PotsFxsConfigHandle;
import com.dorvovan.zms.common.handles.PotsPhysicalHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSPotsFxsConfigData;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.service.config.components.physical.zedge.fxs.CZSRingBack;
import com.dorvovan.zms.cz.service.config.components.physical.zedge.fxs.CZSRingFrequency;
import com.dorvovan.zms.cz.service.config.components.physical.zedge.fxs.CZSSignalType;
import com.dorvovan.zms.cz.user.CZUser;

import java.util.Hashtable;

public class CZSPotsFxsConfigPanel extends CZSLineTypePanel {

  private static final String PANEL_NAME_KEY =
    "Fxs_Config";

  private static final String RING_BACK_KEY =
    "Ring_Back";
  private static final String RING_FREQUENCY_KEY =
    "Ring_Frequency";
  private static final String SIGNAL_TYPE_KEY =
    "Signal_Type";

  /**
   * Shared by every instance; filled by getApplicability on the first constructor call.
   */
  private static Hashtable APPLICABILITY = null;

  /**
   * Holds the handle built on the first createHandle call, so later calls return the same object.
   */
  private BaseHandle handle;

  public CZSPotsFxsConfigPanel(int op,
                               CZFWPanelContainer container) {
    super(PANEL_NAME_KEY, getApplicability(), op, container);
  }

  public boolean isApplicable() {
    boolean result = true;
    // Only line type 1 shows this panel; the FXO panel uses 2 instead.
    if (getLineType() != 1) {
      result = false;
    }

    return result;
  }

  protected BaseHandle createHandle() {
    if (handle == null) {
      // Both casts require the peer handle to be a PotsPhysicalHandle, or a ClassCastException is
      // thrown.
      PhysicalHandle physicalHandle = (PhysicalHandle)getPeerHandle();
      handle = new PotsFxsConfigHandle(CZUser.instance.getCurrentGroup(),
                                       physicalHandle.getPhysicalId().getCurrentValue(),
                                       (PotsPhysicalHandle)physicalHandle);
    }
    return handle;
  }

  protected BaseData createTestData() {
    // Sets only four fields; signal type keeps whatever default CSPotsFxsConfigData gives it.
    CSPotsFxsConfigData d = new CSPotsFxsConfigData();
    d.setDigitDuration(100);
    d.setInterDigitDuration(100);
    d.setRingBack(2);
    d.setRingFrequency(3);
    return d;
  }

  protected void addAttributes() {
    CZFWComboBox cb = new CZSRingBack();
    CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(new ZInteger("ringBack"), cb, getPanelName(), getDisplayString(RING_BACK_KEY));
    addAttribute(cba);

    cb = new CZSRingFrequency();
    cba = new CZFWComboBoxAttribute(new ZInteger("ringFrequency"), cb, getPanelName(), getDisplayString(RING_FREQUENCY_KEY));
    addAttribute(cba);

    // Reads the Device that owns the first selected item; if there is none, devType stays the
    // empty string and is passed on as is.
    CZFWBaseDevice devObj = (CZFWBaseDevice)context.getSelection(0).getParentInstance("Device");
   String devType="";
   if(devObj != null)
    devType = devObj.getType();

    // The device type goes to CZSSignalType, so the same panel can offer different signal type
    // choices for different devices.
    cb = new CZSSignalType(devType);
    cba = new CZFWComboBoxAttribute(new ZInteger("signalType"), cb, getPanelName(), getDisplayString(SIGNAL_TYPE_KEY));
    addAttribute(cba);
	
  }

  /**
   * Builds the list from a data object with all attributes created, so every CSPotsFxsConfigData
   * field is accepted.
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
