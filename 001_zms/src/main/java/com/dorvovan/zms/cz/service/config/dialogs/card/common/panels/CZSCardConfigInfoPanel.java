/*
 * Shows a card's manufacturing serial number, CLEI code and boot revision, plus an identification
 * field. The three manufacturing fields are built the same way with trailing argument 2, while
 * identification uses a narrower field and argument 1. isValidForDisplay hides read-only pollable
 * attributes when the selected card cannot provision its MIB attributes. In DB-only mode it shows
 * every attribute.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card.common.panels;

import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.app.CZAAppController;
import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Map;

/**
 * Card Info panel.
 */
public class CZSCardConfigInfoPanel extends CZConfigPanel
{
	/**
	 * Panel title and panel name key.
	 */
    private static final String PANEL_NAME_KEY = "CardInfo";
    
    public CZSCardConfigInfoPanel(Map applicability, int op, 
        CZFWPanelContainer container, CZFWContext context) 
    {
        super(PANEL_NAME_KEY, "properties.card", applicability, op, container, context);
    }


	protected void addAttributes()
    {
        
        CZFWTextField serialTf = new CZFWTextField(20, 32);
        CZFWTextAttribute tfa = new CZFWTextAttribute(new ZString(
                "mfgSerialNumber"), serialTf, getPanelName(),
                getString("MfgSerialNumber"), 2);
        addAttribute(tfa);


        CZFWTextField cleiCodeTf = new CZFWTextField(20, 32);
        // tfa is only reassigned after addAttribute has taken the previous attribute, and the same
        // pattern repeats below.
        tfa = new CZFWTextAttribute(new ZString(
                "mfgCLEICode"), cleiCodeTf, getPanelName(),
                getString("MfgCleiCode"), 2);
        addAttribute(tfa);


        CZFWTextField bootRevTf = new CZFWTextField(20, 32);
        tfa = new CZFWTextAttribute(new ZString(
                "mfgBootRevision"), bootRevTf, getPanelName(),
                getString("MfgBootRevision"), 2);
        addAttribute(tfa);


        CZFWTextField tf = new CZFWTextField(10, 32);
        tfa = new CZFWTextAttribute(new ZString("identification"),
                tf, getPanelName(), getString("Identification"), 1);
        addAttribute(tfa);
        
    }


    /**
     * Outside DB-only mode, read-only pollable attributes are shown
     * only for cards whose MIB attributes can be provisioned.
     */
	protected boolean isValidForDisplay(CZFWBaseAttribute attr)
	{
		// The first selection must be a CZFWCard; any other object makes this cast throw.
		CZFWCard cardObj = (CZFWCard)context.getSelection(0);
        boolean isValid = true;
        if (!CZAAppController.IS_DB_ONLY)
        {
            // For example, for a card that cannot provision MIB attributes, a read-only pollable
            // attribute gives false || false, so it is hidden. A non-pollable attribute gives
            // false || true, so it is shown.
            isValid = cardObj.canProvisionCardMibAttrs()
                    || !attr.getAttributeAccess().isReadOnlyPollable();
        }
		return isValid;
	}
}
