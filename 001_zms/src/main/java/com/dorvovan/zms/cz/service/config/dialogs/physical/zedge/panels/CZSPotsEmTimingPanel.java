/*
 * Acts as the timing auxiliary panel of an E&M config panel and adds no attributes of its own. It
 * passes the config panel it serves to the superclass, reports that it is not the main data object
 * panel, and asks for platform filtering. Its applicability covers every attribute of the E&M
 * config data and is built once, then shared.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.zedge.panels;

import com.dorvovan.zms.cs.CsData.CSPotsEmConfigData;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Hashtable;

public class CZSPotsEmTimingPanel extends CZConfigPanel {

	private static final String PANEL_NAME_KEY = "Em_Timing";

	private static final String CLEAR_WAIT_KEY = "Clear_Wait";

	private static final String DELAY_START_KEY = "Delay_Start";

	private static final String DIGIT_DURATION_KEY = "Digit_Duration";

	private static final String INTER_DIGIT_DURATION_KEY = "Inter_Digit_Duration";

	private static final String MAX_DELAY_DURATION_KEY = "Max_Delay_Duration";

	private static final String MAX_WINK_DURATION_KEY = "Max_Wink_Duration";

	private static final String MAX_WINK_WAIT_DURATION_KEY = "Max_Wink_Wait_Duration";

	private static final String PULSE_RATE_KEY = "Pulse_Rate";

	private static final String PULSE_INTER_DIGIT_KEY = "Pulse_Inter_Digit";

	private static Hashtable APPLICABILITY = null;

	/**
	 * Creates the panel as an auxiliary panel of the given panel.
	 * 
	 * @param auxiliaryPanelTo
	 *            CZConfigPanel
	 */
	public CZSPotsEmTimingPanel(int op, CZFWPanelContainer container,
			CZConfigPanel auxiliaryPanelTo) {
		// The last argument ties this panel to the config panel it serves; the factory passes the
		// CZSPotsEmConfigPanel it has just built.
		super(PANEL_NAME_KEY, "properties.zedgePotsPort", getApplicability(), op, container,
				auxiliaryPanelTo);
	}

	/**
	 * isMainDataObjectPanel
	 * 
	 * @return boolean
	 */
	public boolean isMainDataObjectPanel() {
		return false;
	}

	/**
	 * needsPlatformFiltering
	 * 
	 * @return boolean
	 */
	public boolean needsPlatformFiltering() {
		return true;
	}

	/**
	 * addAttributes
	 */
	protected void addAttributes() {
		// This panel shows no attributes of its own.
	}

	/**
	 * Uses the same data class as CZSPotsEmConfigPanel but keeps its own cached map, so each of
	 * the two classes builds a separate map from that data class.
	 */
	private static Hashtable getApplicability() {
		if (APPLICABILITY == null) {
			CSPotsEmConfigData d = new CSPotsEmConfigData();
			d.createAllAttributes();
			APPLICABILITY = d.makeAttrList();
		}
		return APPLICABILITY;
	}
}
