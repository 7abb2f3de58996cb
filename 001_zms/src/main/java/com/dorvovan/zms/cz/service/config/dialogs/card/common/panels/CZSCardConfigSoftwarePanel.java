package com.dorvovan.zms.cz.service.config.dialogs.card.common.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.app.CZAAppController;
import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWCheckBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWEnumValueTextAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWCheckBox;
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
 * Panel class for displaying attributes on Software panel. This panel is
 * added to multiple card configuration dialogs.  
 */
public class CZSCardConfigSoftwarePanel extends CZConfigPanel
{
	private static final String PANEL_NAME_KEY = "CardSoftware";

	/**
	 * The constructor of the CZSCardConfigSoftwarePanel class. The constructor
	 * calls super-class's constructor with the CZFWContext object,
	 * CZFWPanelContainer object and other parameters required to display the
	 * dialog
	 * 
	 * @param applicability
	 *            Contains attributes that must be visible or not be visible
	 *            for specified classes of object in this particular dialog
	 * @param op
	 *            the mode in which the dialog is displaying (one of the add,
	 *            modify or view values)
	 * @param container
	 *            CZFWPanelContainer object in which is dialog is contained
	 * @param aContext
	 *            the context associated with this dialog
	 */
	public CZSCardConfigSoftwarePanel(Map applicability, int op,
			CZFWPanelContainer container, CZFWContext aContext) 
	{
		super(PANEL_NAME_KEY, "properties.card", applicability, op, container, aContext);
	}
	
	/**
	 * Builds this panel as an auxiliary of another config panel instead of from a container and
	 * context.
	 */
	public CZSCardConfigSoftwarePanel(CZAbstractObjectConfigPanel auxiliaryPanelTo) {
		super(PANEL_NAME_KEY, "properties.card", auxiliaryPanelTo);
	}

	/**
	 * Method to append attributes to the panel.
	 */
	protected void addAttributes() 
	{
		
		// Field is 20 columns wide and accepts at most 32 characters; the trailing 2 on the
		// attribute matches the other display-only fields on these panels.
		CZFWTextField currentVerTf = new CZFWTextField(20,32);
		CZFWTextAttribute ta = new CZFWTextAttribute(
			new ZString("swRunningVers"), currentVerTf, this.getPanelName(), 
			getString("CurrentSwVer"), 2);
		addAttribute(ta);
		
		// Upgrade file name accepts up to 64 characters, twice the running-version field.
		CZFWTextField tf = new CZFWTextField(20,64);			
		addAttribute(new CZFWTextAttribute(new ZString("sysCardUpgradeSwFileName"),
                  tf,this.getPanelName(), getString("SwUpgradeFileName")));

		CZFWCheckBox chb = new CZFWCheckBox();
		CZFWCheckBoxAttribute chba = new CZFWCheckBoxAttribute(new ZInteger("sysCardSwUpgradeEnable"),
		         chb, this.getPanelName(), getString("SwUpgradeEnable"));
		addAttribute(chba);
		// Maps the numeric swStatus value to display text; a value outside 1..8 has no entry here.
		Hashtable swStatus = new Hashtable();
		swStatus.put(new Integer(1), getString("UpgradeLoadSuccess")); 
		swStatus.put(new Integer(2), getString("LoadingSw"));
		swStatus.put(new Integer(3), getString("Upgrading"));
		swStatus.put(new Integer(4), getString("UpgradeVerLoadFailed"));
		swStatus.put(new Integer(5), getString("UpgradeFailed"));
		swStatus.put(new Integer(6), getString("UpgradeImageNotAvail"));
		swStatus.put(new Integer(7), getString("PendingUpgradeOnReset"));
		swStatus.put(new Integer(8), getString("UpgradeNotRequested"));
		
		
		// Enum text field shows the label for the current status code instead of the raw number.
		CZFWEnumValueTextField upgradeStatusTf = new CZFWEnumValueTextField(swStatus);
		addAttribute(new CZFWEnumValueTextAttribute(new ZInteger("swStatus"),
				          upgradeStatusTf,this.getPanelName(), getString("SwStatus"),2));
	}
	

	/**
	 * Outside DB-only mode, read-only pollable attributes are hidden unless the selected card can
	 * provision its MIB attributes; writable attributes always show. In DB-only mode everything
	 * shows.
	 */
	protected boolean isValidForDisplay(CZFWBaseAttribute attr)
	{
		// Assumes the first selection is a card; any other type throws ClassCastException here.
		CZFWCard cardObj= (CZFWCard)context.getSelection(0);  
		boolean isValid = true;
		if( !CZAAppController.IS_DB_ONLY)
			isValid = (cardObj.canProvisionCardMibAttrs() ||
				   !attr.getAttributeAccess().isReadOnlyPollable());
		return isValid;
	}	

}
