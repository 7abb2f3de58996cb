package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.handles.PhysicalHandle;

import java.util.Vector;

public class CSPotsPhysicalBL extends CSPhysicalBL {

	/**
	 * @see CSPhysicalBL#maxPhysicalsInLineGroup(PhysicalHandle)
	 */
	protected int maxPhysicalsInLineGroup(PhysicalHandle phyHandle) {
		// A POTS line group holds exactly one physical.
		return 1;
	}

	/**
	 * Adds the POTS specific attributes to the list of attributes to sync.
	 * 
	 * @param nwsAttrList
	 */
	protected void addAttrsToSync(Vector nwsAttrList) {
		if (nwsAttrList != null) {
			super.addAttrsToSync(nwsAttrList);
			nwsAttrList.add("impedance");
			nwsAttrList.add("lineType");
			nwsAttrList.add("maintenanceMode");
			nwsAttrList.add("pcmEncoding");
			nwsAttrList.add("receiveTlp");
			nwsAttrList.add("transmitTlp");
			nwsAttrList.add("trunkConditioning");
		}
	}
}
