/*
 * Bonded E1 physical logic, inherited unchanged from CSBondedPhysicalBL with nothing overridden.
 */
package com.dorvovan.zms.cs.CsOper;

public class CSBondedE1PhysicalBL extends CSBondedPhysicalBL {



}
