package com.dorvovan.zms.cz.framework.utils;

/**
 * Implemented by classes that provide a CZFWNotifyManager.
 *
 */

public interface CZFWNotifyManageable{
	/**
	 * Returns the manager that this object uses for notifications.
	 */
	public CZFWNotifyManager getNotifyManager();
}
