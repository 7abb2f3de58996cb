/*
 * Adds nothing to CSPhysicalBL, so its behaviour applies unchanged.
 */
package com.dorvovan.zms.cs.CsOper;

public class CSVirtualPhysicalBL extends CSPhysicalBL {
   
}
