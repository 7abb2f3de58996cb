package com.dorvovan.zms.cz.service.fault.events;

import java.awt.AWTEvent;

/**
 * An event describing the delivery of changes made to an
 * alarm or trap (acknowledge, assign and clear).
 * 
 */
public class CZFSFaultChangeEvent extends AWTEvent
{
	public static final int FAULT_MODEL_ACK = AWTEvent.RESERVED_ID_MAX + 1;
	/**
	 * FAULT_MODEL_CLEAR and FAULT_MODEL_ASSIGN share the same id, so the event id alone cannot
	 * tell them apart.
	 */
	public static final int FAULT_MODEL_CLEAR = AWTEvent.RESERVED_ID_MAX+2;
	public static final int FAULT_MODEL_ASSIGN = AWTEvent.RESERVED_ID_MAX+2;
	
	/**
	 * Constructor for a <code>CZFSFaultChangeEvent</code>
	 * @param   source      object on which the Event initially occurred
	 * @param	id			event id
	 */
	public CZFSFaultChangeEvent(Object source, int id)
	{
		super(source, id);
	}
}
