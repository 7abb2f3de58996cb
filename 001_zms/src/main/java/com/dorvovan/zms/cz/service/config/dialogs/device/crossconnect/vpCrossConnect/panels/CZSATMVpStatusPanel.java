package com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.vpCrossConnect.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWEnumValueTextAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTimeTicksAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.layout.CZFWAttributeLayout;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Hashtable;
import java.util.Map;

/**
 * An ATM Vp Cross Connect status panel class which presents all the
 * non-configurable attributes of the ATM VP Cross Connect.
 */
public class CZSATMVpStatusPanel extends CZConfigPanel
{

	/** registry key to find the configurable panel name */
	private static final String PANEL_NAME_KEY = "ATMVpStatus";

	/**
	 * Creates the ATM VP Cross Connect status panel.
	 * 
	 * @param applicability
	 *            the applicability for the panel.
	 * @param op
	 *            The operation this panel is created for (Add, Edit).
	 * @param container
	 *            The container for the panel.
	 */
	public CZSATMVpStatusPanel(Map applicability, int op, CZFWPanelContainer container) {
		super(PANEL_NAME_KEY, "properties.atmVpCrossConn", applicability,
				op, container);
	}

	/**
	 * Creates all the components for the ATM VP Cross Connect status panel and add 
	 * the attributes to the panel.
	 * 
	 */
	protected void addAttributes()
	{
		CZFWAttributeLayout layout = (CZFWAttributeLayout) getLayout();

		// name
		CZFWTextField tf = new CZFWTextField(14, 64);
		CZFWTextAttribute ta = new CZFWTextAttribute(new ZString("name"), tf,
				getPanelName(), getString("EntityName"));
		addAttribute(ta);
		
		// admin status
		Hashtable status = new Hashtable();
		// The same table maps the status codes for the editable admin status and for the two
		// read-only oper status fields below.
		status.put(new Integer(1), getString("Up"));
		status.put(new Integer(2), getString("Down"));
		CZFWComboBox cbField = new CZFWComboBox(status);
		CZFWComboBoxAttribute cbAttr = new CZFWComboBoxAttribute(new ZInteger(
				"adminStatus"), cbField, getPanelName(), getDisplayString("AdminStatus"));
		addAttribute(cbAttr);

		// empty row
		layout.addEmptyRow();

		// h2l oper status
		CZFWEnumValueTextField entf = new CZFWEnumValueTextField(status);
		// h2L is the high to low direction and is shown under the High labels; l2H below is shown
		// under the Low labels.
		CZFWEnumValueTextAttribute enta = new CZFWEnumValueTextAttribute(
				new ZInteger("h2LOperStatus"), entf, getPanelName(), getDisplayString("HighOperStatus"),
				2);
		addAttribute(enta);

		// H2l last change
		tf = new CZFWTextField(14, 30);
		// The value is held as a ZLong and shown through the time ticks attribute rather than as a
		// raw number.
		CZFWTimeTicksAttribute time = new CZFWTimeTicksAttribute(new ZLong(
				"h2LLastChange"), tf, getPanelName(), getDisplayString("HighLastChange"),
				2);
		addAttribute(time);

		// L2H oper status
		entf = new CZFWEnumValueTextField(status);
		enta = new CZFWEnumValueTextAttribute(new ZInteger("l2HOperStatus"),
				entf, getPanelName(), getDisplayString("LowOperStatus"), 2);
		addAttribute(enta);

		// L2H lastchange
		tf = new CZFWTextField(14, 30);
		time = new CZFWTimeTicksAttribute(new ZLong("l2HLastChange"), tf,
				getPanelName(), getDisplayString("LowLastChange"), 2);
		addAttribute(time);
	}
}
