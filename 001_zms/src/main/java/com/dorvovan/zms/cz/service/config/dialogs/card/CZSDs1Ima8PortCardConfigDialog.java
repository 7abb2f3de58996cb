/*
 * Abstract dialog that adds nothing to CZSCardConfigDialog: its constructor only forwards context,
 * parent frame and dialog type, and it declares no other members.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card;

import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.service.config.dialogs.card.common.CZSCardConfigDialog;

import javax.swing.JFrame;

public abstract class CZSDs1Ima8PortCardConfigDialog extends
		CZSCardConfigDialog {

	public CZSDs1Ima8PortCardConfigDialog(CZFWContext context, JFrame parent,
			int dialogType) {

		super(context, parent, dialogType);
	}

}
