/*
 * Configuration panel with five text attributes for one card type: a path ID plus an ITU number
 * and an insertion loss for each of two ports. It passes the panel key Fadm_Configuration, the
 * properties.gigaMux bundle and a lazily built static applicability table to the base panel.
 * addAttributes registers the attributes one by one, each with its own text field.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels;

import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.gigamux.CSFadmCardData;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSGigaMuxConfigPanel;

import java.util.Hashtable;
import java.util.Map;

public class CZSFadmCardConfigurationPanel extends CZSGigaMuxConfigPanel {		
	private static final String PANEL_NAME_KEY = "Fadm_Configuration";
	/**
	 * Shared by all instances and filled on the first getApplicability call.
	 */
	private static Hashtable APPLICABILITY;
	
	public CZSFadmCardConfigurationPanel(Map applicability, int op, CZFWPanelContainer container, CZFWContext context) {
		super(PANEL_NAME_KEY, "properties.gigaMux", getApplicability(), op, container, context);
	}
	
	protected void addAttributes() {

		CZFWTextField	tf 	= new CZFWTextField(15, 30);
		// The path ID uses the plain four-argument attribute form with a 15, 30 field.
		CZFWTextAttribute tfa = new CZFWTextAttribute(new ZString("pathID"), 
													  tf, 
													  getPanelName(), 
													  getString("PathId"));	
		addAttribute(tfa);
		
		// attribute mode 2 for the port values below
		tf 	= new CZFWTextField(20,32);
		// Each port attribute uses a 20, 32 field, and its key ends in 1 or 2 to match its port
		// label.
		tfa = new CZFWTextAttribute(new ZString("fadmITUNumber1"), 
								   	tf, 
								   	getPanelName(), 
								   	getString("Port1ITUNumber"),2);	
		addAttribute(tfa);	
		
		tf 	= new CZFWTextField(20,32);
		tfa = new CZFWTextAttribute(new ZString("fadmITUNumber2"), 
								   	tf, 
								   	getPanelName(), 
								   	getString("Port2ITUNumber"),2);	
		addAttribute(tfa);
		
		tf 	= new CZFWTextField(20,32);
		tfa = new CZFWTextAttribute(new ZString("fadmInsertionLoss1"), 
								   	tf, 
								   	getPanelName(), 
								   	getString("Port1InsertionLoss"),2);	
		addAttribute(tfa);
		
		tf 	= new CZFWTextField(20,32);
		// Port-specific attributes are added in the order ITU 1, ITU 2, loss 1, loss 2.
		tfa = new CZFWTextAttribute(new ZString("fadmInsertionLoss2"), 
								   	tf, 
								   	getPanelName(), 
								   	getString("Port2InsertionLoss"),2);	
		addAttribute(tfa);		
	}

	private static Hashtable getApplicability()
	{
		// Without a stored table, builds a CSFadmCardData, creates all its attributes, and keys
		// its attribute list by the card's type string.
		if(APPLICABILITY == null){
			APPLICABILITY = new Hashtable();
			CSFadmCardData d = new CSFadmCardData();
			d.createAllAttributes();
			APPLICABILITY.put(d.getHandle().getTypeAsString(), d.makeAttrList());
		}
		return APPLICABILITY;
	}
}
