/*
 * Test logic for T3 physical objects that keeps every DGSBL default; DGSOper.getBL picks it for
 * the object name "T3Physical".
 */
package com.dorvovan.zms.dgs.DgsOper;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.dgs.DgsData.DGSConfigData;

public class DGST3PhysicalBL extends DGSBL {

	private static final long serialVersionUID = 57L;

	public DGST3PhysicalBL(DGSConfigData configData) {
		super(configData);
		Debug.trace("DiagService", 2,
		        "In DGST1PhysicalBL()");
	}

}
