package com.dorvovan.zms.cz.service.config.dialogs.ppp.panels;

import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSPppLcpData;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWPair;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * This class constitutes the config panel for the LCP retry attributes of CSPppLcpData.
 */
public class CZSPppLcpRetryConfigPanel extends CZConfigPanel {
	private static Hashtable APPLICABILITY;

	/**
	 * Creates a new instance of CZSPppLcpRetryConfigPanel
	 * 
	 * @param op
	 *        the desired operation mode.
	 * @param container
	 *        the panel container.
	 * @param auxiliaryPanelTo
	 *        the master panel.
	 */
	public CZSPppLcpRetryConfigPanel(int op, CZFWPanelContainer container, CZConfigPanel auxiliaryPanelTo) {
		super("LCP-Retry", "properties.ppp", null, op, container, auxiliaryPanelTo);
	}

	// ------------------------------------------------------------------------
	public boolean isMainDataObjectPanel() {
		return false;
	}

	// ------------------------------------------------------------------------

	protected void addAttributes() {
		context.getSelection(0);

		// The retry counts are numeric fields of up to three digits, but they are bound as ZString
		// attributes, not ZInteger, so the values travel as strings.
		CZFWTextField tf = new CZFWNumericTextField(4, 3);
		CZFWTextAttribute tfa = new CZFWTextAttribute(new ZString("maxConfigRetries"), tf, getPanelName(),
						getString("LCPMaxConfigRetries"));
		addAttribute(tfa);

		tf = new CZFWNumericTextField(4, 3);
		tfa = new CZFWTextAttribute(new ZString("maxTermRetries"), tf, getPanelName(),
						getString("LCPMaxTerminationRetries"));
		addAttribute(tfa);

		tf = new CZFWNumericTextField(4, 3);
		tfa = new CZFWTextAttribute(new ZString("maxFailRetries"), tf, getPanelName(),
						getString("LCPMaxFailRetries"));
		addAttribute(tfa);

		addingComplete();
	} // end of addAttributes() method

	/**
	 * The list is sized for two entries, but only the ds1Port bundle is added.
	 */
	protected ArrayList getAdditionalResBundles() {
		ArrayList list = new ArrayList(2);
		list.add(new CZFWPair(getResBundlePath(), "properties.ds1Port"));
		return list;
	}

	// static applicability
	// ------------------------------------------------------------------------

	/**
	 * Returns the hashtable of attributes and platform features for the role represented by this panel.
	 */
	private static Hashtable getApplicability() {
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

} // end of CZSPppLcpRetryConfigPanel class
