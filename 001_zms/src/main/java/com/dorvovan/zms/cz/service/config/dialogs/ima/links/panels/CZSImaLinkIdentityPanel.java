package com.dorvovan.zms.cz.service.config.dialogs.ima.links.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.panels.CZSIdentityConfigPanel;

import java.util.Map;

/**
 * CZSImaLinkIdentityPanel -
 * 
 * The Identity panel for the IMA Link dialog.
 * 
 * Adds the interface index as a numeric text field.
 * 
 *
 */
public class CZSImaLinkIdentityPanel extends CZSIdentityConfigPanel {
	
    /**
     * Constructs the Identity panel for the IMA Link dialog.
     * 
     * @param applicability The applicablity to send to the base class.
     * @param op The op to send to the base class.
     * @param container The panel container for this panel.
     */
    public CZSImaLinkIdentityPanel(Map applicability, int op, CZFWPanelContainer container) {
        // The null and true arguments are passed straight to CZSIdentityConfigPanel.
        super("properties.imaLink", applicability, op, container, null, true);
    }

    /**
     * Adds the base identity attributes first, then ifIndex, so ifIndex comes after them.
     */
    protected void addAttributes() 
    {
		super.addAttributes();
	
		CZFWNumericTextField ifTxt = new CZFWNumericTextField(15);
        CZFWTextAttribute tfa = new CZFWTextAttribute(new ZInteger("ifIndex"), ifTxt,
                getPanelName(), getString("IfIndex"),1);
        // Marks ifIndex as a quick-config attribute.
        tfa.setQuickConfig(true);
        addAttribute(tfa);

		addingComplete();
    }
}
