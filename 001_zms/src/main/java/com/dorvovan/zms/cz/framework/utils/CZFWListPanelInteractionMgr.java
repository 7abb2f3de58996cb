package com.dorvovan.zms.cz.framework.utils;

import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;

/**
 *  Forwards the row selections of one list panel to the generic listener of another panel.   
 */

public class CZFWListPanelInteractionMgr implements CZFWNotifyListener{
	
	/**
	 * Registers with clicker immediately. The listener panel's generic listener is read only once,
	 * here.
	 */
	public CZFWListPanelInteractionMgr( CZListConfigPanel clicker, CZListConfigPanel listener){
		this.clicker = clicker;
		this.listener = listener;
		clicker.addRowSelectionListener(this);
		listeningPanel = listener.getGenericListener();
	}
	
	/**
	 *We are only sending the data the listening panel wants, which is the BaseObject.
	 */
	public void notify( Object refRow){
		// Expects the selected row index as an Integer.
		int row = ((Integer)refRow).intValue();
		CZFWBaseObject obj = clicker.getBaseObjectForRow( row );
		if( listeningPanel != null )
			listeningPanel.notify(obj);
	}
	
	
	/* VARIABLES */
	private CZListConfigPanel clicker;
	private CZListConfigPanel listener;
	private CZFWNotifyListener listeningPanel;

	
}
