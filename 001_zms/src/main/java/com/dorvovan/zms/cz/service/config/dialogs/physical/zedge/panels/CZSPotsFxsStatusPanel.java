/*
 * Shows four read-only FXS line indicators for a POTS port: hook status, ring active, ring ground
 * and tip ground. Each indicator is an enum-valued text field. The hook status field has its own
 * enum type, and the other three use the read-only truth-value type. The applicability table is
 * hand-built and lists exactly these four names. The panel reports that it is not the main data
 * object panel.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.zedge.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cz.framework.attributes.CZFWEnumValueTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.components.CZSReadOnlyTruthValue;
import com.dorvovan.zms.cz.service.config.components.physical.zedge.pots.CZSFxsHookStatus;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Hashtable;

public class CZSPotsFxsStatusPanel extends CZConfigPanel {

  private static final String PANEL_NAME_KEY =
    "Fxs_Status";

  private static final String HOOK_STATUS_KEY =
    "Hook_Status";
  private static final String RING_ACTIVE_KEY =
    "Ring_Active";
  private static final String RING_GROUND_KEY =
    "Ring_Ground";
  private static final String TIP_GROUND_KEY =
    "Tip_Ground";

  /**
   * Built once on the first constructor call and shared by every instance.
   */
  private static Hashtable APPLICABILITY = null;

  public CZSPotsFxsStatusPanel(int op,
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
    CZFWEnumValueTextField etf = new CZSFxsHookStatus();
    // Every attribute takes the trailing argument 2, as in the FXO status panel; the attribute
    // name must equal a key in getApplicability.
    CZFWEnumValueTextAttribute evta = new CZFWEnumValueTextAttribute(new ZInteger("fxsHookStatus"), etf, getPanelName(), getDisplayString(HOOK_STATUS_KEY), 2);
    addAttribute(evta);

    // Each truth-value flag gets its own new component instance.
    etf = new CZSReadOnlyTruthValue();
    evta = new CZFWEnumValueTextAttribute(new ZInteger("fxsRingActive"), etf, getPanelName(), getDisplayString(RING_ACTIVE_KEY), 2);
    addAttribute(evta);

    etf = new CZSReadOnlyTruthValue();
    evta = new CZFWEnumValueTextAttribute(new ZInteger("fxsRingGround"), etf, getPanelName(), getDisplayString(RING_GROUND_KEY), 2);
    addAttribute(evta);

    etf = new CZSReadOnlyTruthValue();
    evta = new CZFWEnumValueTextAttribute(new ZInteger("fxsTipGround"), etf, getPanelName(), getDisplayString(TIP_GROUND_KEY), 2);
    addAttribute(evta);
  }

  /**
   * Each key repeats its ZInteger name, and both must match the names in addAttributes. Renaming a
   * field means changing both methods together.
   */
  private static Hashtable getApplicability() {
    if (APPLICABILITY == null) {
      APPLICABILITY = new Hashtable();

      APPLICABILITY.put("fxsHookStatus", new ZInteger("fxsHookStatus"));
      APPLICABILITY.put("fxsRingActive", new ZInteger("fxsRingActive"));
      APPLICABILITY.put("fxsRingGround", new ZInteger("fxsRingGround"));
      APPLICABILITY.put("fxsTipGround", new ZInteger("fxsTipGround"));
    }
    return APPLICABILITY;
  }
}
