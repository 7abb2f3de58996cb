package com.dorvovan.zms.cs.CsOper;

import java.util.Vector;

/**
 * Handles the overall physical operations for the Unchannelized
 * physicals after sending the operations to the DS.
 *
 */
public class CSE3UnchannelizedPhysicalBL extends CSDS3UnchannelizedPhysicalBL
{
	protected void addAttrsToSync(Vector nwsAttrList)
	{
		// A null list is left untouched. Otherwise the E3 attributes go after whatever the parent
		// class adds.
		if (nwsAttrList!=null){
			super.addAttrsToSync(nwsAttrList);
			nwsAttrList.add("scrambleEnabled");
			nwsAttrList.add("e3Framing");
			nwsAttrList.add("atmFraming");
		}
	}
}
