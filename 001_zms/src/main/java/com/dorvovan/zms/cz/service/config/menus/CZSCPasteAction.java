/*
 * A Paste menu action kept out of popup menus and created disabled. It reports action type 91,
 * every validation pass leaves it disabled whatever is selected, and firing it changes no state.
 */
package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.service.base.CZSService;

import java.awt.event.ActionEvent;

import javax.swing.Icon;

public class CZSCPasteAction extends CZFWAction {
	public CZSCPasteAction(String name, CZSService service) {
		// The short form passes no icon or tooltip.
		this(name, null, null, service);
	}
	
	public CZSCPasteAction(String name, Icon icon, String tooltip, CZSService service) {
		super(name, icon, tooltip, service);
		setNeedsValidation(true);
		setIncludeInPopup(false);
		setEnabled(false);
		setActionFactoryType("Paste");
	}
	
	public byte getActionType() { return 91; }

	protected void validate() {
		getContext().getSelection(0);
		setEnabled(false);
	}

	protected void handleAction(ActionEvent e) {
		e.getActionCommand();
	}
}
