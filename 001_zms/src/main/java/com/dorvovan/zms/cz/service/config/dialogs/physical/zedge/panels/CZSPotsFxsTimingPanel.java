/*
 * Builds an auxiliary panel with two numeric FXS timing fields for a POTS port: digit duration and
 * inter-digit duration. It forwards the panel it is auxiliary to into the base class. It reports
 * that it is not the main data object panel and that it needs platform filtering. Its field table
 * comes from CSPotsFxsConfigData, in the same way as the FXS config panels build theirs.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.zedge.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSPotsFxsConfigData;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Hashtable;

public class CZSPotsFxsTimingPanel extends CZConfigPanel {

  private static final String PANEL_NAME_KEY =
    "Fxs_Timing";

  private static final String DIGIT_DURATION_KEY =
    "Digit_Duration";
  private static final String INTER_DIGIT_DURATION_KEY =
    "Inter_Digit_Duration";

  private static Hashtable APPLICABILITY = null;

  /**
   * auxiliaryPanelTo goes straight to the CZConfigPanel constructor and is not stored here.
   */
  public CZSPotsFxsTimingPanel(int op,
                               CZFWPanelContainer container, CZConfigPanel auxiliaryPanelTo) {
    super(PANEL_NAME_KEY,
          "properties.zedgePotsPort",
          getApplicability(),
          op,
          container,
          auxiliaryPanelTo);
  }

  /**
   * Always returns false; the FXO timing panel leaves this method inherited.
   */
  public boolean isMainDataObjectPanel() {
    return false;
  }

  protected void addAttributes() {
    // These names match the two timing setters used in CZSPotsFxsConfigPanel's test data, where
    // both values are 100.
    CZFWNumericTextField tf = new CZFWNumericTextField(20, 3);
    CZFWTextAttribute ta = new CZFWTextAttribute(new ZInteger("digitDuration"), tf, getPanelName(), getDisplayString(DIGIT_DURATION_KEY));
    addAttribute(ta);

    tf = new CZFWNumericTextField(20, 3);
    ta = new CZFWTextAttribute(new ZInteger("interDigitDuration"), tf, getPanelName(), getDisplayString(INTER_DIGIT_DURATION_KEY));
    addAttribute(ta);

    // Called after both attributes are added; the FXO timing panel makes no such call.
    addingComplete();
  }

  /**
   * Built from CSPotsFxsConfigData like the FXS config panels' tables, but held in this class's
   * own static field.
   */
  private static Hashtable getApplicability() {
    if (APPLICABILITY == null) {
      CSPotsFxsConfigData d = new CSPotsFxsConfigData();
      d.createAllAttributes();
      APPLICABILITY = d.makeAttrList();
    }
    return APPLICABILITY;
  }

  /**
   * Always returns true, so platform filtering is requested for every instance.
   */
  public boolean needsPlatformFiltering() {
    return true;
  }
}
