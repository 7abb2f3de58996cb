/*
 * Adds a context-menu action that opens the software image upgrade dialog for a device. validate
 * enables it only when the device version is not below 1.13, the selection is a Device instance
 * passing TypeUtils.isTrueMALC, and its card list holds cards in slots 1 and 2 of the same type.
 * Reachability then decides between enabled and grayed. handleAction opens
 * CZSUpgradeImageConfigDialog with the current context and dialog type 0.
 */
package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.framework.model.list.CZFWListRequestDataModel;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.config.CZSConfigService;
import com.dorvovan.zms.cz.service.config.dialogs.device.softwareImage.CZSUpgradeImageConfigDialog;

import java.awt.event.ActionEvent;
import java.util.Vector;

public class CZSCUpgradeImageAction extends CZFWAction {

	public CZSCUpgradeImageAction(String name, CZSService service) {

		super(name, service);
		setNeedsValidation(true);
		setIncludeInPopup(true);
		setEnabled(false);
		setActionFactoryType("UpgradeImage");
	}

	public byte getActionType() {

		// Returns 91, the same action type as the unassign-customer action.
		return 91;
	}

	protected void validate() {

		CZFWBaseObject obj = getContext().getSelection(0);
		String version = CZFWVersion.getDeviceVersion(obj);
		boolean found = false;
		
		// For versions below 1.13 this branch does nothing, so found stays false and the block at
		// the end disables the entry.
		if (CZFWVersion.isCardSwVersion_LessThan_1_13(version)) {
			
		} else {
			boolean validObj = obj.isInstance() && obj.getData() != null &&
					obj.getData().getHandle().getSuperType().equals("Device") && 
					TypeUtils.isTrueMALC(obj.getData().getHandle().getTypeAsString());
			
			if (!validObj) {
				setEnabled(false);
				setGrayOutPopup(false);
				return;
			}
			
			//we have to expand the device now so we can find the child cards list
			//and get the two mirrored cards
			if (obj.getChildren() == null) {
				// The device is expanded only when it has no children yet, so that the card
				// container can be looked up next.
				obj.expand();
			}
			
			CZFWBaseObject cardContainer = obj.getChildOfType("Card");
			if (cardContainer == null) {
				// Without a card container, the method returns without touching enabled or grayed
				// state, so the previous state remains.
				return;
			} else {
				//list cards from device if not already listed
				CZFWListRequestDataModel lm = (CZFWListRequestDataModel) cardContainer.getListRequestMgr();
				Vector cards = lm.listCached(cardContainer);
				
				CZFWCard card1 = null;
				CZFWCard card2 = null;
				
				//get the two mirrored cards
				for (int i = 0; i < cards.size(); i++ ) {
					CZFWCard card = (CZFWCard) cards.get(i);
					// If more than one card reports the same slot, the last one in the list is
					// kept.
					if (card.getSlotId() == 1) {
						card1 = (CZFWCard) cards.get(i);
					}
					if (card.getSlotId() == 2) {
						card2 = (CZFWCard) cards.get(i);
					}
				}
				
				//check that both the cards are the same card type
				if (card1 != null && card2 != null && card1.getType().equals(card2.getType())) { 
					// Both slots must be filled with cards whose getType values are equal. For
					// example, a device with a card only in slot 1 leaves found false.
					setEnabled(!obj.isUnreachable());
					setGrayOutPopup(obj.isUnreachable());
					found = true;
				}
			}
		}
		if (!found)
		{
			setEnabled(false);
			setGrayOutPopup(false);
			return;
		}
	}

	protected void handleAction(ActionEvent e) {

		String command = e.getActionCommand();

		CZFWContext context = this.getContext();

		CZFWBaseObject obj = context.getSelection(0);
		
		String objType = obj.getObjectType();
		
		new CZSUpgradeImageConfigDialog(getContext(),
				CZSConfigService.instance().getFrame(),
				0);
		return;		
	}
}
