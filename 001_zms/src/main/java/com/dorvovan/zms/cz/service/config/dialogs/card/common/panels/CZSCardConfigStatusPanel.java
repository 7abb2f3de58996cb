package com.dorvovan.zms.cz.service.config.dialogs.card.common.panels;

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
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZAbstractObjectConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Hashtable;
import java.util.Map;

/**
 * Panel class for displaying attributes on Status panel.
 * This panel is added to multiple card configuration dialogs.  
 */
public class CZSCardConfigStatusPanel extends CZConfigPanel
{
	protected static final String PANEL_NAME_KEY = "Status";
	/**
	 * Kept as a field so setAdminStatusReadOnly can change it after addAttributes has run.
	 */
	private CZFWComboBoxAttribute adminStatuscba;

	/**
	 * The constructor of the CZSCardConfigStatusPanel class. The constructor
	 * calls super-class's constructor with the CZFWContext
	 * object, CZFWPanelContainer object and other parameters required to
	 * display the dialog
	 * 
	 * @param applicability
	 *            Contains attributes that must be visible or not be visible
	 *            for specified classes of object in this particular dialog
	 * @param op
	 *            the mode in which the dialog is displaying (one of the add,
	 *            modify or view values)
	 * @param container
	 *            CZFWPanelContainer object in which is dialog is
	 *            contained
	 * @param aContext
	 *            the context associated with this dialog
	 */
	public CZSCardConfigStatusPanel(Map applicability, int op,
			CZFWPanelContainer container, CZFWContext aContext) 
	{
		super(PANEL_NAME_KEY, "properties.card", applicability, op, container, aContext);
	}
    public CZSCardConfigStatusPanel(CZAbstractObjectConfigPanel auxiliaryPanelTo) {
        super(PANEL_NAME_KEY, "properties.card", auxiliaryPanelTo);
    }

	/**
	 * Method to append attributes to the panel.
	 */
	protected void addAttributes() 
	{
		// Assumes the first selection is a card; the result of getType is not used.
		CZFWCard card = (CZFWCard) context.getSelection(0);
		card.getType();

		// active status
		Hashtable ht = new Hashtable();
		
		// Code 2 is disable and 1 is operational; these are the only choices offered for admin
		// status.
		ht.put(new Integer(2), getString("StatusDisable"));
		ht.put(new Integer(1), getString("Operational"));
		CZFWComboBox adminStatusCb = new CZFWComboBox(ht);
		// this attribute may be made read-only, dynamically, based on other attribute values
		adminStatuscba = new CZFWComboBoxAttribute(
				new ZInteger("adminStatus"), adminStatusCb, this.getPanelName(),
				getString("AdminStatus"), 1);
		addAttribute(adminStatuscba);
		
		// Operational status is display-only, so it uses an enum text field rather than a combo
		// box.
		ht = new Hashtable();
		ht.put(new Integer(1), getString("Unknown"));
		ht.put(new Integer(2), getString("Operating"));
		ht.put(new Integer(3), getString("NonOperating"));
		ht.put(new Integer(4), getString("Maintenance"));
		
		CZFWEnumValueTextField etf = new CZFWEnumValueTextField(ht);
		CZFWEnumValueTextAttribute etfa = new CZFWEnumValueTextAttribute(new ZInteger("operStatus"),
				  		        etf, this.getPanelName(), getString("OperStatus"),
				  		        2);
		addAttribute(etfa);
				
		// Uptime is read as a long and shown through a time-ticks attribute in a 30-character
		// field.
		CZFWTextField tf = new CZFWTextField(20,30);
		CZFWTimeTicksAttribute ta = new CZFWTimeTicksAttribute(new ZLong("upTime"), tf, this.getPanelName(), 
						getString("UpTime"),2);
		addAttribute(ta);
		
		// Same running-version attribute as on the Software panel, so both panels show
		// swRunningVers.
		tf = new CZFWTextField(20,32);
		CZFWTextAttribute tfa = new CZFWTextAttribute(new ZString("swRunningVers"), tf, this.getPanelName(), 
						getString("CurrentSwVer"),2);		
		addAttribute(tfa);
	}
	/**
	 * Method to set the admin status attribute read mode to true or false.
	 * @param value
	 * 			true - to set adminStatus attribute read only mode on.
	 * 			false - to set adminStatus attribute read only off.
	 */
	public void setAdminStatusReadOnly(boolean value)
	{
		// Throws NullPointerException if called before addAttributes has created the attribute.
		adminStatuscba.setReadOnly(value);
	}

	/**
	 * Same display rule as the Software panel: in live mode, read-only pollable attributes need a
	 * card that can provision MIB attributes.
	 */
	protected boolean isValidForDisplay(CZFWBaseAttribute attr)
	{
		CZFWCard cardObj= (CZFWCard)context.getSelection(0);  
        boolean isValid = true;   
        if( !CZAAppController.IS_DB_ONLY)
        	isValid = (cardObj.canProvisionCardMibAttrs() ||
        	           !attr.getAttributeAccess().isReadOnlyPollable());
		return isValid;
	}
}
