package com.dorvovan.zms.cz.service.config.dialogs.customer.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWRadioButtonGroupAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWRadioButtonGroup;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.components.customer.CZSCustomerType;
import com.dorvovan.zms.cz.service.config.dialogs.common.panels.CZSIdentityConfigPanel;

import java.util.Map;

/**
 * The panel that allows users to identify and locate customers. This panel includes all the information of the
 * <i>Identity</i> panel and it also includes address information.
 * 
 */
public class CZSIdentityPanel extends CZSIdentityConfigPanel {

	/** Group attribute for the selection list. */
	private CZFWComboBoxAttribute groupAttr;

	/** Key to get the customer type label string. */
	private static final String TYPE_KEY = "Type";

	/** Key to get the address label string. */
	private static final String ADDR_1_KEY = "Address_1";

	/** Key to get the address label string. */
	private static final String ADDR_2_KEY = "Address_2";

	/** Key to get the city label string. */
	private static final String CITY_KEY = "City";

	/** Key to get the state label string. */
	private static final String STATE_KEY = "State";

	/** Key to get the zip code label string. */
	private static final String ZIP_KEY = "Zip_Code";

	/**
	 * Constructor.
	 * 
	 * @param applicability
	 *            the device applicability map
	 * @param op
	 *            the operation id
	 * @param container
	 *            The panel container.
	 */
	public CZSIdentityPanel(Map applicability, int op, CZFWPanelContainer container) {
		super("properties.customer", applicability, op, container);
	}

	/**
	 * Adds the attributes to the panel.
	 */
	protected void addAttributes() {
		// The base identity rows are added first, so the customer type and address rows appear
		// below them.
		super.addAttributes();
		CZFWRadioButtonGroup rbg;
		CZFWRadioButtonGroupAttribute rbga;

		/******** Type *********/
		rbg = new CZSCustomerType();
		// The customer type is keyed by an integer value, unlike the text rows which use string
		// keys.
		rbga = new CZFWRadioButtonGroupAttribute(new ZInteger("customerType"), rbg, getPanelName(), getDisplayString(TYPE_KEY));
		addAttribute(rbga);

		CZFWTextField tf;
		CZFWTextAttribute ta;

		/******** Address_1 *********/
		tf = new CZFWTextField(25);
		ta = new CZFWTextAttribute(new ZString("addr1"), tf, getPanelName(), getDisplayString(ADDR_1_KEY));
		addAttribute(ta);

		/******** Address_2 *********/
		tf = new CZFWTextField(25);
		ta = new CZFWTextAttribute(new ZString("addr2"), tf, getPanelName(), getDisplayString(ADDR_2_KEY));
		addAttribute(ta);

		/******** City *********/
		tf = new CZFWTextField(25);
		ta = new CZFWTextAttribute(new ZString("city"), tf, getPanelName(), getDisplayString(CITY_KEY));
		addAttribute(ta);

		/******** State *********/
		tf = new CZFWTextField(10);
		ta = new CZFWTextAttribute(new ZString("state"), tf, getPanelName(), getDisplayString(STATE_KEY));
		addAttribute(ta);

		/******** Zip Code *********/
		tf = new CZFWTextField(10);
		ta = new CZFWTextAttribute(new ZString("zip"), tf, getPanelName(), getDisplayString(ZIP_KEY));
		addAttribute(ta);

		// Must stay last so all rows, including the inherited ones, are in place before the panel
		// is finalized.
		addingComplete();
	}
}
