package com.dorvovan.zms.cz.service.config.dialogs.common;

import com.dorvovan.zms.common.basics.BaseData;

/**
 * Implemented by dialogs that react when panels report changed data.
 */
public interface CZDialogUpdateListener
{	
	/** 
	 * Called by panels to inform the dialog that their data has changed,
	 * so that the dialog can update its UI.
	 *
 	 * @param updateData   The minimum data needed to process the change in the UI
 	 *                     (ie they could set the object data from this data).
 	 * @param requestType  The type of update being handled.
	 */
	public void dialogUpdated(BaseData updateData, 
							  byte requestType);
}
