package com.dorvovan.zms.cz.service.config.dialogs.customer.panels;

import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWCompoundTextAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.components.phone.CZFWPhoneNumberTextField;
import com.dorvovan.zms.cz.framework.components.phone.CZFWPhoneNumberTextFieldFactory;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Map;

/**
 * The customer contact panel.
 * 
 */
public class CZSContactPanel extends CZConfigPanel {

	/** Key used to get panel name. */
	private static final String PANEL_NAME_KEY = "Contact";

	/** Key used to get phone labels. */
	private static final String PHONE_KEY = "Phone";

	/** Key used to get FAX labels. */
	private static final String FAX_KEY = "FAX";

	/** Key used to get email label. */
	private static final String EMAIL_KEY = "Email";

	/**
	 * Constructs a CZSContactPanel
	 * 
	 * @param applicability
	 *            the device applicability map
	 * @param op
	 *            the operation id
	 * @param container
	 *            the panel container
	 */
	public CZSContactPanel(Map applicability, int op, CZFWPanelContainer container) {
		// The panel name key doubles as the key for its display string, and "properties.customer"
		// selects the resource group the labels are read from.
		super(PANEL_NAME_KEY, "properties.customer", applicability, op, container);
	}

	/**
	 * Adds the phone, FAX and email attributes to the panel.
	 */
	protected void addAttributes() {
		CZFWPhoneNumberTextField pntf = null;
		CZFWCompoundTextAttribute cta = null;
		/******** Phone *********/
		pntf = CZFWPhoneNumberTextFieldFactory.instance().create();
		// The same local variables are reused for each row; every field gets its own new text
		// field instance, since one component cannot sit in two rows.
		cta = new CZFWCompoundTextAttribute(new ZString("phone"), pntf, getPanelName(), getDisplayString(PHONE_KEY));
		addAttribute(cta);

		/******** FAX *********/
		pntf = CZFWPhoneNumberTextFieldFactory.instance().create();
		cta = new CZFWCompoundTextAttribute(new ZString("fax"), pntf, getPanelName(), getDisplayString(FAX_KEY));
		addAttribute(cta);

		/******** Email *********/
		CZFWTextField tf = new CZFWTextField(20);
		CZFWTextAttribute ta = new CZFWTextAttribute(new ZString("email"), tf, getPanelName(), getDisplayString(EMAIL_KEY));
		addAttribute(ta);

		// Called after the last addAttribute so nothing is added once the panel is finalized.
		addingComplete();
	}

}
