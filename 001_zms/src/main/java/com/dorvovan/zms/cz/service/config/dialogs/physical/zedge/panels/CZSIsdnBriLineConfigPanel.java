/*
 * Configures ISDN BRI line settings: activation timer 2, line loopback, line termination class
 * and, depending on the card software, line power. Each setting uses its own combo box subclass
 * bound to a ZInteger field and is added in a fixed order, so line power, when present, always
 * comes last. The card version is read from the Device ancestor of the first selected object, so
 * the panel's context must hold a selection by the time addAttributes runs.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.zedge.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.service.config.components.physical.zedge.isdnBri.CZSActivationTimer;
import com.dorvovan.zms.cz.service.config.components.physical.zedge.isdnBri.CZSLineLoopback;
import com.dorvovan.zms.cz.service.config.components.physical.zedge.isdnBri.CZSLinePower;
import com.dorvovan.zms.cz.service.config.components.physical.zedge.isdnBri.CZSLineTermClass;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Map;

/**
 *  This is the config panel for the ISDN Line Settings
 * 
 */
public class CZSIsdnBriLineConfigPanel extends CZConfigPanel
{

    private static final String PANEL_NAME_KEY = "Line_Config";

    private static final String ACTIVATION_TIMER_2_KEY = "Activation_Timer_2";

    private static final String LINE_LOOP_BACK_KEY = "Line_Loopback";

    private static final String LINE_TERM_CLASS_KEY = "Line_Term_Class";

    private static final String LINE_POWER_KEY = "Line_Power";


    public CZSIsdnBriLineConfigPanel(Map applicability, int op, CZFWPanelContainer container)
    {
        super(PANEL_NAME_KEY, "properties.zedgeIsdnBriPort", applicability, op, container);

    }


    protected void addAttributes()
    {
	// Get the software version running on the card so we "know" if we should put up the 
	// extra Line_Power attribute.
	String swRunningVersion = CZFWVersion.getCardVersion(context.getSelection(0).getParentInstance("Device"));

        CZFWComboBox cb = new CZSActivationTimer();
        CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(new ZInteger("activationTimer2"), cb, getPanelName(),
                getDisplayString(ACTIVATION_TIMER_2_KEY));
        addAttribute(cba);

        cb = new CZSLineLoopback();
        cba = new CZFWComboBoxAttribute(new ZInteger("lineLoopBack"), cb, getPanelName(),
                getDisplayString(LINE_LOOP_BACK_KEY));
        addAttribute(cba);

        cb = new CZSLineTermClass();
        cba = new CZFWComboBoxAttribute(new ZInteger("lineTermClass"), cb, getPanelName(),
                getDisplayString(LINE_TERM_CLASS_KEY));
        addAttribute(cba); 

	// Check if the card software is older than 1.8. If so, don't add the linePower attribute.
	if (!CZFWVersion.isCardSwVersion_LessThan_1_8(swRunningVersion))
	{
		cb = new CZSLinePower();
		// When the version check skips this block, the panel has no linePower attribute at all.
		cba = new CZFWComboBoxAttribute(new ZInteger("linePower"), cb, getPanelName(), getDisplayString(LINE_POWER_KEY));
	        addAttribute(cba);
	}

    }
}
