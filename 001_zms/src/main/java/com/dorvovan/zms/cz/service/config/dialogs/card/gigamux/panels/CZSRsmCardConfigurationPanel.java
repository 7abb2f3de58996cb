/*
 * Builds the RSM card configuration panel with one path ID text field for link A and one for link
 * B. It registers the panel for the Any_Card object type and passes the superclass an
 * applicability table built once from a new CSRsmCardData.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels;

import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.gigamux.CSRsmCardData;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSGigaMuxConfigPanel;

import java.util.Hashtable;
import java.util.Map;

public class CZSRsmCardConfigurationPanel extends CZSGigaMuxConfigPanel {

	// fields
	private final static String PANEL_NAME_KEY = "Rsm_Configuration";

	private static Hashtable APPLICABILITY;

	public CZSRsmCardConfigurationPanel(Map applicability, int op,
			CZFWPanelContainer container, CZFWContext context) {
		super(PANEL_NAME_KEY, "properties.gigaMux", getApplicability(), op,
				container, context);
	}

	/**
	 * Any_Card is the only object type this panel adds before the default is set.
	 */
	protected void addPanelObjectTypes() {
		addToPanelObjectTypes("Any_Card");
		setDefaultPanelObjectType();
	}

	protected void addAttributes() {

		CZFWTextField tf = new CZFWTextField(15, 30);
		CZFWTextAttribute tfa = new CZFWTextAttribute(new ZString("linkApathID"),
				tf, getPanelName(), getString("LinkAPathId"));
		addAttribute(tfa);
		
		tf = new CZFWTextField(15, 30);
		tfa = new CZFWTextAttribute(new ZString("linkBpathID"),
				tf, getPanelName(), getString("LinkBPathId"));
		addAttribute(tfa);		
	}

	/**
	 * Filled on the first call and shared by every instance of this class. Its single entry maps
	 * the data handle's type string to the attribute list.
	 */
	private static Hashtable getApplicability() {
		if (APPLICABILITY == null) {
			APPLICABILITY = new Hashtable();
			CSRsmCardData data = new CSRsmCardData();
			data.createAllAttributes();
			APPLICABILITY.put(data.getHandle().getTypeAsString(), data
					.makeAttrList());
		}

		return APPLICABILITY;
	}
}
