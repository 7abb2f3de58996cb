package com.dorvovan.zms.cz.service.fault.menus;

import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.fault.dialogs.CZFSAlarmReceiptDialog;
import com.dorvovan.zms.cz.service.fault.model.CZFSFaultModel;

import java.awt.event.ActionEvent;

import javax.swing.Icon;

/**
 * An associates the action to the displaying alarm receipt dialog
 * with unack'ed and ack'ed alarms (alarms that are either critical,
 * minor, major, info or warning) for the alarm view.
 * 
 */
public class CZFSAlarmViewAction extends CZFWAction
{
	/**
	 * Constructor for an action displaying the alarm receipt dialog
	 * of the selected node.
	 * @param name is the name or key of the action based on the
	 * global resource bundle.
	 * @param service is the Service that registered the action.  This
	 * associates the action to the graphical object (if defined)
	 * that the Service requested.
	 */
	public CZFSAlarmViewAction(String name, CZSService service)
	{
		this(name, null, null, service);
	}
	/**
	 * Constructor for an action displaying the alarm receipt
	 * associated with the selected node.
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
	public CZFSAlarmViewAction(String name, Icon icon, String tti,
		CZSService service)
	{
		super(name, icon, tti, service);

		// indicate that validation should be performed.
		// Enable on single selections of instances only.
		
		setActionFactoryType(CZSFActionFactory.ALARM_VIEW );
        setNeedsValidation(true);
		setIncludeInPopup(true);
        // Starts disabled until validate() approves the selection.
        setEnabled(false);
	}

	/**
	 * Enables the action for a single reachable instance that
	 * supports the alarm view.
	 */
	protected void validate()
	{
		// Don't show it at all (neither grayed nor displayed)
		setGrayOutPopup(false);

		CZFWBaseObject cefObj = getContext().getFirst();
        // getType() must not return null or this throws. Cell relay proxy objects are excluded
        // even when the alarm view applies to them.
        boolean isCellRelayProxy = cefObj.getType().equals("CellRelayProxy_Physical");
		// All four conditions must hold: not a proxy, alarm view applicable, exactly one item, and
		// instances only.
		setEnabled((!isCellRelayProxy && cefObj.isAlarmViewApplicable()) && getContext().isSingleItem() &&
            getContext().containsOnlyInstances());

		// Tell the menucontroller to gray this menu and not hide it 
		// if disabled due to unreachable or invalid state of selection.
		if (isEnabled() && cefObj.isUnreachable() && 
			!cefObj.registeredToIgnoreState(getActionFactoryType()))
		{
			// Unlike the sync action, an unreachable object disables this action and grays it out.
			setEnabled(false);
			setGrayOutPopup(true);
		}
	}

	/* (non-Javadoc)
	 * @see com.dorvovan.zms.cz.framework.components.CZFWAction#handleAction(java.awt.event.ActionEvent)
	 */
	protected void handleAction(ActionEvent e)
	{
		// Each invocation builds a fresh model and dialog scoped to the selected node; nothing is
		// reused.
		CZFSFaultModel faultModel = new CZFSFaultModel(getContext().getSelection(0));
		CZFSAlarmReceiptDialog ard = new CZFSAlarmReceiptDialog(faultModel);
		ard.setVisible(true);
	}
}
