package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.handles.PhysicalHandle;

import java.util.Vector;

public class CSEbsPhysicalBL extends CSPhysicalBL{

	/* !
	 * return the maximum number of physical ports which
	 * can be part of a linegroup
	 */	
	protected int maxPhysicalsInLineGroup(PhysicalHandle phyHandle){
		return 1;
	}

	
	
	/**
	 * This adds no attributes of its own and only keeps the null guard around the parent call.
	 */
	protected void addAttrsToSync(Vector nwsAttrList){
		if (nwsAttrList!=null){
			super.addAttrsToSync(nwsAttrList);
			
		}
	}
	

	
}
