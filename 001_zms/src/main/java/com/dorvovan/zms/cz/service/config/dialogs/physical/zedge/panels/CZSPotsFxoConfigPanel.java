/*
 * Builds the FXO line configuration panel for a POTS port, which applies only when the inherited
 * line type is 2. addAttributes registers four editable fields: dial type, number of rings and
 * signal type, plus supervisory disconnect as a truth-value combo. Each field is keyed by its data
 * attribute name. The list of accepted fields comes from one static table built once from
 * CSPotsFxoConfigData. createHandle builds the handle on first call from the peer physical handle
 * and the current user group, then reuses it.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.zedge.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.PhysicalHandle;
import com.dorvovan.zms.common.handles.PotsFxoConfigHandle;
import com.dorvovan.zms.common.handles.PotsPhysicalHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSPotsFxoConfigData;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.components.CZSTruthValue;
import com.dorvovan.zms.cz.service.config.components.physical.zedge.fxo.CZSDialType;
import com.dorvovan.zms.cz.service.config.components.physical.zedge.fxo.CZSSignalType;
import com.dorvovan.zms.cz.user.CZUser;

import java.util.Hashtable;

public class CZSPotsFxoConfigPanel extends CZSLineTypePanel {

  private static final String PANEL_NAME_KEY =
    "Fxo_Config";

  private static final String DIAL_TYPE_KEY =
    "Dial_Type";
  private static final String NUMBER_RINGS_KEY =
    "Number_Rings";
  private static final String SIGNAL_TYPE_KEY =
    "Signal_Type";
  private static final String SUPERVISORY_DISCONNECT_KEY =
    "Supervisory_Disconnect";

  /**
   * Shared by every instance of this panel; getApplicability fills it on the first constructor
   * call and never clears it.
   */
  private static Hashtable APPLICABILITY = null;

  /**
   * Cached so that repeated createHandle calls on one panel return the same handle object.
   */
  private BaseHandle handle;

  public CZSPotsFxoConfigPanel(int op,
                               CZFWPanelContainer container) {
    super(PANEL_NAME_KEY, getApplicability(), op, container);
  }

  public boolean isApplicable() {
    boolean result = true;
    // Any line type other than 2 hides this panel; the FXS config panel makes the same check
    // against 1.
    if (getLineType() != 2) {
      result = false;
    }

    return result;
  }

  protected BaseHandle createHandle() {
    if (handle == null) {
      // The peer handle must be a PhysicalHandle, and it must also be a PotsPhysicalHandle for the
      // constructor argument below, or the casts throw ClassCastException.
      PhysicalHandle physicalHandle = (PhysicalHandle)getPeerHandle();
      handle = new PotsFxoConfigHandle(CZUser.instance.getCurrentGroup(),
                                       physicalHandle.getPhysicalId().getCurrentValue(),
                                       (PotsPhysicalHandle)physicalHandle);
    }
    return handle;
  }

  protected BaseData createTestData() {
    // Returns a fully populated FXO config object with fixed values, including the four timing
    // fields that CZSPotsFxoTimingPanel edits rather than this panel.
    CSPotsFxoConfigData d = new CSPotsFxoConfigData();
    d.setDialType(2);
    d.setDigitDuration(100);
    d.setInterDigitDuration(100);
    d.setNumberRings(1);
    d.setPulseInterDigitDuration(500);
    d.setPulseRate(10);
    d.setSignalType(1);
    d.setSupervisoryDisconnect(1);
    return d;
  }

  protected void addAttributes() {
    CZFWComboBox cb = new CZSDialType();
    // The ZInteger name must match an attribute name in the applicability table for the field to
    // bind to the data object.
    CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(new ZInteger("dialType"), cb, getPanelName(), getDisplayString(DIAL_TYPE_KEY));
    addAttribute(cba);

    CZFWNumericTextField tf = new CZFWNumericTextField(6, 2);
    CZFWTextAttribute ta = new CZFWTextAttribute(new ZInteger("numberRings"), tf, getPanelName(), getDisplayString(NUMBER_RINGS_KEY));
    addAttribute(ta);

    // The variables cb and cba are reused for each combo field; each new attribute is registered
    // before the variables are overwritten.
    cb = new CZSSignalType();
    cba = new CZFWComboBoxAttribute(new ZInteger("signalType"), cb, getPanelName(), getDisplayString(SIGNAL_TYPE_KEY));
    addAttribute(cba);

    cb = new CZSTruthValue();
    cba = new CZFWComboBoxAttribute(new ZInteger("supervisoryDisconnect"), cb, getPanelName(), getDisplayString(SUPERVISORY_DISCONNECT_KEY));
    addAttribute(cba);
  }

  /**
   * Builds the table from a data object with all its attributes created, so the panel accepts
   * every field of the FXO config data and not just the four shown here.
   */
  private static Hashtable getApplicability() {
    if (APPLICABILITY == null) {
      CSPotsFxoConfigData d = new CSPotsFxoConfigData();
      d.createAllAttributes();
      APPLICABILITY = d.makeAttrList();
    }
    return APPLICABILITY;
  }
}
