/*
 * Defines the provisioning-variant page of the v52 IG property panels, keyed by
 * "Provisioning_Variant" in the "properties.v52Ig" resources. Its addAttributes method registers
 * four attributes in order: a numeric local variant, a plain-text remote variant, a request combo
 * box and a request-status enum field. It then closes the list with addingComplete. The names
 * passed in the ZInteger and ZString wrappers are the data keys, while the constants only pick
 * display strings.
 */
package com.dorvovan.zms.cz.service.config.dialogs.v52.ig.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWEnumValueTextAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.components.v52.CZSv52ProvVariantRequest;
import com.dorvovan.zms.cz.service.config.components.v52.CZSv52ProvVariantRequestStatus;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Map;

public class CZSProvVariantPanel extends CZConfigPanel {
	private static final String PANEL_NAME_KEY = "Provisioning_Variant";
	private static final String LOCAL_KEY = "Local";
	private static final String REMOTE_KEY = "Remote";
	private static final String REQUEST_KEY = "Request";
	private static final String REQUEST_STATUS_KEY = "Request_Status";

	/**
	 * Constructor
	 */
	public CZSProvVariantPanel(Map applicability, int op,
							   CZFWPanelContainer container) {
		// The constructor only forwards to CZConfigPanel, and the fields are built in
		// addAttributes.
		super(PANEL_NAME_KEY, "properties.v52Ig", applicability, op,
			  container);
	}

	/**
	 * Adds attributes to this panel.
	 */
	protected void addAttributes() {
		// The local variant is a ZInteger typed into a numeric field, while the remote variant
		// below is a ZString in a plain text field, so it is not limited to digits.
		CZFWTextField tf = new CZFWNumericTextField(3, 3);
		CZFWTextAttribute ta = new CZFWTextAttribute(
			new ZInteger("localProvVariant"), tf, getPanelName(),
			getDisplayString(LOCAL_KEY));
		ta.setQuickConfig(true);
		addAttribute(ta);

		tf = new CZFWTextField(3, 3);
		ta = new CZFWTextAttribute(
			new ZString("remoteProvVariant"), tf, getPanelName(),
			getDisplayString(REMOTE_KEY), 2);
		addAttribute(ta);

		CZFWComboBox cb = new CZSv52ProvVariantRequest();
		CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(
			new ZInteger("provVariantReq"), cb, getPanelName(),
			getDisplayString(REQUEST_KEY));
		// The request is marked as an action attribute and switched off for the add display mode,
		// unlike the other attributes on this page.
		cba.setActionAttribute(true);
		cba.getDisplayMode().setAdd(false);
		addAttribute(cba);

		CZFWEnumValueTextField et = new CZSv52ProvVariantRequestStatus();
		CZFWEnumValueTextAttribute eta = new CZFWEnumValueTextAttribute(
			new ZInteger("provVariantReqStatus"), et, getPanelName(),
			getDisplayString(REQUEST_STATUS_KEY),
			2);
		addAttribute(eta);

		//Must be called after all attributes are added
		addingComplete();
	}
}
