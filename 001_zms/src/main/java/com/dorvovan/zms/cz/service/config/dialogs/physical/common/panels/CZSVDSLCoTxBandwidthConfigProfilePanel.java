/*
 * Builds and validates the downstream rate settings panel for a VDSL configuration profile,
 * choosing between two attribute layouts. addAttributes decides whether the selection counts as
 * VDSL2: either an Mx 1U device, or a card that TypeUtils reports as an Mx VDSL2 card whose
 * running software is not below 2.1.3. It then registers a rate-mode combo box and four fast and
 * interleave data-rate fields, followed by either impulse-noise and PhyR settings or burst,
 * erasure-detection and rate-ratio settings. validateAttrs repeats the same VDSL2 decision and,
 * only in that case, caps the four data rates at 100000. The check runs only when isTemplate() is
 * false, so template panels never take the VDSL2 path.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWRadioButtonGroupAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWLongNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWRadioButtonGroup;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;

import java.util.Hashtable;

/**
 * This class configures the VDSL CO Tx Bandwidth Configuration Profile,
 * including the Mx VDSL2 specific attributes.
 */
public class CZSVDSLCoTxBandwidthConfigProfilePanel extends
        CZSBaseVDSLConfigProfilePanel {

	// The key associated to the panel name in the language adapter class 
    private static final String PANEL_NAME_KEY = "CoTxBandwidthConfigProfile"; 

    // Data holder for the interleave maximum data rate
    private ZLong zLong;

    // Attribute for the interleave maximum data rate
    private CZFWTextAttribute zTextAttr;

    /**
     * Passes the operation code and container to the base profile panel, together with this
     * panel's name key and the properties resource name; attributes are registered by
     * addAttributes, not here.
     */
    public CZSVDSLCoTxBandwidthConfigProfilePanel(int op,
            CZFWPanelContainer container) {
        super(op, container, PANEL_NAME_KEY, "properties.vdslConfigProfile");
    }

    /**
     * Registers this panel's attributes in display order; the set depends on the VDSL2 flag worked
     * out at the top, so the same profile shows different fields for different hardware.
     */
    protected void addAttributes() {

        // Mx 1U devices and VDSL2 cards running 2.1.3 or later use the VDSL2 attributes
        boolean isMx1U = false;
        boolean isVdsl2 = false;

        // For a template the selection lookups are skipped, so both flags stay false and the
        // non-VDSL2 layout is built.
        if (!isTemplate()) {
            CZFWBaseObject dev = context.getSelection(0).getParentInstance(
                    "Device");
            // Precondition outside template mode: the first selection must have a Device ancestor,
            // since dev is used directly.
            isMx1U = TypeUtils.isMx1U(dev.getData().getTypeAsString());
            
            if(isMx1U) {
                isVdsl2 = true;
            } else {
                // The software version is read from the device object and is consulted only if a
                // VDSL2 card is found below.
                String swRunningVersion = CZFWVersion.getCardVersion(dev);
    
                CZFWBaseObject card = context.getSelection(0).getParentInstance(
                        "Card");
                // Without a Card ancestor, isVdsl2 stays false and the non-VDSL2 layout is used.
                if (card != null) {
                    // Looks up the Card ancestor a second time rather than reusing card; both
                    // lookups use the same selection and type name.
                    CSCardData cardData = (CSCardData) context.getSelection(0)
                            .getParentInstance("Card").getData();
    
                    if (TypeUtils.isMxVDSL2Card(cardData.getCardDorvovanType()
                            .getCurrentValue())) {
                        // Negating the less-than test is what lets a card running exactly 2.1.3
                        // qualify.
                        if (!CZFWVersion
                                .isCardSwVersion_LessThan_2_1_3(swRunningVersion)) {
                            isVdsl2 = true;
                        }
                    }
                }
            }
        } 

        // Raw Hashtable with Integer keys 1 to 3; each key pairs a stored rate-mode value with its
        // localized label.
        Hashtable ht = new Hashtable();
        ht.put(new Integer(1), getString("Manual"));
        ht.put(new Integer(2), getString("AdaptAtInit"));
        ht.put(new Integer(3), getString("Dynamic"));
        CZFWComboBox cb = new CZFWComboBox(ht);
        CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(new ZInteger(
                "vdslConfDownRateMode"), cb, getPanelName(),
                getDisplayString("RateMode"));
        // The rate mode is added first in both layouts.
        addAttribute(cba);

        CZFWTextField tf = null;
        // Both branches bind the same data keys, vdslConfDownFastMaxDataRate and
        // vdslConfDownFastMinDataRate, with the same field types; only the labels differ, so
        // validateAttrs can fetch them by name whichever layout was built.
        if (isVdsl2) {
            tf = new CZFWLongNumericTextField(10, 10);
            addAttribute(new CZFWTextAttribute(
                    new ZLong("vdslConfDownFastMaxDataRate"), tf,
                    getPanelName(), getString("COFastMaxDataRateForVdsl2")));

            tf = new CZFWLongNumericTextField(9, 10);
            addAttribute(new CZFWTextAttribute(
                    new ZLong("vdslConfDownFastMinDataRate"), tf,
                    getPanelName(), getString("COFastMinDataRateForVdsl2")));
        } else {
            tf = new CZFWLongNumericTextField(10, 10);
            addAttribute(new CZFWTextAttribute(
                    new ZLong("vdslConfDownFastMaxDataRate"), tf,
                    getPanelName(), getString("FastMaxDataRate")));

            tf = new CZFWLongNumericTextField(9, 10);
            addAttribute(new CZFWTextAttribute(
                    new ZLong("vdslConfDownFastMinDataRate"), tf,
                    getPanelName(), getString("FastMinDataRate")));
        }

        // The interleave max attribute is also kept in zLong and zTextAttr; whichever branch runs,
        // both fields refer to the vdslConfDownSlowMaxDataRate attribute once this block finishes.
        if (isVdsl2) {
            tf = new CZFWLongNumericTextField(10, 10);
            zLong = new ZLong("vdslConfDownSlowMaxDataRate");
            zTextAttr = new CZFWTextAttribute(zLong, tf, getPanelName(),
                    getString("COInterleaveMaxDataRateForVdsl2"));

            addAttribute(zTextAttr);

            tf = new CZFWLongNumericTextField(10, 10);
            addAttribute(new CZFWTextAttribute(
                    new ZLong("vdslConfDownSlowMinDataRate"), tf,
                    getPanelName(), getString("COInterleaveMinDataRateForVdsl2")));
        } else {
            tf = new CZFWLongNumericTextField(10, 10);
            zLong = new ZLong("vdslConfDownSlowMaxDataRate");
            zTextAttr = new CZFWTextAttribute(zLong, tf, getPanelName(),
                    getString("InterleaveMaxDataRate"));

            addAttribute(zTextAttr);

            tf = new CZFWLongNumericTextField(10, 10);
            addAttribute(new CZFWTextAttribute(
                    new ZLong("vdslConfDownSlowMinDataRate"), tf,
                    getPanelName(), getString("InterleaveMinDataRate")));
        }

        // VDSL2 gets impulse noise protection and PhyR settings, while other hardware gets burst,
        // erasure detection and rate ratio instead, so none of these keys appear in both layouts.
        if (isVdsl2) {
            // Impulse Noise Protection
            ht = new Hashtable();
            // Keys 1 to 18 run in order from no protection, through half a symbol, to sixteen
            // symbols; from key 3 on, key n is labelled n minus 2 symbols, so key 10 is eight
            // symbols.
            ht.put(new Integer(1), getString("NO_PROTECTION"));
            ht.put(new Integer(2), getString("HALF_SYMBOL"));
            ht.put(new Integer(3), getString("SINGLE_SYMBOL"));
            ht.put(new Integer(4), getString("TWO_SYMBOLS"));
            ht.put(new Integer(5), getString("THREE_SYMBOLS"));
            ht.put(new Integer(6), getString("FOUR_SYMBOLS"));
            ht.put(new Integer(7), getString("FIVE_SYMBOLS"));
            ht.put(new Integer(8), getString("SIX_SYMBOLS"));
            ht.put(new Integer(9), getString("SEVEN_SYMBOLS"));
            ht.put(new Integer(10), getString("EIGHT_SYMBOLS"));
            ht.put(new Integer(11), getString("NINE_SYMBOLS"));
            ht.put(new Integer(12), getString("TEN_SYMBOLS"));
            ht.put(new Integer(13), getString("ELEVEN_SYMBOLS"));
            ht.put(new Integer(14), getString("TWELVE_SYMBOLS"));
            ht.put(new Integer(15), getString("THIRTEEN_SYMBOLS"));
            ht.put(new Integer(16), getString("FOURTEEN_SYMBOLS"));
            ht.put(new Integer(17), getString("FIFTEEN_SYMBOLS"));
            ht.put(new Integer(18), getString("SIXTEEN_SYMBOLS"));
            cb = new CZFWComboBox(ht);
            cba = new CZFWComboBoxAttribute(new ZInteger("vdslConfDownInp"),
                    cb, getPanelName(), getDisplayString("vdslConfDownInp"));
            addAttribute(cba);
            
            // Maximum INP
            tf = new CZFWNumericTextField(10, 3);
            // The PhyR numeric settings pair ZInteger with CZFWNumericTextField, unlike the data
            // rates above, which pair ZLong with the long field.
            addAttribute(new CZFWTextAttribute(
                    new ZInteger("vdslDownPhyRMaxINP"), tf, getPanelName(),
                    getString("vdslDownPhyRMaxINP")));
            
            // PhyR Support
            ht = new Hashtable();
            // PhyR support stores 1 for enabled and 2 for disabled, the same numbering as the
            // enable/disable radio groups in the other branch.
            ht.put(new Integer(1), getString("Enabled"));
            ht.put(new Integer(2), getString("Disabled"));
            cb = new CZFWComboBox(ht);
            cba = new CZFWComboBoxAttribute(new ZInteger(
                    "vdslDownPhyRSupport"), cb, getPanelName(),
                    getDisplayString("vdslDownPhyRSupport"));
            addAttribute(cba);
            
            // RS Overhead
            tf = new CZFWNumericTextField(10, 3);
            addAttribute(new CZFWTextAttribute(
                    new ZInteger("vdslDownPhyRSOverhead"), tf, getPanelName(),
                    getString("vdslDownPhyRSOverhead")));
            
            // RTX Ratio
            tf = new CZFWNumericTextField(10, 3);
            addAttribute(new CZFWTextAttribute(
                    new ZInteger("vdslDownPhyRRtxRatio"), tf, getPanelName(),
                    getString("vdslDownPhyRRtxRatio")));

        } else {
            tf = new CZFWNumericTextField(10, 4);
            addAttribute(new CZFWTextAttribute(new ZInteger(
                    "vdslConfDownTargetSlowBurst"), tf, getPanelName(),
                    getString("TargetInterleaveBurst")));

            ht = new Hashtable();
            // Each radio group gets its own Hashtable and component; the two erasure detection
            // attributes are built identically apart from their key and label.
            ht.put(new Integer(1), getDisplayString("Enable"));
            ht.put(new Integer(2), getDisplayString("Disable"));
            CZFWRadioButtonGroup rb = new CZFWRadioButtonGroup(ht);

            CZFWRadioButtonGroupAttribute rba = new CZFWRadioButtonGroupAttribute(
                    new ZInteger("vdslConfDownErasureDetectionFast"), rb,
                    getPanelName(), getDisplayString("FastErasureDetection"));
            addAttribute(rba);

            ht = new Hashtable();
            ht.put(new Integer(1), getDisplayString("Enable"));
            ht.put(new Integer(2), getDisplayString("Disable"));
            rb = new CZFWRadioButtonGroup(ht);

            rba = new CZFWRadioButtonGroupAttribute(new ZInteger(
                    "vdslConfDownErasureDetectionInterleave"), rb,
                    getPanelName(), getDisplayString("InterleavetErasureDetection"));
            addAttribute(rba);

            // rate Ratio
            tf = new CZFWNumericTextField(10, 3);
            addAttribute(new CZFWTextAttribute(
                    new ZInteger("vdslConfDownRateRatio"), tf, getPanelName(),
                    getString("RateRatio")));
        }

        // Called once, after every addAttribute call on either path.
        addingComplete();
    }

    /**
     * This method validates the data rate attributes, which may not exceed
     * 100000 for VDSL2.
     * 
     * @throws NumberFormatException
     *             if a data rate value cannot be parsed by Long.parseLong.
     */
    public boolean validateAttrs() {
        // Starts from the base panel's result, so errors found there keep valid false even when
        // every rate passes the checks below.
        boolean valid = super.validateAttrs();

        long fastMaxDataRateValue, fastMinDataRateValue;
        long interleaveMaxDataRateValue, interleaveMinDataRateValue;

        CZFWBaseAttribute fastMaxDataRate = getAttribute(
                "vdslConfDownFastMaxDataRate");
        // All four rates are parsed before the hardware check, so a non-numeric value throws even
        // on non-VDSL2 hardware, where no cap applies.
        fastMaxDataRateValue = Long.parseLong(fastMaxDataRate.getValue());

        CZFWBaseAttribute fastMinDataRate = getAttribute(
                "vdslConfDownFastMinDataRate");
        fastMinDataRateValue = Long.parseLong(fastMinDataRate.getValue());

        CZFWBaseAttribute interleaveMaxDataRate = getAttribute(
                "vdslConfDownSlowMaxDataRate");
        interleaveMaxDataRateValue = Long.parseLong(interleaveMaxDataRate
                .getValue());

        CZFWBaseAttribute interleaveMinDataRate = getAttribute(
                "vdslConfDownSlowMinDataRate");
        interleaveMinDataRateValue = Long.parseLong(interleaveMinDataRate
                .getValue());

        // Repeats the VDSL2 decision from addAttributes step for step; the two must stay in step,
        // or the caps would be applied to a layout labelled for the other hardware.
        boolean isMx1U = false;
        boolean isVdsl2 = false;

        if (!isTemplate()) {
            CZFWBaseObject dev = context.getSelection(0).getParentInstance(
                    "Device");
            isMx1U = TypeUtils.isMx1U(dev.getData().getTypeAsString());
            
            if(isMx1U) {
                isVdsl2 = true;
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
                            isVdsl2 = true;
                        }
                    }
                }
            }
        } 
        
        // Each check is independent, so up to four errors can be listed at once. The comparison is
        // strict, so 100000 passes while 100001 fails and adds its message. Minimum rates get the
        // same upper cap and are not compared with the maximums.
        if(isVdsl2) {
            if (fastMaxDataRateValue > 100000) {
                valid = false;
                addErrorToList(getString("COInvalidFastMaxDataRateForVdsl2"));
            }
    
            if (fastMinDataRateValue > 100000) {
                valid = false;
                addErrorToList(getString("COInvalidFastMinDataRateForVdsl2"));
            }
    
            if (interleaveMaxDataRateValue > 100000) {
                valid = false;
                addErrorToList(getString("COInvalidInterleaveMaxDataRateForVdsl2"));
            }
    
            if (interleaveMinDataRateValue > 100000) {
                valid = false;
                addErrorToList(getString("COInvalidInterleaveMinDataRateForVdsl2"));
            }
        }

        // False if the base check or any cap failed.
        return valid;
    }
}
