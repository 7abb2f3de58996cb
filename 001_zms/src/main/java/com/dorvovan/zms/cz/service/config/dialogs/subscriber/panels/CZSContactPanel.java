/*
 * Config panel with a single attribute, the subscriber's contact phone. addAttributes binds
 * "contactPhone" to a phone number field and then calls addingComplete. Labels come from the
 * "properties.subscriber" bundle under the "Contact" panel key.
 */
package com.dorvovan.zms.cz.service.config.dialogs.subscriber.panels;

import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWCompoundTextAttribute;
import com.dorvovan.zms.cz.framework.components.phone.CZFWPhoneNumberTextField;
import com.dorvovan.zms.cz.framework.components.phone.CZFWPhoneNumberTextFieldFactory;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Map;

/**
 * Contact panel.
 *
 */
public class CZSContactPanel extends CZConfigPanel
{
	/** Constant key for panel name. */
	private static final String PANEL_NAME_KEY 			=	"Contact";
	/** Constant key for phone. */
	private static final String PHONE_KEY 				=	"Phone";

	/**
	 * Constructor.
	 */
	public CZSContactPanel(Map applicability, int op,
		CZFWPanelContainer container)
	{
		// Uses the superclass constructor that takes no context, so this panel is built only from
		// applicability, operation and container.
		super(PANEL_NAME_KEY, "properties.subscriber",
			applicability, op, container);
	}
			
	/**
	 * Adds attributes.
	 */
	protected void addAttributes()
	{
		// use the phone number text field
		CZFWPhoneNumberTextField pntf = 
			CZFWPhoneNumberTextFieldFactory.instance().create();
		// The phone field comes from the shared factory instance instead of being built directly,
		// and it is wrapped in a compound text attribute bound to contactPhone.
		CZFWCompoundTextAttribute cta = new CZFWCompoundTextAttribute(
			new ZString("contactPhone"),
			pntf, getPanelName(), getDisplayString(PHONE_KEY));
		addAttribute(cta);
		
		addingComplete();
	}


}
