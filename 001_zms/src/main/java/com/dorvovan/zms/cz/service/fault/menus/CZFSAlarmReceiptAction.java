package com.dorvovan.zms.cz.service.fault.menus;

import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.fault.dialogs.CZFSAlarmReceiptDialog;
import com.dorvovan.zms.cz.service.fault.model.CZFSFaultModel;

import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * A menu item and action for displaying the Alarm Receipt Dialog.
 * 
 */
public class CZFSAlarmReceiptAction extends CZFWAction
{
	/**
	 * Constructor for an action displaying the alarm receipt dialog.
	 * @param name is the name or key of the action based on the
	 * global resource bundle.
	 * @param service is the Service that registered the action.  This
	 * associates the action to the graphical object (if defined)
	 * that the Service requested.
	 */
	public CZFSAlarmReceiptAction(String name, CZSService service)
	{
		super(name, service);

		// indicate that validation should be performed.
		setActionFactoryType(CZSFActionFactory.ALARM_RECEIPT);
		// This runs after the factory type is set.
		needsUserValidation(true);
	}

	/**
	 * Holds at most one open receipt dialog per action; it is cleared when that dialog closes, so
	 * the next call builds a new one.
	 */
	CZFSAlarmReceiptDialog alarmReceiptDialog;

	/* (non-Javadoc)
	 * @see com.dorvovan.zms.cz.framework.components.CZFWAction#handleAction(java.awt.event.ActionEvent)
	 */
	protected void handleAction(ActionEvent e)
	{
		if (alarmReceiptDialog == null)
		{

			// The return value is discarded, so this call has no effect.
			e.getActionCommand();

			// A single fault model is created for the whole-network alarm list and only when the
			// dialog is first opened; reopening a live dialog reuses it.
			CZFSFaultModel faultModel = new CZFSFaultModel("Global_AlarmEvent");
			alarmReceiptDialog = new CZFSAlarmReceiptDialog(faultModel);
			alarmReceiptDialog.setVisible(true);
		}
		else
		{
			alarmReceiptDialog.setVisible(true);
			alarmReceiptDialog.toFront();
		}
		// This runs on every invocation, including when an existing dialog is brought to front, so
		// one dialog can collect several identical listeners. Each one only sets the field back to
		// null.
		alarmReceiptDialog.addWindowListener(new WindowAdapter()
		{
			public void windowClosed(WindowEvent e)
			{
				alarmReceiptDialog = null;
			}
		});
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
      // GM6400 types return early, skipping the superclass validation that other types receive.
      if (TypeUtils.isGM6400Device(type) || TypeUtils.isGM6400Card(type)) {
		  setEnabled(false);
		  return;
	  }
      
		super.validate();
	}
}
