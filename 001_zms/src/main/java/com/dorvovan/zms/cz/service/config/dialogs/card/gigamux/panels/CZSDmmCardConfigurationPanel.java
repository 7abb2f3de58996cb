/*
 * Configuration panel with two free-text attributes, a path ID and a link name. The constructor
 * gives the base panel the name key Dmm_Configuration, the properties.gigaMux bundle and the
 * static table from getApplicability. addAttributes creates each attribute from a ZString key, a
 * text field, the panel name and a label looked up through getString.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels;

import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.gigamux.CSDmmCardData;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSGigaMuxConfigPanel;

import java.util.Hashtable;
import java.util.Map;

public class CZSDmmCardConfigurationPanel extends CZSGigaMuxConfigPanel {		
	private static final String PANEL_NAME_KEY = "Dmm_Configuration";
	/**
	 * Built lazily by getApplicability and shared by every instance of this panel.
	 */
	private static Hashtable APPLICABILITY;
	
	public CZSDmmCardConfigurationPanel(Map applicability, int op, CZFWPanelContainer container, CZFWContext context) {
		super(PANEL_NAME_KEY, "properties.gigaMux", getApplicability(), op, container, context);
	}
	
	protected void addAttributes() {

		CZFWTextField	tf 	= new CZFWTextField(15, 30);
		// The ZString key names the stored attribute; the label text comes from the bundle under
		// PathId.
		CZFWTextAttribute tfa = new CZFWTextAttribute(new ZString("pathID"), 
													  tf, 
													  getPanelName(), 
													  getString("PathId"));	
		addAttribute(tfa);

		tf 	= new CZFWTextField(15, 30);
		tfa = new CZFWTextAttribute(new ZString("linkName"), 
		  						    tf, 
		  						    getPanelName(), 
		  						    getString("LinkName"));	
		addAttribute(tfa);
		
	}

	private static Hashtable getApplicability()
	{
		// First call only: later calls return the same table.
		if(APPLICABILITY == null){
			APPLICABILITY = new Hashtable();
			CSDmmCardData d = new CSDmmCardData();
			d.createAllAttributes();
			// Attributes are created before makeAttrList runs, and the list is stored under the
			// card's type string.
			APPLICABILITY.put(d.getHandle().getTypeAsString(), d.makeAttrList());
		}
		return APPLICABILITY;
	}	
}
