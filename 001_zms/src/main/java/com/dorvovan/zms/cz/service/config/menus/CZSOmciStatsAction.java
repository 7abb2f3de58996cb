package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.cz.framework.utils.CZFWParentFrame;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.config.dialogs.omci.CZSOmciStatsDialog;

import java.awt.event.ActionEvent;

/**
 * Get all of the various Statistics handles for an ONT OMCI port
 * 
 */
public class CZSOmciStatsAction extends CZSOmciAbstractAction {

	/**
	 * The factory type is "OmciPortStats", which differs from the class name.
	 */
	public CZSOmciStatsAction(String name, CZSService service) {
		super("OmciPortStats", name, service);
	}
	
	/**
	 * Opens the statistics dialog for the current selection.
	 */
	protected void handleAction(ActionEvent e) {
		 new CZSOmciStatsDialog(getContext(), CZFWParentFrame.getFrame());
	 }

}
