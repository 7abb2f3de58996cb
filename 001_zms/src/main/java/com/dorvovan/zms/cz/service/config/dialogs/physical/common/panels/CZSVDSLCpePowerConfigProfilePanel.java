/*
 * Builds and validates the CPE power settings of a VDSL configuration profile as an auxiliary
 * panel attached to another configuration panel. addAttributes and validateAttrs each work out
 * whether the selection counts as Mx VDSL2: either an Mx 1U device, or an Mx VDSL2 card running
 * software not below 2.1.3, and never in template mode. Mx VDSL2 gets a single maximum-power
 * field. Other hardware gets the same field under a different label plus a PSD template combo box,
 * and only that path range-checks the power value.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZAbstractObjectConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Hashtable;

/**
 * This class configures the VDSL CPE Power Configuration Profile, including
 * the Mx VDSL2 configuration.
 */
public class CZSVDSLCpePowerConfigProfilePanel extends CZConfigPanel {

    // The key associated to the panel name in the language adapter class 
    private static final String PANEL_NAME_KEY = "CoPowerConfigProfile";

    public String configProfileName;

    /**
     * Hands the panel name key, the properties resource name and the panel this one is auxiliary
     * to straight to the CZConfigPanel constructor.
     */
    public CZSVDSLCpePowerConfigProfilePanel(
            CZAbstractObjectConfigPanel auxiliaryPanelTo) {
        super(PANEL_NAME_KEY, "properties.vdslConfigProfile",
                auxiliaryPanelTo);

    }

    protected void addAttributes() {
        Hashtable ht = new Hashtable();

        // Mx 1U devices and VDSL2 cards running 2.1.3 or later use the VDSL2 attributes
        boolean isMxVdsl2 = false;
        boolean isMx1U = false;

        // Same decision as in validateAttrs. Template mode keeps both flags false, and an Mx 1U
        // device sets the flag at once. Otherwise a Card ancestor must exist and be an Mx VDSL2
        // card whose running version is not below 2.1.3.
        if (!isTemplate()) {
            CZFWBaseObject dev = context.getSelection(0).getParentInstance(
                    "Device");
            isMx1U = TypeUtils.isMx1U(dev.getData().getTypeAsString());
            
            if(isMx1U) {
                isMxVdsl2 = true;
            } else {
                String swRunningVersion = CZFWVersion.getCardVersion(dev);
                CZFWBaseObject card = context.getSelection(0).getParentInstance(
                        "Card");
    
                if (card != null) {
                    CSCardData cardData = (CSCardData) context.getSelection(0)
                            .getParentInstance("Card").getData();
    
                    if (TypeUtils.isMxVDSL2Card(cardData.getCardDorvovanType()
                            .getCurrentValue())) {
                        if (!CZFWVersion
                                .isCardSwVersion_LessThan_2_1_3(swRunningVersion)) {
                            isMxVdsl2 = true;
                        }
                    }
                }
            }
        } 

        CZFWTextField tf = null;
        // vdslConfUpMaxPwr
        if (!isMxVdsl2) {
            tf = new CZFWNumericTextField(10, 3);
            addAttribute(new CZFWTextAttribute(new ZInteger("vdslConfUpMaxPwr"),
                    tf, getPanelName(), getString("MalcMaxPwr")));

            // vdslConfUpPboPsdTemplate
            ht = new Hashtable();
            // Keys 1 to 10 pair each stored template value with its localized label, ending with
            // Custom at 9 and ABParam at 10.
            ht.put(new Integer(1), getString("AnsiA"));
            ht.put(new Integer(2), getString("AnsiF"));
            ht.put(new Integer(3), getString("EtsiA"));
            ht.put(new Integer(4), getString("EtsiB"));
            ht.put(new Integer(5), getString("EtsiC"));
            ht.put(new Integer(6), getString("EtsiD"));
            ht.put(new Integer(7), getString("EtsiE"));
            ht.put(new Integer(8), getString("EtsiF"));
            ht.put(new Integer(9), getString("Custom"));
            ht.put(new Integer(10), getString("ABParam"));
            CZFWComboBox cb = new CZFWComboBox(ht);
            CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(
                    new ZInteger("vdslConfUpPboPsdTemplate"), cb,
                    getPanelName(), getDisplayString("PboPsdTemplate"));
            addAttribute(cba);
        } else {
            tf = new CZFWNumericTextField(10, 3);
            addAttribute(new CZFWTextAttribute(new ZInteger("vdslConfUpMaxPwr"),
                    tf, getPanelName(), getString("MaxPwr")));
        }

        // Called after the last addAttribute on either path.
        addingComplete();
    }

    /**
     * Returns true for every instance of this panel.
     */
    public boolean needsPlatformFiltering() {
        return true;
    }


    public boolean validateAttrs() {
        // Starts from the base validation result; the checks below can only turn it false.
        boolean valid = super.validateAttrs();

        boolean isMxVdsl2 = false;
        boolean isMx1U = false;

        if (!isTemplate()) {
            CZFWBaseObject dev = context.getSelection(0).getParentInstance(
                    "Device");
            isMx1U = TypeUtils.isMx1U(dev.getData().getTypeAsString());
            
            if(isMx1U) {
                isMxVdsl2 = true;
            } else {
                String swRunningVersion = CZFWVersion.getCardVersion(dev);
                CZFWBaseObject card = context.getSelection(0).getParentInstance(
                        "Card");
    
                if (card != null) {
                    CSCardData cardData = (CSCardData) context.getSelection(0)
                            .getParentInstance("Card").getData();
    
                    if (TypeUtils.isMxVDSL2Card(cardData.getCardDorvovanType()
                            .getCurrentValue())) {
                        if (!CZFWVersion
                                .isCardSwVersion_LessThan_2_1_3(swRunningVersion)) {
                            isMxVdsl2 = true;
                        }
                    }
                }
            }
        } 

        // Mx VDSL2 returns the base result unchanged, so its maximum power gets no range check
        // here.
        if (isMxVdsl2) {
            return valid;
        }

        CZFWBaseAttribute cpeMaxPower = getAttribute("vdslConfUpMaxPwr");
        // Integer.parseInt throws NumberFormatException if the field text is not a whole number.
        int cpeMaxPowerValue = Integer.parseInt(cpeMaxPower.getValue());
        // Both bounds are inclusive: 0 and 145 pass, while -1 or 146 set valid false and add the
        // fixed English message.
        if (cpeMaxPowerValue < 0 || cpeMaxPowerValue > 145) {
            valid = false;
            addErrorToList("The value of CPE Maximum Power should be in between 0 and 145.");
        }

        return valid;
    }

}
