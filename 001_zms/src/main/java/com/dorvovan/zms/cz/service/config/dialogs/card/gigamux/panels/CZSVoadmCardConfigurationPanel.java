/*
 * Builds the edit panel for VOADM card settings on the GigaMux config panel, in the same way as
 * the UPSM panel. A shared applicability table built from CSVoadmCardData goes to the parent
 * constructor. The hooks then register "Any_Card" and three integer attributes: active channels
 * and the ITU start and end.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.gigamux.CSVoadmCardData;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSGigaMuxConfigPanel;

import java.util.Hashtable;
import java.util.Map;

/**
 * Configuration for Voadm cards.
 * 
 */
public class CZSVoadmCardConfigurationPanel extends CZSGigaMuxConfigPanel {

	private static final String PANEL_NAME_KEY = "Voadm_Configuration";

	/**
	 * Constructor
	 * 
	 * @param applicability
	 * @param dialogType
	 * @param parent
	 * @param context
	 */
	public CZSVoadmCardConfigurationPanel(Map applicability, int dialogType, CZFWPanelContainer parent, CZFWContext context) {
		// getApplicability() is static because it is evaluated as a super-constructor argument,
		// before this object exists.
		super(
			PANEL_NAME_KEY,
			"properties.gigaMux",
			getApplicability(),
			dialogType,
			parent,
			context);
	}
	
	
	/**
	 * Base objects, the bindie (PanelObjectType) objects
	 */
	protected void addPanelObjectTypes(){
		addToPanelObjectTypes("Any_Card");
		setDefaultPanelObjectType();
	}

	

	/**
	 * Add display attributes for this panel
	 */
	protected void addAttributes(){
		// active channels
		CZFWTextField tf = new CZFWTextField(15,30);
		CZFWTextAttribute tfa = new CZFWTextAttribute(
				new ZInteger("voadmActiveChannels"), tf,getPanelName(), getString("ActiveChannels"));
		addAttribute(tfa);
				
		// startItu
		tf = new CZFWTextField(15,30);
		// Both ITU attributes pass a trailing argument of 2, which the active-channels attribute
		// does not. All three values are ZInteger, yet they use plain text fields rather than
		// numeric ones.
		tfa = new CZFWTextAttribute(
				new ZInteger("startItu"), tf,getPanelName(), getString("StartItu"),2);
		addAttribute(tfa);
		
		// endItu
		tf = new CZFWTextField(15,30);
		tfa = new CZFWTextAttribute(
				new ZInteger("endItu"), tf,getPanelName(), getString("EndItu"),2);
		addAttribute(tfa);
		
	}


	private static Hashtable APPLICABILITY;

	private static Hashtable getApplicability() {
		// The table is created once and kept in the static field. Its single entry maps the card
		// handle's type name to the attribute list of a fresh CSVoadmCardData.
		if(APPLICABILITY==null){
			APPLICABILITY = new Hashtable();
			CSVoadmCardData d = new CSVoadmCardData();
			d.createAllAttributes();
			APPLICABILITY.put(d.getHandle().getTypeAsString(), d.makeAttrList());
		}
		return APPLICABILITY;
	}

}
