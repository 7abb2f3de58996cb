/*
 * ONU physical business logic that inherits every behavior from CSPhysicalBL unchanged.
 */
package com.dorvovan.zms.cs.CsOper;

public class CSGponOnu1UPhysicalBL	extends CSPhysicalBL {

	/** Default no-arg constructor */
	public CSGponOnu1UPhysicalBL() {
		super();
	}

}
