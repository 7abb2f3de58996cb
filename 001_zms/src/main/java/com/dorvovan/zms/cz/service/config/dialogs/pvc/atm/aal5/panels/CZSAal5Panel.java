/*
 * AAL5 panel of the ATM endpoint dialog, holding three integer attributes: the transmit and
 * receive CPCS SDU sizes in numeric fields, and the encapsulation type in a combo box. The combo
 * is built with a flag that says whether bridged encapsulation is enabled for the device and card
 * above the first selected object. Because of this, the context must already hold a selection when
 * addAttributes runs. Labels come from the "properties.atmAal5VclEndPoint" resources.
 */
package com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.aal5.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.service.config.components.CZFWAal5EncapsTypeComboBox;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.utils.CZSConfigUtils;

import java.util.Map;

public class CZSAal5Panel extends CZConfigPanel {
    private static final String PANEL_NAME_KEY = "AAL5";
    private static final String TX_SDU_SIZE_KEY = "Transmit_SDU_Size";
    private static final String RX_SDU_SIZE_KEY = "Receive_SDU_Size";
    private static final String ENCAPS_TYPE_KEY = "AAL5_Encapsulation_Type";

    public CZSAal5Panel(Map applicability, int op, CZFWPanelContainer container, CZFWContext context) {
        // Unlike the timers panel, this one hands the context to the parent; addAttributes reads
        // the selection through the inherited context field.
        super(PANEL_NAME_KEY, "properties.atmAal5VclEndPoint",applicability, op, container, context);
    }

    protected void addAttributes() {
        CZFWTextField tf = new CZFWNumericTextField(5,10);
        CZFWTextAttribute ta = new CZFWTextAttribute(new ZInteger("cpcsTxSduSize"),
                tf,getPanelName(),
                getDisplayString(TX_SDU_SIZE_KEY),1);
        this.addAttribute(ta);

        tf = new CZFWNumericTextField(5,10);
        ta = new CZFWTextAttribute(new ZInteger("cpcsRxSduSize"),
                tf,getPanelName(),
                getDisplayString(RX_SDU_SIZE_KEY),1);
        this.addAttribute(ta);

        // Device and card are looked up as ancestors of selection 0, and CZSConfigUtils turns the
        // pair into the flag passed to the combo constructor.
        CZFWBaseObject device = context.getSelection(0).getParentInstance("Device");
        CZFWBaseObject card = context.getSelection(0).getParentInstance("Card");
        CZFWComboBox cb = new CZFWAal5EncapsTypeComboBox(CZSConfigUtils.isBridgedEncapsulationEnabled(device, card));
        CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(new ZInteger("encapsType"),
                cb, this.getPanelName(),getDisplayString(ENCAPS_TYPE_KEY),4);
        this.addAttribute(cba);

        // Closes the attribute list once all three attributes are added.
        this.addingComplete();
    }
}
