/*
 * Builds the OSC card configuration panel with two text attributes, a path ID and a link start
 * time. It gives the superclass an applicability table built once per class from a new
 * CSOscCardData, instead of the constructor's map.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels;

import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.gigamux.CSOscCardData;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSGigaMuxConfigPanel;

import java.util.Hashtable;
import java.util.Map;

public class CZSOscCardConfigurationPanel extends CZSGigaMuxConfigPanel {

	// fields
	private final static String PANEL_NAME_KEY = "Osc_Configuration";

	private static Hashtable APPLICABILITY;
	


	public CZSOscCardConfigurationPanel(Map applicability, int op,
			CZFWPanelContainer container, CZFWContext context) {
		super(PANEL_NAME_KEY, "properties.gigaMux", getApplicability(), op,
				container, context);
	}

	protected void addAttributes() {
		
		CZFWTextField tf = new CZFWTextField(15, 30);
		CZFWTextAttribute tfa = new CZFWTextAttribute(new ZString("pathID"),
				tf, getPanelName(), getString("PathId"));
		addAttribute(tfa);

		// The start-time field gets larger size arguments than the path ID field (20, 32 against
		// 15, 30). It is the only attribute here built with the extra argument 2.
		tf = new CZFWTextField(20, 32);
		tfa = new CZFWTextAttribute(new ZString("startTime"),
				tf, getPanelName(), getString("linkStartTime"),
				2);
		addAttribute(tfa);
	}

	/**
	 * Created on the first call only, with one entry keyed by the data handle's type string.
	 */
	private static Hashtable getApplicability() {
		if (APPLICABILITY == null) {
			APPLICABILITY = new Hashtable();
			CSOscCardData data = new CSOscCardData();
			data.createAllAttributes();
			APPLICABILITY.put(data.getHandle().getTypeAsString(), data
					.makeAttrList());
		}

		return APPLICABILITY;
	}
}
