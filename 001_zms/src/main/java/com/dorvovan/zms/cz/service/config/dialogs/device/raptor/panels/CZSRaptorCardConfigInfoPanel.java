package com.dorvovan.zms.cz.service.config.dialogs.device.raptor.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.app.CZAAppController;
import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZPeerConfigPanel;

import java.util.Map;

/**
 * Read-only card manufacturing info panel. It reads the handle and test data from the first
 * selected object in the context.
 */
public class CZSRaptorCardConfigInfoPanel extends CZPeerConfigPanel
{
	private static final String PANEL_NAME_KEY = "CardInfo";
	
	/**
	 * Constructor
	 * @param applicabilityMap the map of fields that are applicable
	 * @param op    operation code (one of OP_SHOW, OP_ADD, OP_MODIFY)
	 * @param container  the dialog box container for this subpanel.
	 */
	public CZSRaptorCardConfigInfoPanel(Map applicabilityMap, int op, CZConfigPanelContainer container, CZFWContext context)
	{
		super(PANEL_NAME_KEY, "properties.card", applicabilityMap, op, container, context);
	}
	
	
	/**
	 * This method returns the Handle with the data holder.
	 * @returns handle
	 * 
	 */
	protected BaseHandle createHandle() {
		// The first selection's data must carry a CardHandle, otherwise the cast throws
		// ClassCastException. An empty selection fails here as well.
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

		//mfgSerialNumber
		CZFWTextField serialTf = new CZFWTextField(20, 32);
		// The trailing 2 is the same value passed to every display-only field in these panels,
		// while the editable adminStatus combo box in the status panel passes 1.
		CZFWTextAttribute tfa = new CZFWTextAttribute (new ZString("mfgSerialNumber"), serialTf, getPanelName(), getString("MfgSerialNumber"), 2);
		addAttribute(tfa);

		//mfgCLEICode
		CZFWTextField cleiCodeTf = new CZFWTextField(20, 32);
		// Only the local variable is reused; each field gets its own attribute object keyed by its
		// own attribute name.
		tfa = new CZFWTextAttribute(new ZString("mfgCLEICode"), cleiCodeTf, getPanelName(), getString("MfgCleiCode"), 2);
		addAttribute(tfa);

		//mfgBootRevision
		CZFWTextField bootRevTf = new CZFWTextField(20, 32);
		tfa = new CZFWTextAttribute (new ZString("mfgBootRevision"), bootRevTf, getPanelName(), getString("MfgBootRevision"), 2);
		addAttribute(tfa);
	}

	/**
	 * This method determines whether the attribute in the attribute object is valid
	 * for display.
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
