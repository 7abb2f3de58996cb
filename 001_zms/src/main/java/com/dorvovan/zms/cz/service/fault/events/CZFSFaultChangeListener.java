package com.dorvovan.zms.cz.service.fault.events;

import java.util.EventListener;

/**
 * This is the event listener of changes made to a fault.  The
 * listener should make the change for the fault referenced in
 * the underlying model.
 * 
 */
public interface CZFSFaultChangeListener extends EventListener
{
	/**
	 * Acknowledges the fault referenced.
	 * @param e event referencing the fault.
	 */
	public void faultAck(CZFSFaultChangeEvent e);
	
	/**
	 * Clears the fault referenced.
	 * @param e event referencing the fault.
	 */
	public void faultClear(CZFSFaultChangeEvent e);
	
	/**
	 * Assigns the fault referenced to the current user. 
	 * @param e event referencing the fault.
	 */
	public void faultAssign(CZFSFaultChangeEvent e);

}
