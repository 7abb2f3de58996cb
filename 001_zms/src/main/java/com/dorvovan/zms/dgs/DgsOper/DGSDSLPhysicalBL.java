/*
 * Test logic for DSL physical objects that keeps every DGSBL default; DGSOper.getBL picks it for
 * the object name "DSLPhysical".
 */
package com.dorvovan.zms.dgs.DgsOper;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.dgs.DgsData.DGSConfigData;

public class DGSDSLPhysicalBL extends DGSBL {

	private static final long serialVersionUID = 55L;

	public DGSDSLPhysicalBL(DGSConfigData configData) {
		super(configData);
		Debug.trace("DiagService", 2,
		        "In DGSDSLPhyscalBL()");
	}
}
