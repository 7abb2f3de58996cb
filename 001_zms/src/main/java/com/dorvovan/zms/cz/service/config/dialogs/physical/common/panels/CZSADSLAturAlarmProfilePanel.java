/*
 * An auxiliary panel, attached to another config panel, for the ATU-R alarm profile. It holds an
 * enable/disable radio group for the init-failure trap, four 15-minute count thresholds stored as
 * integers, and four fast or interleaved rate-up and rate-down thresholds stored as longs. It
 * reports that it is not the main data object panel and asks for platform filtering.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.cz.framework.attributes.CZFWRadioButtonGroupAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWLongNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWRadioButtonGroup;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZAbstractObjectConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Hashtable;

/**
 * General ADSL/ADSL2 ATUR Alarm Profile configuration panel.
 * 
 */
public class CZSADSLAturAlarmProfilePanel extends CZConfigPanel
{
    private static final String PANEL_NAME_KEY = "AturAlarmProfile";

    private static Hashtable APPLICABILITY;

    /**
     * Constructor.
     * 
     * @param auxiliaryPanelTo  the object that this is an auxiliary panel to
     */
    public CZSADSLAturAlarmProfilePanel(CZAbstractObjectConfigPanel auxiliaryPanelTo)
    {
        // Both labels and data come from the adsl alarm profile properties, and the panel is tied
        // to the panel passed in rather than to its own container.
        super(PANEL_NAME_KEY,
              "properties.adslAlarmProfile",
              auxiliaryPanelTo);
    }

    /**
     * Returns false because this panel only adds attributes alongside the panel it is auxiliary
     * to.
     */
    public boolean isMainDataObjectPanel()
    {
        return false;
    }

    protected void addAttributes()
    {
        // Code 1 means enabled and 2 means disabled, the same codes the bandwidth panel uses for
        // its enable combos.
        Hashtable ht = new Hashtable();
        ht.put(new Integer(1), getString("Enabled"));
        ht.put(new Integer(2), getString("Disabled"));

        CZFWRadioButtonGroup rb = new CZFWRadioButtonGroup(ht);
        CZFWRadioButtonGroupAttribute rba = new CZFWRadioButtonGroupAttribute(
                new ZInteger("atucInitFailureTrapEnable"),
                rb,
                this.getPanelName(),
                getDisplayString("AtucInitFailureTrapEnable"));
        addAttribute(rba);

        // The four 15-minute thresholds are integer counts and share one numeric field
        // configuration.
        CZFWNumericTextField tf = new CZFWNumericTextField(10, 3);
        addAttribute(new CZFWTextAttribute(new ZInteger("aturThresh15MinESs"),
                tf,
                getPanelName(),
                getString("AturThreshold15MinuteESs")));

        tf = new CZFWNumericTextField(10, 3);
        addAttribute(new CZFWTextAttribute(new ZInteger("aturThresh15MinLofs"),
                tf,
                getPanelName(),
                getString("AturThreshold15MinuteLofs")));

        tf = new CZFWNumericTextField(10, 3);
        addAttribute(new CZFWTextAttribute(new ZInteger("aturThresh15MinLoss"),
                tf,
                getPanelName(),
                getString("AturThreshold15MinuteLoss")));

        tf = new CZFWNumericTextField(10, 3);
        addAttribute(new CZFWTextAttribute(new ZInteger("aturThresh15MinLprs"),
                tf,
                getPanelName(),
                getString("AturThreshold15MinuteLprs")));

        // The rate thresholds use long fields and ZLong values, unlike the integer count
        // thresholds above.
        tf = new CZFWLongNumericTextField(10, 10);
        addAttribute(new CZFWTextAttribute(new ZLong("aturThreshFastRateDown"),
                tf,
                getPanelName(),
                getString("AturThresholdFastRateDown")));

        tf = new CZFWLongNumericTextField(10, 10);
        addAttribute(new CZFWTextAttribute(new ZLong("aturThreshFastRateUp"),
                tf,
                getPanelName(),
                getString("AturThresholdFastRateUp")));

        tf = new CZFWLongNumericTextField(10, 10);
        addAttribute(new CZFWTextAttribute(
                new ZLong("aturThreshInterleaveRateDown"),
                tf,
                getPanelName(),
                getString("AturThresholdInterleaveRateDown")));

        tf = new CZFWLongNumericTextField(10, 10);
        addAttribute(new CZFWTextAttribute(
                new ZLong("aturThreshInterleaveRateUp"),
                tf,
                getPanelName(),
                getString("AturThresholdInterleaveRateUp")));

        // Called once, after all eight attributes have been added.
        addingComplete();
    }

    /**
     * Returns true, so the framework applies platform filtering to these attributes.
     */
    public boolean needsPlatformFiltering()
    {
        return true;
    }
}
