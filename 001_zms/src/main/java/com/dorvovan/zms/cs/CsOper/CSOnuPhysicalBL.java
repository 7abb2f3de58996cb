/*
 * Adds nothing of its own; all behavior comes from CSPhysicalBL.
 */
package com.dorvovan.zms.cs.CsOper;

public class CSOnuPhysicalBL extends CSPhysicalBL {
    
}
