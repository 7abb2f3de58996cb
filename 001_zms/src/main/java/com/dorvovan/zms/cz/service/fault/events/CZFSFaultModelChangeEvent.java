package com.dorvovan.zms.cz.service.fault.events;

import com.dorvovan.zms.cz.service.fault.model.CZFSFault;

import java.awt.AWTEvent;

/**
 * Defines an event describing a change to a fault model.
 * (@see CZFSFaultModel)  There are 4 types of events that
 * can be passed.  Corresponding action should be taken
 * dependent on the listener type.
 * 
 */
public class CZFSFaultModelChangeEvent extends AWTEvent
{
	public static final int FAULT_MODEL_ADD = 1000;
	public static final int FAULT_MODEL_ACK = 1001;
  /**
   * These ids are plain literals and are not offset from AWTEvent.RESERVED_ID_MAX the way the ids
   * in CZFSFaultChangeEvent are.
   */
  public static final int FAULT_MODEL_CLEAR = 1002;
  public static final int FAULT_MODEL_ASSIGN = 1003;
    
  protected CZFSFault fault;
  
	/**
	 * Constructor for a <code>CZFSFaultModelChangeEvent</code>
	 * which assumes that the event does not represent an
	 * initial load.
	 * @param	source			the source of the event
	 * @param	id					the id
	 * @param fault				the fault to be propagated
	 */
	public CZFSFaultModelChangeEvent(Object source, int id, CZFSFault fault)
	{
		// Events built with this constructor are never marked as part of an initial load.
		this(source, id, fault, false);
	}
	
	/**
	 * Constructor for a <code>CZFSFaultModelChangeEvent</code>
	 * which includes the change flag.
	 * @param	source			the source of the event
	 * @param id          the change event id (fault added, cleared...etc)
	 * @param fault				the fault to be propagated
	 * @param initalLoad	flag indicating whether or not the event
	 * 						represents an initial load of faults.
	 */
	public CZFSFaultModelChangeEvent(Object source, int id, 
																	CZFSFault fault, boolean initalLoad)
	{
		super(source,id);
		this.fault = fault;
		// The field is declared at the bottom of the class; its initializer runs before this
		// constructor body, so this assignment is the value that remains.
		intialLoad = initalLoad;
	}
	
	/**
	 * Retrieve the fault associated with this event.
	 * @return CZFSFault reference
	 */
	public CZFSFault getFault()
	{
		return fault;
	}
	
	/**
	 * Determine whether or not this set of events represents
	 * the first set to be loaded into a the model.
	 * @return true if the first set to be loaded; false otherwise
	 */
	public boolean isIntialLoad()
	{
		// Reports the flag as passed to the constructor; the three-argument constructor always
		// leaves it false.
		return intialLoad;
	}

	protected boolean intialLoad = false;
}
