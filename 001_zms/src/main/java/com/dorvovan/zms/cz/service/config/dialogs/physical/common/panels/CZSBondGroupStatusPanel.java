/*
 * Extends the physical status panel for bond groups by appending one aggregate bandwidth field
 * after the inherited status rows. The field is bound to the ifSpeed long attribute.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels;

import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZAbstractObjectConfigPanel;

import java.util.Map;

public class CZSBondGroupStatusPanel extends CZSPhysicalStatusPanel {

	/**
	 * CZSBondGroupStatusPanel constructor.
	 * 
	 * @param applicability 	The attribute applicability settings.
	 * @param op        	  	Operation Type.
	 * @param ctxt        	    Model Context.
	 * @param container           	CZFWPanelContainer.
	 */
	public CZSBondGroupStatusPanel(Map applicability, int op,
			CZFWContext ctxt, CZFWPanelContainer container) {
		super("properties.physical", applicability, op, ctxt, container);
	}
	
	public CZSBondGroupStatusPanel(CZAbstractObjectConfigPanel peerPanel) {
		// The peer variant passes Status as the panel name key.
		super("properties.physical", "Status", peerPanel);
	}
	
	/**
	 * Add the attributes to this panel.
	 * 
	 */
	protected void addAttributes(){
		// Called first so the inherited status rows come before the bandwidth field.
		super.addAttributes();
		CZFWTextAttribute tfa;
		
		CZFWTextField tf = new CZFWTextField(10, 5);
		// Bound to ifSpeed as a ZLong and labelled with the Aggregate_Bandwidth resource text.
		tfa = new CZFWTextAttribute(new ZLong("ifSpeed"), tf, getPanelName(), getString("Aggregate_Bandwidth"), 2);
		addAttribute(tfa);
		
		
	}

}
