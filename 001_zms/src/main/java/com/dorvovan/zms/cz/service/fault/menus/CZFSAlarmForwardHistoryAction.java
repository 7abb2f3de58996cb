package com.dorvovan.zms.cz.service.fault.menus;

import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.utils.CZFWParentFrame;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.fault.dialogs.CZFSGenericLogFileViewer;

import java.awt.event.ActionEvent;

/**
 * Retrieve the current list of alarms forwards.
 *
 */
public class CZFSAlarmForwardHistoryAction extends CZFWAction
{
	/**
	 * Constructor for an action displaying the alarm forward history.
	 * @param name is the name or key of the action based on the
	 * global resource bundle.
	 * @param service is the Service that registered the action.  This
	 * associates the action to the graphical object (if defined)
	 * that the Service requested.
	 */
	public CZFSAlarmForwardHistoryAction(String name, CZSService service)
	{
		super(name, service);

		// indicate that validation should be performed.
		needsUserValidation(true);
		
		setActionFactoryType(CZSFActionFactory.ALARM_FORWARD_HISTORY);
	}

	/**
	 * Overrides CZFWAction superclass validate.
	 */
	protected void validate()
	{
	      // Only the first selection is checked; an empty selection or a null object here fails
	      // before the type test.
	      CZFWBaseObject objSelected = getContext().getSelection(0);
	      
	      String type = objSelected.getType();
	      
		  // Only GM6400 devices and cards disable the action. No branch sets it enabled again, so
		  // this validate never re-enables it.
		  if (TypeUtils.isGM6400Device(type) || TypeUtils.isGM6400Card(type)) {
			  setEnabled(false);
			  return;
		  }
	}
	
	/* (non-Javadoc)
	 * @see com.dorvovan.zms.cz.framework.components.CZFWAction#handleAction(java.awt.event.ActionEvent)
	 */
	protected void handleAction(ActionEvent e)
	{
		// The string names the log that the generic viewer shows.
		CZFSGenericLogFileViewer dialog = new CZFSGenericLogFileViewer(CZFWParentFrame.getFrame(), "AlarmForwardHistory");
		dialog.setVisible(true);
	}
}
