/*
 * Builds the Timers panel of the ATM VCL endpoint dialog. It holds two integer attributes, timerCU
 * and rasTimer, each edited in a numeric text field and labelled from the
 * "properties.atmAal2VclEndPoint" resources. Both attributes have bulk modify turned off, and the
 * panel declares the three endpoint object types it applies to.
 */
package com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.aal2.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Map;

public class CZSTimersPanel extends CZConfigPanel {
    private static final String PANEL_NAME_KEY = "Timers";
    private static final String CU_KEY = "Combined_Use_ms";
    private static final String RAS_KEY = "Reassembly_ms";

    public CZSTimersPanel(Map applicability, int op,
            CZFWPanelContainer container) {
        super(PANEL_NAME_KEY, "properties.atmAal2VclEndPoint",applicability, op, container);
    }

    protected void addAttributes() {
        CZFWTextField tf = new CZFWNumericTextField(10,10);
        CZFWTextAttribute ta = new CZFWTextAttribute(new ZInteger("timerCU"),
                tf,getPanelName(),
                this.getDisplayString(CU_KEY));
        // Bulk modify is turned off in this attribute's display mode; the rasTimer attribute below
        // gets the same setting.
        ta.getDisplayMode().setBulkModify(false);
        this.addAttribute(ta);
        tf = new CZFWNumericTextField(10,10);
        ta = new CZFWTextAttribute(new ZInteger("rasTimer"),
                tf,getPanelName(),
                this.getDisplayString(RAS_KEY));
        ta.getDisplayMode().setBulkModify(false);
        this.addAttribute(ta);
        // Called once, after both attributes are registered, to close the panel's attribute list.
        this.addingComplete();
    }

    protected void addPanelObjectTypes(){
        // Although the panel sits in the AAL2 package, it is registered for AAL2, AAL5 and other
        // VCL endpoint types alike.
        this.addToPanelObjectTypes( "Aal2Vcl_AtmEndPoint" );
        this.addToPanelObjectTypes( "Aal5Vcl_AtmEndPoint" );
        this.addToPanelObjectTypes( "OtherVcl_AtmEndPoint" );
    }

}
