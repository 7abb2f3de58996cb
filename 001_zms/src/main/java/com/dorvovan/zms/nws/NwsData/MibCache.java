/*
 * Static holder for one shared MibOperations. setMibs ignores null, so only clearMibs empties the
 * holder.
 */
package com.dorvovan.zms.nws.NwsData;

import com.adventnet.snmp.mibs.MibOperations;

public class MibCache {
	
	private static MibOperations mibs = null;
	
	public static final void setMibs(MibOperations mibs) {
		if (mibs != null)
			MibCache.mibs = mibs;
	}

	public static final MibOperations getMibs() {
		return mibs;
	}
	
	public static final void clearMibs() {
		MibCache.mibs = null;
	}

}
