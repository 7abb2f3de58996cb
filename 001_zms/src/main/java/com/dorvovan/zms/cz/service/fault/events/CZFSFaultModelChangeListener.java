package com.dorvovan.zms.cz.service.fault.events;

import java.util.EventListener;

/**
 * Defines a event handler interface for faults change events.
 * (@see CZFSFaultModelChangeEvent)  The event to the add event
 * should handle distribution of faults to the true 'listeners'
 * based on type.   
 * 
 */
public interface CZFSFaultModelChangeListener extends EventListener
{
	/**
	 * Method for receiving add fault records.  These add
	 * events are not visible to the listeners and should be
	 * interpreted and distributed appropriately.
	 * 
	 * @param e the change event.
	 */
	public void faultModelAdd(CZFSFaultModelChangeEvent e);
	
	/**
	 * Method for receiving and interpreting changes to
	 * faults that have been ack'ed.  
	 * @param e the change event.
	 */
	public void faultModelAck(CZFSFaultModelChangeEvent e);
	
  /**
   * Method for receiving and interpreting changes to
   * faults that have been cleared.
   * @param e the change event.
   */
  public void faultModelClear(CZFSFaultModelChangeEvent e);
  
  /**
   * Method for receiving and interpreting faults that have
   * been assigned to an operator.
   * @param e the change event.
   */
  public void faultModelAssign(CZFSFaultModelChangeEvent e);	

}
