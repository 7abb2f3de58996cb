/*
 * Security panel for a subscriber data connection, holding login ID, password, maximum allowed
 * addresses and addresses in use. It binds each field to its data attribute and marks the login
 * and password fields as quick configuration. It calls addingComplete once all four fields are
 * registered.
 */
package com.dorvovan.zms.cz.service.config.dialogs.subscriber.data.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWPasswordTextAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWPasswordTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Map;

public class CZSSecurityPanel extends CZConfigPanel {
	private static final String PANEL_NAME_KEY = "Security";

	// display text keys
	private static final String LOGIN_ID_KEY = "Login_ID";
	private static final String PASSWORD_KEY = "Password";
	private static final String MAX_ALLOWED_ADDRS_KEY = "Max_Allowed_Addresses";
	private static final String ADDRS_IN_USE_KEY = "Addresses_In_Use";

	public CZSSecurityPanel(Map applicability, int op, CZFWPanelContainer container) {
		super(PANEL_NAME_KEY, "properties.subscriber", applicability, op, container);
	}
	protected void addAttributes() {
		// login ID
		CZFWTextField tf = new CZFWTextField(15, 20);
		// The login attribute uses the constructor without the trailing numeric argument that the
		// addresses-in-use field passes below.
		CZFWTextAttribute ta = new CZFWTextAttribute(new ZString("loginId"), tf, getPanelName(), getDisplayString(LOGIN_ID_KEY));
		ta.setQuickConfig(true);
		addAttribute(ta);

		// Password
		CZFWPasswordTextField ptf = new CZFWPasswordTextField(15, 20);
		// The password gets its own field and attribute types rather than the plain text pair used
		// for the login.
		CZFWPasswordTextAttribute pta = new CZFWPasswordTextAttribute(new ZString("userPassword"), ptf, getPanelName(), getDisplayString(PASSWORD_KEY));
		pta.setQuickConfig(true);
		addAttribute(pta);

		// Max Allowed IP Addresses
		tf = new CZFWNumericTextField(5, 5);
		// Both address counts are ZInteger attributes shown in numeric text fields built with the
		// same arguments.
		ta = new CZFWTextAttribute(new ZInteger("maxAddrAllowed"), tf, getPanelName(), getDisplayString(MAX_ALLOWED_ADDRS_KEY));
		addAttribute(ta);

		// IP Addresses in use
		tf = new CZFWNumericTextField(5, 5);
		ta = new CZFWTextAttribute(new ZInteger("ipAddrInUse"), tf, getPanelName(), getDisplayString(ADDRS_IN_USE_KEY), 2);
		addAttribute(ta);

		// Called last, after every field has been added.
		addingComplete();
	}
}
