/*
 * Builds the TAP card configuration panel, which holds a single path ID text field, and registers
 * it for the Any_Card object type. The superclass gets an applicability table created once per
 * class from a new CSTapCardData.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels;

import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.gigamux.CSTapCardData;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSGigaMuxConfigPanel;

import java.util.Hashtable;
import java.util.Map;

public class CZSTapCardConfigurationPanel extends CZSGigaMuxConfigPanel {

	// fields
	private final static String PANEL_NAME_KEY = "Tap_Configuration";

	private static Hashtable APPLICABILITY;

	public CZSTapCardConfigurationPanel(Map applicability, int op,
			CZFWPanelContainer container, CZFWContext context) {
		super(PANEL_NAME_KEY, "properties.gigaMux", getApplicability(), op,
				container, context);
	}

	/**
	 * Any_Card is the only object type added before the default is set.
	 */
	protected void addPanelObjectTypes() {
		addToPanelObjectTypes("Any_Card");
		setDefaultPanelObjectType();
	}

	protected void addAttributes() {
		
		CZFWTextField tf = new CZFWTextField(15, 30);
		CZFWTextAttribute tfa = new CZFWTextAttribute(new ZString("pathID"),
				tf, getPanelName(), getString("PathId"));
		addAttribute(tfa);

	}

	/**
	 * Later calls return the same table. Its only entry maps the handle's type string to the
	 * attribute list.
	 */
	private static Hashtable getApplicability() {
		if (APPLICABILITY == null) {
			APPLICABILITY = new Hashtable();
			CSTapCardData data = new CSTapCardData();
			data.createAllAttributes();
			APPLICABILITY.put(data.getHandle().getTypeAsString(), data
					.makeAttrList());
		}

		return APPLICABILITY;
	}
}
