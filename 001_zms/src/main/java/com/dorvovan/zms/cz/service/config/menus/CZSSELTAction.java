/*
 * Decides whether the SELT menu action is enabled for the current selection, and opens the SELT
 * dialog when it is invoked. validate reads the first selected object, its parent card and device,
 * the device subtype and the device version. It can enable the action only for a single selected
 * instance, and only when CZFWVersion.isCardSwVersion_LessThan_1_13 is false for that version. The
 * object type then picks the rule: Adsl_Physical is checked by device subtype or by card type,
 * Bonded DSL by device subtype, and Vdsl_Physical by card family.
 */
package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.framework.utils.CZFWParentFrame;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.config.dialogs.physical.adsl.CZSSELTDialog;

import java.awt.event.ActionEvent;

public class CZSSELTAction extends CZFWAction {

    public CZSSELTAction(String id, CZSService service) {
        super(id, service);
        setActionFactoryType("SELT");

        // Flag that we are enabling context sensitivity based on
        // contents of context.
        setNeedsValidation(true);
        setIncludeInPopup(true);
        setEnabled(false); // Default behavior until validate occurs.
    }

    @Override
    protected void validate() {
        // Starts as false, so a selection that no branch below matches leaves the action disabled.
        boolean valid = false;

        CZFWBaseDevice dev;
        // Only the first selection is examined; the single-item test below keeps multi-selections
        // disabled.
        CZFWBaseObject obj = getContext().getSelection(0);
        // Either lookup may return null, for example when a physical sits directly under the
        // device with no card above it.
        CZFWBaseObject parentCard = obj.getParentInstance("Card");
        dev = (CZFWBaseDevice) obj.getParentInstance("Device");
        CSDeviceData devData = null;
        if (dev != null) {
            devData = ((CSDeviceData) dev.getData());
        }
        // Stays null when there is no device or no device data; the bonded branch checks for null
        // before using it.
        String devSubType = null;
        if (devData != null) {
            devSubType = devData.getDeviceSubType().getCurrentValueAsString();
        }

        String version = CZFWVersion.getDeviceVersion(dev);

        if (getContext().isSingleItem() && getContext().containsOnlyInstances()
                && !CZFWVersion.isCardSwVersion_LessThan_1_13(version)) {

            if (obj.getObjectType().equals("Adsl_Physical")) {
                // Without a parent card, the line only qualifies if the device subtype is
                // Raptor100Ip_Device or is accepted by TypeUtils.isSingleCardGigeDevice.
                if (parentCard == null) {
                    com.dorvovan.zms.cs.CsData.CSDeviceData devdata = ((CSDeviceData) dev
                            .getData());
                    if (devdata.getDeviceSubType().getCurrentValue()
                            .equals("Raptor100Ip_Device")
                            || TypeUtils.isSingleCardGigeDevice(devdata.getDeviceSubType().getCurrentValue()))
                        valid = true;
                } else {

                    CSCardData cardData = (CSCardData) ((CZFWCard) parentCard).getData();

                    // Compared against a fixed list of nine codes. For example, cardType 5080 sets
                    // valid, and 5082 leaves it false.
                    int cardType = cardData.getCardDorvovanType().getCurrentValue();
                    // only these card types support SELT
                    if (cardType == 5065
                            || cardType == 5080
                            || cardType == 5081
                            || cardType == 5036
                            || cardType == 5038
                            || cardType == 10202
                            || cardType == 10206
                            || cardType == 10212
                            || cardType == 10225) {
                        valid = true;
                    }
                }
            }
            // Bonded DSL physical on a SELT/DELT capable Raptor XP170 device
            else if (devSubType != null && TypeUtils.isRaptorXP170SeltDeltDevice(devSubType)
                    && obj.getObjectType().equals("BondedDsl_Physical")) {
                valid = true;
            }
            // check that valid VDSL2 card is the parent of Vdsl physical
            else if (getContext().isSingleItem() && getContext().containsOnlyInstances()
                    && obj.getObjectType().equals("Vdsl_Physical")) {
                // A Vdsl physical under a card needs TypeUtils.isMxVDSL2Card to accept the card
                // type. One with no parent card is accepted as it is.
                if (parentCard != null) {
                    CSCardData cardData = (CSCardData) ((CZFWCard) parentCard).getData();
                    if (TypeUtils.isMxVDSL2Card(cardData.getCardDorvovanType().getCurrentValue())) {
                        valid = true;
                    }
                } else {
                    valid = true;
                }
            }
        }
        // A valid but unreachable object leaves the action disabled and shown greyed in the popup.
        // A reachable one enables it. An invalid context disables it and leaves the grey-out flag
        // unchanged.
        if (valid) {
            setEnabled(!obj.isUnreachable());
            setGrayOutPopup(obj.isUnreachable());
        } else {
            setEnabled(false);
        }
    }

    /**
     * Builds the dialog from the current context and the shared parent frame in CZFWBaseDialog.MOD
     * mode, and keeps no reference to it.
     */
    @Override
    protected void handleAction(ActionEvent e) {
        // Launch the SELT dialog
        new CZSSELTDialog(getContext(), CZFWParentFrame.getFrame(), CZFWBaseDialog.MOD);
    }

}
