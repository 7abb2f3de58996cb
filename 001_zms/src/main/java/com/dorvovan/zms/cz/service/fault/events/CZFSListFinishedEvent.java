package com.dorvovan.zms.cz.service.fault.events;

import java.awt.AWTEvent;

/**
 * <P>This class represents a state change event whenever the Alarm/Trap service finishes
 * a User's Alarm/Trap List
 */
public class CZFSListFinishedEvent
	extends AWTEvent
{
  //define custom event(s) with lists finished
	public static final int LIST_FINISHED = 8000;

	/**
	 * Constructor for a <code>CZFSListFinishedEvent</code>
	 * @param	owner the object that owns this event
	 */
	public CZFSListFinishedEvent(Object owner)
	{
		// Every instance carries the fixed id LIST_FINISHED, which is 8000.
		super(owner, LIST_FINISHED);
	}

} // end CZFSListFinished
