/*
 * Builds the three-attribute configuration panel keyed "GM6400GmrbFacPortConnection". The
 * constructor passes that key and "properties.gigaMux" to the superclass, and addAttributes
 * registers a numeric port id followed by two free-text string fields. Unlike the panel keyed
 * "GM6400Gmmr4FacPortConnection", this one offers no label lists: the port id is typed as a
 * number.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.gigamux.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Map;

/**
 * CZSGM6400GmrbFacPortConfigPanel.java
 */
public class CZSGM6400GmrbFacPortConfigPanel extends CZConfigPanel {

	private static final String PANEL_NAME_KEY="GM6400GmrbFacPortConnection";
	
	/**
	 * @param applicability
	 * @param op
	 * @param container
	 */
	public CZSGM6400GmrbFacPortConfigPanel(final Map applicability,	int op, final CZFWPanelContainer container) {
		super(PANEL_NAME_KEY, "properties.gigaMux", applicability, op, container);
	}

	/**
	 * Add the attributes to the panel.
	 */
	protected void addAttributes(){
		
		// The integer port id is entered in a numeric text field rather than picked from labels,
		// and keeps the same trailing 1 that the other panel's port id passes.
		CZFWNumericTextField ntf = new CZFWNumericTextField(5, 3);
        CZFWTextAttribute tfa = new CZFWTextAttribute(new ZInteger("ifTypePortId"), ntf,
                getPanelName(), getString("PortId"), 1);
        addAttribute(tfa);
        
        
        // facDescription and facInsertionLoss are both ZString values in text fields built with
        // the same sizes, and each passes 2 as the last argument.
        CZFWTextField tf = new CZFWTextField(10, 15);
        tfa = new CZFWTextAttribute(new ZString("facDescription"), tf,
                getPanelName(), getString("FacDescription"), 2);
        addAttribute(tfa);
        
        // A new field object is built rather than reusing tf, so each attribute gets a component
        // of its own.
        tf = new CZFWTextField(10, 15);
        tfa = new CZFWTextAttribute(new ZString("facInsertionLoss"), tf,
                getPanelName(), getString("FacInsertionLoss"), 2);
        addAttribute(tfa);
        
	}
}
