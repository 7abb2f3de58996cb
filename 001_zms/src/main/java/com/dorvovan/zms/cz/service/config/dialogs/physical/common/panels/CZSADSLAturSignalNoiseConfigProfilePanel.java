/*
 * An auxiliary panel for the ATU-R signal-to-noise settings of an ADSL configuration profile. It
 * adds five SNR margin fields (upshift, downshift, max, min, target) and two minimum shift time
 * fields, all stored as integers. It is not the main data panel and asks for platform filtering.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZAbstractObjectConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

/**
 * General ADSL/ADSL2 ATUR Signal/Noise Configuration Profile configuration
 * panel.
 * 
 */
public class CZSADSLAturSignalNoiseConfigProfilePanel extends CZConfigPanel
{
    private static final String PANEL_NAME_KEY = "AturSignalNoiseConfigProfile";

    /**
     * Constructor.
     * 
     * @param auxiliaryPanelTo  the object that this is an auxiliary panel to
     */
    public CZSADSLAturSignalNoiseConfigProfilePanel(CZAbstractObjectConfigPanel auxiliaryPanelTo)
    {
        // Uses the same adsl config profile property key as the transmit bandwidth panel, so its
        // labels share that resource.
        super(PANEL_NAME_KEY,
              "properties.adslConfigProfile",
              auxiliaryPanelTo);
    }

    public boolean isMainDataObjectPanel()
    {
        return false;
    }

    protected void addAttributes()
    {
        // The five margin fields share one numeric field configuration, while the two time fields
        // below use a different second argument.
        CZFWNumericTextField tf = new CZFWNumericTextField(10, 3);
        addAttribute(new CZFWTextAttribute(new ZInteger("aturUpshiftSnrMgn"),
                tf,
                getPanelName(),
                getString("AturUpshiftSnrMgn")));

        tf = new CZFWNumericTextField(10, 3);
        addAttribute(new CZFWTextAttribute(new ZInteger("aturDownshiftSnrMgn"),
                tf,
                getPanelName(),
                getString("AturDownshiftSnrMgn")));

        tf = new CZFWNumericTextField(10, 3);
        addAttribute(new CZFWTextAttribute(new ZInteger("aturMaxSnrMgn"),
                tf,
                getPanelName(),
                getString("AturMaxSnrMgn")));

        tf = new CZFWNumericTextField(10, 3);
        addAttribute(new CZFWTextAttribute(new ZInteger("aturMinSnrMgn"),
                tf,
                getPanelName(),
                getString("AturMinSnrMgn")));

        tf = new CZFWNumericTextField(10, 3);
        addAttribute(new CZFWTextAttribute(new ZInteger("aturTargetSnrMgn"),
                tf,
                getPanelName(),
                getString("AturTargetSnrMgn")));

        // The upshift and downshift times use a wider second argument than the margin fields.
        tf = new CZFWNumericTextField(10, 5);
        addAttribute(new CZFWTextAttribute(new ZInteger("aturMinUpshiftTime"),
                tf,
                getPanelName(),
                getString("AturMinUpshiftTime")));

        tf = new CZFWNumericTextField(10, 5);
        addAttribute(new CZFWTextAttribute(
                new ZInteger("aturMinDownshiftTime"),
                tf,
                getPanelName(),
                getString("AturMinDownshiftTime")));

        // Called once, after all seven fields have been registered.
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
