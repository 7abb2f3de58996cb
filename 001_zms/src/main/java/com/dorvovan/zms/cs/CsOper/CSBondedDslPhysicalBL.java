/*
 * Bonded DSL physical logic, inherited unchanged from CSBondedPhysicalBL with nothing overridden.
 */
package com.dorvovan.zms.cs.CsOper;

public class CSBondedDslPhysicalBL extends CSBondedPhysicalBL {
	

}
