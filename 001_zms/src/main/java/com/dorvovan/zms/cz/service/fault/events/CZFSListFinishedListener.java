package com.dorvovan.zms.cz.service.fault.events;

import java.util.EventListener;

/**
 * <P>This is the state change event listener for ListFinished events of the
 * Alarm/Trap service.
 */
public interface CZFSListFinishedListener
  extends EventListener
{
	/**
	 * Indicates a list has been finished.  This is received from the Fault service.
	 *
	 * @param e the event that generated this call
	 */
	public void listFinished(CZFSListFinishedEvent e);

} // end CZFSListFinished Listener
