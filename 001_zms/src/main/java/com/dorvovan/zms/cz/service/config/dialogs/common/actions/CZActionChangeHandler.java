/*
 * Opens a CZActionNotificationDialog over the parent dialog for each NotificationResponse event it
 * receives. It first stores the response, and the dialog reads it back through getResponse. Events
 * of any other type are ignored.
 */
package com.dorvovan.zms.cz.service.config.dialogs.common.actions;

import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.NotificationResponse;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.manager.CZFWNotificationListenerItf;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;

/**
 * Receives notification responses about other objects affected by a change and
 * shows them in a CZActionNotificationDialog.
 *
 */
public class CZActionChangeHandler implements CZFWNotificationListenerItf
{
	
	//************************
	//  Constructors
	//************************
	
	public CZActionChangeHandler(CZFWBaseDialog parentDialog)
	{
		this.parentDialog = parentDialog;
	}
	
	
	//************************
	//  Public Methods
	//************************
	public void onEvent(Object response)
	{
		try
		{
			CZFWLog.level2Trace("CZActionChangeHandler.onEvent()");
			
			// A null or non-NotificationResponse event fails this test and does nothing.
			if(response instanceof NotificationResponse)
			{
				// Stored before the dialog is built, because the dialog's OK path pulls the
				// response through getResponse.
				this.response = (CommonResponse)response;
			
				// The cast needs a CZBaseConfigDialog parent; any other parent raises
				// ClassCastException, which the catch below prints.
				new CZActionNotificationDialog(this, (CZBaseConfigDialog)parentDialog);
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	
	public CommonResponse getResponse()
	{
		// Returns null until the first NotificationResponse arrives, then the most recent one.
		return response;
	}
	
	
	//***********************
	//  Protected Methods
	//***********************
	
	protected CZFWBaseDialog getParentDialog()
	{
		return parentDialog;
	}
	
	
	//***********************
	//  Data Members
	//***********************
	protected CommonResponse response;
	protected CZFWBaseDialog parentDialog;
	private int actionType;
	
	
	
	
}
