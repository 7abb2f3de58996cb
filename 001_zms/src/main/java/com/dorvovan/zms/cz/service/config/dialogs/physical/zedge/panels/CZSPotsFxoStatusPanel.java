/*
 * Shows four read-only FXO line indicators for a POTS port: hook status, ring detect, ring ground
 * and tip ground. Every indicator is an enum-valued text field. The hook status field uses its own
 * enum type, and the other three share the read-only truth-value type. Unlike the config panels,
 * the applicability table is hand-built and lists exactly these four names. The panel also reports
 * that it is not the main data object panel.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.zedge.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cz.framework.attributes.CZFWEnumValueTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.components.CZSReadOnlyTruthValue;
import com.dorvovan.zms.cz.service.config.components.physical.zedge.pots.CZSFxoHookStatus;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Hashtable;

public class CZSPotsFxoStatusPanel extends CZConfigPanel {

  private static final String PANEL_NAME_KEY =
    "Fxo_Status";

  private static final String HOOK_STATUS_KEY =
    "Hook_Status";
  private static final String RING_DETECT_KEY =
    "Ring_Detect";
  private static final String RING_GROUND_KEY =
    "Ring_Ground";
  private static final String TIP_GROUND_KEY =
    "Tip_Ground";

  /**
   * Built once on the first constructor call and then shared by every instance.
   */
  private static Hashtable APPLICABILITY = null;

  public CZSPotsFxoStatusPanel(int op,
                               CZFWPanelContainer container) {
    super(PANEL_NAME_KEY,
          "properties.zedgePotsPort",
          getApplicability(),
          op,
          container);
  }

  public boolean isMainDataObjectPanel() {
    return false;
  }

  protected void addAttributes() {
    CZFWEnumValueTextField etf = new CZSFxoHookStatus();
    // Each attribute takes the same trailing argument of 2; the attribute name must equal one of
    // the keys in getApplicability.
    CZFWEnumValueTextAttribute evta = new CZFWEnumValueTextAttribute(new ZInteger("fxoHookStatus"), etf, getPanelName(), getDisplayString(HOOK_STATUS_KEY), 2);
    addAttribute(evta);

    // A new CZSReadOnlyTruthValue is created for each flag, so no two attributes share one
    // component.
    etf = new CZSReadOnlyTruthValue();
    evta = new CZFWEnumValueTextAttribute(new ZInteger("fxoRingDetect"), etf, getPanelName(), getDisplayString(RING_DETECT_KEY), 2);
    addAttribute(evta);

    etf = new CZSReadOnlyTruthValue();
    evta = new CZFWEnumValueTextAttribute(new ZInteger("fxoRingGround"), etf, getPanelName(), getDisplayString(RING_GROUND_KEY), 2);
    addAttribute(evta);

    etf = new CZSReadOnlyTruthValue();
    evta = new CZFWEnumValueTextAttribute(new ZInteger("fxoTipGround"), etf, getPanelName(), getDisplayString(TIP_GROUND_KEY), 2);
    addAttribute(evta);
  }

  /**
   * Each key repeats its ZInteger name, and both must match the names used in addAttributes.
   * Adding or renaming a status field therefore means editing both methods together.
   */
  private static Hashtable getApplicability() {
    if (APPLICABILITY == null) {
      APPLICABILITY = new Hashtable();

      APPLICABILITY.put("fxoHookStatus", new ZInteger("fxoHookStatus"));
      APPLICABILITY.put("fxoRingDetect", new ZInteger("fxoRingDetect"));
      APPLICABILITY.put("fxoRingGround", new ZInteger("fxoRingGround"));
      APPLICABILITY.put("fxoTipGround", new ZInteger("fxoTipGround"));
    }
    return APPLICABILITY;
  }
}
