package com.dorvovan.zms.cz.service.config.dialogs.common;

import java.util.List;

/**
	this interface used by clients wishing to be notified of 
	creation of panel to go along with their composite panel
*/
public interface CZCompositeConfigPanelFactoryListener {
	
	/**
	 * Receives the panels created to accompany a composite panel.
	 */
	public void acceptPanels(List panels);
	
}
