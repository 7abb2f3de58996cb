/*
 * Menu action that opens the product About dialog. It needs no validation, and its validate hook
 * does nothing.
 */
package com.dorvovan.zms.cz.resources.menus;

import com.dorvovan.zms.cz.app.CZAAboutDialog;
import com.dorvovan.zms.cz.framework.utils.CZFWParentFrame;

import java.awt.event.ActionEvent;

import javax.swing.Icon;
import javax.swing.JFrame;

public class CZRAboutAction extends CZRBaseAction {

	public CZRAboutAction(String action) {
		this(action, null, null);
	}

	public CZRAboutAction(String action, Icon icon, String tip) {
		super(action, icon, tip);

		this.setNeedsValidation(false);
		this.setActionFactoryType(CZRActionFactory.ABOUT);
	}

	protected void validate() {
	}

	protected void handleAction(ActionEvent e) {
		// The About dialog is parented on the shared frame returned by CZFWParentFrame.
		JFrame dummyFrame = CZFWParentFrame.getFrame();
		CZAAboutDialog aboutBox = new CZAAboutDialog(dummyFrame);
		aboutBox.setVisible(true);
	}

}
