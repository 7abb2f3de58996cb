package com.dorvovan.zms.cz.service.config.dialogs.ppp.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSPppLcpData;
import com.dorvovan.zms.cz.framework.attributes.CZFWCheckBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWCheckBox;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Hashtable;

/**
 * This class constitutes the config panel for the LCP quality attributes of CSPppLcpData.
 */
public class CZSPppLcpQualityConfigPanel extends CZConfigPanel {
	private static Hashtable APPLICABILITY;

	/**
	 * Creates a new instance of CZSPppLcpQualityConfigPanel
	 * 
	 * @param op
	 *        the desired operation mode.
	 * @param container
	 *        the panel container.
	 * @param auxiliaryPanelTo
	 *        the master panel.
	 */
	public CZSPppLcpQualityConfigPanel(int op, CZFWPanelContainer container, CZConfigPanel auxiliaryPanelTo) {
		super("LCP-Quality", "properties.ppp", null, op, container, auxiliaryPanelTo);
	}

	// ------------------------------------------------------------------------
	public boolean isMainDataObjectPanel() {
		return false;
	}

	// ------------------------------------------------------------------------

	protected void addAttributes() {
		context.getSelection(0);
		CZFWCheckBox chb;
		CZFWCheckBoxAttribute chba;

		// An eight-column field that accepts up to ten digits for the LQR period.
		CZFWNumericTextField ntf = new CZFWNumericTextField(8, 10);
		CZFWTextAttribute ntfa = new CZFWTextAttribute(new ZInteger("lqrPeriod"), ntf, getPanelName(),
						getString("LcpLqrPeriod"));
		addAttribute(ntfa);

		// The values are 1 and 2, the same order used by the enable boxes on the
		// protocol panel.
		chb = new CZFWCheckBox(1, 2);
		chba = new CZFWCheckBoxAttribute(new ZInteger("lqrStatus"), chb, getPanelName(),
						getString("LcpLqrStatusEnable"));
		addAttribute(chba);

		addingComplete();
	} // end of addAttributes() method

	// static applicability
	// ------------------------------------------------------------------------

	/**
	 * Returns the hashtable of attributes and platform features for the role represented by this panel.
	 */
	private static Hashtable getApplicability() {
		// Built lazily and cached on the first call; both LCP panels build the same list from
		// CSPppLcpData, but each class keeps its own copy.
		if (APPLICABILITY == null) {
			CSPppLcpData d = new CSPppLcpData();
			d.createAllAttributes();
			APPLICABILITY = d.makeAttrList();
		}
		return APPLICABILITY;
	}

	// ------------------------------------------------------------------------
	public boolean needsPlatformFiltering() {
		return true;
	}

} // end of CZSPppLcpQualityConfigPanel class
