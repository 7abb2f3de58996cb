package com.dorvovan.zms.cz.service.fault.menus;

import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.utils.CZFWParentFrame;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.fault.dialogs.CZFSAlarmHistoryViewer;

import java.awt.event.ActionEvent;

public class CZFSAlarmHistoryAction extends CZFWAction 
{
	/**
	 * Constructor for an action displaying the alarm history dialog.
	 * @param name is the name or key of the action based on the
	 * global resource bundle.
	 * @param service is the Service that registered the action.  This
	 * associates the action to the graphical object (if defined)
	 * that the Service requested.
	 */
	public CZFSAlarmHistoryAction(String name, CZSService service)
	{
		super(name, service);

		// indicate that validation should be performed.
		needsUserValidation(true);
		
		setActionFactoryType(CZSFActionFactory.ALARM_HISTORY);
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
	      
		  // GM6400 devices and cards disable the action. This method never re-enables it, and
		  // unlike the receipt action it does not call super.validate().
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
		CZFSAlarmHistoryViewer dialog = new CZFSAlarmHistoryViewer(CZFWParentFrame.getFrame());
		dialog.setVisible(true);
	}
}
