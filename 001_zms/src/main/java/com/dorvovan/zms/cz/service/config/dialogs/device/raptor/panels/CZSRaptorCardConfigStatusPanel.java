package com.dorvovan.zms.cz.service.config.dialogs.device.raptor.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.app.CZAAppController;
import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWEnumValueTextAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTimeTicksAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZPeerConfigPanel;

import java.util.Hashtable;
import java.util.Map;

/**
 * Status panel for a Raptor card. adminStatus is the only editable field, and it can be locked
 * through setAdminStatusReadOnly.
 */
public class CZSRaptorCardConfigStatusPanel extends CZPeerConfigPanel
{
	protected static final String PANEL_NAME_KEY = "Status";

	/**
	 * This field is set only in addAttributes and is kept so setAdminStatusReadOnly can reach it
	 * later.
	 */
	private CZFWComboBoxAttribute adminStatuscba;
	
	/**
	 * Constructor
	 * @param applicabilityMap the map of fields that are applicable
	 * @param op  operation code (one of OP_SHOW, OP_ADD, OP_MODIFY)
	 * @param container  the dialog box container for this subpanel.
	 */
	public CZSRaptorCardConfigStatusPanel(Map applicabilityMap, int op, CZConfigPanelContainer container, CZFWContext context)
	{
		super(PANEL_NAME_KEY, "properties.card", applicabilityMap, op, container, context);
	}

	/**
	 * This method returns the Handle with the data holder.
	 * @returns handle
	 * 
	 */
	protected BaseHandle createHandle() {
		return (CardHandle)  context.getSelection(0).getData().getHandle();
	}

	/**
	 * This method returns data (device data) for testing applicability. 
	 * @return data BaseData
	 */
	protected BaseData createTestData() {
		return context.getSelection(0).getData();
	}


	/**
	 * This method defines and adds the attributes for this panel.
	 */
	protected void addAttributes(){
		//adminStatus
		Hashtable ht = new Hashtable();
		// Value 2 is disable and 1 is operational; these are the only values the combo box offers.
		ht.put(new Integer(2), getString("StatusDisable"));
		ht.put(new Integer(1), getString("Operational"));
		CZFWComboBox adminStatusCb = new CZFWComboBox(ht);

		// The trailing 1 here differs from the 2 used on the display-only fields, and this is the
		// one field that setAdminStatusReadOnly can lock.
		adminStatuscba = new CZFWComboBoxAttribute(new ZInteger("adminStatus"), adminStatusCb, getPanelName(), getString("AdminStatus"), 1);
		addAttribute(adminStatuscba);

		//operStatus
		ht = new Hashtable();
		// Keys 1 to 4 are the integer values of operStatus; any other value has no entry in the
		// table.
		ht.put(new Integer(1), getString("Unknown"));
		ht.put(new Integer(2), getString("Operating"));
		ht.put(new Integer(3), getString("NonOperating"));
		ht.put(new Integer(4), getString("Maintenance"));
		CZFWEnumValueTextField etf = new CZFWEnumValueTextField(ht);

		CZFWEnumValueTextAttribute etfa = new CZFWEnumValueTextAttribute(new ZInteger("operStatus"), etf, getPanelName(), getString("OperStatus"), 2);
		addAttribute(etfa);

		//upTime
		CZFWTextField tf = new CZFWTextField(20, 30);		
		// upTime is always shown as timeticks here, with no version check, unlike the processor
		// fields in the runtime panel.
		CZFWTimeTicksAttribute ta = new 	CZFWTimeTicksAttribute(new ZLong("upTime"), 
				tf, getPanelName(), 
				getString("UpTime"), 
				2);
		addAttribute(ta);

		//swRunningVers
		CZFWTextField tf1 = new CZFWTextField(20, 32);
		CZFWTextAttribute tfa = new CZFWTextAttribute (new ZString("swRunningVers"), tf1, getPanelName(), getString("CurrentSwVer"), 2);
		addAttribute(tfa);

	}
	
	/**
	 * Makes the adminStatus field read only.
	 * @param value
	 */
	public void setAdminStatusReadOnly(boolean value) {
		// This must be called after addAttributes has run; before that adminStatuscba is null and
		// the call throws NullPointerException.
		adminStatuscba.setReadOnly(value);
	}

	/**
	 * This method determines whether the attribute in the attribute object is valid
	 * for display.
	 * @param  attr Attribute
	 * @return boolean
	 */
	protected boolean isValidForDisplay(CZFWBaseAttribute attr) {
		// The first selection must be a CZFWCard; the cast fails for any other selected object
		// type.
		CZFWCard cardObj = (CZFWCard) context.getSelection(0);
		boolean isValid = true;
		// In DB-only mode every attribute is shown. Otherwise read-only pollable attributes are
		// hidden unless the card allows provisioning of card MIB attributes.
		if (!CZAAppController.IS_DB_ONLY)
			isValid = cardObj.canProvisionCardMibAttrs() || !attr.getAttributeAccess().isReadOnlyPollable();
		return isValid;
	}

}
