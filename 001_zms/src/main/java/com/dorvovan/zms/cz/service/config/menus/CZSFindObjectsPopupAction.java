/*
 * Popup action that opens the common find-objects dialog scoped to the one selected object.
 * validate() enables it for a Region, a SubRegion instance, or a Device or Card instance on an
 * SLMS device. A card on such a device is grayed and disabled unless its provision state is 2, and
 * every other selection is disabled without gray-out.
 */
package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.config.dialogs.find.CZSCommonFindObjectsDialog;

import java.awt.event.ActionEvent;

/**
 * This action impl class provides the findObjects action for a selected Region,
 * SubRegion, Device or Card object and pops up the find objects filter dialog
 * to search for sub-type objects.
 */

public class CZSFindObjectsPopupAction extends CZFWAction {

	public CZSFindObjectsPopupAction(String pLabel, CZSService pService) {
		super(pLabel, pService);
		needsUserValidation(false);
		needsContextValidation(true);
		setIncludeInPopup(true);
		setEnabled(true);
	}

	protected void validate() {
		if (!getContext().isSingleItem()) {
			setGrayOutPopup(false);
			setEnabled(false);
		} else {
			CZFWBaseObject obj = getContext().getSelection(0);

			if (obj != null && obj.getSuperType() != null) {
				String superType = obj.getSuperType();

				// Region is tested before isInstance(), so a Region qualifies even when it is not
				// an instance or has no data.
				if (superType.equals("Region")) {
					// region
					setGrayOutPopup(true);
					setEnabled(true);
				} else if (obj.isInstance() && obj.getData() != null) {
					// subregion
					if (superType.startsWith("SubRegion")) {
						setGrayOutPopup(true);
						setEnabled(true);
					} else {
						if (superType.equals("Device")
								|| superType.equals("Card")) {
							CZFWBaseObject dev = getContext().getSelection(0)
									.getInstance("Device");
							if (dev != null && dev.getData() != null
									&& TypeUtils.isSLMSDevice((CSEntityData) dev.getData())) {
								// Example: a Card under an SLMS device with no provision state, or
								// state 3, returns here grayed and disabled; with state 2 it falls
								// through and is enabled.
								if (obj.getSuperType().equals("Card")
										&& (((CSCardData) obj.getData())
												.getCardProvisionState() == null || ((CSCardData) obj.getData())
												.getCardProvisionState().getCurrentValue() != 2)) {
									setGrayOutPopup(true);
									setEnabled(false);
									return;
								}
								setEnabled(true);
								setGrayOutPopup(true);
							} else {
								setGrayOutPopup(false);
								setEnabled(false);
							}
						} else {
							setGrayOutPopup(false);
							setEnabled(false);
						}
					}
				} else {
					setGrayOutPopup(false);
					setEnabled(false);
				}
			} else {
				setGrayOutPopup(false);
				setEnabled(false);
			}
		}
	}

	protected void handleAction(ActionEvent e) {
		// getFirst() passes the selected object so the search starts from it.
		new CZSCommonFindObjectsDialog(getService().getFrame(), getContext().getFirst());
	}	
}
