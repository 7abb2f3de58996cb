package com.dorvovan.zms.cz.framework.dialog;

import com.dorvovan.zms.common.basics.BaseData;

/**
 * Callback for objects set on a panel that need its updated data.
 */
public interface CZFWPanelUpdateListener {	
	/**
	 * When a panel is updated, an object that implements this interface can be set to the panel and listen for callbacks.
	 * 
	 * @param updatedData the panel's updated data
	 */
	public void panelUpdated(BaseData updatedData);
}
