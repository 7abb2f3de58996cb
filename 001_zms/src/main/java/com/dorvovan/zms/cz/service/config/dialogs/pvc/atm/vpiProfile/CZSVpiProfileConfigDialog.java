/*
 * Runs the add and modify dialog for ATM VPI profiles on top of CZSimpleConfigDialog, supplying
 * the data object, handle, panel, confirmation prompts and extra validation. In add mode the
 * handle is built from the selected ATM logical handle and the current user group. In modify mode
 * the selected object's own handle is reused. Prompt text changes when the device is a single-card
 * raptor or the card is redundant. Validation adds VPI range checks for certain card types and
 * forbids lowering maxVci on an existing profile.
 */
package com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.vpiProfile;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.ATMLogicalHandle;
import com.dorvovan.zms.common.handles.AtmVpiHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSAtmVpiData;
import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.framework.model.CZFWDevice;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSimpleConfigDialog;
import com.dorvovan.zms.cz.user.CZUser;

import java.util.Map;

import javax.swing.JFrame;

public class CZSVpiProfileConfigDialog extends CZSimpleConfigDialog {

    public CZSVpiProfileConfigDialog(CZFWContext context, JFrame parent,
            int dialogType) {
        super(context, parent, dialogType, "properties.atmVpiProfile");
    }

    // overidden methods from CZSimpleConfigDialog
    public BaseData createFakeData() {

        // Builds its handle with no arguments, unlike createHandle, which needs a selection in the
        // context.
        return new CSAtmVpiData(new AtmVpiHandle());
    }

    protected BaseData createDataObject() {
        return new CSAtmVpiData((AtmVpiHandle) createHandle());
    }

    protected BaseHandle createHandle() {
        AtmVpiHandle handle;
        // In add mode, selection 0's handle must be an ATMLogicalHandle. It is combined with the
        // current user group, with 0 as the third argument.
        if (getDialogType() == CZFWBaseDialog.ADD) {
            handle = new AtmVpiHandle((ATMLogicalHandle) context
                    .getSelection(0).getHandle(), CZUser.instance
                    .getCurrentGroup(), 0);
        } else {
            // Any other dialog type reuses the selected profile's existing handle, so selection 0
            // must hold an AtmVpiHandle.
            handle = (AtmVpiHandle) context.getSelection(0).getHandle();
        }

        return handle;
    }

    protected boolean showModifyWarnings() {
        // if change any of these fields, display Warning message:
        // switchType, maxVci, maxVciPerVp

        if (!getAttribute("switchType").getType().hasChanged()
                && !getAttribute("maxVci").getType().hasChanged()
                && !getAttribute("maxVciPerVp").getType().hasChanged()) {
            return true;
        }

        String resourceString = "VpiProfileChangeWarning";

        // no need to check for mlvgc card, because if card is mlvgc card,
    	// the device will be, so testing for that here. 
        CZFWDevice device = (CZFWDevice) getContext().getFirst()
                .getParentInstance("Device");
        // Single-card raptor devices get the device-level warning text in place of the general
        // one.
        if (TypeUtils.isSingleCardRaptor(device.getData().getHandle().getType()
                .getCurrentValueAsString())) {
            resourceString = "VpiProfileChangeWarningDevice";
        }

        return CZFWOptionDialog.showYesNo(this, getDisplayString(resourceString));
    }

    /**
     * Every path ends in a yes/no prompt. The device test comes first, so a single-card raptor
     * device gets its own text even when the card is redundant.
     */
    protected boolean showAddWarnings() {
        // first detemine if card is a red card or device is a mlvgc device
        // key off of device for mlvgc cards since we are guaranteed to have a device
        // but we may not have a card. 
        CZFWCard card = (CZFWCard) getContext().getFirst().getParentInstance(
                "Card");

        CZFWDevice device = (CZFWDevice) getContext().getFirst()
        .getParentInstance("Device");

        String warningStr = null;
        if (TypeUtils.isSingleCardRaptor(device.getData().getHandle().getType()
                .getCurrentValueAsString())) {
            warningStr = getDisplayString("VpiProfileAddWarningDevice");
        } else if (card != null && card.isRedundant()) {
            warningStr = getDisplayString("VpiProfileAddWarningRedundantCards");
        } else {
            warningStr = getDisplayString("VpiProfileAddWarning");
        }

        return CZFWOptionDialog.showYesNo(this, warningStr);
    }

    public boolean validateAttrs() {
        // The extra checks run only when the superclass validation passed and the context has a
        // parent card. Without a card, the superclass result is returned unchanged.
        boolean valid = super.validateAttrs();
        if (valid) {
            // let's see if we have a MalcVoiceGateway card and if we set a
            // normal vpi value
            CZFWCard card = (CZFWCard) getContext().getFirst()
                    .getParentInstance("Card");
            if (card != null) {
                if (TypeUtils.isMalcVoiceGatewayCard(card.getData().getHandle()
                        .getType().getCurrentValueAsString())
                        || card.getData().getHandle().getTypeAsString().equals(
                                "MalcT3Atm4Port_Card")
                        || card.getData().getHandle().getTypeAsString().equals(
                                "MalcE3Atm4Port_Card")) {

                    CZFWComboBoxAttribute swta = (CZFWComboBoxAttribute) getAttribute("switchType");
                    String swtypeString = swta.getValue();
                    // Switch type and VPI are parsed from the attribute strings as integers before
                    // the range checks.
                    int swtype = Integer.parseInt(swtypeString);
                    CZFWBaseAttribute ta = getAttribute("vpi");
                    int vpi = new Integer(ta.getValue()).intValue();

                    // Switch type 3 limits VPI to 16 through 63 and type 2 to 0 through 7, both
                    // inclusive. For example, type 2 with VPI 8 shows an error and fails. Other
                    // switch types get no range check here.
                    if (swtype == 3) {
                        if ((vpi < 16) || (vpi > 63)) {
                            valid = false;
                            CZFWOptionDialog
                                    .showError(
                                            this, "Vpi Profile:\nVpi value must be between 16 and 63.");
                            return valid;
                        }
                    } else if (swtype == 2) {
                        if ((vpi < 0) || (vpi > 7)) {
                            valid = false;
                            CZFWOptionDialog
                                    .showError(
                                            this, "Vpi Profile:\nVpi value must be between 0 and 7.");
                            return valid;
                        }
                    }
                }

                // Ok, check the new max vci value against the old value,
                // make sure we are not decreasing the value of an already
                // existing vpi profile

                ZInteger type = (ZInteger) getAttribute("maxVci").getType();

                // Applies only in modify mode. For example, changing maxVci from 1024 to 512 fails
                // with the decrease error, while raising it or adding a new profile passes.
                // Because this sits inside the card test, it is skipped when there is no parent
                // card.
                if ((type != null) && (type.hasChanged())
                        && (getDialogType() == CZFWBaseDialog.MOD)
                        && (type.getCurrentValue() < type.getOldValue())) {
                    valid = false;
                    String resourceString = "VpiProfileMaxVciDecreaseError";

                    String errorStr = getDisplayString(resourceString);
                    CZFWOptionDialog.showError(this, errorStr);
                    return valid;
                }
            }
        }

        return valid;
    }

    protected CZFWBasePanel createPanel(Map attrList) {
        // The panel receives the attribute map, the dialog type and this dialog.
        return new CZSVpiProfilePanel(attrList, getDialogType(), this);
    }

    public static void main(String[] args) {
        // Constructs a modify dialog with a null context and a new frame.
        new CZSVpiProfileConfigDialog(null, new JFrame(), CZFWBaseDialog.MOD);
    }
}
