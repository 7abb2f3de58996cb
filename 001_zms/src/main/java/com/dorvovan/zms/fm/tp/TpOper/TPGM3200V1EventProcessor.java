package com.dorvovan.zms.fm.tp.TpOper;

import com.adventnet.snmp.beans.TrapEvent;

/**
 * Event processor for GigaMux devices using V1 traps.
 */
public class TPGM3200V1EventProcessor extends TPV1EventProcessor {
	
	/**
	 * Builds a processor with no trap.
	 */
	public TPGM3200V1EventProcessor() {
		//nothing
	}

	public TPGM3200V1EventProcessor(TrapEvent trap) {
		super(trap);
	}
	

}
