package com.dorvovan.zms.cz.service.fault.menus;

import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.utils.CZFWParentFrame;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.fault.dialogs.CZFSConfigurationDialog;

import java.awt.event.ActionEvent;

import javax.swing.Icon;
import javax.swing.JFrame;

public class CZFSTrapForwardingAction extends CZFWAction
{

	/**
	 * Constructs a menu item and default action for configuring trap forwarding.
	 * @param name is the name or key of the action based on the
	 * global resource bundle.
	 * @param service is the Service that registered the action.  This
	 * associates the action to the graphical object (if defined)
	 * that the Service requested.
	 */
	public CZFSTrapForwardingAction(String name, CZSService service)
	{
		this(name, null, null, service);
	}

	/**
	 * Constructs a menu item and action for a toolbar button for configuring
	 * trap forwarding.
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
	public CZFSTrapForwardingAction(
		String name,
		Icon icon,
		String tti,
		CZSService service)
	{
		super(name, icon, tti, service);

		setActionFactoryType(CZSFActionFactory.TRAP_FORWARDING );
		needsUserValidation(true);
	}

	/* (non-Javadoc)
	 * @see com.dorvovan.zms.cz.framework.components.CZFWAction#handleAction(java.awt.event.ActionEvent)
	 */
	protected void handleAction(ActionEvent e)
	{
		// The return value is discarded, so this call has no effect.
		e.getActionCommand();

		JFrame parent = CZFWParentFrame.getFrame();

		// A new configuration dialog is built on every invocation.
		CZFSConfigurationDialog td =
			new CZFSConfigurationDialog(parent);

		td.setVisible(true);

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

	/**
	 * Nothing in this class reads this array.
	 */
	private static final String[] TYPES =
		{
			"Physical",
			};

}
