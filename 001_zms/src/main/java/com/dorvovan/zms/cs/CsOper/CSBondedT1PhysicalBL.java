/*
 * Reuses all bonded-physical modify behaviour without overriding any of it.
 */
package com.dorvovan.zms.cs.CsOper;

public class CSBondedT1PhysicalBL extends CSBondedPhysicalBL
{
    // Intentionally blank
}
