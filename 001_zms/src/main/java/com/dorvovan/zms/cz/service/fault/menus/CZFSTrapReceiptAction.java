package com.dorvovan.zms.cz.service.fault.menus;

import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.fault.dialogs.CZFSTrapReceiptDialog;

import java.awt.event.ActionEvent;

import javax.swing.Icon;

/**
 * A menu item and action for displaying the Trap Receipt Dialog.
 * 
 */
public class CZFSTrapReceiptAction extends CZFWAction
{
	/**
	 * Constructor for an action displaying the trap receipt dialog.
	 * @param name is the name or key of the action based on the
	 * global resource bundle.
	 * @param icon the icon used if this is associated with
	 * a tool button
	 * @param tti the tip text used if this is associated with a tool
	 * button
	 * @param service is the Service that registered the action.  This
	 * associates the action to the graphical object (if defined)
	 * that the Service requested.
	 */
	public CZFSTrapReceiptAction(String name, Icon icon, String tti,
		CZSService service)
	{
		super(name, icon, tti, service);

		// indicate that validation should be performed.
		setActionFactoryType(CZSFActionFactory.TRAP_RECEIPT);
		needsUserValidation(true);
	}

	/* (non-Javadoc)
	 * @see com.dorvovan.zms.cz.framework.components.CZFWAction#handleAction(java.awt.event.ActionEvent)
	 */
	protected void handleAction(ActionEvent e)
	{
		// A single shared dialog instance is used, so repeated invocations only show it and bring
		// it to front.
		CZFSTrapReceiptDialog trapReceiptDialog = CZFSTrapReceiptDialog.getInstance();
		trapReceiptDialog.setVisible(true);
		trapReceiptDialog.toFront();
		
	}
	
	/**
	 * Overrides CZFWAction superclass validate.  If
	 * we need validation based upon the context information
	 * provided by selected items the action is changed to be
	 * enabled or disabled based upon that context.
	 */
	protected void validate()
	{
	      CZFWBaseObject obj = getContext().getSelection(0);
	      
	      String type = obj.getType();
	      // GM6400 types return early, skipping the superclass validation that other types
	      // receive.
	      if (TypeUtils.isGM6400Device(type) || TypeUtils.isGM6400Card(type)) {
			  setEnabled(false);
			  return;
		  }
	      
		super.validate();
	}
}
