/*
 * Menu action for adding a subregion. validate allows it only for a single selected instance whose
 * super type is Region, SubRegionOne or SubRegionTwo. handleAction opens the subregion
 * configuration dialog in ADD mode, over the config service frame. It passes the context to the
 * dialog instead of reading the selection itself.
 */
package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.config.CZSConfigService;
import com.dorvovan.zms.cz.service.config.dialogs.region.CZSSubRegionConfigDialog;

import java.awt.event.ActionEvent;

import javax.swing.Icon;

public class CZSCAddSubRegionAction extends CZFWAction {
	public CZSCAddSubRegionAction(String name, CZSService service) {
		this(name, null, null, service);
	}

	public CZSCAddSubRegionAction(String name, Icon icon, String tooltip, CZSService service) {
		super(name, icon, tooltip, service);

		setNeedsValidation(true);
		setIncludeInPopup(true);
		setEnabled(true);

		setActionFactoryType("AddSubRegion");
	}

	protected void validate() {
		CZFWBaseObject obj = getContext().getSelection(0);

		setGrayOutPopup(false);

		boolean valid = false;

		if (obj.isInstance()
				&& (obj.getSuperType().equals("Region")
						|| obj.getSuperType().equals("SubRegionOne") || obj.getSuperType().equals(
						"SubRegionTwo"))) {
			// A multi-item selection leaves the action disabled even when the first item
			// qualifies.
			valid = getContext().isSingleItem();
		}

		if (valid) {
			// Unlike the Add action, a valid selection sets both the enabled flag and the popup
			// gray-out flag.
			setEnabled(true);
			setGrayOutPopup(true);
		} else {
			setEnabled(false);
		}
	}

	protected void handleAction(ActionEvent e) {
		CZSSubRegionConfigDialog.getSubRegionDialog(getContext(), CZSConfigService.instance().getFrame(),
				CZFWBaseDialog.ADD);
	}
}
