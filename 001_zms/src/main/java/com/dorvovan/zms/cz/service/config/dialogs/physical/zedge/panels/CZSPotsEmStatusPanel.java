/*
 * Shows two values for a POTS E&M port, inbound and outbound seizure active, each in a
 * CZSReadOnlyTruthValue field. The factory attaches this panel to the E&M config panel as an
 * auxiliary panel, so the line-type changer adds and removes it together with that panel. The
 * panel reports that it is not the main data object panel. Its applicability map is built by hand
 * with only the two seizure fields, not from a data class.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.zedge.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cz.framework.attributes.CZFWEnumValueTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.components.CZSReadOnlyTruthValue;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Hashtable;

/**
 * 
 * This class is responsible for showing the status of a pots EM port, whether
 * Seizure is active for in and out.
 */
public class CZSPotsEmStatusPanel extends CZConfigPanel {
    private static final String PANEL_NAME_KEY = "Em_Status";

    private static final String EM_IN_SEIZURE_ACTIVE_KEY = "Em_In_Seizure_Active";

    private static final String EM_OUT_SEIZURE_ACTIVE_KEY = "Em_Out_Seizure_Active";

    private static Hashtable APPLICABILITY = null;

    /**
     * This creates a CZSPotsEmStatusPanel.
     * 
     */
    public CZSPotsEmStatusPanel(int op, CZFWPanelContainer container) {
        super(PANEL_NAME_KEY, "properties.zedgePotsPort", getApplicability(), op, container);
    }

    /**
     * isMainDataObjectPanel
     * 
     * @return boolean
     */
    public boolean isMainDataObjectPanel() {
        return false;
    }

    /**
     * addAttributes
     */
    protected void addAttributes() {
        // Both fields follow the same pattern: an enum value text field bound to a ZInteger field,
        // labelled from the resource key, with the same trailing argument 2.
        CZFWEnumValueTextField etf = new CZSReadOnlyTruthValue();
        CZFWEnumValueTextAttribute evta = new CZFWEnumValueTextAttribute(new ZInteger(
                "emInSeizureActive"), etf, getPanelName(),
                getDisplayString(EM_IN_SEIZURE_ACTIVE_KEY), 2);
        addAttribute(evta);

        etf = new CZSReadOnlyTruthValue();
        evta = new CZFWEnumValueTextAttribute(new ZInteger("emOutSeizureActive"), etf,
                getPanelName(), getDisplayString(EM_OUT_SEIZURE_ACTIVE_KEY),
                2);
        addAttribute(evta);
    }

    private static Hashtable getApplicability() {
        if (APPLICABILITY == null) {
            // The keys are the same field names that addAttributes binds, each mapped to a
            // ZInteger of that name.
            APPLICABILITY = new Hashtable();
            APPLICABILITY.put("emInSeizureActive",
                    new ZInteger("emInSeizureActive"));
            APPLICABILITY.put("emOutSeizureActive", new ZInteger(
                    "emOutSeizureActive"));
        }
        return APPLICABILITY;
    }
}
