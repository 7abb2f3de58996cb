package com.dorvovan.zms.fm.tp.TpOper;

import com.adventnet.snmp.beans.TrapEvent;

/**
 * The listener to receive raw traps.
 * 
 */
public interface TPRawTrapListenerItf {
	
	/**
	 * What you get on a raw trap.
	 * @param trap Trap information.
	 */
	public void onRawTrap(TrapEvent trap);
}
