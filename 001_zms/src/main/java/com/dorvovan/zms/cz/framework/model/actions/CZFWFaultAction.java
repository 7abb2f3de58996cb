package com.dorvovan.zms.cz.framework.model.actions;

/**
 * Contract for an object whose faults can be monitored. It only reports permission and opens no
 * dialog.
 */
public interface CZFWFaultAction {

	/**
	 * @return True if user has permission to monitor Faults.
	 */
	boolean areFaultsApplicable();
}
