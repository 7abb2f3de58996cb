/*
 * Builds an auxiliary panel holding four numeric FXO timing fields for a POTS port: digit
 * duration, inter-digit duration, pulse inter-digit duration and pulse rate. The constructor
 * forwards the panel it is auxiliary to into the base class. Its field table is built from
 * CSPotsFxoConfigData in the same way as CZSPotsFxoConfigPanel's table. The panel asks for
 * platform filtering.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.zedge.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSPotsFxoConfigData;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Hashtable;

public class CZSPotsFxoTimingPanel extends CZConfigPanel {

  private static final String PANEL_NAME_KEY =
    "Fxo_Timing";

  private static final String DIGIT_DURATION_KEY =
    "Digit_Duration";
  private static final String INTER_DIGIT_DURATION_KEY =
    "Inter_Digit_Duration";
  private static final String PULSE_INTER_DIGIT_DURATION_KEY =
    "Pulse_Inter_Digit";
  private static final String PULSE_RATE_KEY =
    "Pulse_Rate";

  private static Hashtable APPLICABILITY = null;

  /**
   * The auxiliaryPanelTo argument is passed straight to the CZConfigPanel constructor; this class
   * keeps no reference to it.
   */
  public CZSPotsFxoTimingPanel(int op,
                               CZFWPanelContainer container, CZConfigPanel auxiliaryPanelTo) {
    super(PANEL_NAME_KEY,
          "properties.zedgePotsPort",
          getApplicability(),
          op,
          container,
          auxiliaryPanelTo);
  }

  protected void addAttributes() {
    // These four attribute names match the timing setters used in CZSPotsFxoConfigPanel's test
    // data, where the values are 100, 100, 500 and 10.
    CZFWNumericTextField tf = new CZFWNumericTextField(20, 3);
    CZFWTextAttribute ta = new CZFWTextAttribute(new ZInteger("digitDuration"), tf, getPanelName(), getDisplayString(DIGIT_DURATION_KEY));
    addAttribute(ta);

    tf = new CZFWNumericTextField(20, 3);
    ta = new CZFWTextAttribute(new ZInteger("interDigitDuration"), tf, getPanelName(), getDisplayString(INTER_DIGIT_DURATION_KEY));
    addAttribute(ta);

    // The field width is 20 for every field, while the second argument varies by field (3, 3, 4
    // and then 2 below).
    tf = new CZFWNumericTextField(20, 4);
    ta = new CZFWTextAttribute(new ZInteger("pulseInterDigitDuration"), tf, getPanelName(), getDisplayString(PULSE_INTER_DIGIT_DURATION_KEY));
    addAttribute(ta);

    tf = new CZFWNumericTextField(20, 2);
    ta = new CZFWTextAttribute(new ZInteger("pulseRate"), tf, getPanelName(), getDisplayString(PULSE_RATE_KEY));
    addAttribute(ta);
  }

  /**
   * Builds the same attribute list as CZSPotsFxoConfigPanel but keeps it in this class's own
   * static field, so the list is built once per class.
   */
  private static Hashtable getApplicability() {
    if (APPLICABILITY == null) {
      CSPotsFxoConfigData d = new CSPotsFxoConfigData();
      d.createAllAttributes();
      APPLICABILITY = d.makeAttrList();
    }
    return APPLICABILITY;
  }

  /**
   * Always returns true, so every instance reports that it needs platform filtering.
   */
  public boolean needsPlatformFiltering() {
    return true;
  }
}
